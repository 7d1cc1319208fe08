// Stand-in for the drama/news content SDK (DPSdk): a page shown as a plain Fragment with one label.
// A drama detail page plays the requested drama of the catalogue: request start/success (or fail for an unknown id),
// page change, then the episode plays, after showAdIfNeeded's callback when isNeedBlock says so. Tapping the page
// completes the episode and opens the next one. The video stream and news pages have no content: they finish their
// refresh empty, a news page's refresh() too.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class DPWidget implements IDPWidget {
    private final long dramaId;
    private final IDPDramaListener dramaListener;
    private final IDPDrawListener drawListener;
    private final IDPNewsListener newsListener;
    private final Page page = new Page();
    private DPDrama drama;
    private int index;
    private boolean opened;
    private boolean playing;
    private boolean blocked;
    private boolean destroyed;
    private TextView label;

    DPWidget(long dramaId, int index, IDPDramaListener listener) {
        this.dramaId = dramaId;
        this.index = Math.max(index, 1);
        this.dramaListener = listener != null ? listener : new IDPDramaListener() {
        };
        this.drawListener = null;
        this.newsListener = null;
        page.widget = this;
    }

    DPWidget(IDPDrawListener listener) {
        this.dramaId = 0;
        this.dramaListener = null;
        this.drawListener = listener;
        this.newsListener = null;
        page.widget = this;
    }

    DPWidget(IDPNewsListener listener) {
        this.dramaId = 0;
        this.dramaListener = null;
        this.drawListener = null;
        this.newsListener = listener;
        page.widget = this;
    }

    /** The page itself; public with a public constructor so that a FragmentManager may hold it. */
    public static final class Page extends Fragment {
        DPWidget widget;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(requireContext());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF37474F);
            if (widget != null) {
                widget.label = view;
                widget.showLabel();
                view.setOnClickListener(v -> widget.completeEpisode());
            }
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (widget != null) {
                widget.onShown();
            }
        }

        @Override
        public void onPause() {
            if (widget != null) {
                widget.onHidden();
            }
            super.onPause();
        }
    }

    private void onShown() {
        if (destroyed) {
            return;
        }
        if (opened) {
            if (dramaListener != null && drama != null) {
                playing = true;
                dramaListener.onDPVideoContinue(episodeMap());
            }
            return;
        }
        opened = true;
        if (drawListener != null) {
            drawListener.onDPRefreshFinish();
        } else if (newsListener != null) {
            newsListener.onDPRefreshStart();
            newsListener.onDPRefreshFinish();
        } else {
            dramaListener.onDPRequestStart(new HashMap<>());
            drama = DPWidgetFactory.find(dramaId);
            if (drama == null) {
                dramaListener.onDPRequestFail(DPWidgetFactory.ERROR_UNKNOWN_DRAMA, "no drama with id " + dramaId,
                        new HashMap<>());
            } else {
                dramaListener.onDPRequestSuccess(Collections.singletonList(episodeMap()));
                open(index);
            }
        }
        showLabel();
    }

    private void onHidden() {
        if (playing && dramaListener != null) {
            playing = false;
            dramaListener.onDPVideoPause(episodeMap());
        }
    }

    private Map<String, Object> episodeMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", dramaId);
        map.put("title", drama != null ? drama.title : null);
        map.put("index", index);
        map.put("total", drama != null ? drama.total : 0);
        return map;
    }

    private void open(int episode) {
        index = episode;
        playing = false;
        Map<String, Object> map = episodeMap();
        dramaListener.onDPPageChange(index, map);
        blocked = dramaListener.isNeedBlock(drama, index, map);
        if (blocked) {
            dramaListener.showAdIfNeeded(drama, () -> play(episode), map);
        } else {
            play(episode);
        }
        showLabel();
    }

    private void play(int episode) {
        if (destroyed || episode != index) {
            return;
        }
        blocked = false;
        playing = true;
        dramaListener.onDPVideoPlay(episodeMap());
        showLabel();
    }

    private void completeEpisode() {
        if (!playing || destroyed) {
            return;
        }
        playing = false;
        dramaListener.onDPVideoCompletion(episodeMap());
        if (index < drama.total) {
            open(index + 1);
        }
    }

    private void showLabel() {
        if (label == null) {
            return;
        }
        if (drawListener != null) {
            label.setText("No videos");
        } else if (newsListener != null) {
            label.setText("No news");
        } else if (drama == null) {
            label.setText(opened ? "No drama with id " + dramaId : "");
        } else {
            label.setText(drama.title + "\nEpisode " + index + " / " + drama.total + (blocked ? " (locked)" : ""));
        }
    }

    @Override
    public Fragment getFragment() {
        return page;
    }

    @Override
    public void refresh() {
        // a news page that is open loads again (it has no content: the refresh finishes empty)
        if (opened && !destroyed && newsListener != null) {
            newsListener.onDPRefreshStart();
            newsListener.onDPRefreshFinish();
        }
    }

    @Override
    public void backRefresh() {
    }

    @Override
    public boolean canBackPress() {
        return true;
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void destroy() {
        destroyed = true;
        playing = false;
    }

    @Override
    public void seekTo(long positionMillis) {
        if (dramaListener != null && drama != null) {
            dramaListener.onDPSeekTo(index, positionMillis);
        }
    }

    @Override
    public int getCurrentDramaIndex() {
        return index;
    }

    @Override
    public void setCurrentDramaIndex(int episode) {
        if (dramaListener == null) {
            return;
        }
        if (drama != null && episode >= 1 && episode <= drama.total) {
            open(episode);
        } else if (!opened) {
            index = Math.max(episode, 1);
        }
    }

    /** The video stream has no pages to move to. */
    @Override
    public void setCurrentPage(int page) {
    }
}
