/*
 * Plain stand-in for the vendor's ad service, which no registry that this project reaches
 * serves: why an ad did not load.
 */
package com.vivo.mobilead.unified.base;

public class VivoAdError {
    private final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
