package com.elvitro.adlibrary;

/**
 * 开屏广告的回调
 */
public interface SplashAdInteractionListener {

    /**
     * The splash is over (shown to its end or skipped): the app goes on.
     */
    void onStart();

    /**
     * KSManager calls it with false when the splash starts showing.
     */
    void onDownloadStart(boolean isDownload);
}
