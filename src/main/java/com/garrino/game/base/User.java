/*
 * Plain holder of the account fields handed to onUserInfo; every field is public and mutable.
 */
package com.garrino.game.base;

public class User {
    public String userId;
    public String userName;
    public boolean isRealName;
    public boolean isAdult;
}
