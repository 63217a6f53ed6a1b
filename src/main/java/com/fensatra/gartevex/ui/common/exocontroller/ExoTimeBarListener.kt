package com.fensatra.gartevex.ui.common.exocontroller

import com.google.android.exoplayer2.ui.TimeBar

class ExoTimeBarListener(
    val view: ExoControllerView
) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        view.onSeekChangeListener?.onDismiss()
        view.pausePlayback()
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        view.onSeekChangeListener?.onCancel()
    }

    /**
     * Confirms the seek, or cancels it if the scrub was canceled, then resumes playback, which also restarts the hide timer.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        if (canceled) {
            view.onSeekChangeListener?.onCancel()
        } else {
            view.onSeekChangeListener?.onConfirm()
        }
        view.resumePlayback()
    }
}
