/*
 * Single callback the splash uses to hand control to the game.
 */
package com.garrino.game.base;

public interface MySplashListner {

    /** The splash is over: the game's screen comes next. */
    void onJump();
}
