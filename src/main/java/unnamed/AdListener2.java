/*
 * Default, mostly silent handler for the events of the native content ad manager, meant to be
 * extended so subclasses override only the events they care about. Load and error events do
 * nothing visible here. The dislike and video download events each write one record through
 * LogUtil.logRecord.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

/**
 * Abstract even though every method shown has a body, so it cannot be used directly and must be
 * subclassed.
 */
public abstract class AdListener2 implements NativeCPUManager.CPUAdListener {
    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onAdError(String message, int errorCode) {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709280223294L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onAdLoaded(List<IBasicCPUData> list) {
        long startTime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709280223294L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onDisLikeAdClick(int position, String reason) {
        long startTime = System.currentTimeMillis();
        // The dislike reason is appended to the logged message, so the record shows why the item
        // was rejected; the position argument is not logged.
        LogUtil.logRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709280223294L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onVideoDownloadFailed() {
        long startTime = System.currentTimeMillis();
        // Writes a fixed record with no detail from the failure, because the callback supplies no
        // arguments.
        LogUtil.logRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709280223294L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.baidu.mobads.sdk.api.NativeCPUManager.CPUAdListener
    public void onVideoDownloadSuccess() {
        long startTime = System.currentTimeMillis();
        // Mirrors the failure case, so both video download outcomes leave a log record.
        LogUtil.logRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709280223294L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
