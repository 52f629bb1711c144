/*
 * Holds seven blocks of app and ad identifiers and picks one block by the package name stored
 * through init. Each getter compares the stored name against the same seven package names in the
 * same order. It returns the matching block's field, or an empty string when no name matches. The
 * getters share only the static packageName, so init must run first. With a null name, each
 * getter's first equals call throws NullPointerException.
 */
package com.garrino.game.mypay;

/**
 * All members are static, so the chosen package applies to the whole process, and a later init
 * call switches every getter to another block at once.
 */
public class MyConfig {
    /**
     * Set only by init and used by every getter as the receiver of equals, which is why it must
     * not be null when a getter runs.
     */
    private static String packageName;
    /**
     * Stored by init next to the package name.
     */
    private static boolean isDebug;

    /**
     * Each block below has seven fields: an app id and an app key, then a mob app id and four mob
     * ids for splash, instl, video and banner. The getters pair fields by their prefix, so a new
     * block needs a matching branch in all seven getters.
     */
    private static final String cnchess_appid = "YOUR_CNCHESS_APP_ID";
    private static final String cnchess_app_key = "YOUR_CNCHESS_APP_KEY";
    private static final String cnchess_mob_appid = "YOUR_CNCHESS_MOB_APP_ID";
    private static final String cnchess_mob_splashid = "YOUR_CNCHESS_MOB_SPLASH_ID";
    private static final String cnchess_mob_instlid = "YOUR_CNCHESS_MOB_INSTL_ID";
    private static final String cnchess_mob_videoid = "YOUR_CNCHESS_MOB_VIDEO_ID";
    private static final String cnchess_mob_bannerid = "YOUR_CNCHESS_MOB_BANNER_ID";

    /**
     * Matched by the name that every getter tests fifth.
     */
    private static final String spacerun_appid  = "YOUR_SPACERUN_APP_ID";
    private static final String spacerun_app_key = "YOUR_SPACERUN_APP_KEY";
    private static final String spacerun_mob_appid = "YOUR_SPACERUN_MOB_APP_ID";
    private static final String spacerun_mob_splashid = "YOUR_SPACERUN_MOB_SPLASH_ID";
    private static final String spacerun_mob_instlid = "YOUR_SPACERUN_MOB_INSTL_ID";
    private static final String spacerun_mob_videoid = "YOUR_SPACERUN_MOB_VIDEO_ID";
    private static final String spacerun_mob_bannerid = "YOUR_SPACERUN_MOB_BANNER_ID";


    /**
     * Matched by the name that every getter tests sixth, after the spacerun name fails.
     */
    private static final String defenseisland_appid = "YOUR_DEFENSEISLAND_APP_ID";
    private static final String defenseisland_app_key = "YOUR_DEFENSEISLAND_APP_KEY";
    private static final String defenseisland_mob_appid = "YOUR_DEFENSEISLAND_MOB_APP_ID";
    private static final String defenseisland_mob_splashid = "YOUR_DEFENSEISLAND_MOB_SPLASH_ID";
    private static final String defenseisland_mob_instlid = "YOUR_DEFENSEISLAND_MOB_INSTL_ID";
    private static final String defenseisland_mob_videoid = "YOUR_DEFENSEISLAND_MOB_VIDEO_ID";
    private static final String defenseisland_mob_bannerid = "YOUR_DEFENSEISLAND_MOB_BANNER_ID";


    private static final String homeburger_appid = "YOUR_HOMEBURGER_APP_ID";
    private static final String homeburger_app_key = "YOUR_HOMEBURGER_APP_KEY";
    private static final String homeburger_mob_appid = "YOUR_HOMEBURGER_MOB_APP_ID";
    private static final String homeburger_mob_splashid = "YOUR_HOMEBURGER_MOB_SPLASH_ID";
    private static final String homeburger_mob_instlid = "YOUR_HOMEBURGER_MOB_INSTL_ID";
    private static final String homeburger_mob_videoid = "YOUR_HOMEBURGER_MOB_VIDEO_ID";
    private static final String homeburger_mob_bannerid = "";




    /**
     * Matched by the name tested fourth; its position here among the fields does not affect
     * lookup.
     */
    private static final String islandhero_appid = "YOUR_ISLANDHERO_APP_ID";
    private static final String islandhero_app_key = "YOUR_ISLANDHERO_APP_KEY";
    private static final String islandhero_mob_appid = "YOUR_ISLANDHERO_MOB_APP_ID";
    private static final String islandhero_mob_splashid = "YOUR_ISLANDHERO_MOB_SPLASH_ID";
    private static final String islandhero_mob_instlid = "YOUR_ISLANDHERO_MOB_INSTL_ID";
    private static final String islandhero_mob_videoid = "YOUR_ISLANDHERO_MOB_VIDEO_ID";
    private static final String islandhero_mob_bannerid = "";


