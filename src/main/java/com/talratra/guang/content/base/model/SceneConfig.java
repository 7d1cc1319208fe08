/*
 * A Serializable record describing one scene ad placement: a record id, a scene id, ad and
 * placement ids, a platform name and an insert-ad id. Every field is public and also has a getter
 * that returns it as is. There is no validation or defaulting, so an unset field comes back as
 * null. Code that writes a field directly changes what its getter returns, because both read the
 * same storage.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

/**
 * 场景广告实体类
 */
public class SceneConfig implements Serializable {
    /**
     * Kept separate from sceneId; the two can hold different values, and nothing here relates
     * them.
     */
    public String id;
    /**
     * 场景id
     */
    public String sceneId;
    public String adId;
    public String placeId;
    /**
     * 广告平台名字
     */
    public String platformName;
    /**
     * A second ad id alongside adId, read through getAdInsertId.
     */
    public String adInsertId;

    /**
     * Returns the current field value unchanged, or null if it was never set.
     */
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223264L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAdInsertId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adInsertId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223264L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = id;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223264L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPlaceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = placeId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223264L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = platformName;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223264L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = sceneId;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223264L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
