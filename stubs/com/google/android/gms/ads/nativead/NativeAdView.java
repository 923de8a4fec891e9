/* Stand-in for the Google Mobile Ads SDK (AdMob) API that the served play-services-ads 19.0.1 lacks: an ad service is not rebuilt; loads report "no fill" (see StandInAds). */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The layout root that shows a native ad: it knows which child shows which asset. */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;
    private View mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * In this stub the ad is only stored for getNativeAd. The SDK's NativeAdView also registers
     * the ad with the view, so impressions and clicks on the asset views set below get tracked.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void destroy() {
        nativeAd = null;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View v) {
        headlineView = v;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View v) {
        bodyView = v;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View v) {
        callToActionView = v;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View v) {
        iconView = v;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setPriceView(View v) {
        priceView = v;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View v) {
        starRatingView = v;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setStoreView(View v) {
        storeView = v;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View v) {
        advertiserView = v;
    }

    public View getMediaView() {
        return mediaView;
    }

    public void setMediaView(View v) {
        mediaView = v;
    }
}
