/*
 * Serializable settings for one content slot: channel, platform, targeting, position and ad-unit
 * ids. The JSONField annotations map five ad-code fields to differently named JSON keys when
 * fastjson reads or writes the object. getChannelId turns the first entry of channelIds into an
 * int, with 1090 as the fallback. getSessionId creates a session id once through
 * ReportParams.generateId and caches it in mSessionId, and setSessionId replaces the cached value.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportParams;
import unnamed.StringDecoder;

/**
 * 内容配置信息
 */
public class ContentConfig implements Serializable {
    public String sourceId;
    /**
     * 内容频道id
     */
    public List<String> channelIds;
    public String platform;
    public String type;
    /**
     * 目标人群包
     */
    public String audienceId;
    /**
     * 执行策略Id
     */
    public String stgId;
    /**
     * 广告位id
     */
    public String adPosId;
    /**
     * 坑位id
     */
    public String contentPosId;
    /**
     * 坑位名称
     */
    public String contentPosName;

    /**
     * 投放id */
    public String promoteId;

    /**
     * 产品Id */
    public String prdId;

    /**
     * 广告样式
     */
    public String style;


    // 穿山甲相关的广告id
    /**
     * 章节前信息流
     * */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;

    /**
     * 章节间信息流
     * */
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;

    /**
     * 激励视频*/
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;

    /**
     * 首页插屏*/
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    /**
     * Banner*/
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    /**
     * Null or empty means no session id has been assigned yet; getSessionId then creates one.
     */
    private String mSessionId;

    /**
     * Only the first list entry is read and later entries are ignored. For example ["1023","5"]
     * gives 1023, while null, [], [""] and ["abc"] all give 1090.
     */
    public int getChannelId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (channelIds == null || channelIds.isEmpty()) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1709280223263L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        // 默认取列表中的第一个
        String s = channelIds.get(0);
        if (TextUtils.isEmpty(s)) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1709280223263L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        int channelId = 1090;
        try {
            // parseInt rejects spaces, decimals and values outside the int range, so " 12" and
            // "3000000000" both end in the catch and give 1090; "-5" parses and is returned as -5.
            channelId = Integer.parseInt(s);
        } catch (Exception e) {
            channelId = 1090;
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223263L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelId;
    }

    /**
     * The id is created on the first call that finds none and is then reused, so repeated calls
     * return the same id until setSessionId changes it.
     */
    public String getSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportParams.generateId();
        }
        String mSessionId1 = mSessionId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223263L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mSessionId1;
    }

    /**
     * Setting null or an empty string clears the cached id, so the next getSessionId call
     * generates a new one.
     */
    public void setSessionId(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        mSessionId = sessionId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223263L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
