// Stand-in for the Kuaishou ad and content SDK: the play page of one tube, a plain Fragment with one label.
// Shown, it enters episode 1; a locked episode (past the tube page's free count) plays only after the interact
// listener's reward callback, when it enables the reward. Tapping the page completes the episode and enters the next.
// Pausing and resuming the page (or KsAdSDK's player calls) pause and resume the video.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;

public class KsContentPage {
    private final KsTubePage tubePage;
    private final KSTubeChannelData tube;
    private final Page page = new Page();
    private PageListener pageListener;
    private VideoListener videoListener;
    private ContentItem item;
    private boolean playing;
    private boolean paused;
    private TextView label;

    /** One episode of a tube. */
    public static class TubeData extends KSTubeChannelData {
        public int episodeNumber;
        public boolean isLocked;
    }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public TubeData tubeData;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    interface Host {
        View createView(Context context);

        void onShown();

        void onHidden();
    }

    /** The page itself; public with a public constructor so that a FragmentManager may hold it. */
    public static final class Page extends Fragment {
        Host host;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return host != null ? host.createView(requireContext()) : new View(requireContext());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (host != null) {
                host.onShown();
            }
        }

        @Override
        public void onPause() {
            if (host != null) {
                host.onHidden();
            }
            super.onPause();
        }
    }

    KsContentPage(KsTubePage tubePage, KSTubeChannelData tube) {
        this.tubePage = tubePage;
        this.tube = tube;
        page.host = new Host() {
            @Override
            public View createView(Context context) {
                label = Ui.label(context, "", 0xFF37474F);
                // Unlike the SDK, where an episode ends when its video plays out, this stub has no
                // video: a tap on the label counts as the end of the episode.
                label.setOnClickListener(v -> completeEpisode());
                showLabel();
                return label;
            }

            @Override
            public void onShown() {
                KsAdSDK.currentPage = KsContentPage.this;
                if (item == null) {
                    enter(1);
                } else {
                    if (pageListener != null) {
                        pageListener.onPageResume(item);
                    }
                    resumePlayer();
                }
            }

            @Override
            public void onHidden() {
                if (pageListener != null) {
                    pageListener.onPagePause(item);
                }
                pausePlayer();
            }
        };
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public Fragment getFragment() {
        return page;
    }

    static ContentItem itemOf(KSTubeChannelData tube, KSTubeParam param, int episode) {
        TubeData data = new TubeData();
        data.authorId = tube.authorId;
        data.authorName = tube.authorName;
        data.tubeId = tube.tubeId;
        data.tubeName = tube.tubeName;
        data.totalEpisodeCount = tube.totalEpisodeCount;
        data.playCount = tube.playCount;
        data.coverUrl = tube.coverUrl;
        data.isFinished = tube.isFinished;
        data.freeEpisodeCount = param.freeEpisodeCount;
        data.unlockEpisodeCount = param.unlockEpisodeCount;
        data.episodeNumber = episode;
        data.isLocked = episode > data.freeEpisodeCount;
        // videoDuration stays 0 here because no video exists, while the SDK gives the episode's
        // length; the id is built as tubeId, a dash, then the episode number.
        ContentItem content = new ContentItem();
        content.id = tube.tubeId + "-" + episode;
        content.position = episode - 1;
        content.tubeData = data;
        return content;
    }

    private void enter(int episode) {
        ContentItem entered = itemOf(tube, tubePage.param, episode);
        item = entered;
        playing = false;
        paused = false;
        if (pageListener != null) {
            pageListener.onPageEnter(entered);
        }
        KsTubePage.PageInteractListener interact = tubePage.interactListener;
        if (entered.tubeData.isLocked && interact != null && interact.isRewardEnabled(entered)) {
            // A locked episode starts only if the listener runs this callback. If it never does,
            // the page stays on the episode without playing, and taps do nothing because playing
            // stays false.
            interact.showAdIfNeeded(page.getActivity(), entered, () -> play(entered));
        } else {
            play(entered);
        }
        showLabel();
    }

    private void play(ContentItem entered) {
        if (entered != item || playing) {
            return;
        }
        entered.tubeData.isLocked = false;
        playing = true;
        if (videoListener != null) {
            videoListener.onVideoPlayStart(entered);
        }
        showLabel();
    }

    private void completeEpisode() {
        if (!playing) {
            return;
        }
        playing = false;
        if (videoListener != null) {
            videoListener.onVideoPlayCompleted(item);
        }
        if (item.tubeData.episodeNumber < tube.totalEpisodeCount) {
            if (pageListener != null) {
                pageListener.onPageLeave(item);
            }
            enter(item.tubeData.episodeNumber + 1);
        }
    }

    void pausePlayer() {
        if (playing && !paused) {
            paused = true;
            if (videoListener != null) {
                videoListener.onVideoPlayPaused(item);
            }
        }
    }

    void resumePlayer() {
        if (playing && paused) {
            paused = false;
            if (videoListener != null) {
                videoListener.onVideoPlayResume(item);
            }
        }
    }

    private void showLabel() {
        if (label != null && item != null) {
            label.setText(tube.tubeName + "\nEpisode " + item.tubeData.episodeNumber + " / " + tube.totalEpisodeCount
                    + (item.tubeData.isLocked ? " (locked)" : ""));
        }
    }
}
