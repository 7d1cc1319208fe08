// Stand-in for the Kuaishou ad and content SDK: a tube page over the catalogue handed to KsAdSDK.setTubeCatalogue.
// Requests by page (from 1) or by ids answer from it, with an error when it is empty or holds none of the ids; its
// Fragment lists the tube names, and a tapped name goes to the interact listener (the app opens the play page); its
// content pages ask the interact listener before a locked episode plays.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.ArrayList;
import java.util.List;

public class KsTubePage {
    static final int ERROR_EMPTY_CATALOGUE = -1;
    static final int ERROR_UNKNOWN_TUBE = -2;

    final KSTubeParam param;
    PageInteractListener interactListener;
    private final KsContentPage.Page page = new KsContentPage.Page();

    /** Asked before a locked episode plays; told of a tapped tube (its first episode). */
    public interface PageInteractListener {
        boolean isRewardEnabled(KsContentPage.ContentItem item);

        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback);

        void onTubeClick(KsContentPage.ContentItem item);

        interface RewardCallback {
            void onRewardArrived();
        }
    }

    KsTubePage(KSTubeParam param) {
        this.param = param != null ? param : KSTubeParam.obtain();
        page.host = new KsContentPage.Host() {
            @Override
            public View createView(Context context) {
                LinearLayout list = new LinearLayout(context);
                list.setOrientation(LinearLayout.VERTICAL);
                for (KSTubeChannelData tube : KsAdSDK.tubes()) {
                    View label = Ui.label(context, tube.tubeName, 0xFF5D4037);
                    label.setOnClickListener(v -> {
                        if (interactListener != null) {
                            interactListener.onTubeClick(KsContentPage.itemOf(tube, param, 1));
                        }
                    });
                    list.addView(label);
                }
                return list;
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onHidden() {
            }
        };
    }

    public void setPageInteractListener(PageInteractListener listener) {
        interactListener = listener;
    }

    public Fragment getFragment() {
        return page;
    }

    /**
     * Pages the local catalogue; the SDK fetches tubes from its servers instead.
     */
    public void requestTube(int pageNumber, int count, KSTubeLoadListener listener) {
        Ui.post(() -> {
            List<KSTubeChannelData> tubes = KsAdSDK.tubes();
            if (tubes.isEmpty()) {
                listener.onError(ERROR_EMPTY_CATALOGUE, "the tube catalogue is empty");
                return;
            }
            long from = (long) (Math.max(pageNumber, 1) - 1) * Math.max(count, 0);
            int start = (int) Math.min(from, tubes.size());
            int end = (int) Math.min(from + Math.max(count, 0), tubes.size());
            listener.onSuccess(new KSTubeResult(new ArrayList<>(tubes.subList(start, end))));
        });
    }

    /**
     * Ids are matched in the local catalogue only, not fetched as in the SDK.
     */
    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        Ui.post(() -> {
            if (KsAdSDK.tubes().isEmpty()) {
                listener.onError(ERROR_EMPTY_CATALOGUE, "the tube catalogue is empty");
                return;
            }
            List<KSTubeChannelData> found = new ArrayList<>();
            for (Long id : tubeIds) {
                for (KSTubeChannelData tube : KsAdSDK.tubes()) {
                    if (tube.tubeId == id) {
                        found.add(tube);
                    }
                }
            }
            if (found.isEmpty()) {
                listener.onError(ERROR_UNKNOWN_TUBE, "no tube with id " + tubeIds);
            } else {
                listener.onSuccess(new KSTubeResult(found));
            }
        });
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData tube) {
        return tube == null ? null : new KsContentPage(this, tube);
    }
}
