package com.naver.gfpsdk.internal

abstract class BaseAdSource {
    var placementId: String? = null
    abstract val uri: String?
    abstract val adType: String?
    abstract fun setActive(active: Boolean)

    /**
     * Shorthand for setActive(true); deactivation goes through setActive(false) directly.
     */
    fun enable() {
        setActive(true)
    }

    abstract val isAvailable: Boolean
    abstract val isReady: Boolean

    /** A tracking event kind: the key its tracker URLs are listed under, and whether it fires once. */
    interface AdSourceListener {
        val key: String
        val oneTime: Boolean
    }
}
