package com.naver.gfpsdk.internal.provider

/**
 * An event of a rendered ad (a click, a mute, a markup ad's load or resize, a full screen ad's
 * progress), with the string extras that came with it.
 */
interface AdEvent {
    val type: AdEventType
    val extras: Map<String, String>

    /** The extras, under the name the adapters read them by. */
    fun getData(): Map<String, String> = extras

    enum class AdEventType {
        AD_CLICKED,
        AD_MUTED,
        LAZY_RENDER_MEDIA_FAILED,
        MARKUP_AD_LOADED,
        MARKUP_AD_UNLOADED,
        MARKUP_AD_META_CHANGED,
        MARKUP_AD_RESIZED,
        FULL_SCREEN_AD_START,
        FULL_SCREEN_AD_IMPRESSION,
        FULL_SCREEN_AD_COMPLETE,
        FULL_SCREEN_AD_CLOSED,
    }

    fun interface AdEventListener {
        fun onAdEvent(adEvent: AdEvent)
    }
}

/** The plain event the renderers create. */
data class AdEventImpl(override val type: AdEvent.AdEventType, override val extras: Map<String, String> = emptyMap()) : AdEvent
