/*
 * Stand-in of the Kuaishou ad SDK, not that SDK: a plain replacement so that the library runs
 * and can be tested without the ad service.
 */
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Answers each load at once: an error, or the scene's adNum ads.
 */
public class KsLoadManager {

    /**
     * Nothing here reaches an ad service. Each load is logged and refused only when init was not
     * called or posId is not positive; otherwise it is answered synchronously on the calling
     * thread. The real SDK instead requests ads over the network, answers later and may return
     * none.
     */
    static final int ERROR_CODE = -1;

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        String error = refusal("interstitial", scene);
        if (error != null) {
            listener.onError(ERROR_CODE, error);
            return;
        }
        List<KsInterstitialAd> ads = ads(scene, KsInterstitialAd::new);
        listener.onRequestResult(ads.size());
        listener.onInterstitialAdLoad(ads);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        String error = refusal("reward", scene);
        if (error != null) {
            listener.onError(ERROR_CODE, error);
            return;
        }
        // The request is filled first, then the video material is cached.
        List<KsRewardVideoAd> ads = ads(scene, KsRewardVideoAd::new);
        listener.onRewardVideoResult(ads);
        listener.onRewardVideoAdLoad(ads);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        String error = refusal("feed", scene);
        if (error != null) {
            listener.onError(ERROR_CODE, error);
            return;
        }
        listener.onFeedAdLoad(ads(scene, KsFeedAd::new));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        String error = refusal("splash", scene);
        if (error != null) {
            listener.onError(ERROR_CODE, error);
            return;
        }
        // Splash always reports one ad, ignoring scene.adNum.
        listener.onRequestResult(1);
        listener.onSplashScreenAdLoad(new KsSplashScreenAd());
    }

    /**
     * Logs the load and returns why it is refused, or null when it goes on.
     */
    private static String refusal(String kind, KsScene scene) {
        KsAdSDK.log("load " + kind + " posId=" + scene.posId + " adNum=" + scene.adNum
                + " screenOrientation=" + scene.screenOrientation + " needShowMiniWindow=" + scene.needShowMiniWindow);
        if (KsAdSDK.config == null) {
            return "SDK not initialised: call KsAdSDK.init first";
        }
        if (scene.posId <= 0) {
            return "unknown ad slot " + scene.posId;
        }
        return null;
    }

    private static <T> List<T> ads(KsScene scene, Supplier<T> ad) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < scene.adNum; i++) {
            ads.add(ad.get());
        }
        return ads;
    }
}
