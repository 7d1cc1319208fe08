package unnamed;

/**
 * 资讯列表中的一项：内容（TimedContentInfo）或穿插的广告位（TextHolder）。
 */
public interface ContentItem {
}
