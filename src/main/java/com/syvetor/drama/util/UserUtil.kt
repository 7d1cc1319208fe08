/*
 * Caches user flags fetched asynchronously from DataCenter and answers callback-based questions:
 * whether to show the new-user red pocket, whether to show the withdraw guide, whether the user is
 * in the withdraw-guide test groups, and whether the user is new. needShowRedPocket, testGroup and
 * newUser are shared caches that let later calls answer at once without fetching.
 * needShowNewUserGuide combines the operate mode from OperateModeUtil with the fetched result and
 * group code, and records the outcome in guideStatus. The isCodeN helpers each compare a group
 * code with one fixed number.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {

    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Null until a fetch returns; after that it keeps the first fetched result, because later
     * fetches only assign it while it is still null.
     */
    var needShowRedPocket: Boolean? = null
    /**
     * -1 means no group has been fetched yet; every fetch overwrites it with the latest code.
     */
    private var testGroup: Int = -1
    /**
     * With JvmStatic, Java callers can call UserUtil.setTestGroup directly.
     */
    @JvmStatic
    fun setTestGroup(code: Int){
        testGroup = code
    }

    fun needShowNewUserRedPocket(callback: (need:Boolean, groupCode: Int) -> Unit) {
        // Answering from the cache needs both a stored flag and a positive group, so a stored
        // group of 0 or below causes a new fetch even when the flag is cached.
        if (needShowRedPocket != null && testGroup > 0){
            callback(needShowRedPocket!!, testGroup)
            return
        }
        DataCenter.getInstance().needShowNewUserRedPocket { res, code ->
            if (needShowRedPocket == null) {
                needShowRedPocket = res
            }
            setTestGroup(code)
            // The callback gets the fresh res, which can differ from needShowRedPocket if an
            // earlier fetch already set that flag.
            callback(res, code)
        }
    }

    /**
     * 是否需要展示新人提现引导弹窗
     * groupCode: 3无需展示
     */
    var newUserGuideShown: Boolean = false

    var guideStatus = 0//0 默认 2提现 3引导关闭
    var newUser: Boolean? = null
    fun needShowNewUserGuide(callback: (need: Boolean, groupCode: Int) -> Unit) {
        // Once newUserGuideShown is true, the method answers at once without looking up the mode
        // or fetching.
        if (newUserGuideShown) {
            //不弹新人引导
            callback(false, 3)
            return
        }
        OperateModeUtil.getInstance().getMode { mode ->
            when (mode) {
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + needShowRedPocket +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    DataCenter.getInstance().needShowNewUserRedPocket { res, code ->
                        if (needShowRedPocket == null) {
                            needShowRedPocket = res
                        }
                        setTestGroup(code)
                        var showGuideDialog = true
                        // Example: with res true, code 1 gives status 3 and no dialog, code 4
                        // gives status 2 and a dialog, and code 6 gives status 3 and no dialog.
                        // With res false, every code gives status 3 and no dialog.
                        if (res) {
                            if (isCode1(code)) {
                                guideStatus = 3
                                showGuideDialog = false
                            } else if (isCode4(code) || isCode9(code) || isCode11(code) || isCode12(code) || isCode10(code)) {
                                guideStatus = 2
                            } else if (isCode5(code) || isCode6(code) || isCode7(code)) {
                                guideStatus = 3
                                showGuideDialog = false
                            } else if (isCode8(code)) {
                                guideStatus = 2
                            } else {
                                //其余分组
                                guideStatus = 2
                            }
                        } else {
                            guideStatus = 3
                            showGuideDialog = false
                        }
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showGuideDialog +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                        // The second argument is guideStatus, either 2 or 3 here, not the fetched
                        // group code.
                        callback(showGuideDialog, guideStatus)
                    }
                }
                OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + needShowRedPocket +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideStatus
                    DataCenter.getInstance().needShowNewUserRedPocket { res, code ->
                        if (needShowRedPocket == null) {
                            needShowRedPocket = res
                        }
                        setTestGroup(code)
                        val showGuideDialog: Boolean
                        // In this mode the fetched code is stored but does not change the outcome;
                        // only res decides.
                        if (res) {
                            showGuideDialog = true
                            guideStatus = 2
                        } else {
                            showGuideDialog = false
                            guideStatus = 3
                        }
                        callback(showGuideDialog, guideStatus)
                    }
                }
                else -> {
                    // Any other mode answers false with status 0 and leaves guideStatus unchanged.
                    callback(false, 0)
                }
            }
        }
    }

    fun isWithdrawGuideTestGroup(callback: (ok: Boolean) -> Unit) {
        // Any stored group except -1 counts as cached here, including 0. needShowNewUserRedPocket
        // instead requires a positive group. Groups 1 to 4 answer true.
        if (testGroup != -1) {
            callback(isCode1(testGroup) || isCode2(testGroup) || isCode3(testGroup) || isCode4(testGroup))
            return
        }
        // This fetch updates testGroup only; needShowRedPocket is left as it was.
        DataCenter.getInstance().needShowNewUserRedPocket { _, code ->
            setTestGroup(code)
            callback((isCode1(code) || isCode2(code) || isCode3(code) || isCode4(code)))
        }
    }

    fun isNewUser(callback: (ok: Boolean) -> Unit) {
        // Once checkNewUser has answered, its result is reused. Calls made before that first
        // answer each start their own check.
        if (newUser != null) {
            callback(newUser!!)
            return
        }
        DataCenter.getInstance().checkNewUser() {
            newUser = it
            callback(it)
        }
    }


    /**
     * Each helper is an exact equality test, so isCode1(1) is true and isCode1(1001) is false.
     */
    fun isCode1(code: Int): Boolean = code == 1
    fun isCode2(code: Int): Boolean = code == 2
    fun isCode3(code: Int): Boolean = code == 3
    fun isCode4(code: Int): Boolean = code == 4
    fun isCode5(code: Int): Boolean = code == 5
    fun isCode6(code: Int): Boolean = code == 6
    fun isCode7(code: Int): Boolean = code == 7
    fun isCode8(code: Int): Boolean = code == 8
    fun isCode9(code: Int): Boolean = code == 9
    fun isCode10(code: Int): Boolean = code == 10
    fun isCode11(code: Int): Boolean = code == 11
    fun isCode12(code: Int): Boolean = code == 12
    fun isCode1001(code: Int): Boolean = code == 1001
    fun isCode1002(code: Int): Boolean = code == 1002
    fun isCode1003(code: Int): Boolean = code == 1003
    fun isCode1004(code: Int): Boolean = code == 1004
    fun isCode1005(code: Int): Boolean = code == 1005
    fun isCode2001(code: Int): Boolean = code == 2001


}
