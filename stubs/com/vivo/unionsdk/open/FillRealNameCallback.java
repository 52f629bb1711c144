/*
 * Plain stand-in for the vendor's account and pay service (union SDK), which no registry
 * that this project reaches serves: the answer to filling in the real name; 0 is done.
 */
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {

    void onRealNameStatus(int status);
}