    private static final String happychess_appid = "YOUR_HAPPYCHESS_APP_ID";
    private static final String happychess_app_key = "YOUR_HAPPYCHESS_APP_KEY";
    private static final String happychess_mob_appid = "YOUR_HAPPYCHESS_MOB_APP_ID";
    private static final String happychess_mob_splashid = "YOUR_HAPPYCHESS_MOB_SPLASH_ID";
    private static final String happychess_mob_instlid = "YOUR_HAPPYCHESS_MOB_INSTL_ID";
    private static final String happychess_mob_videoid = "YOUR_HAPPYCHESS_MOB_VIDEO_ID";
    private static final String happychess_mob_bannerid = "YOUR_HAPPYCHESS_MOB_BANNER_ID";


    /**
     * Declared last but tested first in every getter, because the order of the field blocks has no
     * effect on which block a getter returns.
     */
    private static final String poker_appid = "YOUR_POKER_APP_ID";
    private static final String poker_app_key = "YOUR_POKER_APP_KEY";
    private static final String poker_mob_appid = "YOUR_POKER_MOB_APP_ID";
    private static final String poker_mob_splashid = "YOUR_POKER_MOB_SPLASH_ID";
    private static final String poker_mob_instlid = "YOUR_POKER_MOB_INSTL_ID";
    private static final String poker_mob_videoid = "YOUR_POKER_MOB_VIDEO_ID";
    private static final String poker_mob_bannerid = "";


    /**
     * This must run before any getter. pkg is matched by exact, case-sensitive equals, e.g.
     * "com.garrino.game.space.vivo" selects the spacerun block.
     */
    public static void init(String pkg , boolean isDebugMode) {
        // No check happens here, so an unknown name is kept as given and only shows later as
        // empty-string results from every getter.
        packageName = pkg;
        isDebug = isDebugMode;
    }


    /**
     * Walks the seven names top to bottom and returns on the first exact match. The names are
     * distinct, so the order only changes how many comparisons run. For example, the name tested
     * third fails two equals calls and then returns cnchess_appid.
     */
    public static String getAppId() {
        // packageName is the receiver here, so a null left by a missing init throws at this point
        // rather than reaching the empty fallback.
        if (packageName.equals("com.reawake.game.llpoker.vivo")) {
            return poker_appid;
        } else if (packageName.equals("com.garrino.chess2.vivo")) {
            return happychess_appid;
        }else if (packageName.equals("com.garrino.game.chess.vivo")) {
            return cnchess_appid;
        }else if (packageName.equals("com.garrino.game.islandhero.vivo")) {
            return islandhero_appid;
        }else if (packageName.equals("com.garrino.game.space.vivo")) {
            return spacerun_appid;
        }else if (packageName.equals("com.garrino.game.defenseisland.vivo")) {
            return defenseisland_appid;
        }else if (packageName.equals("com.garrino.game.burger.vivo")) {
            return homeburger_appid;
        }
        // Reached for any name outside the seven, including a name that differs only in letter
        // case, because equals is case-sensitive.
        return "";
    }

    /**
     * Uses the same chain and order as getAppId and returns the key of the matched block. A change
     * to one chain needs the same change in the other, or an id and a key from different blocks
     * could end up paired.
     */
    public static String getAppKey() {
        if (packageName.equals("com.reawake.game.llpoker.vivo")) {
            return poker_app_key;
        } else if (packageName.equals("com.garrino.chess2.vivo")) {
            return happychess_app_key;
        }else if (packageName.equals("com.garrino.game.chess.vivo")) {
            return cnchess_app_key;
        }else if (packageName.equals("com.garrino.game.islandhero.vivo")) {
            return islandhero_app_key;
        }else if (packageName.equals("com.garrino.game.space.vivo")) {
            return spacerun_app_key;
        }else if (packageName.equals("com.garrino.game.defenseisland.vivo")) {
            return defenseisland_app_key;
        }else if (packageName.equals("com.garrino.game.burger.vivo")) {
            return homeburger_app_key;
        }
        return "";
    }


