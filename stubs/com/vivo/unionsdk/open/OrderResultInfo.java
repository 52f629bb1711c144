/*
 * Plain stand-in for the vendor's account and pay service (union SDK), which no registry
 * that this project reaches serves: what a payment answers with.
 */
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    private final String transNo;

    public OrderResultInfo(String transNo) {
        this.transNo = transNo;
    }

    public String getTransNo() {
        return transNo;
    }
}
