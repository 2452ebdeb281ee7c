/*
 * Stand-in of the Kuaishou ad SDK, not that SDK: a plain replacement so that the library runs
 * and can be tested without the ad service.
 */
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Showing opens nothing here and fires the show, play and close callbacks at once, unlike the real
 * ad.
 */
public class KsInterstitialAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays the ad through to its end at once.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        config.log("interstitial");
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onAdClosed();
        }
    }
}
