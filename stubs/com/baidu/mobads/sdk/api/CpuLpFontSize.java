// Stand-in for the Baidu ad SDK (mobads): text size of the content feed's landing pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
