/*
 * Plain stand-in for the vendor's ad service, which no registry that this project reaches
 * serves: its start, with the media id; ads that load before it fail.
 */
package com.vivo.mobilead.unified.base;

import android.content.Context;

public class VivoAdSdk {
    /** How long a load takes before it answers; a test may lengthen it to get no answer in time. */
    public static long loadMillis = 300;
    private static String mediaId;

    public static void init(Context context, String mediaId) {
        VivoAdSdk.mediaId = mediaId;
    }

    static boolean isStarted() {
        return mediaId != null && !mediaId.isEmpty();
    }
}
