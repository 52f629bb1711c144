/*
 * Logs the player in through the Vivo union SDK, checks real-name status, gates play and handles
 * in-app payment for a game. The constructor starts login at once; accountCallback then stores the
 * uid, registers the user with GameService, asks the SDK for missed orders and calls
 * checkRealName, which fills the shared User and passes it to the listener. canPlayGame tests
 * login, real-name and adult state in turn, and shows an AbandonDialog whose OK button comes back
 * through okCallback to retry login or open real-name entry. setPayInfos must run before startPay,
 * because the price, name and description lookups read its maps.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.garrino.game.base.MyPayBase;
import com.garrino.game.base.MyPayListener;
import com.garrino.game.base.MyPlayFab;
import com.garrino.game.base.User;
import com.garrino.game.base.abandon.AbandonDialog;
import com.garrino.game.libextensions.Prefs;
import com.garrino.game.libextensions.http.GameService;
import com.garrino.game.mypay.model.OrderBean;
import com.garrino.game.mypay.model.RoleInfoBean;
import com.garrino.game.mypay.util.VivoSign;
import com.garrino.game.mypay.util.VivoUnionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the OK/cancel callback for the dialogs it shows itself, and as the receiver of PlayFab
 * rank updates.
 */
public class MyPay extends MyPayBase implements AbandonDialog.ProtocalDialogCallback, MyPlayFab.UpdateInterface {
    private Activity context;
    private MyPayListener listener;
    /**
     * Empty means not logged in: login returns early and canPlayGame refuses play based on
     * TextUtils.isEmpty of this value.
     */
    public String mUid = "";
    private boolean hasShowAbandonDialog = false;
    private MyPay me;
    private User user;
    private Prefs prefs = null;
    private String market;
    /**
     * Holds the product from the latest startPay; getOrderBean and payCallback both read it, so
     * the callback credits whatever product was started most recently.
     */
    private String productId;
    private HashMap<String, String> prices;
    private HashMap<String, String> names;
    private HashMap<String, String> descs;
    /**
     * Set only by getOrderBean, and cpPayOrderNumber is also logged when the pay result arrives.
     */
    private String cpOrderAmount;
    private String cpPayOrderNumber;
    /**
     * True after a successful real-name query or fill; a failed query or an unfinished fill clears
     * it.
     */
    private boolean hasVerified = false;
    private GameService gameService = null;

    public MyPay(Activity context, MyPayListener listener, String market) {
        this.context = context;
        this.listener = listener;
        this.market = market;
        this.me = this;
        user = new User();
        prefs = new Prefs(context);
        gameService = new GameService(context, market);
        // Prefs, GameService and User are created first because the login callback uses
        // gameService and user.
        login(0);
    }

    /**
     * The SDK query runs on the UI thread; only a successful result touches user and the listener,
     * and a failed one just clears hasVerified.
     */
    private void checkRealName() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.getRealNameInfo(context, new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                        Debug.print("实名认证结果: " + isRealName + "  ; age is : " + age);
                        user.isRealName = isRealName;
                        // Adult means 18 or older, so age 17 gives false and age 18 gives true.
                        user.isAdult = age >= 18;
                        hasVerified = true;
                        if (listener != null) {
                            listener.onUserInfo(user);
                        }
                    }

