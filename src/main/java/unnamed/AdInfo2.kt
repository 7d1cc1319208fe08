/*
 * Holds one ad's display data: position, title, subtitle, image address, content type and
 * width-to-height ratio.
 */
package unnamed

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

class AdInfo2 {
    /**
     * 原始广告位
     */
    var adPosition: String?=null
    //标题
    var adTitle: String?=null
    //副标题
    var subtitle: String?=null
    //素材地址
    var imageUrl: String?=null

    //广告的内容类型
    var sourceType: AInfoAdSourceType?=null

    /**
     * 原始广告的广告比例 宽/高
     */
    var ratio = 0.0
}
