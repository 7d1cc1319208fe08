// Stand-in for the drama/news content SDK (DPSdk): answers drama requests from the catalogue handed to
// DPSdk.setDramaCatalogue (an error when it is empty or holds none of the ids) and creates the pages.
package com.bytedance.sdk.dp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class DPWidgetFactory implements IDPWidgetFactory {
    static final int ERROR_EMPTY_CATALOGUE = -1;
    static final int ERROR_UNKNOWN_DRAMA = -2;

    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        DPSdk.post(() -> {
            List<DPDrama> catalogue = DPSdk.catalogue();
            if (catalogue.isEmpty()) {
                callback.onError(ERROR_EMPTY_CATALOGUE, "the drama catalogue is empty");
                return;
            }
            List<DPDrama> found = new ArrayList<>();
            for (Long id : ids) {
                DPDrama drama = find(id);
                if (drama != null) {
                    found.add(drama);
                }
            }
            if (found.isEmpty()) {
                callback.onError(ERROR_UNKNOWN_DRAMA, "no drama with id " + ids);
            } else {
                callback.onSuccess(found, new HashMap<>());
            }
        });
    }

    @Override
    public void requestAllDrama(int page, int count, boolean flag, DramaCallback callback) {
        DPSdk.post(() -> {
            List<DPDrama> catalogue = DPSdk.catalogue();
            if (catalogue.isEmpty()) {
                callback.onError(ERROR_EMPTY_CATALOGUE, "the drama catalogue is empty");
                return;
            }
            // Pages come from the local catalogue here, unlike the real SDK, which asks its
            // server. For example, 15 dramas with page 2 and count 10 give indices 10 to 14, and
            // page 3 gives an empty list.
            long from = (long) (Math.max(page, 1) - 1) * Math.max(count, 0);
            int start = (int) Math.min(from, catalogue.size());
            int end = (int) Math.min(from + Math.max(count, 0), catalogue.size());
            callback.onSuccess(new ArrayList<>(catalogue.subList(start, end)), new HashMap<>());
        });
    }

    static DPDrama find(long id) {
        for (DPDrama drama : DPSdk.catalogue()) {
            if (drama.id == id) {
                return drama;
            }
        }
        return null;
    }

    @Override
    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        IDPDramaListener listener = params.detailConfig != null ? params.detailConfig.listener : null;
        return new DPWidget(params.id, params.index, listener);
    }

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new DPWidget(params.listener);
    }

    @Override
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new DPWidget(params.listener);
    }

    @Override
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new DPWidget(params.listener);
    }
}
