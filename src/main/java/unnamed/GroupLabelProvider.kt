/*
 * Chooses label strings using a group-membership check, a cached withdraw level and a stored
 * counter. Every resolver asks checkGroupMembership first; only resolveLabel goes on to the level
 * and counter checks. All labels are decoded once, when the object initializes.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object GroupLabelProvider {

    /** 解析当前用户组对应的标签 */
    fun resolveLabel(): String = when {
        // Membership wins over the withdraw level, so a member gets LABEL_GROUP_A whatever the
        // level is.
        UserGroupTestManager.getInstance().checkGroupMembership() -> LABEL_GROUP_A
        // At level 7 the choice depends on the counter AppStateCache returns for key
        // LABEL_DEFAULT: 0 yields LABEL_DEFAULT, and 1 or more yields LABEL_FALLBACK.
        DataCenter.sharedInstance().getCachedWithdrawLevel() == 7 -> {
            if (AppStateCache.getCounter(LABEL_DEFAULT) >= 1L) LABEL_FALLBACK
            else LABEL_DEFAULT
        }
        else -> LABEL_FALLBACK
    }

    /** 结合分组判断返回对应的标签 */
    fun resolveSecondaryLabel(): String = when {
        UserGroupTestManager.getInstance().checkGroupMembership() -> LABEL_GROUP_D
        else -> LABEL_GROUP_C
    }

    /** 结合分组判断返回对应的标签 */
    fun resolveTertiaryLabel(): String = when {
        UserGroupTestManager.getInstance().checkGroupMembership() -> LABEL_GROUP_B
        else -> LABEL_DEFAULT
    }

    /** 结合分组判断返回对应的标签 */
    fun resolveQuaternaryLabel(): String = when {
        UserGroupTestManager.getInstance().checkGroupMembership() -> LABEL_QUATERNARY_ALT
        else -> LABEL_GROUP_E
    }

    @JvmField
    val LABEL_PRIMARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val LABEL_SECONDARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val LABEL_TERTIARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val LABEL_QUATERNARY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Serves both as a returned label and as the counter key in resolveLabel.
     */
    private val LABEL_DEFAULT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val LABEL_GROUP_B: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val LABEL_FALLBACK: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val LABEL_GROUP_A: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val LABEL_EXTRA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val LABEL_GROUP_C: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val LABEL_GROUP_D: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val LABEL_EXTRA_2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val LABEL_GROUP_E: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val LABEL_QUATERNARY_ALT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
