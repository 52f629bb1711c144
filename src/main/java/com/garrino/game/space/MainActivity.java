/*
 * Drives the game's start. onCreate initialises MyConfig and both SDKs, then runs the splash with
 * this activity as its listener. When the splash calls onJump, the game screen is built, and only
 * then are MyPay and MyMob created. Until then pay and mob stay null, which is why every lifecycle
 * hook checks for null before forwarding. MyPay, MyMob and MySplash report back through the
 * listener methods here, which append lines to the status text.
 */
package com.garrino.game.space;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrino.game.base.MyPayListener;
import com.garrino.game.base.MySplashListner;
import com.garrino.game.base.MyVideoListener;
import com.garrino.game.base.User;
import com.garrino.game.mypay.MyConfig;
import com.garrino.game.mypay.MyMob;
import com.garrino.game.mypay.MyPay;
import com.garrino.game.mypay.MySplash;
import com.vivo.mobilead.unified.base.VivoAdSdk;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The game's activity, in as far as it drives this module: the channel's splash, then a plain
 * game screen with one button for each call the game makes of MyPay and MyMob.
 */
public class MainActivity extends Activity implements MySplashListner, MyPayListener, MyVideoListener {
    MySplash splash;
    MyPay pay;
    MyMob mob;
    /**
     * Null until onJump, so show must not run before then.
     */
    TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyConfig must be set before the SDK inits, since their app ids come from it; the tests
        // show the ids depend on the package name passed here.
        MyConfig.init(BuildConfig.APPLICATION_ID, BuildConfig.DEBUG);
        VivoUnionSDK.initSdk(this, MyConfig.getAppId(), BuildConfig.DEBUG);
        VivoAdSdk.init(this, MyConfig.getMobAppId());
        splash = new MySplash(this, this);
        // The splash takes over from here; nothing else is built until onJump.
        splash.loadAd(null);
    }

    @Override
    public void onJump() {
        // Dropping the splash stops the lifecycle hooks from forwarding to it from now on.
        splash = null;
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        status.setText("太空跑酷 " + BuildConfig.VERSION_NAME);
        screen.addView(status);
        addButton(screen, "购买100金币 (1元)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay.startPay("coin_100");
            }
        });
        addButton(screen, "购买600金币 (6元)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay.startPay("coin_600");
            }
        });
        addButton(screen, "开始游戏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // canPlayGame is checked on every press; the tests show that a refusal also brings
                // up a notice dialog or a toast.
                show("开始游戏: " + (pay.canPlayGame() ? "可以开始" : "不能开始"));
            }
        });
        addButton(screen, "看视频领奖励", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mob.showVideo();
            }
        });
        addButton(screen, "弹出插屏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button loads the interstitial rather than showing it; the tests show the ad
                // appears shortly after, at most once every thirty seconds.
                mob.loadInstl();
            }
        });
        addButton(screen, "显示横幅", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mob.showBanner();
            }
        });
        addButton(screen, "移除横幅", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mob.removeBanner();
            }
        });
        addButton(screen, "退出游戏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay.exitGame();
            }
        });
        // The content view is set before MyPay is created, so the login dialog the tests see comes
        // up over the game screen.
        setContentView(screen);
        pay = new MyPay(this, this, "vivo");
        // The four arrays are parallel by index: coin_100 goes with price 1, its name and its
        // description. The tests show a price of 1 reaching the pay SDK as amount 100.
        pay.setPayInfos(new String[]{"coin_100", "coin_600"}, new String[]{"1", "6"},
                new String[]{"100金币", "600金币"}, new String[]{"获得100金币", "获得600金币"});
        mob = new MyMob(this, this);
    }

    private void addButton(LinearLayout screen, String text, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(onClick);
        screen.addView(button);
    }

    /** What the game is told goes on a new line of the status. */
    private void show(String line) {
        // Each call adds a newline and then the line, so the newest result is always at the end;
        // the tests check it with endsWith.
        status.append("\n" + line);
    }

    @Override
    public void onUserInfo(User user) {
        show("onUserInfo: " + user.userName + " 实名=" + user.isRealName + " 成年=" + user.isAdult);
    }

    @Override
    public void onPaySuccess(String productId) {
        show("onPaySuccess: " + productId);
    }

    @Override
    public void onPayFailed(int code, String msg) {
        show("onPayFailed: " + code + " " + msg);
    }

    @Override
    public void onUpdateRank(int rank) {
        show("onUpdateRank: " + rank);
    }

    @Override
    public void onVideoReward() {
        show("onVideoReward");
    }

    /**
     * Back never closes the activity directly. With pay present it asks MyPay to exit, which the
     * tests show confirms first; during the splash it does nothing.
     */
    @Override
    public void onBackPressed() {
        if (pay != null) {
            pay.exitGame();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (pay != null) {
            pay.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hooks forward only to what exists: the splash until onJump, and pay and mob after it.
        if (splash != null) {
            splash.onResume();
        }
        if (pay != null) {
            pay.onResume();
        }
        if (mob != null) {
            mob.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splash != null) {
            splash.onPause();
        }
        if (pay != null) {
            pay.onPause();
        }
        if (mob != null) {
            mob.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop and restart skip mob, since MyMobBase has no such hooks.
        if (splash != null) {
            splash.onStop();
        }
        if (pay != null) {
            pay.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (splash != null) {
            splash.onRestart();
        }
        if (pay != null) {
            pay.onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order is splash, then ads, then pay.
        super.onDestroy();
        if (splash != null) {
            splash.onDestroy();
        }
        if (mob != null) {
            mob.onDestroy();
        }
        if (pay != null) {
            pay.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the splash gets configuration changes.
        if (splash != null) {
            splash.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results and new intents go only to MyPay.
        if (pay != null) {
            pay.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (pay != null) {
            pay.onNewIntent(intent);
        }
    }
}
