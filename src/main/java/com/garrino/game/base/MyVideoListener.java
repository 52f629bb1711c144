/*
 * Single callback fired when a rewarded video has earned its reward.
 */
package com.garrino.game.base;

public interface MyVideoListener {

    void onVideoReward();
}
