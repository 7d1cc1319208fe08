package com.syvetor.basis.componentprovider.thridggsdk;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.Callback3;
import unnamed.CallbackResult;
import unnamed.ComponentRequest;
import unnamed.ContentArgs;
import unnamed.DramaConfig;
import unnamed.DramaDetailHandler;
import unnamed.DramaDetailListener;
import unnamed.DrawWidgetController;
import unnamed.LoadParams;
import unnamed.ScriptInfo;

/**
 * The content SDKs (dramas, news, draw videos), as the content module serves them (an ARouter service).
 */
public interface IThirdGGSdkService extends IProvider {

    String getSdkName();

    String getSdkTag();

    int getSdkCode();

    void onAppStart(Context context, long appId);

    void openDramaSettings();

    /**
     * SdkStartService.configure calls this only when pre is false and the terms are agreed.
     */
    void initAdSdk(Context context);

    /**
     * The value set here is read back through getPersonRec.
     */
    void setPersonalRec(boolean personalRec);

    boolean getPersonRec();

    void showFragment(Fragment fragment, boolean addToBackStack, int containerId);

    /** The dramas of the content SDK. */
    interface DramaService {

        /**
         * The dramas at the given indexes of scriptId; the answer comes only through callback.
         */
        void queryDramaList(Context context, long scriptId, List<Long> indexes, Function1<? super List<? extends DramaConfig>, Unit> callback);

        void queryDramaSeries(Context context, long scriptId, Function1<? super List<? extends DramaConfig>, Unit> callback);

        /**
         * A single page of pageSize dramas starting at index; an empty page reaches callback as an
         * empty list.
         */
        void queryDramaPage(Context context, long scriptId, int index, int pageSize, Function1<? super List<? extends DramaConfig>, Unit> callback);

        void requestDramaById(Context context, long scriptId, Function1<? super ScriptInfo, Unit> callback);

        void requestDramaListByIds(Context context, List<Long> scriptIds, Function1<? super List<? extends ScriptInfo>, Unit> callback);

        void requestAllDramas(Context context, Function1<? super List<? extends ScriptInfo>, Unit> callback);

        void requestAllDramaPage(Context context, int index, int pageSize, Function1<? super List<? extends ScriptInfo>, Unit> callback);

        /**
         * The callback receives DramaConfig items for the script ids from fromScriptId to
         * toScriptId.
         */
        void requestDramaRange(Context context, long fromScriptId, long toScriptId, Function1<? super DramaConfig, Unit> callback);

        /**
         * The detail view reaches the caller through a DramaDetailHandler in callback, not as a
         * return value.
         */
        void buildDramaDetailView(Context context, ScriptInfo scriptInfo, int position, int containerId, View.OnClickListener adDecorator,
                                  DramaDetailListener dramaListener, Function1<? super DramaDetailHandler, Unit> callback);

        void stopDramaPlayback();

        void clearDramaCache();

        /** The drama's detail (its player) with the bottom offset and the tips' top margin given. */
        default void createDramaDetailWidget(Context context, ScriptInfo scriptInfo, int bottomOffset, int tipsTopMargin, View.OnClickListener closeListener,
                                             DramaDetailListener dramaListener, Function1<? super DramaDetailHandler, Unit> callback) {
            buildDramaDetailView(context, scriptInfo, bottomOffset, tipsTopMargin, closeListener, dramaListener, callback);
        }

        /** All dramas of the SDK, handed to the callback. */
        default void queryDramaList(Context context, Callback3<List<ScriptInfo>, CallbackResult> callback) {
            // Passes straight through to requestAllDramas; only the list reaches the callback.
            requestAllDramas(context, list -> {
                // An unchecked cast: the list is handed on as it is and is not copied.
                callback.invoke((List<ScriptInfo>) list);
                // A Function1 written in Java must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }

    /** The news of the content SDK. */
    interface NewsService {

        /**
         * Every news method hands its fragment over through callback only.
         */
        void loadNewsOneTab(Context context, String channel, ContentArgs contentArgs, Function1<? super Fragment, Unit> callback);

        void loadNewsTabs(Context context, ContentArgs contentArgs, Function1<? super Fragment, Unit> callback);

        /** The news channels ("title" and channel in one string each) for the scene, handed to the callback. */
        void loadNewsTabs(Context context, ComponentRequest request, Function1<? super List<String>, Unit> callback);

        /** The channel's news fragment, with a Runnable that refreshes it, handed to the callback. */
        void loadNewsContent(Context context, String contentPosId, String channel, boolean needRefresh, int style,
                             Function2<? super Fragment, ? super Runnable, Unit> callback);

        void loadNewsFragment(Context context, String channel, LoadParams params, Function1<? super Fragment, Unit> callback);

        /**
         * Applies needRefresh and style to a fragment the caller already holds.
         */
        void configContentFragment(Fragment fragment, boolean needRefresh, int style);
    }

    /** The Kuaishou dramas of the content SDK. */
    interface DramaKSService {

        /**
         * The page is returned directly; its listeners receive events once it is shown.
         */
        GZKsContentPage.ContentPage createKsPlayer(DramaConfig dramaConfig, GZKsContentPage.PageListener pageListener,
                                                   GZKsContentPage.VideoListener videoListener, GZKsContentPage.InteractListener interactListener);

        GZKsContentPage.ContentPage createKsContentPage(Context context, long scriptId, int videoIndex, int maxIndex,
                                                        GZKsContentPage.TubeInteractListener tubeInteractListener);

        /**
         * Frees the Kuaishou pages' resources; pause, resume and release below act on the player.
         */
        void releaseKsResources();

        /** The tube list page: opening a drama hands its config to the callback. */
        GZKsContentPage.ContentPage createContentPage(Context context, String userId, int unlockEpisodeCount, int freeEpisodeCount,
                                                      Function1<? super DramaConfig, Unit> onDramaClick);

        /** The play page of the drama. */
        GZKsContentPage.ContentPage loadContentPage(DramaConfig config, GZKsContentPage.PageListener pageListener,
                                                    GZKsContentPage.VideoListener videoListener, GZKsContentPage.InteractListener interactListener);

        void pause();

        void resume();

        void release();
    }

    /** The draw (full-screen video) widget of the content SDK. */
    interface DrawService {

        /**
         * callback receives the fragment together with the listener taken from
         * drawWidgetController.
         */
        void loadDrawWidget(Context context, boolean isFullScreen, int defaultCornerRadius, DrawWidgetController drawWidgetController,
                            Function2<? super Fragment, ? super DrawWidgetController.DrawWidgetListener, Unit> callback);
    }
}
