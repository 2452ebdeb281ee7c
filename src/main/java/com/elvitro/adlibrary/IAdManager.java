/*
 * Declares the ad calls an app makes: SDK init, then interstitial, rewarded, feed, banner and
 * splash loads.
 */
package com.elvitro.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * 广告管理
 */
public interface IAdManager {

    void init(Context context);

    /**
     * 插屏广告
     */
    void loadInteractionExpressAd(Context context);

    /**
     * 激励视频广告
     */
    void loadReward(Context context, RewardAdInteractionListener listener);

    /**
     * Each container in flAd receives its own feed ad.
     */
    void loadFeed(Activity context, String posId, int adStyle, FrameLayout[] flAd);

    void loadBanner(Context context, FrameLayout bannerContainer);

    /**
     * 开屏广告
     */
    void loadSplash(Context context, FrameLayout splashContainer, SplashAdInteractionListener adInteractionListener);
}
