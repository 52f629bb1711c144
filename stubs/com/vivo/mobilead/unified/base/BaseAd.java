/*
 * Plain stand-in for the vendor's ad service, which no registry that this project reaches
 * serves: what its ads share. An ad answers on the main thread, posted: a load
 * fails where the SDK has not started or the position id is empty, and is ready after
 * VivoAdSdk.loadMillis otherwise. Its view is a solid placeholder with a word on it.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class BaseAd {
    protected final Activity activity;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final AdParams params;
    protected TextView view;
    /** The loaded ad was shown: it shows once, and a new load brings a new one. */
    protected boolean shown = false;

    protected BaseAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(VivoAdError error);

    public void loadAd() {
        shown = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!VivoAdSdk.isStarted()) {
                    onFailed(new VivoAdError("广告SDK未初始化"));
                } else if (TextUtils.isEmpty(params.getPositionId())) {
                    onFailed(new VivoAdError("广告位ID为空"));
                } else {
                    onLoaded();
                }
            }
        }, VivoAdSdk.loadMillis);
    }

    protected void placeholder(String word, int color, View.OnClickListener onTap) {
        view = new TextView(activity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setOnClickListener(onTap);
    }

    /** Puts the view over the whole screen. */
    protected void showOver(Activity host) {
        host.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void removeView() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeView();
    }
}
