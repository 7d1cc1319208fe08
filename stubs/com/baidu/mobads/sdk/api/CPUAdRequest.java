// Stand-in for the Baidu ad SDK (mobads): a content feed request's settings, kept as given.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    String customUserId;
    CpuLpFontSize lpFontSize;
    boolean lpDarkMode;
    String city;
    int listScene;
    String subChannelId;

    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

        public Builder setCustomUserId(String userId) {
            request.customUserId = userId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            request.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            request.lpDarkMode = dark;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            request.city = city;
            return this;
        }

        public Builder setListScene(int scene) {
            request.listScene = scene;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            request.subChannelId = subChannelId;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}
