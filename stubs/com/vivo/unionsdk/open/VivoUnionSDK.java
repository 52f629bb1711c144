/*
 * Plain stand-in for the vendor's account and pay service (union SDK), which no registry that
 * this project reaches serves. What the real service would show is a plain AlertDialog. It takes
 * no money: pay answers unpaid unless a test's own call sets another answer. What the game
 * reports is kept in the public lists and fields, where a test can read it.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VivoUnionSDK {
    /** What payV2 answers: -1, unpaid. */
    private static int payResult = -1;
    private static int orders = 0;
    private static String appId;
    private static VivoAccountCallback accountCallback;
    private static AlertDialog loginDialog;
    private static Activity loginActivity;
    private static String loggedInUid;
    /** The ages of the accounts that have filled in their real name, by uid. */
    private static final Map<String, Integer> ages = new HashMap<>();

    public static VivoRoleInfo roleInfo;
    public static VivoPayInfo lastPayInfo;
    public static final List<String> missOrderQueries = new ArrayList<>();
    public static final List<String> completedOrders = new ArrayList<>();

    /**
     * Only the app id is kept here, and login checks for it; the context and the debug flag are
     * ignored, where the union SDK uses the context to start itself.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    /** Only a test calls this: 0 makes payV2 answer paid. */
    public static void setPayResult(int code) {
        payResult = code;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (appId == null) {
            throw new IllegalStateException("initSdk has not run");
        }
        if (loginActivity == activity && loginDialog.isShowing()) {
            return;
        }
        loginActivity = activity;
        final EditText name = new EditText(activity);
        name.setHint("账号");
        loginDialog = new AlertDialog.Builder(activity)
                .setTitle("vivo账号登录")
                .setView(name)
                .setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userName = name.getText().toString().trim();
                        if (userName.isEmpty()) {
                            accountCallback.onVivoAccountLoginCancel();
                            return;
                        }
                        loggedInUid = "uid" + Integer.toHexString(userName.hashCode());
                        accountCallback.onVivoAccountLogin(userName, loggedInUid, "token" + System.nanoTime());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountCallback.onVivoAccountLoginCancel();
                    }
                })
                .show();
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (loggedInUid == null) {
            callback.onGetRealNameInfoFailed();
            return;
        }
        Integer age = ages.get(loggedInUid);
        callback.onGetRealNameInfoSucc(age != null, age != null ? age : 0);
    }

    public static void fillRealNameInfo(Activity activity, final FillRealNameCallback callback) {
        final EditText age = new EditText(activity);
        age.setHint("年龄");
        age.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(activity)
                .setTitle("实名认证")
                .setView(age)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            ages.put(loggedInUid, Integer.parseInt(age.getText().toString().trim()));
                            callback.onRealNameStatus(0);
                        } catch (NumberFormatException e) {
                            callback.onRealNameStatus(-1);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onRealNameStatus(-1);
                    }
                })
                .show();
    }

    /**
     * The union SDK opens its own payment screen for the order. This stub shows nothing and checks
     * none of the order's fields, vivoSignature included. It posts the preset answer to the main
     * thread, with a transaction number counted up from trans1.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        lastPayInfo = payInfo;
        final OrderResultInfo result = new OrderResultInfo("trans" + (++orders));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onVivoPayResult(payResult, result);
            }
        });
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        roleInfo = info;
    }

    /**
     * The union SDK looks up this uid's paid but undelivered orders and reports them back. This
     * stub only records the uid and never reports an order.
     */
    public static void queryMissOrderResult(String uid) {
        missOrderQueries.add(uid);
    }

    /**
     * The transaction numbers are only appended here, duplicates included; the union SDK sends
     * them on to its service.
     */
    public static void reportOrderComplete(List<String> transNos) {
        completedOrders.addAll(transNos);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
