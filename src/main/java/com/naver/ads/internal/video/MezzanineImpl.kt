/*
 * Holds one Mezzanine media element, built either from XML attributes through the companion's
 * parse or restored from a Parcel by MezzanineCreator. Parsing checks that delivery, type, width
 * and height are present and falls back to MEDIA_TYPE_2D for the media type. writeToParcel and
 * createFromParcel must keep the same field order, since a Parcel is read back strictly in
 * sequence.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Mezzanine
import app.nas.common.Preconditions
import org.xmlpull.v1.XmlPullParser
import ad.vast.DeliveryType
import ad.vast.MediaType2
import xml.XmlObjectFactory

internal data class MezzanineImpl(
    override val delivery: DeliveryType,
    override val type: String,
    override val width: Int,
    override val height: Int,
    override val codec: String?,
    override val id: String?,
    override val fileSize: Int?,
    override val mediaType: MediaType2,
    override val uri: String?
) : Mezzanine {
    
    override fun describeContents(): Int = 0
    
    /**
     * Both enums are written by constant name, so createFromParcel relies on valueOf finding that
     * same name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(delivery.name)
        dest.writeString(type)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(codec)
        dest.writeString(id)
        // A presence flag precedes the optional file size
        fileSize?.also {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(mediaType.name)
        dest.writeString(uri)
    }
    
    class MezzanineCreator : Parcelable.Creator<MezzanineImpl> {
        /**
         * Reads fields in the order writeToParcel wrote them. The !! on delivery, type and media
         * type throws if the parcel held null there. For fileSize, a flag of 0 gives null; a flag
         * of 1 followed by 1024 gives 1024.
         */
        override fun createFromParcel(source: Parcel): MezzanineImpl {
            return MezzanineImpl(
                delivery = DeliveryType.valueOf(source.readString()!!),
                type = source.readString()!!,
                width = source.readInt(),
                height = source.readInt(),
                codec = source.readString(),
                id = source.readString(),
                fileSize = if (source.readInt() == 0) null else source.readInt(),
                mediaType = MediaType2.valueOf(source.readString()!!),
                uri = source.readString()
            )
        }
        
        override fun newArray(size: Int): Array<MezzanineImpl?> {
            return arrayOfNulls(size)
        }
    }
    
    /**
     * The companion acts as the XML factory and also supplies the CREATOR that Parcelable needs.
     */
    companion object : XmlObjectFactory<MezzanineImpl> {
        const val ATTR_DELIVERY = "delivery"
        const val ATTR_TYPE = "type"
        const val ATTR_WIDTH = "width"
        const val ATTR_HEIGHT = "height"
        const val ATTR_CODEC = "codec"
        const val ATTR_ID = "id"
        const val ATTR_FILE_SIZE = "fileSize"
        const val ATTR_MEDIA_TYPE = "mediaType"
        
        @JvmField
        val CREATOR: Parcelable.Creator<MezzanineImpl> = MezzanineCreator()
        
        @JvmStatic
        fun parse(xpp: XmlPullParser): MezzanineImpl {
            val delivery = DeliveryType.parse(getStringAttributeValue(xpp, ATTR_DELIVERY))
            val type = getStringAttributeValue(xpp, ATTR_TYPE)
            val width = getIntegerAttributeValue(xpp, ATTR_WIDTH)
            val height = getIntegerAttributeValue(xpp, ATTR_HEIGHT)
            val codec = getStringAttributeValue(xpp, ATTR_CODEC)
            val id = getStringAttributeValue(xpp, ATTR_ID)
            val fileSize = getIntegerAttributeValue(xpp, ATTR_FILE_SIZE)
            // When MediaType2.parse yields null, the element is treated as MEDIA_TYPE_2D.
            val mediaType = MediaType2.parse(getStringAttributeValue(xpp, ATTR_MEDIA_TYPE)) ?: MediaType2.MEDIA_TYPE_2D
            // The URI comes from the element's text content, not from an attribute.
            val uri = getContent(xpp)
            
            // Only delivery, type, width and height are checked for null. A missing one fails with
            // its message, while codec, id, fileSize and uri may stay null.
            return MezzanineImpl(
                delivery = Preconditions.checkNotNull(delivery, "delivery is required attribute."),
                type = Preconditions.checkNotNull(type, "type is required attribute."),
                width = Preconditions.checkNotNull(width, "width is required attribute.").toInt(),
                height = Preconditions.checkNotNull(height, "height is required attribute.").toInt(),
                codec = codec,
                id = id,
                fileSize = fileSize,
                mediaType = mediaType,
                uri = uri
            )
        }
        
        /**
         * Delegates to parse so both entry points build the object the same way.
         */
        override fun createFromXmlPullParser(xpp: XmlPullParser): MezzanineImpl {
            return parse(xpp)
        }
    }
}
