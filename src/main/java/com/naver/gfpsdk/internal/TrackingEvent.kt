/*
 * Lists the ad tracking events, each pairing a key string with a oneTime flag and implementing
 * BaseAdSource.AdSourceListener, imported here as EventType. Only CLICKED, START_ERROR and BOUNCE
 * set oneTime to false.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.internal.BaseAdSource.AdSourceListener as EventType

/**
 * Tracking events with their tracking URL key; [oneTime] marks events that are tracked only once.
 */
enum class TrackingEvent(
    override val key: String,
    override val oneTime: Boolean
) : EventType {
    ACK_IMPRESSION("ackImpressions", true),

    CLICKED("clicks", false),

    COMPLETED("completions", true),

    MUTED("mute", true),

    ATTACHED("attached", true),

    RENDERED_IMPRESSION("renderedImpressions", true),

    VIEWABLE_IMPRESSION("viewableImpressions", true),

    LOAD_ERROR("loadErrors", true),

    START_ERROR("startErrors", false),

    LAZY_RENDER_MEDIA_FAILED("lazyRenderMediaFailed", true),

    CLOSED("close", true),

    V_IMP_1PX("vimp1px", true),

    V_IMP_100("vimp100", true),

    V_IMP_100P("vimp100p", true),

    BOUNCE("bounce", false);
}
