package unnamed;

/**
 * 扩展内容信息
 */
public interface ExtendedContentInfo extends SdkInfo {

    /**
     * 扩展内容信息实现
     */
    final class ContentInfoImpl extends DefaultSdkInfo implements ExtendedContentInfo {



    }

}
