package kr.co.fensatra.ad.playersdk.internal

/** Continuous playback setting of an ad request. */
internal enum class ContinuousPlayback {
    OFF,
    ON,
    /**
     * A request stays UNKNOWN until setContinuousPlayback is called, so "never set" is kept apart
     * from OFF.
     */
    UNKNOWN
}
