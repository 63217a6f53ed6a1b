/*
 * Holds one media file entry read from VAST XML and lets it travel between Android components as a
 * Parcelable. XML goes through the companion's shared MediaFileParser, which reads each attribute,
 * applies fallbacks for bitrate and mediaType, checks the required values and builds the immutable
 * data class. writeToParcel and MediaFileCreator.createFromParcel must keep the exact same field
 * order, with each nullable number or flag framed by an int presence marker, so adding or moving a
 * field means changing both together.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import app.nas.common.Preconditions
import ad.vast.DeliveryType
import ad.vast.MediaType2
import xml.XmlElementParser
import com.naver.ads.video.vast.raw.MediaFile
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

/**
 * Constructor parameter order is also the order in which createFromParcel reads values back,
 * because Kotlin evaluates those arguments left to right.
 */
data class MediaFileImpl(
    override val delivery: DeliveryType?,
    override val type: String,
    override val width: Int,
    override val height: Int,
    val codec: String?,
    val id: String?,
    override val bitrate: Int,
    val minBitrate: Int?,
    val maxBitrate: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val apiFramework: String?,
    val fileSize: Int?,
    val mediaType: MediaType2,
    override val uri: String
) : MediaFile, Parcelable {
    /**
     * Compares apiFramework with "vpaid" ignoring case, so "VPAID" gives true and a null
     * apiFramework gives false.
     */
    fun isVpaid(): Boolean = VPAID.equals(apiFramework, ignoreCase = true)

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present delivery writes 1 and then its enum name, which createFromParcel turns back
        // with DeliveryType.valueOf.
        if (delivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(delivery.name)
        }
        dest.writeString(type)
        dest.writeInt(width)
        dest.writeInt(height)
        // codec and id go straight to writeString, which accepts null, so they carry no presence
        // marker; apiFramework below works the same way.
        dest.writeString(codec)
        dest.writeString(id)
        dest.writeInt(bitrate)
        if (minBitrate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minBitrate)
        }
        if (maxBitrate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxBitrate)
        }
        // A Boolean becomes two ints: the presence marker, then 1 for true or 0 for false. For
        // example, scalable = false writes 1, 0, and null writes only 0.
        if (scalable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (scalable) 1 else 0)
        }
        if (maintainAspectRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (maintainAspectRatio) 1 else 0)
        }
        dest.writeString(apiFramework)
        if (fileSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fileSize)
        }
        // mediaType is never null because the parser falls back to MEDIA_TYPE_2D, so it is written
        // by name with no marker.
        dest.writeString(mediaType.name)
        dest.writeString(uri)
    }

    companion object {
        const val DELIVERY = "delivery"
        const val TYPE = "type"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val CODEC = "codec"
        const val ID = "id"
        const val BITRATE = "bitrate"
        const val MIN_BITRATE = "minBitrate"
        const val MAX_BITRATE = "maxBitrate"
        const val SCALABLE = "scalable"
        const val MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
        const val API_FRAMEWORK = "apiFramework"
        const val FILE_SIZE = "fileSize"
        const val MEDIA_TYPE = "mediaType"
        const val VPAID = "vpaid"

        val mediaFileParser = MediaFileParser()

        @JvmField
        val CREATOR: Parcelable.Creator<MediaFileImpl> = MediaFileCreator()

        @JvmStatic
        fun parse(parser: XmlPullParser): MediaFileImpl {
            return mediaFileParser.parse(parser)
        }
    }

    class MediaFileParser : XmlObjectFactory<MediaFileImpl> {
        fun parse(xpp: XmlPullParser): MediaFileImpl {
            // delivery stays null when DeliveryType.parse gives null, because the field is optional.
            val delivery = DeliveryType.parse(getStringAttributeValue(xpp, DELIVERY))
            val type = getStringAttributeValue(xpp, TYPE)
            val width = getIntegerAttributeValue(xpp, WIDTH)
            val height = getIntegerAttributeValue(xpp, HEIGHT)
            val codec = getStringAttributeValue(xpp, CODEC)
            val id = getStringAttributeValue(xpp, ID)
            // bitrate is given -1 as its fallback and stored as a non-null Int, while minBitrate
            // and maxBitrate stay nullable.
            val bitrate = getIntegerAttributeValue(xpp, BITRATE, -1)
            val minBitrate = getIntegerAttributeValue(xpp, MIN_BITRATE)
            val maxBitrate = getIntegerAttributeValue(xpp, MAX_BITRATE)
            val scalable = getBooleanAttributeValue(xpp, SCALABLE)
            val maintainAspectRatio = getBooleanAttributeValue(xpp, MAINTAIN_ASPECT_RATIO)
            val apiFramework = getStringAttributeValue(xpp, API_FRAMEWORK)
            val fileSize = getIntegerAttributeValue(xpp, FILE_SIZE)
            // When MediaType2.parse returns null, mediaType becomes MEDIA_TYPE_2D.
            val mediaType =
                MediaType2.parse(getStringAttributeValue(xpp, MEDIA_TYPE)) ?: MediaType2.MEDIA_TYPE_2D
            val uri = getContent(xpp)
            // type, width, height and the element text used as uri each go through
            // Preconditions.checkNotNull with a message naming the value. The other attributes
            // pass through as read, null included.
            return MediaFileImpl(
                delivery,
                Preconditions.checkNotNull(type, "type is required attribute."),
                Preconditions.checkNotNull(width, "width is required attribute."),
                Preconditions.checkNotNull(height, "height is required attribute."),
                codec,
                id,
                bitrate,
                minBitrate,
                maxBitrate,
                scalable,
                maintainAspectRatio,
                apiFramework,
                fileSize,
                mediaType,
                Preconditions.checkNotNull(uri, "uri is required value.")
            )
        }

        /**
         * Delegates to parse, so building through the XmlObjectFactory interface and through the
         * companion gives the same result.
         */
        override fun createFromXmlPullParser(xpp: XmlPullParser): MediaFileImpl {
            return parse(xpp)
        }
    }

    class MediaFileCreator : Parcelable.Creator<MediaFileImpl> {
        /**
         * Reads in writeToParcel's order, consuming each marker before its value. For minBitrate,
         * a parcel holding 1, 500 yields 500, and a lone 0 yields null. The !! reads apply only to
         * strings that are always written non-null.
         */
        override fun createFromParcel(source: Parcel) = MediaFileImpl(
            if (source.readInt() == 0) null else DeliveryType.valueOf(source.readString()!!),
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            MediaType2.valueOf(source.readString()!!),
            source.readString()!!
        )

        override fun newArray(size: Int): Array<MediaFileImpl?> = arrayOfNulls(size)
    }
}
