/*
 * Plain stand-in for the vendor's ad service, which no registry that this project reaches
 * serves: a banner: its view is a blue bar the size of a banner, for the game to place.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd extends BaseAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        float density = activity.getResources().getDisplayMetrics().density;
        placeholder("横幅广告", 0xFF1565C0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        view.setWidth((int) (320 * density));
        view.setHeight((int) (50 * density));
        listener.onAdReady(view);
        listener.onAdShow();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
