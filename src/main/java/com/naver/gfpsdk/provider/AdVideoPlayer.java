/*
 * Declares the controls an ad video player exposes: registering callbacks, setting a video path,
 * play, resume, pause, stop and seek, plus queries for volume, position, duration and buffered
 * time. PlayerCallback methods default to no-ops, so a listener overrides only the events it
 * needs.
 */
package com.naver.gfpsdk.provider;

public interface AdVideoPlayer {
    void addPlayerCallback(PlayerCallback playerCallback);
    void removePlayerCallback(PlayerCallback playerCallback);
    void setVideoPath(String videoPath);
    void play();
    void resume();
    void pause();
    void stopPlayback();
    void seekTo(long position);
    float getVolume();
    long getCurrentPosition();
    long getDuration();
    int getBufferedTime();
    void enablePlaybackControls();
    void disablePlaybackControls();
    interface PlayerCallback {
        default void onPlay() {
        }

        default void onResume() {
        }

        default void onPause() {
        }

        default void onError() {
        }

        default void onCompleted() {
        }
    }
}
