/*
 * Holds only the callback interface through which a rank update is delivered.
 */
package com.garrino.game.base;

public class MyPlayFab {

    public interface UpdateInterface {
        void onPlayFabUpdateRank(int rank);
    }
}
