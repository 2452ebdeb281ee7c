/*
 * Stand-in of the Kuaishou ad SDK, not that SDK: a plain replacement so that the library runs
 * and can be tested without the ad service.
 */
package com.kwad.sdk.api;

/**
 * Flags here are only logged, not applied to playback as in the real SDK.
 */
public class KsVideoPlayConfig {

    boolean showLandscape;
    boolean videoSoundEnable;

    public static class Builder {

        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean showLandscape) {
            config.showLandscape = showLandscape;
            return this;
        }

        public Builder videoSoundEnable(boolean videoSoundEnable) {
            config.videoSoundEnable = videoSoundEnable;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }

    void log(String kind) {
        KsAdSDK.log("show " + kind + " showLandscape=" + showLandscape + " videoSoundEnable=" + videoSoundEnable);
    }
}
