/*
 * Mutable holder for one available update: version name and code, description text, download URL,
 * file name, and forced and ignore flags, each with a getter and a setter. DownloadTask2 reads its
 * update URL as the address to download.
 */
package unnamed;

public class UpdateInfo {
    private String versionName;
    private String updateContent;
    private boolean forced;
    private int versionCode;
    private String updateUrl;
    private String fileName;
    private boolean ignore;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getUpdateContent() {
        return this.updateContent;
    }

    public boolean isForced() {
        return this.forced;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public String getUpdateUrl() {
        return this.updateUrl;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public String getFileName() {
        return this.fileName;
    }

    public boolean isIgnore() {
        return this.ignore;
    }

    /**
     * fileName is left out of this text, which begins with "Update{, ".
     */
    public String toString() {
        return "Update{, forced=" + this.forced + ", updateContent='" + this.updateContent + '\'' + ", updateUrl='" + this.updateUrl + '\'' + ", versionCode=" + this.versionCode + ", versionName='" + this.versionName + '\'' + ", ignore=" + this.ignore + '}';
    }
}
