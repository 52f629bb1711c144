/*
 * Plain stand-in for the vendor's ad service, which no registry that this project reaches
 * serves: an interstitial: an orange screen over the game, closed by a tap.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd extends BaseAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void showAd() {
        if (shown) {
            return;
        }
        shown = true;
        placeholder("插屏广告", 0xFFE65100, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView();
                listener.onAdClose();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                showOver(activity);
                listener.onAdShow();
            }
        });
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
