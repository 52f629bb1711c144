/*
 * Checks that MyConfig picks its ids by package name, and that VivoSign's signature follows its
 * rule for a fixed order.
 */
package com.garrino.game.mypay;

import static org.junit.Assert.assertEquals;

import com.garrino.game.mypay.model.OrderBean;
import com.garrino.game.mypay.model.RoleInfoBean;
import com.garrino.game.mypay.util.VivoSign;

import org.junit.Test;

public class MyConfigTest {

    private static String[] ids() {
        // The order matters: each index is checked against a specific id below.
        return new String[]{MyConfig.getAppId(), MyConfig.getAppKey(), MyConfig.getMobAppId(),
                MyConfig.getMobSplashId(), MyConfig.getMobInstlId(), MyConfig.getMobVideoId(),
                MyConfig.getMobBannerId()};
    }

    @Test
    public void eachGameGetsItsOwnIds() {
        // init is called again for each case, so a later call replaces the earlier configuration.
        MyConfig.init("com.garrino.game.space.vivo", false);
        String[] ids = ids();
        assertEquals("YOUR_SPACERUN_APP_ID", ids[0]);
        assertEquals("YOUR_SPACERUN_APP_KEY", ids[1]);
        assertEquals("YOUR_SPACERUN_MOB_APP_ID", ids[2]);
        assertEquals("YOUR_SPACERUN_MOB_SPLASH_ID", ids[3]);
        assertEquals("YOUR_SPACERUN_MOB_INSTL_ID", ids[4]);
        assertEquals("YOUR_SPACERUN_MOB_VIDEO_ID", ids[5]);
        assertEquals("YOUR_SPACERUN_MOB_BANNER_ID", ids[6]);

        MyConfig.init("com.garrino.game.burger.vivo", false);
        assertEquals("YOUR_HOMEBURGER_MOB_VIDEO_ID", MyConfig.getMobVideoId());
        // A game may have some ids and lack others; a missing id comes back empty.
        assertEquals("", MyConfig.getMobBannerId());

        // A package under another channel gets empty strings for every id.
        MyConfig.init("com.garrino.game.space.huawei", false);
        for (String id : ids()) {
            assertEquals("", id);
        }
    }

    /** The expected signature was worked out by hand from the signing rule. */
    @Test
    public void payInfoIsSignedByTheRule() {
        MyConfig.init("com.garrino.game.space.vivo", false);
        // extInfo is empty, so it drops out of the signed string; the amount 600 matches what a
        // price of 6 becomes.
        OrderBean order = new OrderBean("1700000000000", "", "http://urlurlurl", "600", "600金币", "获得600金币",
                new RoleInfoBean("0", "0", "1", "", "r1", "玩家", "s1"));
        // Only the signature is checked; it depends on the order fields and the configured app
        // key, not on uid or role.
        assertEquals("dc928a040896ca774d7703e6b8ef4833", VivoSign.createPayInfo("uid1", order).getVivoSignature());
    }
}
