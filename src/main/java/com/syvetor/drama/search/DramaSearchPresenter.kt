/*
 * Connects a search screen to its data: it loads and saves search history in AppStateCache,
 * fetches tips and results through DataCenter.searchDrama, and loads recommended drama lists. Each
 * result reaches the view through its callback methods. Only the history load and the tip lookup
 * are kept as Rx subscriptions, so destroy can cancel them. Destroy also drops the view reference,
 * so any later callbacks reach no screen.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppStateCache
import unnamed.DramaItem2
import unnamed.DramaSearchView
import unnamed.Presenter
import unnamed.SearchReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils3

/**
 * Nullable because destroy clears it; every callback uses a safe call, so results that arrive
 * after destroy are ignored.
 */
class DramaSearchPresenter(private var view: DramaSearchView? = null) : Presenter {
    private var recordsSubscription: Disposable? = null
    private var tipSubscription: Disposable? = null

    fun loadSearchRecords() {
        // Reads the stored history on the io scheduler and emits it once to the view on the main
        // thread.
        recordsSubscription = Observable.create<MutableList<String>> { emitter ->
            val records = AppStateCache.readStringList()
            emitter.onNext(records)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { searchRecords ->
                view?.searchRecordListCallback(searchRecords)
            }
    }

    fun fetchSearchTips(key: String) {
        // Cancels the previous lookup first, so a slower result for an earlier key cannot replace
        // tips for the current key.
        tipSubscription?.dispose()
        if (key.isBlank()) {
            view?.searchDramaTipCallback(emptyList())
        } else {
            SearchReporter.trackSearchSubmit(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // No schedulers are set here, so the subscriber runs on whichever thread DataCenter
            // uses to invoke its callback.
            tipSubscription = Observable.create<List<DramaItem2>> { emitter ->
                DataCenter.getInstance().searchDrama(key) { list ->
                    emitter.onNext(list)
                }
            }
                .subscribe { tips ->
                    SearchReporter.trackSearchResult(
                        key,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        tips.size
                    )
                    view?.searchDramaTipCallback(tips)
                }
        }
    }

    /**
     * Replaces the whole stored list, so the caller must pass the complete history, not only the
     * new entry.
     */
    fun saveSearchHistory(newRecords: List<String>) {
        ThreadUtils3.runOnWorker {
            AppStateCache.writeStringList(newRecords)
        }
    }

    fun clearSearchHistory() {
        ThreadUtils3.runOnWorker {
            AppStateCache.writeStringList(emptyList())
        }
    }

    fun loadRecommendDramaList() {
        // The first lambda handles favorite ids and the second handles guest ids. If 10 ids yield
        // only 7 items, DramaUtil fills in the list before the view is called.
        DataCenter.getInstance().requestDramaNetInfo({ allFavoriteId ->
            DataCenter.getInstance().queryDramaList(allFavoriteId) { allFavoriteList ->
                if (allFavoriteId.size > allFavoriteList.size) {
                    // some ids came back without data, fill the list up
                    DramaUtil.fetchUpDpDramaAtTheEnd(allFavoriteId, allFavoriteList, 1) {
                        view?.allSeeDramaListCallback(it)
                    }
                } else {
                    view?.allSeeDramaListCallback(allFavoriteList)
                }
            }
        }, { guestAllList ->
            DataCenter.getInstance().queryDramaList(guestAllList) { guessYouLikeList ->
                if (guestAllList.size > guessYouLikeList.size) {
                    // some ids came back without data, fill the list up
                    DramaUtil.fetchUpDpDramaAtTheEnd(guestAllList, guessYouLikeList, 2) {
                        view?.guestYouLikeDramaListCallback(it)
                    }
                } else {
                    view?.guestYouLikeDramaListCallback(guessYouLikeList)
                }
            }
        })
    }

    /**
     * Not stored as a subscription, so destroy cannot cancel it; the nulled view simply drops the
     * result.
     */
    fun searchDramaResult(key: String, fromWhereClick: String) {
        if (key.isBlank()) {
            view?.searchDramaResultCallback(emptyList())
        } else {
            SearchReporter.trackSearchSubmit(key, fromWhereClick)
            DataCenter.getInstance().searchDrama(key, {
                SearchReporter.trackSearchResult(key, fromWhereClick, it.size)
                view?.searchDramaResultCallback(it)
            })
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Call once when the screen is torn down; no method restores the view afterwards.
     */
    override fun destroy() {
        recordsSubscription?.dispose()
        tipSubscription?.dispose()
        view = null
    }

}
