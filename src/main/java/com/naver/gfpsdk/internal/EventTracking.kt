/*
 * Holds the tracker lists for fifteen kinds of ad events and indexes them by event type; instances
 * come either from a JSON object or from a Parcel. The companion's parse reads one JSON array per
 * TrackingEvent key and turns each element into a NonProgressEventTracker whose one-time flag
 * comes from the event type. Parcelling writes each list as a count followed by its trackers, in a
 * fixed field order, and CREATOR reads them back in that same order. Whichever path builds an
 * instance, construction then fills trackingMap from the lists.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import json.JsonParser
import com.naver.gfpsdk.internal.TrackingEvent.*
import org.json.JSONException
import org.json.JSONObject

/**
 * Each constructor list holds the trackers for exactly one TrackingEvent. That pairing is repeated
 * in parse, trackingMap, writeToParcel and createFromParcel, so adding an event means adding a
 * field and an entry in all four places.
 */
data class EventTracking(
    val ackImpressions: List<NonProgressEventTracker>,
    val clicks: List<NonProgressEventTracker>,
    val completions: List<NonProgressEventTracker>,
    val mute: List<NonProgressEventTracker>,
    val attached: List<NonProgressEventTracker>,
    val renderedImpressions: List<NonProgressEventTracker>,
    val viewableImpressions: List<NonProgressEventTracker>,
    val loadErrors: List<NonProgressEventTracker>,
    val startErrors: List<NonProgressEventTracker>,
    val lazyRenderMediaFailed: List<NonProgressEventTracker>,
    val closed: List<NonProgressEventTracker>,
    val vImp1px: List<NonProgressEventTracker>,
    val vImp100: List<NonProgressEventTracker>,
    val vImp100p: List<NonProgressEventTracker>,
    val bounce: List<NonProgressEventTracker>,
) : Parcelable {

    /**
     * Declared in the class body, so it is rebuilt on every construction, including copy and
     * parcel restore. Kotlin leaves it out of equals, hashCode, toString and copy, and it is never
     * written to the parcel, so only the lists carry state.
     */
    val trackingMap: EventTrackerMap = EventTrackerMap().apply {
        addTrackers(TrackingEvent.ACK_IMPRESSION, ackImpressions)
        addTrackers(TrackingEvent.CLICKED, clicks)
        addTrackers(TrackingEvent.COMPLETED, completions)
        addTrackers(TrackingEvent.MUTED, mute)
        addTrackers(TrackingEvent.ATTACHED, attached)
        addTrackers(TrackingEvent.RENDERED_IMPRESSION, renderedImpressions)
        addTrackers(TrackingEvent.VIEWABLE_IMPRESSION, viewableImpressions)
        addTrackers(TrackingEvent.LOAD_ERROR, loadErrors)
        addTrackers(TrackingEvent.START_ERROR, startErrors)
        addTrackers(TrackingEvent.LAZY_RENDER_MEDIA_FAILED, lazyRenderMediaFailed)
        addTrackers(TrackingEvent.CLOSED, closed)
        addTrackers(TrackingEvent.V_IMP_1PX, vImp1px)
        addTrackers(TrackingEvent.V_IMP_100, vImp100)
        addTrackers(TrackingEvent.V_IMP_100P, vImp100p)
        addTrackers(TrackingEvent.BOUNCE, bounce)
    }

    /**
     * Zero means the parcelled content flags no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes each list as an Int count followed by its trackers, in constructor field order.
     * createFromParcel reads in exactly this order, so reordering or inserting a block here
     * without the matching change there shifts every later read. For example, two click trackers
     * are written as 2 and then two tracker records, right after the ack-impression block.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ackImpressions.size)
        ackImpressions.forEach { it.writeToParcel(out, flags) }

        out.writeInt(clicks.size)
        clicks.forEach { it.writeToParcel(out, flags) }

        out.writeInt(completions.size)
        completions.forEach { it.writeToParcel(out, flags) }

        out.writeInt(mute.size)
        mute.forEach { it.writeToParcel(out, flags) }

        out.writeInt(attached.size)
        attached.forEach { it.writeToParcel(out, flags) }

        out.writeInt(renderedImpressions.size)
        renderedImpressions.forEach { it.writeToParcel(out, flags) }

        out.writeInt(viewableImpressions.size)
        viewableImpressions.forEach { it.writeToParcel(out, flags) }

        out.writeInt(loadErrors.size)
        loadErrors.forEach { it.writeToParcel(out, flags) }

        out.writeInt(startErrors.size)
        startErrors.forEach { it.writeToParcel(out, flags) }

        out.writeInt(lazyRenderMediaFailed.size)
        lazyRenderMediaFailed.forEach { it.writeToParcel(out, flags) }

        out.writeInt(closed.size)
        closed.forEach { it.writeToParcel(out, flags) }

        out.writeInt(vImp1px.size)
        vImp1px.forEach { it.writeToParcel(out, flags) }

        out.writeInt(vImp100.size)
        vImp100.forEach { it.writeToParcel(out, flags) }

        out.writeInt(vImp100p.size)
        vImp100p.forEach { it.writeToParcel(out, flags) }

        out.writeInt(bounce.size)
        bounce.forEach { it.writeToParcel(out, flags) }
    }

    /**
     * The companion is both the JSON parser for this type and the home of its Parcelable factory.
     */
    companion object : JsonParser<EventTracking> {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EventTracking> {
            // Mirrors writeToParcel block for block. For each list it reads the count, presizes an
            // ArrayList to that count, then decodes that many trackers with
            // NonProgressEventTracker's CREATOR. An empty list round-trips as a single 0 with no
            // tracker records after it.
            override fun createFromParcel(parcel: Parcel): EventTracking {
                val ackImpressionsSize = parcel.readInt()
                val ackImpressions = ArrayList<NonProgressEventTracker>(ackImpressionsSize)
                repeat(ackImpressionsSize) {
                    ackImpressions.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val clicksSize = parcel.readInt()
                val clicks = ArrayList<NonProgressEventTracker>(clicksSize)
                repeat(clicksSize) {
                    clicks.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val completionsSize = parcel.readInt()
                val completions = ArrayList<NonProgressEventTracker>(completionsSize)
                repeat(completionsSize) {
                    completions.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val muteSize = parcel.readInt()
                val mute = ArrayList<NonProgressEventTracker>(muteSize)
                repeat(muteSize) {
                    mute.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val attachedSize = parcel.readInt()
                val attached = ArrayList<NonProgressEventTracker>(attachedSize)
                repeat(attachedSize) {
                    attached.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val renderedImpressionsSize = parcel.readInt()
                val renderedImpressions = ArrayList<NonProgressEventTracker>(renderedImpressionsSize)
                repeat(renderedImpressionsSize) {
                    renderedImpressions.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val viewableImpressionsSize = parcel.readInt()
                val viewableImpressions = ArrayList<NonProgressEventTracker>(viewableImpressionsSize)
                repeat(viewableImpressionsSize) {
                    viewableImpressions.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val loadErrorsSize = parcel.readInt()
                val loadErrors = ArrayList<NonProgressEventTracker>(loadErrorsSize)
                repeat(loadErrorsSize) {
                    loadErrors.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val startErrorsSize = parcel.readInt()
                val startErrors = ArrayList<NonProgressEventTracker>(startErrorsSize)
                repeat(startErrorsSize) {
                    startErrors.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val lazyRenderMediaFailedSize = parcel.readInt()
                val lazyRenderMediaFailed = ArrayList<NonProgressEventTracker>(lazyRenderMediaFailedSize)
                repeat(lazyRenderMediaFailedSize) {
                    lazyRenderMediaFailed.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val closedSize = parcel.readInt()
                val closed = ArrayList<NonProgressEventTracker>(closedSize)
                repeat(closedSize) {
                    closed.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val vImp1pxSize = parcel.readInt()
                val vImp1px = ArrayList<NonProgressEventTracker>(vImp1pxSize)
                repeat(vImp1pxSize) {
                    vImp1px.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val vImp100Size = parcel.readInt()
                val vImp100 = ArrayList<NonProgressEventTracker>(vImp100Size)
                repeat(vImp100Size) {
                    vImp100.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val vImp100pSize = parcel.readInt()
                val vImp100p = ArrayList<NonProgressEventTracker>(vImp100pSize)
                repeat(vImp100pSize) {
                    vImp100p.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                val bounceSize = parcel.readInt()
                val bounce = ArrayList<NonProgressEventTracker>(bounceSize)
                repeat(bounceSize) {
                    bounce.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }

                // Passing arguments by name keeps each list bound to the right field; all fifteen
                // share one type, so a positional mix-up would still compile.
                return EventTracking(
                    ackImpressions = ackImpressions,
                    clicks = clicks,
                    completions = completions,
                    mute = mute,
                    attached = attached,
                    renderedImpressions = renderedImpressions,
                    viewableImpressions = viewableImpressions,
                    loadErrors = loadErrors,
                    startErrors = startErrors,
                    lazyRenderMediaFailed = lazyRenderMediaFailed,
                    closed = closed,
                    vImp1px = vImp1px,
                    vImp100 = vImp100,
                    vImp100p = vImp100p,
                    bounce = bounce,
                )
            }

            // Required by Parcelable.Creator for typed arrays; the slots start out null.
            override fun newArray(size: Int): Array<EventTracking?> = arrayOfNulls(size)
        }

        /**
         * Property read from each element of an event array to get that tracker's URI.
         */
        const val KEY_URL = "url"

        /**
         * A null object gives null. Otherwise all fifteen lists are built inside runCatching, so
         * an exception from any single list makes the whole result null rather than a partly
         * filled instance.
         */
        @JvmStatic
        override fun parse(jsonObject: JSONObject?): EventTracking? {
            if (jsonObject == null) {
                return null
            }

            return runCatching {
                EventTracking(
                    ackImpressions = jsonObject.parseEvents(ACK_IMPRESSION),
                    clicks = jsonObject.parseEvents(CLICKED),
                    completions = jsonObject.parseEvents(COMPLETED),
                    mute = jsonObject.parseEvents(MUTED),
                    attached = jsonObject.parseEvents(ATTACHED),
                    renderedImpressions = jsonObject.parseEvents(RENDERED_IMPRESSION),
                    viewableImpressions = jsonObject.parseEvents(VIEWABLE_IMPRESSION),
                    loadErrors = jsonObject.parseEvents(LOAD_ERROR),
                    startErrors = jsonObject.parseEvents(START_ERROR),
                    lazyRenderMediaFailed = jsonObject.parseEvents(LAZY_RENDER_MEDIA_FAILED),
                    closed = jsonObject.parseEvents(CLOSED),
                    vImp1px = jsonObject.parseEvents(V_IMP_1PX),
                    vImp100 = jsonObject.parseEvents(V_IMP_100),
                    vImp100p = jsonObject.parseEvents(V_IMP_100P),
                    bounce = jsonObject.parseEvents(BOUNCE),
                )
            }.getOrNull()
        }

        @Throws(JSONException::class)
        fun JSONObject.parseEvents(eventTrackingType: TrackingEvent): List<NonProgressEventTracker> {
            return optJSONArray(eventTrackingType.key).parseObjectList {
                NonProgressEventTracker(
                    uri = it.optString(KEY_URL),
                    oneTime = eventTrackingType.oneTime
                )
            }
        }
    }
}