    /**
     * Same seven-way chain, returning the block's mob app id. An unmatched name gives an empty
     * string here too, not an exception.
     */
    public static String getMobAppId() {
        if (packageName.equals("com.reawake.game.llpoker.vivo")) {
            return poker_mob_appid;
        } else if (packageName.equals("com.garrino.chess2.vivo")) {
            return happychess_mob_appid;
        }else if (packageName.equals("com.garrino.game.chess.vivo")) {
            return cnchess_mob_appid;
        }else if (packageName.equals("com.garrino.game.islandhero.vivo")) {
            return islandhero_mob_appid;
        }else if (packageName.equals("com.garrino.game.space.vivo")) {
            return spacerun_mob_appid;
        }else if (packageName.equals("com.garrino.game.defenseisland.vivo")) {
            return defenseisland_mob_appid;
        }else if (packageName.equals("com.garrino.game.burger.vivo")) {
            return homeburger_mob_appid;
        }
        return "";
    }

    /**
     * Same chain again, returning the splash id of the matched block.
     */
    public static String getMobSplashId() {
        if (packageName.equals("com.reawake.game.llpoker.vivo")) {
            return poker_mob_splashid;
        } else if (packageName.equals("com.garrino.chess2.vivo")) {
            return happychess_mob_splashid;
        }else if (packageName.equals("com.garrino.game.chess.vivo")) {
            return cnchess_mob_splashid;
        }else if (packageName.equals("com.garrino.game.islandhero.vivo")) {
            return islandhero_mob_splashid;
        }else if (packageName.equals("com.garrino.game.space.vivo")) {
            return spacerun_mob_splashid;
        }else if (packageName.equals("com.garrino.game.defenseisland.vivo")) {
            return defenseisland_mob_splashid;
        }else if (packageName.equals("com.garrino.game.burger.vivo")) {
            return homeburger_mob_splashid;
        }
        return "";
    }

    /**
     * Read by MyMob.loadInstl each time it builds an interstitial request, so the block chosen at
     * init time decides every interstitial unit.
     */
    public static String getMobInstlId() {
        if (packageName.equals("com.reawake.game.llpoker.vivo")) {
            return poker_mob_instlid;
        } else if (packageName.equals("com.garrino.chess2.vivo")) {
            return happychess_mob_instlid;
        }else if (packageName.equals("com.garrino.game.chess.vivo")) {
            return cnchess_mob_instlid;
        }else if (packageName.equals("com.garrino.game.islandhero.vivo")) {
            return islandhero_mob_instlid;
        }else if (packageName.equals("com.garrino.game.space.vivo")) {
            return spacerun_mob_instlid;
        }else if (packageName.equals("com.garrino.game.defenseisland.vivo")) {
            return defenseisland_mob_instlid;
        }else if (packageName.equals("com.garrino.game.burger.vivo")) {
            return homeburger_mob_instlid;
        }
        return "";
    }

    /**
     * MyMob.loadVideo calls this twice per call, once for its log line and once for the request
     * builder. Both calls return the same id unless init runs in between.
     */
    public static String getMobVideoId() {
        if (packageName.equals("com.reawake.game.llpoker.vivo")) {
            return poker_mob_videoid;
        } else if (packageName.equals("com.garrino.chess2.vivo")) {
            return happychess_mob_videoid;
        }else if (packageName.equals("com.garrino.game.chess.vivo")) {
            return cnchess_mob_videoid;
        }else if (packageName.equals("com.garrino.game.islandhero.vivo")) {
            return islandhero_mob_videoid;
        }else if (packageName.equals("com.garrino.game.space.vivo")) {
            return spacerun_mob_videoid;
        }else if (packageName.equals("com.garrino.game.defenseisland.vivo")) {
            return defenseisland_mob_videoid;
        }else if (packageName.equals("com.garrino.game.burger.vivo")) {
            return homeburger_mob_videoid;
        }
        return "";
    }


    /**
     * Read by MyMob.showBanner for both its log line and its AdParams builder. The field of the
     * matched block is returned as declared, with no default put in its place.
     */
    public static String getMobBannerId() {
        if (packageName.equals("com.reawake.game.llpoker.vivo")) {
            return poker_mob_bannerid;
        } else if (packageName.equals("com.garrino.chess2.vivo")) {
            return happychess_mob_bannerid;
        }else if (packageName.equals("com.garrino.game.chess.vivo")) {
            return cnchess_mob_bannerid;
        }else if (packageName.equals("com.garrino.game.islandhero.vivo")) {
            return islandhero_mob_bannerid;
        }else if (packageName.equals("com.garrino.game.space.vivo")) {
            return spacerun_mob_bannerid;
        }else if (packageName.equals("com.garrino.game.defenseisland.vivo")) {
            return defenseisland_mob_bannerid;
        }else if (packageName.equals("com.garrino.game.burger.vivo")) {
            return homeburger_mob_bannerid;
        }
        return "";

    }
}
