/*
 * Stand-in of the Kuaishou ad SDK, not that SDK: a plain replacement so that the library runs
 * and can be tested without the ad service.
 */
package com.kwad.sdk.api;

/**
 * An ad shown inside another one; the stand-in shows none.
 */
public interface KsInnerAd {

    int getType();

    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);

        void onAdShow(KsInnerAd ad);
    }
}
