/*
 * Models a VAST JavaScript resource parsed from XML and passed between Android components as a
 * Parcelable. parse reads the apiFramework and browserOptional attributes and takes the element
 * text as uri. writeToParcel and Creator must keep the same field order and the same encoding of
 * the nullable Boolean, or the round trip breaks.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.JavaScriptResource
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

data class JavaScriptResourceImpl(
    override val apiFramework: String,
    override val browserOptional: Boolean?,
    override val uri: String?
) : JavaScriptResource, Parcelable {

    companion object : XmlObjectFactory<JavaScriptResourceImpl> {
        const val API_FRAMEWORK_ATTR = "apiFramework"
        const val BROWSER_OPTIONAL_ATTR = "browserOptional"

        @JvmField
        val CREATOR: Parcelable.Creator<JavaScriptResourceImpl> = Creator()

        override fun createFromXmlPullParser(parser: XmlPullParser) = parse(parser)

        @JvmStatic
        fun parse(xpp: XmlPullParser): JavaScriptResourceImpl {
            // A missing apiFramework falls back to the supplied default instead of failing, which
            // keeps the field non-null.
            val apiFramework = getStringAttributeValue(xpp, API_FRAMEWORK_ATTR, "")
            val browserOptional = getBooleanAttributeValue(xpp, BROWSER_OPTIONAL_ATTR)
            val uri = getContent(xpp)

            return JavaScriptResourceImpl(
                apiFramework = apiFramework,
                browserOptional = browserOptional,
                uri = uri
            )
        }
    }

    override fun describeContents() = 0

    override fun toString(): String =
        "JavaScriptResourceImpl(apiFramework=$apiFramework, browserOptional=$browserOptional, uri=$uri)"

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(apiFramework)
        // null is written as a single 0, otherwise a 1 followed by the value
        val optional = browserOptional
        if (optional == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (optional) 1 else 0)
        }
        writeString(uri)
    }

    class Creator : Parcelable.Creator<JavaScriptResourceImpl> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Fields are read in the order they were written; a second int is read only when the
            // flag int is nonzero, so 1,0 gives false and a lone 0 gives null. A null apiFramework
            // in the parcel throws at !!.
            JavaScriptResourceImpl(
                apiFramework = parcel.readString()!!,
                browserOptional = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                uri = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<JavaScriptResourceImpl?>(size)
    }
}
