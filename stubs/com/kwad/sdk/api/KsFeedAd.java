/*
 * Stand-in of the Kuaishou ad SDK, not that SDK: a plain replacement so that the library runs
 * and can be tested without the ad service.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * getFeedView gives a blank View, not the real SDK's rendered ad.
 */
public class KsFeedAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    /**
     * The stand-in's feed view takes no interaction, so this listener is never called.
     */
    public void setAdInteractionListener(AdInteractionListener listener) {
    }

    public View getFeedView(Context context) {
        return new View(context);
    }
}