                    @Override
                    public void onGetRealNameInfoFailed() {
                        hasVerified = false;
                    }
                });

            }
        });
    }

    /**
     * The four arrays are parallel, so entry i of each one belongs to productIds[i]. A shorter
     * prices, names or descs array throws ArrayIndexOutOfBoundsException. A repeated id keeps its
     * last entries, and each call replaces all three maps.
     */
    public void setPayInfos(String[] productIds, String[] prices, String[] names, String[] descs) {
        this.prices = new HashMap<>();
        this.names = new HashMap<>();
        this.descs = new HashMap<>();
        for (int i = 0; i < productIds.length; i++) {
            String id = productIds[i];
            this.prices.put(id, prices[i]);
            this.names.put(id, names[i]);
            this.descs.put(id, descs[i]);
        }
    }

    private int getPrice(String productId) {
        // An id with no entry passes null to parseInt, and a non-integer price such as "6.5" also
        // fails; both throw NumberFormatException.
        return Integer.parseInt(prices.get(productId));
    }

    private String getProductName(String productId) {
        return names.get(productId);
    }

    private String getProductDesc(String productId) {
        return descs.get(productId);
    }

    @Override
    public boolean canPlayGame() {
        if (TextUtils.isEmpty(mUid)) {
            showAbandonDialog(5);
            Debug.toast(context, "游戏未登录");
            return false;
        }
        if (user != null && !user.isRealName) {
            showAbandonDialog(6);
            Debug.toast(context, "游戏没有实名认证");
            return false;
        }
        // A minor gets only a toast with no dialog, so there is no okCallback path out of this
        // case.
        if (user != null && !user.isAdult) {
            Debug.toast(context, "游戏仅适合成年人使用");
            return false;
        }
        return true;
    }

    /**
     * The code given here comes back unchanged in okCallback when the player presses OK.
     */
    private void showAbandonDialog(final int code) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AbandonDialog dialog = new AbandonDialog(context, "", code);
                dialog.setCallback(me);
                dialog.show();
            }
        });
    }

    @Override
    public void login(int flag) {
        if (!TextUtils.isEmpty(mUid)) {
            Debug.print("已登录成功，禁止重复登录");
            return;
        }
        Debug.print("正式调用 login-----");
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The account callback is registered before login starts, so the login result
                // reaches accountCallback.
                VivoUnionSDK.registerAccountCallback(context, accountCallback);
                VivoUnionHelper.login(context);
            }
        });
    }

    @Override
    public void submitScore(int score) {

    }

    @Override
    public void onResume() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VivoUnionSDK.registerAccountCallback(context, accountCallback);
                login(0);
            }
        });
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    /**
     * Status 0 or 1 counts as verified. checkRealName then runs again to get the age, since this
     * callback only sets isRealName.
     */
    private void fillRealName() {
        VivoUnionSDK.fillRealNameInfo(context, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                if (status == 0 || status == 1) {
                    user.isRealName = true;
                    hasVerified = true;
                    checkRealName();
                } else {
                    user.isRealName = false;
                    hasVerified = false;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        context.finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void startPay(String productId) {
        this.productId = productId;
        // Builds the order from the productId just stored; mUid may still be empty if login has
        // not finished.
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(mUid, getOrderBean());
        VivoUnionHelper.payV2(context, vivoPayInfo, payCallback);
    }

    public OrderBean getOrderBean() {
        // The order number is the current time in milliseconds, so two orders made in the same
        // millisecond share a number.
        cpPayOrderNumber = String.valueOf(System.currentTimeMillis());
        // The price string gets "00" appended rather than multiplied: a price of "6" gives "600",
        // and "12" gives "1200".
        cpOrderAmount = String.valueOf(getPrice(productId)) + "00";
        String productname = getProductName(productId);
        String productdesc = getProductDesc(productId);
        return new OrderBean(cpPayOrderNumber, "扩展参数", "http://urlurlurl", cpOrderAmount, productname, productdesc, getRoleInfoBean());
    }

    public RoleInfoBean getRoleInfoBean() {
        return new RoleInfoBean("用户余额", "用户vip等级", "用户角色等级", "工会", "角色ID", "角色名", "区服信息");
    }

    @Override
    public void exitGame() {
        // Only a confirmed exit ends the process; cancelling leaves the game running unchanged.
        VivoUnionSDK.exit(context, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                Debug.print("--- on exit confirm ---");
                context.finish();

                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onExitCancel() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onPlayFabUpdateRank(int rank) {
        listener.onUpdateRank(rank);
    }

    @Override
    public void okCallback(int code) {
        switch (code) {
            case 0:
                Debug.print("游戏超时处理");
                context.finish();
                break;
            case 1:
                Debug.print("晚上10点到8点之间不能玩，作退出处理");
                context.finish();
                break;
            case 5:
                if (TextUtils.isEmpty(mUid)) {
                    login(0);
                }
                break;
            case 6:
                fillRealName();
                break;
        }

    }

    @Override
    public void cancelCallback() {

    }

    @Override
    public void isChildTime() {

    }

    @Override
    public void timeOut() {

    }

    /**
     * Login success first sets mUid, so any later login call returns early, and then reports role
     * info and records the user. Server registration and the missed-order query run on the UI
     * thread, and checkRealName is called last.
     */
    private VivoAccountCallback accountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, final String uid, String userToken) {
            Debug.print("登录成功");
            mUid = uid;
            VivoRoleInfo roleInfo = new VivoRoleInfo("角色ID", "角色等级", "角色名称", "区服ID", "区服名称");
            VivoUnionHelper.reportRoleInfo(roleInfo);
            user.userId = uid;
            user.userName = userName;
            Debug.print("登录成功，userId: " + user.userId + "   ; userName: " + user.userName);
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gameService.register(uid, userName, 1);
                    VivoUnionHelper.queryMissOrderResult(uid);
                }
            });
            checkRealName();
        }

        @Override
        public void onVivoAccountLogout(int i) {
            Debug.print("退出账号");
        }

        @Override
        public void onVivoAccountLoginCancel() {
            Debug.print("登录取消");
            // A cancelled login shows dialog 5, whose OK path in okCallback calls login again.
            showAbandonDialog(5);
        }
    };

    /**
     * Code 0 is success: the listener is told, the price is added to the stored cost, the
     * transaction number is reported as complete and the order is recorded through gameService.
     * Code -1 reports a cancel. Every other code is reported to the listener as -100, with a
     * message that depends on whether the code was exactly -100.
     */
    private VivoPayCallback payCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
            Debug.print("onVivoPayResult: " + orderResultInfo.getTransNo());

            Debug.print("CpOrderNumber: " + cpPayOrderNumber + " code = " + code);
            if (code == 0) {
                Debug.print("支付成功");
                listener.onPaySuccess(productId);
                // This reads productId again; if startPay ran for another product before this
                // result arrived, that product's price is added.
                int price = getPrice(productId);
                prefs.addCost(price);
                List<String> list = new ArrayList<>();
                list.add(orderResultInfo.getTransNo());
                VivoUnionHelper.reportOrderComplete(list);
                Debug.print("sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
                gameService.createOrder(productId, names.get(productId), prices.get(productId));
            } else if (code == -1) {
                Debug.print("取消支付");
                listener.onPayFailed(-1, "取消支付");
            } else if (code == -100) {
                Debug.print("未知状态，请查询订单");
                listener.onPayFailed(-100, "未知状态，请查询订单");
            } else {
                Debug.print("支付失败");
                listener.onPayFailed(-100, "支付失败");
            }
        }
    };
}
