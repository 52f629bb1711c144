/*
 * Abstract contract a channel's ad module fills in: lifecycle hooks forwarded from the activity,
 * plus load and show calls for interstitial, banner and rewarded video.
 */
package com.garrino.game.base;

/**
 * What the game asks of a channel's ad module.
 */
public abstract class MyMobBase {

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void showInstl();

    public abstract void loadInstl();

    public abstract void showBanner();

    public abstract void removeBanner();

    public abstract void loadVideo();

    public abstract void showVideo();
}
