package unnamed

/**
 * The membership purchase page as its presenter (DramaInnerBuyPresenter) updates it.
 */
interface InnerBuyView {
    fun goodsListCallback(goodsList: List<UserData.MemberInfo.MemberGoods>)
    /**
     * centerPosition is the index within dramaItemList to centre the carousel on.
     */
    fun carouselDramasCallback(dramaItemList: List<DramaItem2?>, centerPosition: Int)
    fun orderWithCommodityCallback(success: Boolean, value: String?)
}
