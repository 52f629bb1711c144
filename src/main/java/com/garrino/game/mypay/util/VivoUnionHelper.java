/*
 * Static pass-throughs to VivoUnionSDK, each forwarding its arguments unchanged, so every union
 * SDK call from the pay code goes through one class.
 */
package com.garrino.game.mypay.util;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

/**
 * The calls MyPay makes of the union SDK, in one place.
 */
public class VivoUnionHelper {

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }

    /**
     * The tests expect this to be called with the account's uid after login.
     */
    public static void queryMissOrderResult(String uid) {
        VivoUnionSDK.queryMissOrderResult(uid);
    }

    /**
     * The tests expect one more completed order for each successful pay.
     */
    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos);
    }
}
