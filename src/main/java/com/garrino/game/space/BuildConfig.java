package com.garrino.game.space;

public final class BuildConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garrino.game.space.vivo";
  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "8.9";
  public static final int VERSION_CODE = 90;
}
