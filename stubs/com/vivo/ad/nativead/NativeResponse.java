/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): one native ad, with a title, a
 * description and an image; the view registered for it reports clicks.
 */
package com.vivo.ad.nativead;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeResponse {
    private final NativeAdListener listener;
    private final String imageUrl;

    public NativeResponse(NativeAdListener listener, String imageUrl) {
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return "原生广告";
    }

    public String getDesc() {
        return "点击查看详情";
    }

    public String getIconUrl() {
        return imageUrl;
    }

    public List<String> getImgUrl() {
        return Collections.singletonList(imageUrl);
    }

    public String getAdMarkUrl() {
        return "";
    }

    public String getAdMarkText() {
        return "广告";
    }

    public String getAdTag() {
        return "";
    }

    public void registerView(View view, View closeView) {
        view.setOnClickListener(v -> listener.onClick(this));
    }
}
