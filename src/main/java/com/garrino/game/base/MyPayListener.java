/*
 * Callbacks by which the pay module reports the account, pay outcomes and rank to the game.
 */
package com.garrino.game.base;

public interface MyPayListener {

    void onUserInfo(User user);

    void onPaySuccess(String productId);

    void onPayFailed(int code, String msg);

    void onUpdateRank(int rank);
}
