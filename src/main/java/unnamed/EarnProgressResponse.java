package unnamed;

/**
 * The server's answer to the earn-progress query: a progress red packet or a radar red packet.
 * Parsed from the server's JSON (fastjson), so a plain bean.
 */
public class EarnProgressResponse {
    /**
     * Either field may be null when the server omits that packet.
     */
    public ProgressRedpackBean progressRedpack;
    public RadarRedPacketInfo radarRedpack;
}
