/*
 * Robolectric tests of login, the play gate, pay and exit through MainActivity. A GameServer runs
 * for the whole class, so GameService's posts have somewhere to go. The union SDK's static fields,
 * such as roleInfo, missOrderQueries, lastPayInfo and completedOrders, are read directly, and any
 * change to the pay result is undone in finally.
 */
package com.garrino.game.space;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.garrino.game.server.GameServer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;
import java.util.Map;

/** Login, the play gate, pay and exit, with the stand-in game server running. */
@RunWith(RobolectricTestRunner.class)
public class MyPayTest extends GameTestBase {
    private static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for all tests, so the server's received lists build up across tests;
        // lookups therefore filter by uid.
        server = new GameServer().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What the server received from the account uid, waiting for it to arrive. */
    private static Map<String, String> received(List<Map<String, String>> calls, String uid, int index) throws Exception {
        // Posts arrive from GameService's background thread, so this polls up to 100 times at 50
        // ms, about 5 s, before failing.
        for (int tries = 0; tries < 100; tries++) {
            int found = 0;
            // Scanned under the list's own lock so it can be read while another thread appends.
            synchronized (calls) {
                for (Map<String, String> call : calls) {
                    // found counts only this uid's calls, and post-increment makes index 0 match
                    // the first call and index 1 the second.
                    if (uid.equals(call.get("uid")) && found++ == index) {
                        return call;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the server did not receive call " + index + " of " + uid);
    }

    private void login(String name) {
        launch();
        // Fills the login dialog's field with the name and confirms it.
        answer(dialog(), AlertDialog.BUTTON_POSITIVE, name);
    }

    @Test
    public void loginReportsTheAccount() throws Exception {
        // Cleared first, so the assert below proves this login reported a role.
        VivoUnionSDK.roleInfo = null;
        login("alice");
        String uid = activity.pay.mUid;
        assertFalse(uid.isEmpty());
        assertNotNull(VivoUnionSDK.roleInfo);
        assertTrue(VivoUnionSDK.missOrderQueries.contains(uid));
        // A plain login leaves both real-name and adult false.
        assertTrue(status().endsWith("onUserInfo: alice 实名=false 成年=false"));
        Map<String, String> register = received(server.registers, uid, 0);
        assertEquals("alice", register.get("name"));
        assertEquals("vivo", register.get("market"));
        assertEquals("com.garrino.game.space.vivo", register.get("package"));
    }

    @Test
    public void cancelledLoginAsksAgain() {
        launch();
        // Cancelling the login brings up the not-logged-in notice, and that notice's button
        // reopens the login.
        answer(dialog(), AlertDialog.BUTTON_NEGATIVE, null);
        assertEquals("游戏未登录，请先登录", shadowOf(dialog()).getMessage());
        answer(dialog(), AlertDialog.BUTTON_POSITIVE, null);
        assertTrue(dialog().isShowing());
        assertEquals("vivo账号登录", shadowOf(dialog()).getTitle());
    }

    /** Logs in as name and fills in the real name with age, through the play gate's dialogs. */
    private void loginAndFillIn(String name, String age) {
        launch();
        AlertDialog login = dialog();
        // Each refused press of start shows the matching notice: first not logged in, then not
        // real-named. Confirming the second notice opens the real-name form, which takes the age.
        click("开始游戏");
        assertTrue(status().endsWith("不能开始"));
        assertEquals("游戏未登录，请先登录", shadowOf(dialog()).getMessage());
        answer(login, AlertDialog.BUTTON_POSITIVE, name);
        click("开始游戏");
        assertTrue(status().endsWith("不能开始"));
        assertEquals("游戏没有实名认证，请先完成实名认证", shadowOf(dialog()).getMessage());
        answer(dialog(), AlertDialog.BUTTON_POSITIVE, null);
        assertEquals("实名认证", shadowOf(dialog()).getTitle());
        answer(dialog(), AlertDialog.BUTTON_POSITIVE, age);
    }

    @Test
    public void playGateNeedsLoginRealNameAndAdult() {
        // Age 16 is a minor, so play is still refused, with a toast.
        loginAndFillIn("bob", "16");
        click("开始游戏");
        assertTrue(status().endsWith("不能开始"));
        assertEquals("游戏仅适合成年人使用", ShadowToast.getTextOfLatestToast());

        // A fresh launch within the same test; age 30 is adult, so both flags turn true and play
        // is allowed.
        loginAndFillIn("carol", "30");
        assertTrue(status().endsWith("onUserInfo: carol 实名=true 成年=true"));
        click("开始游戏");
        assertTrue(status().endsWith("可以开始"));
    }

    @Test
    public void payIsUnpaidUntilTheServiceSaysPaid() throws Exception {
        login("dave");
        String uid = activity.pay.mUid;
        click("购买100金币 (1元)");
        // A price of 1 reaches the SDK as amount 100. The SDK's default result is a cancel,
        // reported as code -1.
        assertEquals("100", VivoUnionSDK.lastPayInfo.getOrderAmount());
        assertTrue(status().endsWith("onPayFailed: -1 取消支付"));

        int completed = VivoUnionSDK.completedOrders.size();
        // 0 makes the SDK report paid. It is set back to -1 in finally, so later tests see cancels
        // again.
        VivoUnionSDK.setPayResult(0);
        try {
            click("购买100金币 (1元)");
            click("购买600金币 (6元)");
        } finally {
            VivoUnionSDK.setPayResult(-1);
        }
        assertEquals("600", VivoUnionSDK.lastPayInfo.getOrderAmount());
        assertTrue(status().endsWith("onPaySuccess: coin_100\nonPaySuccess: coin_600"));
        // Cost is the sum of paid prices, 1 + 6 = 7; the cancelled first try adds nothing.
        assertEquals(7, activity.getSharedPreferences("game_prefs", 0).getInt("cost", 0));
        // Each paid order is reported complete once.
        assertEquals(completed + 2, VivoUnionSDK.completedOrders.size());
        // Orders reach the server in payment order, index 0 coin_100 and index 1 coin_600, each
        // with the price given to setPayInfos rather than the amount.
        Map<String, String> order = received(server.orders, uid, 1);
        assertEquals("coin_600", order.get("productId"));
        assertEquals("600金币", order.get("name"));
        assertEquals("6", order.get("price"));
        assertEquals("coin_100", received(server.orders, uid, 0).get("productId"));
    }

    @Test
    public void exitAsksFirstThenEndsTheGame() {
        launch();
        // Back and the exit button open the same confirmation; cancelling it keeps the activity
        // running.
        activity.onBackPressed();
        assertEquals("确定退出游戏吗？", shadowOf(dialog()).getMessage());
        answer(dialog(), AlertDialog.BUTTON_NEGATIVE, null);
        assertFalse(activity.isFinishing());

        click("退出游戏");
        // The confirmed exit ends in System.exit, which this manager turns into an exception so
        // the test JVM keeps running. The empty checkPermission lets the manager be installed and
        // removed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            answer(dialog(), AlertDialog.BUTTON_POSITIVE, null);
            fail("the game did not exit");
        } catch (SecurityException e) {
            // Exit status 0 is expected, and the activity has already been finished by then.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rankUpdateReachesTheGame() {
        launch();
        // Calls MyPay's rank callback directly; the rank reaches onUpdateRank unchanged.
        activity.pay.onPlayFabUpdateRank(3);
        assertTrue(status().endsWith("onUpdateRank: 3"));
    }
}
