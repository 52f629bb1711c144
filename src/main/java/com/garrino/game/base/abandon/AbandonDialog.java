/*
 * Shows a non-cancelable alert that explains why play is blocked. Its message is the given text
 * or, when that is empty, a message chosen by the code. Pressing the only button dismisses the
 * alert and passes the same code to okCallback, so the receiver knows which fix to start. The
 * callback is optional and is set after construction.
 */
package com.garrino.game.base.abandon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Tells the player why the game can't go on (code 5: not logged in, 6: not real-named); its one
 * button hands the code back to the callback, which sets the fix going.
 */
public class AbandonDialog {
    private final Context context;
    private final String text;
    private final int code;
    private ProtocalDialogCallback callback;

    public interface ProtocalDialogCallback {
        void okCallback(int code);

        void cancelCallback();

        void isChildTime();

        void timeOut();
    }

    public AbandonDialog(Context context, String text, int code) {
        this.context = context;
        this.text = text;
        this.code = code;
    }

    public void setCallback(ProtocalDialogCallback callback) {
        this.callback = callback;
    }

    public void show() {
        // Null or empty text falls back by code: 5 gets the not-logged-in message, and any other
        // code, not only 6, gets the real-name message.
        String message = !TextUtils.isEmpty(text) ? text
                : code == 5 ? "游戏未登录，请先登录" : "游戏没有实名认证，请先完成实名认证";
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The callback may be unset; the dialog then just closes.
                        if (callback != null) {
                            callback.okCallback(code);
                        }
                    }
                })
                .show();
    }
}
