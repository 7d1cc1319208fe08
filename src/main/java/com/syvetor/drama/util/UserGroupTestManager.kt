/*
 * Keeps one shared instance that mirrors eleven string properties in AppStateCache and tests
 * whether the current id check digit appears in them. Each property reads its cache entry on first
 * get and writes through on a non-null set. Each check method passes one property to
 * isCurrentProcessListed, which splits the value with a regex from StringDecoder and compares each
 * piece with CheckCodec.getIdCheckDigit(). checkGroupMembership runs a similar lookup over region,
 * pairs a matching entry with a numeric group id, and stores the outcome for later calls and for
 * getGroupId.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.AppStateCache
import unnamed.CheckCodec
import unnamed.LazyFactory
import unnamed.StringDecoder

/**
 * The constructor is private, so callers obtain the instance only through getInstance.
 */
class UserGroupTestManager private constructor() {
    
    
    // 基础信息
    var channel: String? = null
        get() {
            // While the field stays null, every get calls AppStateCache again, so a missing cache
            // entry is retried on each read rather than remembered as absent.
            if (field == null) {
                field = AppStateCache.getCachedUser()
            }
            return field
        }
        set(value) {
            // Assigning null clears only the in-memory copy and leaves the cached entry, so the
            // next get reloads the stored value.
            field = value
            value?.let { AppStateCache.setCachedUser(it) }
        }

    var uid: String? = null
        get() {
            if (field == null) {
                // uid is backed by the token entry in AppStateCache; the other properties are
                // likewise paired with cache entries by the calls shown, not by their names.
                field = AppStateCache.getCachedToken()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedToken(it) }
        }

    var region: String? = null
        get() {
            if (field == null) {
                field = AppStateCache.getCachedDevice()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedDevice(it) }
        }

    var deviceId: String? = null
        get() {
            if (field == null) {
                field = AppStateCache.getCachedVersion()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedVersion(it) }
        }

    var deviceUid: String? = null
        get() {
            if (field == null) {
                field = AppStateCache.getCachedId()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedId(it) }
        }

    var appVersion: String? = null
        get() {
            if (field == null) {
                field = AppStateCache.getCachedCode()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedCode(it) }
        }

    var userId: String? = null
        get() {
            if (field == null) {
                field = AppStateCache.getCachedLabel()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedLabel(it) }
        }

    var sessionToken: String? = null
        get() {
            if (field == null) {
                field = AppStateCache.getCachedSession()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedSession(it) }
        }

    var platform: String? = null
        get() {
            if (field == null) {
                field = AppStateCache.getCachedTicket()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedTicket(it) }
        }

    var userType: String? = null
        get() {
            if (field == null) {
                field = AppStateCache.getCachedChannel()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedChannel(it) }
        }

    var tag: String? = null
        get() {
            if (field == null) {
                field = AppStateCache.getCachedRegion()
            }
            return field
        }
        set(value) {
            field = value
            value?.let { AppStateCache.setCachedRegion(it) }
        }




    /**
     * 配置是否启用
     */
    var isEnabled: Boolean
        get() = enabled
        set(value) {
            // isEnabled and isEnabledFlag read the same private flag, which starts true; none of
            // the matching methods here consult it.
            enabled = value
        }

    
    /**
     * 配置是否启用
     */
    fun isEnabledFlag(): Boolean {
        return enabled
    }

    private var enabled = true

    fun isSupported(): Boolean {
        // Returns true whatever the state.
        return true
    }

    
    /**
     * 任意字段匹配
     */
    fun matchesAnyField(): Boolean {
        // Evaluation stops at the first true result, in the order tag, userType, deviceId,
        // appVersion, so later properties may not be loaded from the cache at all.
        return checkTagMatch() || checkUserTypeMatch() || checkDeviceIdMatch() || checkAppVersionMatch()
    }

    // 复杂逻辑相关字段
    private var groupMatch: Boolean? = null
    /**
     * groupMatch stays null until checkGroupMembership first runs; groupId is set only when a
     * matching entry has a numeric id.
     */
    private var groupId: Int? = null

