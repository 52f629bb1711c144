/*
 * Abstract contract for a channel's account and pay module. The game gates play through
 * canPlayGame and starts login, score, pay and exit through it. It also receives every activity
 * lifecycle, result and new-intent callback, so the module sees what the activity sees.
 */
package com.garrino.game.base;

import android.content.Intent;

/**
 * What the game asks of a channel's account and pay module.
 */
public abstract class MyPayBase {

    public abstract boolean canPlayGame();

    public abstract void login(int flag);

    public abstract void submitScore(int score);

    public abstract void startPay(String productId);

    public abstract void exitGame();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onDestroy();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Intent intent);
}
