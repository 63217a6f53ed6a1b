package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.NonProgressEventTracker;

import java.util.List;

/**
 * Receives video ad events. Only the two onAdClicked overloads have empty defaults, so every other
 * event must be implemented.
 */
public interface VideoPlayerControllerListener {

    /**
     * Video Ad loading has completed.
     */
    void onAdLoaded();

    /**
     * A start request, reported separately from onAdStarted, which signals that playback has
     * begun.
     */
    void onAdRequestedToStart();

    /**
     * Video playback has started.
     */
    void onAdStarted();

    /**
     * Video playback has completed.
     */
    void onAdCompleted();

    /**
     * Video playback has paused.
     */
    void onAdPaused();

    /**
     * Video playback has resumed.
     */
    void onAdResumed();

    /**
     * Video playback error.
     */
    void onError(GfpError error);

    /**
     * The click action on a playing video.
     */
    default void onAdClicked() {

    }

    /**
     * The click action on a playing video.
     */
    default void onAdClicked(List<NonProgressEventTracker> clickTrackers, String clickUrl) {
    }

    /**
     * Video playback skipped.
     */
    void onAdSkipped();

    /**
     * Video ads are first visible to the user.
     */
    void onAdViewableImpression();
}
