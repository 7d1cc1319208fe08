package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

/**
 * 缓存隐私配置
 */
public class PrivacyConfigStore {

    /**
     * Returns at once when PrivacyPolicyManager is disabled or categoryId is null or empty, so
     * nothing is written.
     */
    public static void cacheCategoryPrivacy(String categoryId) {

        if (PrivacyPolicyManager.getInstance().isDisabled() || TextUtils.isEmpty(categoryId)) {
            return;
        }

        // The work runs on TaskExecutor, so the stored value appears some time after this method
        // returns.
        TaskExecutor.execute(() -> {
            String privacyData = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (privacyData != null) {
                // Any parse or lookup failure is caught and printed, leaving the store unchanged.
                try {
                    List<PrivacyConfigBean> configBeanList = JSON.parseArray(privacyData, PrivacyConfigBean.class);
                    for (PrivacyConfigBean privacyConfigBean : configBeanList) {
                        // Null entries are skipped. The break makes the first entry whose
                        // categoryIn equals categoryId win.
                        if (privacyConfigBean != null && categoryId.equals(privacyConfigBean.categoryIn)) {
                            // The URL is formatted from that entry's categoryOut and content, then
                            // written under a fixed decoded key, overwriting any earlier value.
                            String privacyUrl = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), privacyConfigBean.categoryOut, privacyConfigBean.content);
                            StoreProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), privacyUrl);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

}
