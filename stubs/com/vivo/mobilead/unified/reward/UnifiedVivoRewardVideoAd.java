/*
 * Plain stand-in for the vendor's ad service, which no registry that this project reaches
 * serves: a rewarded video: a purple screen over the game that plays for
 * VIDEO_MILLIS, then earns the reward and can be closed by a tap.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd extends BaseAd {
    private static final long VIDEO_MILLIS = 5000;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean completed = false;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void showAd(final Activity host) {
        if (shown) {
            return;
        }
        shown = true;
        completed = false;
        // This stub never calls onAdClick, which the ad SDK calls when its ad is tapped. A tap
        // here only closes the view, and only after the reward.
        placeholder("激励视频", 0xFF6A1B9A, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completed) {
                    removeView();
                    listener.onAdClose();
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                showOver(host);
                listener.onAdShow();
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                completed = true;
                if (mediaListener != null) {
                    mediaListener.onVideoCompletion();
                }
                listener.onRewardVerify();
            }
        }, VIDEO_MILLIS);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
