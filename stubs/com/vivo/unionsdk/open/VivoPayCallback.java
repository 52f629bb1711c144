/*
 * Plain stand-in for the vendor's account and pay service (union SDK), which no registry
 * that this project reaches serves: the answer to a payment; 0 is paid.
 */
package com.vivo.unionsdk.open;

public interface VivoPayCallback {

    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
