/*
 * Stand-in of the Kuaishou ad SDK, not that SDK: a plain replacement so that the library runs
 * and can be tested without the ad service.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

/**
 * The view here is blank, and its timing is fixed by COUNTDOWN_MILLIS and EXPIRY_MILLIS, counted
 * from load on the uptime clock; the real splash shows the served creative with its own skip
 * button.
 */
public class KsSplashScreenAd {

    static final long COUNTDOWN_MILLIS = 3000;
    static final long EXPIRY_MILLIS = 30 * 60 * 1000;
    static final int ERROR_EXPIRED = -2;

    private final long loadedAt = SystemClock.uptimeMillis();

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();
    }

    /**
     * A view that starts showing when it is attached and counts down on the main looper; a click
     * skips the rest of the countdown. An ad attached more than EXPIRY_MILLIS after its load has
     * expired and reports a show error instead.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return new View(context) {
            private boolean counting;
            private final Runnable end = () -> {
                counting = false;
                listener.onAdShowEnd();
            };

            {
                setOnClickListener(v -> {
                    if (counting) {
                        counting = false;
                        removeCallbacks(end);
                        listener.onSkippedAd();
                    }
                });
            }

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (SystemClock.uptimeMillis() - loadedAt > EXPIRY_MILLIS) {
                    listener.onAdShowError(ERROR_EXPIRED, "splash ad expired before it was shown");
                    return;
                }
                listener.onAdShowStart();
                counting = true;
                postDelayed(end, COUNTDOWN_MILLIS);
            }
        };
    }
}
