/*
 * Logging and toast helpers that share one tag.
 */
package com.garrino.game.mypay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class Debug {
    private static final String TAG = "MyPay";

    public static void print(String msg) {
        Log.d(TAG, msg);
    }

    /** Callable from any thread: the toast is posted to the main thread. */
    public static void toast(final Context context, final String msg) {
        // Creates a new Handler on the main looper for each call. The toast appears only once the
        // main thread runs the posted task, so the call returns before the toast is shown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
