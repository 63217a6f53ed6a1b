/*
 * Models a video ad schedule (a head, two ids, a list of ad breaks each holding ad sources, an
 * optional error and a start-offset value) and converts it from JSON and to and from Android
 * Parcels. JSON parsing runs top-down: the outer parse hands nested objects to the parsers of
 * Head, AdBreak (which hands each element to AdSource) and Error, and each parser wraps its work
 * in runCatching so that an exception yields null rather than escaping. Each writeToParcel and its
 * matching Creator use the same field order, with a count before each list and a 0/1 marker before
 * each nullable part, so a change on one side must be made on the other.
 * generatePreRollVideoSchedule builds a one-break schedule in code, with no JSON.
 */
package com.naver.gfpsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonParser
import mediation.LinearAdType
import org.json.JSONObject
import kotlin.math.floor

/**
 * Strings read through optString become empty, not null, when their key is missing, so requestId
 * and videoAdScheduleId are never null but may be empty; startOffsetUse falls back to 0 in the
 * same way.
 */
data class VideoScheduleResponse(
    val head: Head?,
    val requestId: String,
    val videoAdScheduleId: String,
    val adBreaks: List<AdBreak>,
    val error: Error?,
    val startOffsetUse: Int
) : Parcelable {

    @Keep
    data class Head(
        val version: String,
        val description: String
    ) : Parcelable {

        companion object : JsonParser<Head> {
            private const val KEY_VERSION = "version"
            private const val KEY_DESCRIPTION = "description"

            /**
             * A null object returns null at once; an empty object still yields a Head whose
             * version and description are both empty strings.
             */
            override fun parse(jsonObject: JSONObject?): Head? {
                val json = jsonObject ?: return null
                return runCatching {
                    val version = json.optString(KEY_VERSION)
                    val description = json.optString(KEY_DESCRIPTION)

                    Head(
                        version = version,
                        description = description
                    )
                }.getOrNull()
            }

            /**
             * Exposed as a static method for Java callers and gives the same result as parse.
             */
            @JvmStatic
            fun createFromJSONObject(jsonObject: JSONObject?): Head? {
                return parse(jsonObject)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Head> = HeadCreator()
        }

        class HeadCreator : Parcelable.Creator<Head> {
            /**
             * Reads the strings in the same order writeToParcel writes them; the non-null
             * assertions hold for data written by writeToParcel, because both fields are non-null.
             */
            override fun createFromParcel(parcel: Parcel): Head {
                return Head(
                    version = parcel.readString()!!,
                    description = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Head?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(version)
            parcel.writeString(description)
        }
    }

    @Keep
    data class AdBreak(val id: String,
                       val startDelay: Long,
                       val preFetch: Long,
                       val adUnitId: String,
                       val adSources: List<AdSource>
    ) : Parcelable {

        /**
         * Computed once from startDelay: 0 gives PRE_ROLL, -2 gives POST_ROLL, and every other
         * value, such as 30 or -1, gives MID_ROLL; it is not parcelled because the constructor
         * rebuilds it.
         */
        val linearAdType: LinearAdType = when (startDelay) {
            0L -> LinearAdType.PRE_ROLL
            -2L -> LinearAdType.POST_ROLL
            else -> LinearAdType.MID_ROLL
        }

        /**
         * Converts seconds to milliseconds and clamps non-positive values: preFetch 5 gives 5000,
         * while 0 or -3 gives 0.
         */
        fun getPreFetchMillis(): Long {
            return if (preFetch > 0) {
                preFetch * 1000
            } else 0
        }

        /**
         * Pre-roll and mid-roll breaks start at startDelay and post-roll breaks start at the
         * content duration, both in seconds: startDelay 30 gives 30000, and a post-roll break with
         * durationSec 120 gives 120000.
         */
        fun getTimeOffsetMillis(durationSec: Long): Long {
            val startPositionSeconds = when (linearAdType) {
                LinearAdType.PRE_ROLL,
                LinearAdType.MID_ROLL -> startDelay
                else -> durationSec
            }
            return startPositionSeconds * 1000
        }

        companion object : JsonParser<AdBreak> {
            private const val KEY_ID = "id"
            private const val KEY_START_DELAY = "startDelay"
            private const val KEY_PRE_FETCH = "preFetch"
            private const val KEY_AD_UNIT_ID = "adUnitId"
            private const val KEY_AD_SOURCES = "adSources"

            /**
             * A missing startDelay reads as 0 through optLong, so such a break is classified as
             * PRE_ROLL; each element of adSources goes through AdSource.parse.
             */
            override fun parse(jsonObject: JSONObject?): AdBreak? {
                val json = jsonObject ?: return null
                return runCatching {
                    val id = json.optString(KEY_ID)
                    val startDelay = json.optLong(KEY_START_DELAY)
                    val preFetch = json.optLong(KEY_PRE_FETCH)
                    val adUnitId = json.optString(KEY_AD_UNIT_ID)
                    val adSources = json.optJSONArray(KEY_AD_SOURCES).parseObjectList { AdSource.parse(it) }

                    AdBreak(
                        id = id,
                        startDelay = startDelay,
                        preFetch = preFetch,
                        adUnitId = adUnitId,
                        adSources = adSources
                    )
                }.getOrNull()
            }

            @JvmStatic
            fun createFromJSONObject(jsonObject: JSONObject?): AdBreak? {
                return parse(jsonObject)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AdBreak> = AdBreakCreator()
        }

        class AdBreakCreator : Parcelable.Creator<AdBreak> {
            override fun createFromParcel(parcel: Parcel): AdBreak {
                val id = parcel.readString()!!
                val startDelay = parcel.readLong()
                val preFetch = parcel.readLong()
                val adUnitId = parcel.readString()!!
                // The source count must be read here, after adUnitId, because writeToParcel writes
                // it in that position just before the sources themselves.
                val adSourceCount = parcel.readInt()
                val adSources = mutableListOf<AdSource>().apply {
                    repeat(adSourceCount) {
                        add(AdSource.CREATOR.createFromParcel(parcel))
                    }
                }
                return AdBreak(
                    id = id,
                    startDelay = startDelay,
                    preFetch = preFetch,
                    adUnitId = adUnitId,
                    adSources = adSources
                )
            }

            override fun newArray(size: Int): Array<AdBreak?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each source is written inline through its own writeToParcel, so the Creator reads it
         * back with AdSource.CREATOR and no marker sits between the sources.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeLong(startDelay)
            parcel.writeLong(preFetch)
            parcel.writeString(adUnitId)
            parcel.writeInt(adSources.size)
            adSources.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * delayMills and isLiveContent are never read from JSON; parse leaves them at 0 and false, and
     * only the Parcel creator and generatePreRollVideoSchedule set other values.
     */
    @Keep
    data class AdSource(
        val id: String,
        val withRemindAd: Int,
        val delayMills: Long = 0,
        val isLiveContent: Boolean = false
    ) : Parcelable {

        companion object : JsonParser<AdSource> {
            private const val KEY_ID = "id"
            private const val KEY_WITH_REMIND_AD = "withRemindAd"

            /**
             * Only id and withRemindAd are read; a missing withRemindAd becomes 0 through optInt.
             */
            override fun parse(jsonObject: JSONObject?): AdSource? {
                val json = jsonObject ?: return null
                return runCatching {
                    val id = json.optString(KEY_ID)
                    val withRemindAd = json.optInt(KEY_WITH_REMIND_AD)

                    AdSource(
                        id = id,
                        withRemindAd = withRemindAd
                    )
                }.getOrNull()
            }

            @JvmStatic
            fun createFromJSONObject(jsonObject: JSONObject?): AdSource? {
                return parse(jsonObject)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AdSource> = AdSourceCreator()
        }

        class AdSourceCreator : Parcelable.Creator<AdSource> {
            /**
             * isLiveContent travels as an int because writeToParcel writes 1 or 0; any non-zero
             * value reads back as true.
             */
            override fun createFromParcel(parcel: Parcel): AdSource {
                return AdSource(
                    id = parcel.readString()!!,
                    withRemindAd = parcel.readInt(),
                    delayMills = parcel.readLong(),
                    isLiveContent = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AdSource?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(withRemindAd)
            parcel.writeLong(delayMills)
            parcel.writeInt(if (isLiveContent) 1 else 0)
        }
    }

    @Keep
    data class Error(val code: Int, val message: String) : Parcelable {

        companion object : JsonParser<Error> {
            private const val KEY_CODE = "code"
            private const val KEY_MESSAGE = "message"

            /**
             * The outer parse passes optJSONObject's result, which is null when the "error" key is
             * missing or is not an object, so a null Error there means no usable error object.
             */
            override fun parse(jsonObject: JSONObject?): Error? {
                val json = jsonObject ?: return null
                return runCatching {
                    val code = json.optInt(KEY_CODE)
                    val message = json.optString(KEY_MESSAGE)

                    Error(
                        code = code,
                        message = message
                    )
                }.getOrNull()
            }

            @JvmStatic
            fun createFromJSONObject(jsonObject: JSONObject?): Error? {
                return parse(jsonObject)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Error> = ErrorCreator()
        }

        class ErrorCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(
                    code = parcel.readInt(),
                    message = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(code)
            parcel.writeString(message)
        }
    }

    companion object : JsonParser<VideoScheduleResponse> {
        private const val KEY_HEAD = "head"
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_VIDEO_AD_SCHEDULE_ID = "videoAdScheduleId"
        private const val KEY_AD_BREAKS = "adBreaks"
        private const val KEY_ERROR = "error"
        private const val KEY_START_OFFSET_USE = "startOffsetUse"

        /**
         * A head or error that is missing or fails to parse only leaves that field null; the whole
         * response becomes null only if the input is null or something inside this runCatching
         * block throws.
         */
        override fun parse(jsonObject: JSONObject?): VideoScheduleResponse? {
            val json = jsonObject ?: return null
            return runCatching {
                val head = Head.parse(json.optJSONObject(KEY_HEAD))
                val requestId = json.optString(KEY_REQUEST_ID)
                val videoAdScheduleId = json.optString(KEY_VIDEO_AD_SCHEDULE_ID)
                val adBreaks = json.optJSONArray(KEY_AD_BREAKS).parseObjectList { AdBreak.parse(it) }
                val error = Error.parse(json.optJSONObject(KEY_ERROR))
                val startOffsetUse = json.optInt(KEY_START_OFFSET_USE)

                VideoScheduleResponse(
                    head = head,
                    requestId = requestId,
                    videoAdScheduleId = videoAdScheduleId,
                    adBreaks = adBreaks,
                    error = error,
                    startOffsetUse = startOffsetUse
                )
            }.getOrNull()
        }

        /**
         * Throws IllegalArgumentException when adUnitId is empty or only whitespace, or when
         * adsCount is below 1. Otherwise it returns one break with startDelay 0, which is
         * PRE_ROLL, and preFetch 0, whose getPreFetchMillis is 0. The sources get ids "1" to
         * adsCount, so adsCount 3 gives "1", "2" and "3".
         */
        @JvmStatic
        fun generatePreRollVideoSchedule(adUnitId: String, adsCount: Int, isLiveContent: Boolean): VideoScheduleResponse {
            if (adUnitId.isBlank() || adsCount < 1) {
                throw IllegalArgumentException("'Ad Unit ID' and 'Number of ADs' are mandatory")
            }

            // Math.random() lies in [0, 1), so the delay lies in 0..4999 ms; for example, 0.4321 ×
            // 5 × 1000 = 2160.5, which floors to 2160.
            val adSources = (1..adsCount).map { index ->
                AdSource(
                    id = index.toString(),
                    withRemindAd = 0,
                    // Random delay below 5 seconds, in milliseconds
                    delayMills = floor((Math.random() * 5) * 1000).toLong(),
                    isLiveContent = isLiveContent,
                )
            }
            val adBreak = AdBreak(
                id = "generatedAdBreak",
                startDelay = 0,
                preFetch = 0,
                adUnitId = adUnitId,
                adSources = adSources
            )

            // Fields that have no local source are set to empty strings, null or 0.
            return VideoScheduleResponse(
                head = null,
                requestId = "",
                videoAdScheduleId = "",
                adBreaks = listOf(adBreak),
                error = null,
                startOffsetUse = 0
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VideoScheduleResponse> = VideoScheduleResponseCreator()

        @JvmStatic
        fun createFromJSONObject(jsonObject: JSONObject?): VideoScheduleResponse? {
            // Gives the same result as calling parse directly.
            return VideoScheduleResponse.parse(jsonObject)
        }

        class VideoScheduleResponseCreator : Parcelable.Creator<VideoScheduleResponse> {
            override fun createFromParcel(parcel: Parcel): VideoScheduleResponse {
                // A marker of 0 means writeToParcel found no head; any other value means the
                // head's two strings follow at once.
                val head = if (parcel.readInt() == 0) null else Head.CREATOR.createFromParcel(parcel)
                val requestId = parcel.readString()!!
                val videoAdScheduleId = parcel.readString()!!
                val adBreakCount = parcel.readInt()
                val adBreaks = mutableListOf<AdBreak>().apply {
                    repeat(adBreakCount) {
                        add(AdBreak.CREATOR.createFromParcel(parcel))
                    }
                }
                // This error marker comes after every ad break, matching its position in
                // writeToParcel, so reading it earlier would shift every later field.
                val error = if (parcel.readInt() == 0) null else Error.CREATOR.createFromParcel(parcel)
                val startOffsetUse = parcel.readInt()

                return VideoScheduleResponse(
                    head = head,
                    requestId = requestId,
                    videoAdScheduleId = videoAdScheduleId,
                    adBreaks = adBreaks,
                    error = error,
                    startOffsetUse = startOffsetUse,
                )
            }

            override fun newArray(size: Int): Array<VideoScheduleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order is head marker (then head), requestId, videoAdScheduleId, break count, the
     * breaks, error marker (then error), and startOffsetUse; VideoScheduleResponseCreator reads in
     * exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (head == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            head.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestId)
        parcel.writeString(videoAdScheduleId)
        parcel.writeInt(adBreaks.size)
        adBreaks.forEach { adBreak ->
            adBreak.writeToParcel(parcel, flags)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
        parcel.writeInt(startOffsetUse)
    }

    /**
     * 0 means the parcelled content holds no special objects such as file descriptors, which is
     * true for the data in this file.
     */
    override fun describeContents(): Int {
        return 0
    }
}
