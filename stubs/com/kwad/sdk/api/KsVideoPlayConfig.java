// Stand-in for the Kuaishou ad and content SDK: how an ad video plays; placeholder ads play none.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean videoSoundEnable = true;
    boolean showLandscape;

    protected KsVideoPlayConfig() {
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
