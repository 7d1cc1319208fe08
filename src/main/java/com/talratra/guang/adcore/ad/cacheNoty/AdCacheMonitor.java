package com.talratra.guang.adcore.ad.cacheNoty;

public class AdCacheMonitor {
}