    companion object {
        private val instanceHolder = LazyFactory.create {
            UserGroupTestManager()
        }

        /**
         * LazyFactory.create defers construction until the first read of instanceHolder.value.
         */
        fun getInstance(): UserGroupTestManager {
            return instanceHolder.value
        }
    }

    /**
     * 检查渠道是否匹配
     */
    fun checkChannelMatch(): Boolean {
        return isCurrentProcessListed(channel)
    }

    /**
     * 检查设备ID是否匹配
     */
    fun checkDeviceIdMatch(): Boolean {
        return isCurrentProcessListed(deviceId)
    }

    /**
     * 检查用户ID是否匹配
     */
    fun checkUidMatch(): Boolean {
        return isCurrentProcessListed(uid)
    }

    /**
     * 检查UID值是否匹配
     */
    fun checkUidValueMatch(): Boolean {
        return isCurrentProcessListed(userId)
    }

    /**
     * 检查sessionToken是否匹配
     */
    fun checkRegionMatch(): Boolean {
        // This method tests sessionToken, and checkSessionMatch tests platform.
        return isCurrentProcessListed(sessionToken)
    }

    /**
     * 检查应用版本是否匹配
     */
    fun checkAppVersionMatch(): Boolean {
        return isCurrentProcessListed(appVersion)
    }

    /**
     * 检查用户类型是否匹配
     */
    fun checkUserTypeMatch(): Boolean {
        return isCurrentProcessListed(userType)
    }

    /**
     * 检查标签是否匹配
     */
    fun checkTagMatch(): Boolean {
        return isCurrentProcessListed(tag)
    }

    /**
     * 检查platform是否匹配
     */
    fun checkSessionMatch(): Boolean {
        return isCurrentProcessListed(platform)
    }


    /**
     * 获取分组ID，默认为30
     */
    fun getGroupId(): Int {
        // Before a successful membership match, or after a miss, this returns 30.
        return groupId ?: 30
    }

    /**
     * 复杂逻辑检查 - 检查是否在复杂逻辑分组中
     */
    fun checkGroupMembership(): Boolean {
        // 如果已经检查过，直接返回结果
        groupMatch?.let { return it }
        
        // Every exit below stores groupMatch, so only the first call reads region, and later
        // changes to region don't change the answer.
        val regionValue = region
        if (regionValue == null) {
            groupMatch = false
            return false
        }
        
        if (regionValue.isEmpty()) {
            groupMatch = false
            return false
        }
        
        // 获取用户编号 - 直接使用idCheckDigit的值
        val userNo = CheckCodec.getIdCheckDigit().toString()
        
        // 分割region字符串
        val parts = regionValue.split(*emptyArray<String>())
        
        // 查找是否包含用户编号
        for (part in parts) {
            // A part counts when it splits into at least two pieces and the first equals the check
            // digit; for example, pieces "7" and "12" with digit 7 give groupId 12.
            val element = part.split(*emptyArray<String>())
            if (element.size > 1 && userNo == element[0]) {
                // If the second piece is not numeric, toInt throws, the catch moves on to the next
                // part, and with no later match groupMatch ends false.
                try {
                    groupMatch = true
                    groupId = element[1].toInt()
                    return true
                } catch (e: Exception) {
                    // 解析GroupId失败
                }
            }
        }
        
        groupMatch = false
        return false
    }



    /**
     * 检查当前编号是否在给定的值中
     */
    fun isCurrentProcessListed(values: String?): Boolean {
        // Null or empty input returns false without reading the check digit.
        if (values == null || TextUtils.isEmpty(values)) {
            return false
        }
        
        // The digit is compared as its decimal string, so digit 4 matches the item "4" but not
        // "04".
        val idCheck = CheckCodec.getIdCheckDigit().toString()
        
        try {
            // 使用运行时解码的正则表达式
            val regexPattern = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Any exception from decoding or compiling the pattern is caught below, and the method
            // then returns false.
            val regex = Regex(regexPattern)
            
            // 去掉末尾的空字符串
            val items = values.split(regex).dropLastWhile { it.isEmpty() }
            
            // Only trailing empty pieces are dropped; the loop returns true at the first piece
            // equal to the digit string.
            for (item in items) {
                if (idCheck == item) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        
        return false
    }
}
