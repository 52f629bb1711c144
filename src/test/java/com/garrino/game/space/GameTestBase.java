/*
 * Helpers for Robolectric tests that launch MainActivity, advance the paused main looper's clock,
 * and find and press views and dialog buttons by their text. Every helper that acts also idles the
 * looper, so posted work runs before the test checks the result.
 */
package com.garrino.game.space;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** Starts the game from its launcher activity and acts on it as a player would. */
abstract class GameTestBase {
    MainActivity activity;

    /** Starts the game with its window in focus; the stand-in splash shows from 0.3 s to 3.3 s. */
    MainActivity start() {
        // setup runs create, start, resume and visible, and window focus is given on top of that.
        activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        return activity;
    }

    /** Starts the game and lets the splash run out: the game screen is up, with the login dialog. */
    MainActivity launch() {
        start();
        // 4000 ms is past the splash's end, so onJump has run and MyPay exists.
        idle(4000);
        return activity;
    }

    static void idle(long millis) {
        // Runs every task due within the given time on the main looper; 0 runs only what is due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    View find(String text) {
        return findView(activity.getWindow().getDecorView(), text);
    }

    static View findView(View view, String text) {
        // Depth-first search where the first match in child order wins. Matching is by exact text,
        // so a Button counts as a TextView.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void click(String text) {
        // A missing view throws NullPointerException here.
        find(text).performClick();
        idle(0);
    }

    static AlertDialog dialog() {
        // The latest dialog created, whether or not it is still showing.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Presses a button of the dialog, its field filled in with input where input is given. */
    static void answer(AlertDialog dialog, int which, String input) {
        if (input != null) {
            ((TextView) shadowOf(dialog).getView()).setText(input);
        }
        dialog.getButton(which).performClick();
        idle(0);
    }

    String status() {
        return activity.status.getText().toString();
    }
}
