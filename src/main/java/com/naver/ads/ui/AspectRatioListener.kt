package com.naver.ads.ui

/** Told when a view resized to its aspect ratio, and whether the content's own ratio differed. */
fun interface AspectRatioListener {
    fun onAspectRatioUpdated(targetAspectRatio: Float, naturalAspectRatio: Float, aspectRatioMismatch: Boolean)
}
