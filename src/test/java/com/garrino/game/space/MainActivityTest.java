/*
 * Robolectric tests of MainActivity's start and ad behaviour, timed by advancing the main looper.
 * Some tests change VivoAdSdk.loadMillis, a static load delay. They restore it to 300 in finally,
 * or the change would carry into later tests.
 */
package com.garrino.game.space;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrino.game.mypay.MyConfig;
import com.garrino.game.mypay.MyPay;
import com.vivo.mobilead.unified.base.VivoAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start, and the ads: splash, banner, interstitial and rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GameTestBase {

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void startShowsSplashThenGameScreenWithLogin() {
        start();
        // The splash frame is the first content child until onJump replaces it.
        assertTrue(content().getChildAt(0) instanceof FrameLayout);
        assertNull(activity.pay);
        idle(4000);
        for (String button : new String[]{"购买100金币 (1元)", "购买600金币 (6元)", "开始游戏", "看视频领奖励",
                "弹出插屏", "显示横幅", "移除横幅", "退出游戏"}) {
            assertNotNull(button, find(button));
        }
        assertTrue(dialog().isShowing());
        assertEquals("vivo账号登录", shadowOf(dialog()).getTitle());
    }

    @Test
    public void splashAdShowsInItsFrameThenJumpsOnceOnTimeOver() {
        start();
        ViewGroup frame = (ViewGroup) content().getChildAt(0);
        // 300 ms in, the splash ad has loaded into its frame.
        idle(300);
        assertNotNull(findView(frame, "开屏广告"));
        // At 3.2 s the splash is still running, and by 3.4 s onJump has run. The pay object stays
        // the same for three more seconds, so the jump happens only once.
        idle(2900);
        assertNull(activity.pay);
        idle(200);
        MyPay pay = activity.pay;
        assertNotNull(pay);
        idle(3000);
        assertSame(pay, activity.pay);
    }

    @Test
    public void splashThatFailsToLoadJumpsAtOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // An empty ad app id makes the splash fail to load, which must still lead to onJump.
        VivoAdSdk.init(controller.get(), "");
        // The empty id was set after create, so it replaces the one onCreate passed before the ad
        // load runs.
        activity = controller.start().resume().visible().get();
        idle(300);
        assertNotNull(activity.pay);
    }

    @Test
    public void splashWithNoAnswerJumpsAtTheTimeout() {
        // With a load taking 60 s, the splash gives up by itself at 5 s, as the checks at 4.9 s
        // and 5.0 s show.
        VivoAdSdk.loadMillis = 60000;
        try {
            start();
            idle(4900);
            assertNull(activity.pay);
            idle(100);
            assertNotNull(activity.pay);
        } finally {
            VivoAdSdk.loadMillis = 300;
        }
    }

    @Test
    public void splashAdThatShowsLateIsNotCutShortByTheTimeout() {
        // The ad loads at 2.5 s and then runs its full time: there is no jump at 5.2 s despite the
        // 5 s timeout, and the jump comes by 5.6 s.
        VivoAdSdk.loadMillis = 2500;
        try {
            start();
            idle(5200);
            assertNull(activity.pay);
            idle(400);
            assertNotNull(activity.pay);
        } finally {
            VivoAdSdk.loadMillis = 300;
        }
    }

    @Test
    public void bannerShowsFromFiveToTenSecondsAndByHand() {
        launch();
        // The second content child is the banner container.
        ViewGroup container = (ViewGroup) content().getChildAt(1);
        assertEquals(0, container.getChildCount());
        // 8.7 s in all since start; after 5 s more, the banner has removed itself.
        idle(4700);
        assertNotNull(findView(container, "横幅广告"));
        idle(5000);
        assertEquals(0, container.getChildCount());

        click("显示横幅");
        idle(300);
        assertNotNull(findView(container, "横幅广告"));
        click("移除横幅");
        assertEquals(0, container.getChildCount());

        // Switching to a configuration without a banner id makes a manual show add nothing.
        MyConfig.init("com.garrino.game.burger.vivo", false);
        click("显示横幅");
        idle(300);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsAtMostOncePerThirtySeconds() {
        launch();
        // A press right after launch shows nothing. After 30 s a press shows the ad, a click
        // closes it, and a press right away is blocked again.
        click("弹出插屏");
        idle(300);
        assertNull(find("插屏广告"));
        idle(30000);
        click("弹出插屏");
        idle(300);
        View ad = find("插屏广告");
        assertNotNull(ad);
        ad.performClick();
        assertNull(find("插屏广告"));
        click("弹出插屏");
        idle(300);
        assertNull(find("插屏广告"));
    }

    @Test
    public void rewardedVideoPlaysAndRewardsOnce() {
        launch();
        click("看视频领奖励");
        idle(300);
        View video = find("激励视频");
        assertNotNull(video);
        idle(5000);
        // A click after 5 s of play closes the video; the reward must be reported exactly once.
        video.performClick();
        idle(1000);
        assertNull(find("激励视频"));
        // Counts occurrences with split and limit -1, which keeps trailing empty parts, so an
        // occurrence at the very end still counts.
        assertEquals(1, status().split("onVideoReward", -1).length - 1);
        click("看视频领奖励");
        idle(300);
        assertNotNull(find("激励视频"));
    }
}
