/*
 * Shows a full-screen splash ad and calls listener.onJump to leave the splash when the ad is
 * skipped, finishes its time, fails, or does not arrive before the timeout. The constructor makes
 * a FrameLayout the activity's whole content view, and loadAd then builds the ad, which onAdReady
 * places into that layout. The host activity must forward its lifecycle calls here; hasPaused and
 * canJump, set by those calls, decide when jump may fire.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.garrino.game.base.MySplashListner;
import com.garrino.game.mypay.util.UiHelper;

public class MySplash {

    /**
     * Serves both as the Handler message code and as the delay in milliseconds, for the fallback
     * timer as well as the SDK fetch timeout.
     */
    private static final int AD_TIMEOUT = 5000;
    private AdParams adParams;
    private Activity context;
    private View adView;
    private MySplashListner listener;
    /**
     * Fires AD_TIMEOUT ms after loadAd unless onAdReady or onStop removes the message first. It
     * leaves the splash only if the window has focus; without focus the message is used up and
     * nothing else retries.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (context.hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });
    private ViewGroup frameLayout;
    private boolean hasPaused = false;
    private boolean canJump = false;
    private UnifiedVivoSplashAd splashAd;
    private UnifiedVivoSplashAdListener splashListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Debug.print("vivo splash : onAdShow ");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Debug.print("vivo splash :  " + vivoAdError.getMsg());
            jump();
        }

        @Override
        public void onAdReady(View view) {
            Debug.print("vivo splash onAdReady ");
            adView = view;
            frameLayout.addView(adView);
            timeoutHandler.removeMessages(AD_TIMEOUT);
        }

        @Override
        public void onAdClick() {
            Debug.print("vivo splash onAdClick");
        }

        @Override
        public void onAdSkip() {
            Debug.print("vivo splash onAdSkip");
            // The null check means skip and time-over only leave the splash for an ad that was
            // actually added, and a second event after the view is cleared is ignored.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                frameLayout.removeView(adView);
                adView = null;
                jump();
            }
        }

        @Override
        public void onAdTimeOver() {
            Debug.print("vivo splash onAdTimeOver");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                frameLayout.removeView(adView);
                adView = null;
                jump();
            }
        }
    };


    /**
     * Replaces the activity's content view, so anything set before this is no longer shown.
     */
    public MySplash(final Activity context, MySplashListner listener) {
        this.context = context;
        this.listener = listener;
        frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        context.setContentView(frameLayout);
        initParams();
    }

    private void initParams() {
        final boolean landscape = UiHelper.isLandscape(context);
        AdParams.Builder builder = new AdParams.Builder(MyConfig.getMobSplashId());
        builder.setFetchTimeout(AD_TIMEOUT);
        // The orientation passed to the SDK follows UiHelper.isLandscape at build time; a rotation
        // after construction does not rebuild these params.
        builder.setSplashOrientation(landscape ? 2 : 1);
        builder.setFloorPrice(1);
        adParams = builder.build();
    }

    private String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(
                    context.getPackageName(), 0);
            // Returns the app's label, or null if the package lookup fails.
            return String.valueOf(pm
                    .getApplicationLabel(packageInfo.applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onRestart() {
        // Clearing hasPaused and then calling jump makes onJump fire again each time the activity
        // restarts.
        hasPaused = false;
        jump();
    }

    public void onStop() {
        timeoutHandler.removeMessages(AD_TIMEOUT);
        // Setting hasPaused stops both the fallback timer and any later jump until onRestart.
        hasPaused = true;
    }

    public void onPause() {
        canJump = false;
    }

    public void onResume() {
        // The first onResume only arms canJump. A later onResume jumps only if no onPause came in
        // between, because onPause clears the flag.
        if (canJump) {
            jump();
        }
        canJump = true;
    }

    public void onDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    private boolean isMultiWin() {
        // isInMultiWindowMode exists only from API 24, so older devices always count as not
        // multi-window.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.isInMultiWindowMode();
    }

    private void jump() {
        // hasPaused also works as a once-guard: after one jump, further jump calls do nothing
        // until onRestart resets it.
        if (!hasPaused) {
            hasPaused = true;
            listener.onJump();
        }
    }

    public void loadAd(final ViewGroup container) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any earlier ad is destroyed before a new one is made, so only one ad instance is
                // alive at a time.
                if (splashAd != null) {
                    splashAd.destroy();
                }
                splashAd = new UnifiedVivoSplashAd(context, splashListener, adParams);
                splashAd.loadAd();
                timeoutHandler.removeMessages(AD_TIMEOUT);
                timeoutHandler.sendEmptyMessageDelayed(AD_TIMEOUT, AD_TIMEOUT);
            }
        });
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Entering multi-window mode leaves the splash at once instead of waiting for the ad.
        if (isMultiWin()) {
            jump();
        }
    }

    private void handleBidding() {
    }
}
