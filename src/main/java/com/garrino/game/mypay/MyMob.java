/*
 * Runs vivo banner, interstitial and reward-video ads for one Activity, using the ids MyConfig
 * resolves from the package name. The constructor adds a full-width container over the Activity's
 * content. For two packages only, it schedules a banner to appear after 5 seconds and be cleared
 * after 10. Interstitial requests are limited by lastClickTime to one per 30 seconds, and each is
 * shown as soon as it loads. A video request sets videoWanted and builds a new reward ad, which
 * shows on its first ready or cached callback and reports completion to the MyVideoListener.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.garrino.game.base.MyMobBase;
import com.garrino.game.base.MyVideoListener;

public class MyMob extends MyMobBase {
    /**
     * 30,000 ms. loadInstl accepts a request only when strictly more time than this has passed
     * since the last accepted one.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000 * 30;
    private int materialType;
    private AdParams imageAdParams;
    /**
     * Replaced on each accepted loadInstl request.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Holds the live banner so that showBanner can destroy it before building another and
     * onDestroy can release it.
     */
    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams videoAdParams;
    /**
     * Rebuilt by every loadVideo call. The listeners read this field when they show or reload the
     * ad.
     */
    private UnifiedVivoRewardVideoAd mVivoVideoAd;
    /** Set by loadVideo and cleared once shown, so the reloads after a video don't show at once. */
    private boolean videoWanted = false;
    /**
     * Serves as both the ad context and the UI host. Every view change in this class is posted
     * through its runOnUiThread.
     */
    private Activity context;
    /**
     * Banner views are placed in this container and cleared from it; it is never removed from the
     * Activity.
     */
    private RelativeLayout container;
    /**
     * Starts at construction time, so the first interstitial can be accepted only after the object
     * has existed for more than 30 seconds.
     */
    private long lastClickTime = System.currentTimeMillis();
    private MyVideoListener listener;
    /**
     * Non-null only for the two packages that get the timed banner, which is why onDestroy checks
     * it for null.
     */
    private Handler handler;

    public MyMob(Activity context , MyVideoListener listener) {
        this.context = context;
        this.listener = listener;
        container = new RelativeLayout(context);
        // addContentView places the container over the existing layout instead of replacing it,
        // with full width and only the height its children need.
        context.addContentView(container, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        // Passes the hardware-acceleration constant as both flag and mask, so only that one window
        // flag changes.
        context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Only these two packages get the timed banner. For any other package, a banner appears
        // only when showBanner is called from outside.
        if (context.getPackageName().equals("com.garrino.game.space.vivo") || context.getPackageName().equals("com.garrino.game.defenseisland.vivo")) {
            // 1 shows the banner, 2 removes it again
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        showBanner();
                    }
                    if (msg.what == 2) {
                        removeBanner();
                    }
                }
            };
            // Timeline from construction: the banner is requested at 5 s and the container is
            // cleared at 10 s. Message 2 only removes views; vivoBannerAd stays alive until the
            // next showBanner or onDestroy.
            handler.sendEmptyMessageDelayed(1, 5000);
            if (context.getPackageName().equals("com.garrino.game.space.vivo") || context.getPackageName().equals("com.garrino.game.defenseisland.vivo")) {
                handler.sendEmptyMessageDelayed(2, 10000);
            }
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending message, so a scheduled show or remove cannot
            // fire after the Activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
    }

    @Override
    public void showInstl() {

    }

    @Override
    public void showBanner() {
        Debug.print("showBanner bannerid : " + MyConfig.getMobBannerId());
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the old banner view first so that repeated calls do not stack banners in
                // the container.
                container.removeAllViews();
                AdParams.Builder adParamsBuilder = new AdParams.Builder(MyConfig.getMobBannerId());
                // Asks the SDK to rotate the banner content every 30 seconds while it stays
                // loaded.
                adParamsBuilder.setRefreshIntervalSeconds(30);
                if(vivoBannerAd != null ) {
                    // The previous ad is destroyed before it is replaced, so at most one banner
                    // instance is alive at a time.
                    vivoBannerAd.destroy();
                }
                vivoBannerAd = new UnifiedVivoBannerAd(context, adParamsBuilder.build(), new UnifiedVivoBannerAdListener() {
                    @Override
                    public void onAdShow() {
                        Debug.print("banner onAdShow");
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        Debug.print("banner onAdFailed : " + vivoAdError.getMsg());
                    }

                    @Override
                    public void onAdReady(View view) {
                        Debug.print("banner onAdReady");
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // The view is added only when the SDK delivers it, which may be well after
                        // showBanner returned; removeBanner is what takes it down again.
                        container.addView(view,params);
                    }

                    @Override
                    public void onAdClick() {
                        Debug.print("banner onAdClick");
                    }

                    @Override
                    public void onAdClose() {
                        Debug.print("banner onAdClose");
                    }
                });
                vivoBannerAd.loadAd();
            }
        });


    }

    @Override
    public void removeBanner() {
        Debug.print("removeBanner");
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (container != null) {
                    container.removeAllViews();
                }
            }
        });
    }

    @Override
    public void loadInstl() {
        Debug.print("loadInstl ::: ");
        long currentTime = System.currentTimeMillis();
        // Example: the object is built at t=0. A call at 20 s is ignored. A call at 31 s goes
        // through and moves the mark to 31 s, so the next accepted call must come after 61 s.
        // Ignored calls never move the mark.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdParams.Builder adParamsBuilder = new AdParams.Builder(MyConfig.getMobInstlId());
                    vivoInterstitialAd = new UnifiedVivoInterstitialAd(context, adParamsBuilder.build(), new UnifiedVivoInterstitialAdListener() {
                        @Override
                        public void onAdReady() {
                            Debug.print("instl onAdReady");
                            // Shown straight from the ready callback, so for the caller one
                            // loadInstl both loads and shows the ad.
                            vivoInterstitialAd.showAd();
                        }

                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            Debug.print("instl onAdFailed : " + vivoAdError.getMsg());
                        }

                        @Override
                        public void onAdClick() {
                            Debug.print("instl onAdClick");
                        }

                        @Override
                        public void onAdShow() {
                            Debug.print("instl onAdShow");
                        }

                        @Override
                        public void onAdClose() {
                            Debug.print("instl onAdClose");
                        }
                    });
                    vivoInterstitialAd.loadAd();
                }
            });
            // Set on the calling thread right after posting, before the ad has loaded, so a load
            // that later fails still starts the 30-second wait.
            lastClickTime = currentTime;
        }
    }

    @Override
    public void loadVideo() {
        Debug.print("video id : " + MyConfig.getMobVideoId());
        // Raised before loading so that whichever of onAdReady or onVideoCached comes first shows
        // the ad and lowers the flag; the other callback then sees false and does nothing.
        videoWanted = true;
        AdParams.Builder adParamsBuilder = new AdParams.Builder(MyConfig.getMobVideoId());
        mVivoVideoAd = new UnifiedVivoRewardVideoAd(context, adParamsBuilder.build(), new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Debug.print("-----  video onAdReady");
                if (videoWanted) {
                    videoWanted = false;
                    mVivoVideoAd.showAd(context);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Debug.print(" ----- video onAdFailed : " + vivoAdError.getMsg());
                // Besides logging, the SDK's error message is passed to Debug.toast with the
                // Activity.
                Debug.toast(context , vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {
                Debug.print("----- video onAdClick");
            }

            @Override
            public void onAdShow() {
                Debug.print("----- video onAdShow");
            }

            @Override
            public void onAdClose() {
                Debug.print("----- onAdClose");
                // Reloads after the ad closes. videoWanted is already false once the ad was shown,
                // so this load fills the ad again without showing it.
                mVivoVideoAd.loadAd();
            }

            @Override
            public void onRewardVerify() {
                Debug.print("-----  onRewardVerify");
            }
        });
        mVivoVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Debug.print("----- video onVideoStart ");
            }

            @Override
            public void onVideoPause() {
                Debug.print("-----onVideoPause ");
            }

            @Override
            public void onVideoPlay() {
                Debug.print("-----onVideoPlay ");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Debug.print("-----onVideoError : " + vivoAdError.getMsg());
            }

            @Override
            public void onVideoCompletion() {
                Debug.print("-----onVideoCompletion ");
                // The reward is granted when playback completes, not in onRewardVerify, which only
                // logs.
                listener.onVideoReward();
                // Reloads right after granting the reward; with videoWanted false, this load does
                // not show the ad.
                mVivoVideoAd.loadAd();
            }

            @Override
            public void onVideoCached() {
                Debug.print("-----onVideoCached ");
                if (videoWanted) {
                    videoWanted = false;
                    mVivoVideoAd.showAd(context);
                }
            }
        });
        mVivoVideoAd.loadAd();
    }

    @Override
    public void showVideo() {
        Debug.print("showVideo");
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs loadVideo on the UI thread, so every showVideo builds and loads a fresh ad
                // instead of showing one loaded earlier.
                loadVideo();
            }
        });
    }
}
