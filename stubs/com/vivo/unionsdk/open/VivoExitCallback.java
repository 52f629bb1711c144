/*
 * Plain stand-in for the vendor's account and pay service (union SDK), which no registry
 * that this project reaches serves: the answer to the exit dialog.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {

    void onExitConfirm();

    void onExitCancel();
}
