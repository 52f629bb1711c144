/*
 * Keeps the game's running total of money spent in a private SharedPreferences file named
 * game_prefs.
 */
package com.garrino.game.libextensions;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's own settings and records, in the app's SharedPreferences.
 */
public class Prefs {
    private static final String NAME = "game_prefs";
    private static final String KEY_COST = "cost";
    private final SharedPreferences sp;

    public Prefs(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Adds a paid price to what the player has spent in all. */
    public void addCost(int price) {
        // Reads, adds and writes back, starting from 0 when nothing is stored, so paying 1 and
        // then 6 leaves 7. apply writes to disk asynchronously.
        sp.edit().putInt(KEY_COST, sp.getInt(KEY_COST, 0) + price).apply();
    }
}
