/*
 * Plain public fields, set by the caller and held as given; none is checked.
 */
package unnamed;

import java.util.List;

/**
 * 内容（资讯）组件的请求参数：内容位与频道，交给 ContentConfig。
 */
public class ContentArgs {
    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String sessionId;
}
