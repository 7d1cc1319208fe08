/*
 * Works out which operating mode the app runs in and caches two values: a display mode and a
 * "real" mode. Each is looked up once from DataCenter and then reused. getOperateMode and
 * getRealOperateMode resolve the two values, and the callback-style checks go through
 * getOperateMode. The Boolean checks read the cached fields directly, so they return false until a
 * lookup has stored a value. Both caches live in the companion object, so every OperateModeUtil
 * instance shares them, and a first getOperateMode call also starts resolving the real mode.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import unnamed.StringDecoder
import unnamed.ThreadUtils3

class OperateModeUtil {

    /**
     * Holds the single instance, which is created when the holder is first accessed.
     */
    object SingletonHolder {
        private val instance = OperateModeUtil()
        fun getInstance(): OperateModeUtil {
            return instance
        }
    }

    /**
     * Passes the caller's callback, wrapped in OperateModeUtilIsOperateModeWeakNetEarnClosure, to
     * getOperateMode; the wrapper, not this method, receives the resolved mode.
     */
    fun isOperateModeWeakNetEarn(callback: (Boolean) -> Unit) {
        getOperateMode(OperateModeUtilIsOperateModeWeakNetEarnClosure(callback))
    }

    /**
     * Holds the mode constants and both caches. MODE_UNKNOWN (0) in a cache means it is not yet
     * resolved, and nothing here resets a cache once it is set.
     */
    companion object {
        private const val MODE_UNKNOWN: Int = 0
        const val MODE_DEFAULT: Int = 1
        const val MODE_VIP: Int = 2
        const val MODE_BIG_CASHBACK: Int = 3
        const val MODE_LOTTERY_LEVEL_WITHDRAW: Int = 4
        const val MODE_BIG_CASHBACK_TRY_OUT: Int = 5
        const val MODE_SIX: Int = 6
        const val MODE_WEAK_NET: Int = 7

        /**
         * 模式
         */
        private var currentMode: Int = MODE_UNKNOWN

        /**
         * 真实运营模式
         */
        private var realMode: Int = MODE_UNKNOWN

        /**
         * getInstance, instance and getRealMode all return the same SingletonHolder object, not a
         * mode value.
         */
        fun getInstance() = SingletonHolder.getInstance()

        val instance: OperateModeUtil
            @JvmName("instance") get() = getInstance()

        fun getRealMode(): OperateModeUtil = getInstance()

    }

    /**
     * Marker for source checks only, limiting an annotated Int to the listed constants 0 through
     * 7.
     */
    @IntDef(
        MODE_UNKNOWN, MODE_DEFAULT, MODE_VIP, MODE_BIG_CASHBACK, MODE_LOTTERY_LEVEL_WITHDRAW, MODE_BIG_CASHBACK_TRY_OUT, MODE_SIX, MODE_WEAK_NET
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    /**
     * Reads only the cached real mode; before getRealOperateMode stores a value it is 0, so this
     * returns false.
     */
    fun isOperateModeWeakNet(): Boolean {
        return realMode == MODE_WEAK_NET
    }

    /**
     * Compares the argument, which shadows the cached field, so no lookup is involved.
     */
    fun isModeBigCashbackTryOut(realMode: Int) = realMode == MODE_BIG_CASHBACK_TRY_OUT

    fun isOperateModeSix(): Boolean {
        return realMode == MODE_SIX
    }

    /**
     * Resolves through getOperateMode and reports whether the result is MODE_BIG_CASHBACK (3); the
     * try-out, VIP and lottery variants below follow the same shape.
     */
    fun isOperateModeBigCashBack(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_BIG_CASHBACK) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun isBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_BIG_CASHBACK_TRY_OUT) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * Synchronous counterpart of isBigCashbackTryOutMode, returning false until getOperateMode has
     * cached a mode.
     */
    fun isOperateModeBigCashbackTryOut(): Boolean {
        return currentMode == MODE_BIG_CASHBACK_TRY_OUT
    }

    fun isOperateModeVIP(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_VIP) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun isOperateModeDefault(): Boolean {
        return currentMode == MODE_DEFAULT
    }

    /**
     * Bypasses the cached modes and asks DataCenter directly. It returns true only when the
     * version flag is set and the type is 1, while the next method requires type 2.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isLotteryAndLevelWithdrawVersion, type ->
            if (isLotteryAndLevelWithdrawVersion && type == 1) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw2(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isLotteryAndLevelWithdrawVersion, type ->
            if (isLotteryAndLevelWithdrawVersion && type == 2) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * True only when the cached mode is MODE_LOTTERY_LEVEL_WITHDRAW (4) and DataCenter reports it
     * is loaded; an unresolved cache gives false.
     */
    fun isOperateModeLotteryAndLevelWithdrawEnabled(): Boolean {
        if (currentMode != MODE_LOTTERY_LEVEL_WITHDRAW) {
            return false
        }
        if (DataCenter.getInstance().isLoaded()) {
            return true
        }
        return false
    }

    fun isOperateModeLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_LOTTERY_LEVEL_WITHDRAW) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * 获取运营模式
     */
    fun getOperateMode(callback: (Int) -> Unit) {
        // A cached mode is still delivered through ThreadUtils3.execute with false, the same way
        // the lookup path delivers its result.
        if (currentMode != MODE_UNKNOWN) {
            ThreadUtils3.execute({
                callback.invoke(currentMode)
            }, false)
        } else {
            // On a cache miss, the user's mode list from DataCenter is mapped to one mode, which
            // is stored in currentMode before the callback runs.
            DataCenter.getInstance().getUserMode { modes ->
                ThreadUtils3.execute({
                    // A null or empty list falls back to the member check: members get MODE_VIP
                    // (2) and everyone else gets MODE_DEFAULT (1).
                    if (modes == null || modes.isEmpty()) {
                        DataCenter.getInstance().checkIsMemberUser {
                            if (it) {
                                currentMode = MODE_VIP
                                callback.invoke(MODE_VIP)
                            } else {
                                currentMode = MODE_DEFAULT
                                callback.invoke(MODE_DEFAULT)
                            }
                        }
                    } else {
                        // Markers are tested in a fixed order and the first match wins. For
                        // example, a list holding both the first and third markers caches
                        // MODE_BIG_CASHBACK (3), not the try-out mode, and a list holding none of
                        // them gives MODE_DEFAULT.
                        if (modes.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            currentMode = MODE_BIG_CASHBACK
                            callback.invoke(MODE_BIG_CASHBACK)
                        } else if (modes.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            currentMode = MODE_LOTTERY_LEVEL_WITHDRAW
                            callback.invoke(MODE_LOTTERY_LEVEL_WITHDRAW)
                        } else if (modes.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            currentMode = MODE_BIG_CASHBACK_TRY_OUT
                            callback.invoke(MODE_BIG_CASHBACK_TRY_OUT)
                        } else {
                            currentMode = MODE_DEFAULT
                            callback.invoke(MODE_DEFAULT)
                        }
                    }
                }, false)
            }
            // Runs right after the lookup is started, not after it finishes, and passes no
            // callback, so it only fills the real-mode cache.
            getRealOperateMode()
        }
    }


    /**
     * getMode and notifyOperateMode simply forward to getOperateMode, and queryMode forwards to
     * getRealOperateMode.
     */
    fun getMode(callback: (Int) -> Unit) = getOperateMode(callback)

    fun notifyOperateMode(callback: (Int) -> Unit) = getOperateMode(callback)

    fun queryMode(callback: (Int) -> Unit) = getRealOperateMode(callback)

    /**
     * 获取真实运营模式
     */
    fun getRealOperateMode(callback: ((Int) -> Unit)? = null) {
        // Uses the same cache-then-lookup flow as getOperateMode, but the callback is optional and
        // the mapping differs.
        if (realMode != MODE_UNKNOWN) {
            ThreadUtils3.execute({
                callback?.invoke(realMode)
            }, false)
        } else {
            DataCenter.getInstance().getRealUserMode { modes ->
                ThreadUtils3.execute({
                    // Unlike the display mode, a null or empty list maps straight to
                    // MODE_BIG_CASHBACK (3), with no member check.
                    if (modes == null || modes.isEmpty()) {
                        realMode = MODE_BIG_CASHBACK
                        callback?.invoke(MODE_BIG_CASHBACK)
                    } else {
                        // Five markers are checked in order, and the first match gives MODE_SIX
                        // (6), MODE_WEAK_NET (7), MODE_BIG_CASHBACK, MODE_LOTTERY_LEVEL_WITHDRAW
                        // or MODE_BIG_CASHBACK_TRY_OUT in that order. No match gives MODE_DEFAULT.
                        if (modes.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            realMode = MODE_SIX
                            callback?.invoke(MODE_SIX)
                        } else if (modes.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            realMode = MODE_WEAK_NET
                            callback?.invoke(MODE_WEAK_NET)
                        } else if (modes.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            realMode = MODE_BIG_CASHBACK
                            callback?.invoke(MODE_BIG_CASHBACK)
                        } else if (modes.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            realMode = MODE_LOTTERY_LEVEL_WITHDRAW
                            callback?.invoke(MODE_LOTTERY_LEVEL_WITHDRAW)
                        } else if (modes.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                            realMode = MODE_BIG_CASHBACK_TRY_OUT
                            callback?.invoke(MODE_BIG_CASHBACK_TRY_OUT)
                        } else {
                            realMode = MODE_DEFAULT
                            callback?.invoke(MODE_DEFAULT)
                        }
                    }

                }, false)
            }
        }
    }

    /**
     * 获取运营模式和真实运营模式
     */
    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null) {
        // Resolves the display mode first and then the real mode inside its callback, reporting
        // both. The second value is read from the realMode cache, which getRealOperateMode sets
        // before invoking its callback.
        getOperateMode { operateMode ->
            getRealOperateMode { rM ->
                callback?.invoke(operateMode, realMode)
            }
        }
    }


}
