/*
 * Series metadata mapped to and from JSON by fastjson, using the names given in the field
 * annotations. copy makes a field-by-field duplicate, and toString interleaves the field values
 * with strings returned by StringDecoder.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaConfig {

    @JSONField(name = "authorId")
    public String authorId;

    @JSONField(name = "authorName")
    public String authorName;

    @JSONField(name = "tubeId")
    public long tubeId;

    @JSONField(name = "tubeName")
    public String tubeName;

    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;

    @JSONField(name = "playCount")
    public long playCount;

    @JSONField(name = "coverUrl")
    public String coverUrl;

    @JSONField(name = "isFinished")
    public boolean isFinished;

    /**
     * The JSON name differs from the Java name, so the "kSTubeDetailParam" entry is read into and
     * written from source.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object source;

    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;

    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;

    /**
     * Copies every field except source, which stays null in the copy. Strings are shared
     * references and primitives are copied by value. A null argument throws NullPointerException.
     */
    public static DramaConfig copy(DramaConfig configParam){
        DramaConfig config = new DramaConfig();
        config.authorId = configParam.authorId;
        config.authorName = configParam.authorName;
        config.tubeId = configParam.tubeId;
        config.tubeName = configParam.tubeName;
        config.totalEpisodeCount = configParam.totalEpisodeCount;
        config.playCount = configParam.playCount;
        config.coverUrl = configParam.coverUrl;
        config.isFinished = configParam.isFinished;
        config.freeEpisodeCount = configParam.freeEpisodeCount;
        config.unlockEpisodeCount = configParam.unlockEpisodeCount;
        return config;
    }

    @Override
    public String toString() {
        // Quote characters follow the string-valued fields and a closing brace ends the text.
        // source is printed last even though it is declared before the two episode counts.
        return StringDecoder.decode(new byte[0], new byte[0])+this.authorId+'\''+StringDecoder.decode(new byte[0], new byte[0])+this.authorName+'\''+StringDecoder.decode(new byte[0], new byte[0])+this.tubeId+StringDecoder.decode(new byte[0], new byte[0])+this.tubeName+'\''+StringDecoder.decode(new byte[0], new byte[0])+this.totalEpisodeCount+StringDecoder.decode(new byte[0], new byte[0])+this.playCount+StringDecoder.decode(new byte[0], new byte[0])+this.coverUrl+'\''+StringDecoder.decode(new byte[0], new byte[0])+this.isFinished+StringDecoder.decode(new byte[0], new byte[0])+this.freeEpisodeCount+StringDecoder.decode(new byte[0], new byte[0])+this.unlockEpisodeCount+StringDecoder.decode(new byte[0], new byte[0])+this.source+'}';
    }
}
