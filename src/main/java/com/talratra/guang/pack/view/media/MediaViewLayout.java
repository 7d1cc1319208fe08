package com.talratra.guang.pack.view.media;

public class MediaViewLayout {
}
