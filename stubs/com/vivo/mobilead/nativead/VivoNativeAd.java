/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): native ads, one a request, whose image
 * is a small solid square that it writes to the app's cache.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.AdStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public class VivoNativeAd {
    private final Activity activity;
    private final NativeAdListener listener;

    /**
     * The params, and with them the position id, are ignored in this stub, whereas the vivo SDK
     * requests its native ad for that position.
     */
    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            File image = new File(activity.getCacheDir(), "native_ad.png");
            if (AdStandIn.noAd || !(image.exists() || writeImage(image))) {
                listener.onNoAD(new AdError("no native ad"));
            } else {
                listener.onADLoaded(Collections.singletonList(
                        new NativeResponse(listener, Uri.fromFile(image).toString())));
            }
        });
    }

    private static boolean writeImage(File file) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF43A047);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
