// Stand-in for the drama/news content SDK (DPSdk): one drama of the catalogue handed to DPSdk.setDramaCatalogue.
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    /** Number of episodes. */
    public int total;
    /** Current episode, from 1. */
    public int index;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;

    @Override
    public String toString() {
        return "DPDrama{id=" + id + ", title=" + title + ", total=" + total + ", index=" + index + '}';
    }
}
