/*
 * Carries the optional values attached to an ad event report, all nullable so that any subset can
 * be sent. Builder collects them, and toMap turns the non-null ones into short query keys. The
 * class is also Parcelable: each nullable field is preceded by a presence flag, and CREATOR reads
 * fields in exactly the order writeToParcel writes them. Adding a field therefore needs matching
 * changes in the constructor, Builder, toMap, writeToParcel and createFromParcel.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.provider.NativeAdResolveResult
import ad.core.AdFormat
import ad.mediation.AdLoadResult
import com.naver.gfpsdk.internal.AdSize

data class EventReporterQueries(
    val creativeType: AdFormat? = null,
    val bannerAdSize: AdSize? = null,
    val error: GfpError? = null,
    val eventTrackingStatType: AdLoadResult? = null,
    val responseTimeMillis: Long? = null,
    val adCallResTimeMillis: Long? = null,
    val nativeAdResolveResult: NativeAdResolveResult? = null,
    val elapsedTimeMillis: Long? = null,
    val bounceBackTimeMillis: Long? = null
) : Parcelable {

    /**
     * Builds the query map; an error's stat overrides the event tracking stat type,
     * negative times and non-premium results are left out.
     */
    fun toMap(): Map<String, Any> {
        // Null fields add no key at all, so an instance with every field null yields an empty map;
        // values are stored as the objects themselves.
        return mutableMapOf<String, Any>().apply {
            creativeType?.let { put(KEY_CREATIVE_TYPE, it) }
            bannerAdSize?.let { put(KEY_SIZE, it) }
            eventTrackingStatType?.let {
                put(KEY_STAT_TYPE, it)
            }
            error?.let {
                put(KEY_STAT_TYPE, it.stat)
                put(KEY_ERROR_CODE, it.errorCode)
                put(KEY_ERROR_SUB_CODE, it.errorSubCode)
                put(KEY_ERROR_MESSAGE, it.errorMessage)
            }
            // A value of 0 is kept, since only values below zero are filtered out.
            responseTimeMillis?.takeIf { it >= 0 }?.let { put(KEY_RESPONSE_TIME, it) }
            adCallResTimeMillis?.takeIf { it >= 0 }?.let { put(KEY_AD_CALL_TIME, it) }
            // The map receives the result's value property, not the enum constant.
            nativeAdResolveResult?.takeIf { it != NativeAdResolveResult.NOT_PREMIUM }
                ?.let { put(KEY_PREMIUM, it.value) }
            // Unlike the two response times above, elapsed and bounce-back times are added
            // whatever their sign.
            elapsedTimeMillis?.let { put(KEY_ELAPSED_TIME, it) }
            bounceBackTimeMillis?.let { put(KEY_BOUNCE_BACK_TIME, it) }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable field is encoded as an int flag, 0 for null or 1 followed by the value;
        // enums are written by name.
        if (creativeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(creativeType.name)
        }
        // No flag is written here, because Parcel.writeSerializable accepts null and
        // readSerializable returns it, so the null case survives the round trip.
        out.writeSerializable(bannerAdSize)
        if (error == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // GfpError writes its own fields in place; CREATOR reads them back with
            // GfpError.CREATOR at the same position in the stream.
            error.writeToParcel(out, flags)
        }
        if (eventTrackingStatType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(eventTrackingStatType.name)
        }
        if (responseTimeMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(responseTimeMillis)
        }
        if (adCallResTimeMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(adCallResTimeMillis)
        }
        if (nativeAdResolveResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(nativeAdResolveResult.name)
        }
        if (elapsedTimeMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(elapsedTimeMillis)
        }
        if (bounceBackTimeMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(bounceBackTimeMillis)
        }
    }

    /**
     * Every field starts as null and the setters return the builder for chaining. Only
     * setBannerAdSize and setNativeAdResolveResult accept null, so those two are the only fields
     * that can be cleared again after being set.
     */
    class Builder {
        private var creativeType: AdFormat? = null
        private var bannerAdSize: AdSize? = null
        private var error: GfpError? = null
        private var eventTrackingStatType: AdLoadResult? = null
        private var responseTimeMillis: Long? = null
        private var adCallResTimeMillis: Long? = null
        private var nativeAdResolveResult: NativeAdResolveResult? = null
        private var elapsedTimeMillis: Long? = null
        private var bounceBackTimeMillis: Long? = null

        fun setCreativeType(creativeType: AdFormat) = apply {
            this.creativeType = creativeType
        }

        fun setBannerAdSize(bannerAdSize: AdSize?) = apply {
            this.bannerAdSize = bannerAdSize
        }

        fun setError(error: GfpError) = apply {
            this.error = error
        }

        fun setEventTrackingStatType(eventTrackingStatType: AdLoadResult) = apply {
            this.eventTrackingStatType = eventTrackingStatType
        }

        fun setResponseTimeMillis(responseTimeMillis: Long) = apply {
            this.responseTimeMillis = responseTimeMillis
        }

        fun setAdCallResTimeMillis(adCallResTimeMillis: Long) = apply {
            this.adCallResTimeMillis = adCallResTimeMillis
        }

        fun setNativeAdResolveResult(nativeAdResolveResult: NativeAdResolveResult?) = apply {
            this.nativeAdResolveResult = nativeAdResolveResult
        }

        fun setElapsedTimeMillis(elapsedTimeMillis: Long) = apply {
            this.elapsedTimeMillis = elapsedTimeMillis
        }

        fun setBounceBackTimeMillis(bounceBackTimeMillis: Long) = apply {
            this.bounceBackTimeMillis = bounceBackTimeMillis
        }

        /**
         * Copies the current values into a new instance, so the builder can keep being changed
         * afterwards without affecting queries already built.
         */
        fun build(): EventReporterQueries {
            return EventReporterQueries(
                creativeType,
                bannerAdSize,
                error,
                eventTrackingStatType,
                responseTimeMillis,
                adCallResTimeMillis,
                nativeAdResolveResult,
                elapsedTimeMillis,
                bounceBackTimeMillis
            )
        }
    }

    companion object {
        /**
         * These short names become the query parameter keys used by toMap.
         */
        const val KEY_CREATIVE_TYPE = "ct"
        const val KEY_SIZE = "sz"
        const val KEY_RESPONSE_TIME = "rt"
        const val KEY_STAT_TYPE = "st"
        const val KEY_ERROR_CODE = "erc"
        const val KEY_ERROR_SUB_CODE = "ersc"
        const val KEY_ERROR_MESSAGE = "erm"
        const val KEY_AD_CALL_TIME = "t0"
        const val KEY_PREMIUM = "prm"
        const val KEY_ELAPSED_TIME = "t2"
        const val KEY_BOUNCE_BACK_TIME = "bbt"

        @JvmField
        val CREATOR: Parcelable.Creator<EventReporterQueries> =
            object : Parcelable.Creator<EventReporterQueries> {
                // Each readInt consumes the presence flag written for the next field, so the
                // argument order here must match writeToParcel. If an enum name is unknown,
                // valueOf throws IllegalArgumentException.
                override fun createFromParcel(
                    parcel: Parcel
                ): EventReporterQueries = EventReporterQueries(
                    if (parcel.readInt() == 0) null else AdFormat.parse(parcel.readString()),
                    parcel.readSerializable() as AdSize?,
                    if (parcel.readInt() == 0) null else GfpError.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AdLoadResult.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else NativeAdResolveResult.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )

                override fun newArray(size: Int): Array<EventReporterQueries?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
