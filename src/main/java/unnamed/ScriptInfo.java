/*
 * JSON-mapped description of a drama item: identifiers, title, cover image, description, script
 * name and author, type, episode counts and an enabled or disabled status. The JSONField
 * annotations map each JSON key to its field. copy makes a new instance from an existing one.
 * toString builds a text form of the fields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ScriptInfo {
    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;

    @JSONField(name = "coverImage")
    public String coverImage;

    @JSONField(name = "desc")
    public String description;

    /**
     * Kept as an untyped object; copy shares the same reference rather than duplicating it.
     */
    @JSONField(name = "csjDPDrama")
    public Object dramaData;

    @JSONField(name = "id")
    public long dramaId;

    /**
     * Defaults to episode 1 when the JSON omits the current episode.
     */
    @JSONField(name = "current")
    public int currentEpisode = 1;

    /**
     * Defaults to STATUS_DISABLED when the JSON omits a status.
     */
    @JSONField(name = "status")
    public int status = STATUS_DISABLED;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "total")
    public int totalEpisodes;

    @JSONField(name = "type")
    public String type;

    /**
     * Copies every field except currentEpisode, which is reset to 1, so the copy starts from the
     * first episode; a null source throws NullPointerException.
     */
    public static ScriptInfo copy(ScriptInfo source) {
        ScriptInfo info = new ScriptInfo();

        info.dramaId = source.dramaId;
        info.title = source.title;
        info.coverImage = source.coverImage;
        info.status = source.status;
        info.totalEpisodes = source.totalEpisodes;
        info.currentEpisode = 1;
        info.type = source.type;
        info.description = source.description;
        info.scriptName = source.scriptName;
        info.scriptAuthor = source.scriptAuthor;
        info.dramaData = source.dramaData;

        return info;
    }

    @Override
    public String toString() {
        // Joins the field values with separator strings from StringDecoder.decode; text fields are
        // closed with a single quote.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.dramaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.coverImage + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.status + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.totalEpisodes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentEpisode + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.type + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.description + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scriptName + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.scriptAuthor + "'}";
    }
}
