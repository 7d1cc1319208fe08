package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.DramaPayload;

/**
 * The pages of the Kuaishou content SDK and their listeners, as the app sees them.
 */
public interface GZKsContentPage {

    /** A tube (drama list) or play page: the fragment that shows it. */
    interface ContentPage {
        /**
         * Hosts the page inside the app's own fragments.
         */
        Fragment getFragment();
    }

    /** The page moving between the dramas' episodes. */
    interface PageListener {
        void onPageEnter(DramaPayload payload);

        void onPageResume(DramaPayload payload);

        void onPagePause(DramaPayload payload);

        void onPageLeave(DramaPayload payload);

        /**
         * Both name sets are kept: the short names forward to the onPage methods, so a listener
         * that overrides onEnter bypasses its own onPageEnter.
         */
        default void onEnter(DramaPayload payload) {
            onPageEnter(payload);
        }

        default void onResume(DramaPayload payload) {
            onPageResume(payload);
        }

        default void onPause(DramaPayload payload) {
            onPagePause(payload);
        }

        default void onLeave(DramaPayload payload) {
            onPageLeave(payload);
        }
    }

    /** The episode's video playing. */
    interface VideoListener {
        void onVideoPlayStart(DramaPayload payload);

        void onVideoPlayPaused(DramaPayload payload);

        void onVideoPlayResume(DramaPayload payload);

        void onVideoPlayCompleted(DramaPayload payload);

        /**
         * what and extra are the player's error codes, passed on unchanged through onError.
         */
        void onVideoPlayError(DramaPayload payload, int what, int extra);

        /**
         * The short names forward to the onVideoPlay methods, so implement those.
         */
        default void onStart(DramaPayload payload) {
            onVideoPlayStart(payload);
        }

        default void onPaused(DramaPayload payload) {
            onVideoPlayPaused(payload);
        }

        default void onResumed(DramaPayload payload) {
            onVideoPlayResume(payload);
        }

        default void onCompleted(DramaPayload payload) {
            onVideoPlayCompleted(payload);
        }

        default void onError(DramaPayload payload, int what, int extra) {
            onVideoPlayError(payload, what, extra);
        }
    }

    /** The SDK asks whether an episode needs a reward (an ad) and has the app show it. */
    interface InteractListener {

        /** Tells the SDK that the reward arrived: the episode unlocks. */
        interface RewardCallback {
            void onRewardArrived();
        }

        /**
         * Call callBack.onRewardArrived only once the reward is earned, because the episode
         * unlocks on that call.
         */
        void showAdIfNeeded(Activity activity, DramaPayload payload, RewardCallback callBack);

        /**
         * When this returns false, no ad should be shown for the episode.
         */
        boolean isRewardEnabled(DramaPayload payload);
    }

    /** The tube list page: a drama was chosen. */
    interface TubeInteractListener {
        void onTubeClick(DramaPayload payload);
    }
}
