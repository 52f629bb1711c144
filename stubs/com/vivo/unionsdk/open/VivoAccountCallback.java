/*
 * Plain stand-in for the vendor's account and pay service (union SDK), which no registry
 * that this project reaches serves: the answer to a login.
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {

    void onVivoAccountLogin(String userName, String uid, String userToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
