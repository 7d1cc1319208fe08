// Stand-in for the drama/news content SDK (DPSdk): drama requests and the pages it creates.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    interface DramaCallback {
        void onSuccess(List<DPDrama> dramas, Map<String, Object> info);

        void onError(int code, String message);
    }

    void requestDrama(List<Long> ids, DramaCallback callback);

    /** One page (from 1) of the catalogue; the third argument changes nothing here. */
    void requestAllDrama(int page, int count, boolean flag, DramaCallback callback);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);
}
