/*
 * Holds one parsed VAST Verification entry and moves it between XML, object and Parcel forms.
 * createFromXmlPullParser reads the vendor attribute, then walks the child elements and keeps the
 * JavaScriptResource, the verificationNotExecuted tracking URL and the VerificationParameters
 * text. writeToParcel and VerificationCreator must handle the same fields in the same order. A 0
 * or 1 marker in front of the optional nested resource tells the reader whether that resource
 * follows.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import app.nas.common.Preconditions
import app.nas.common.ElementValueRef as PropertyDelegate
import com.naver.ads.video.vast.raw.Verification
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

data class VerificationImpl(
    override val vendor: String,
    override val javaScriptResource: JavaScriptResourceImpl?,
    override val verificationNotExecutedUrl: String?,
    override val verificationParameters: String?
) : Verification {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vendor)
        // The marker tells createFromParcel whether nested resource data follows; for a null
        // resource the parcel holds the vendor, 0, the URL and the parameters.
        if (javaScriptResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            javaScriptResource.writeToParcel(parcel, flags)
        }
        parcel.writeString(verificationNotExecutedUrl)
        parcel.writeString(verificationParameters)
    }

    companion object : XmlObjectFactory<VerificationImpl> {
        internal const val VENDOR_ELEMENT: String = "vendor"
        internal const val JAVA_SCRIPT_RESOURCE_ELEMENT: String = "JavaScriptResource"
        internal const val TRACKING_EVENTS_ELEMENT: String = "TrackingEvents"
        internal const val TRACKING_ELEMENT: String = "Tracking"
        internal const val VERIFICATION_PARAMETERS_ELEMENT: String = "VerificationParameters"

        internal const val EVENT_ATTRIBUTE: String = "event"

        internal const val VERIFICATION_NOT_EXECUTED_EVENT: String = "verificationNotExecuted"

        @JvmField
        val CREATOR: Parcelable.Creator<VerificationImpl> = VerificationCreator()

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): VerificationImpl {
            // Read as an attribute of the Verification element itself, not as a child element,
            // despite the constant's name.
            val vendor: String? = xpp.getStringAttributeValue(VENDOR_ELEMENT)
            var javaScriptResource: JavaScriptResourceImpl? by PropertyDelegate()
            var verificationNotExecutedUrl: String? by PropertyDelegate()
            var verificationParameters: String? by PropertyDelegate()

            xpp.parseElements(
                *arrayOf<Pair<String, () -> Unit>>(
                    JAVA_SCRIPT_RESOURCE_ELEMENT to {
                        javaScriptResource = JavaScriptResourceImpl.createFromXmlPullParser(xpp)
                    },
                    TRACKING_EVENTS_ELEMENT to {
                        xpp.parseElements(
                            *arrayOf<Pair<String, () -> Unit>>(
                                TRACKING_ELEMENT to {
                                    // The event name is compared without regard to case, and other
                                    // Tracking events are skipped. If several Tracking elements
                                    // match, the last URL read wins, because each match overwrites
                                    // the variable.
                                    if (VERIFICATION_NOT_EXECUTED_EVENT.equals(
                                            xpp.getStringAttributeValue(EVENT_ATTRIBUTE),
                                            ignoreCase = true
                                        )
                                    ) {
                                        verificationNotExecutedUrl = xpp.getContent()
                                    } else {
                                        xpp.skip()
                                    }
                                }
                            )
                        )
                    },
                    VERIFICATION_PARAMETERS_ELEMENT to {
                        verificationParameters = xpp.getContent()
                    })
            )
            // A missing vendor attribute goes to Preconditions.checkNotNull with the message
            // below, while the other three fields may stay null.
            return VerificationImpl(
                vendor = Preconditions.checkNotNull(vendor, "$VENDOR_ELEMENT is required attribute."),
                javaScriptResource = javaScriptResource,
                verificationNotExecutedUrl = verificationNotExecutedUrl,
                verificationParameters = verificationParameters
            )
        }
    }

    internal class VerificationCreator : Parcelable.Creator<VerificationImpl> {
        /**
         * Reads the fields in the order writeToParcel writes them; the vendor is a non-null
         * property and so is never written as null, which the !! relies on.
         */
        override fun createFromParcel(parcel: Parcel): VerificationImpl = VerificationImpl(
            vendor = parcel.readString()!!,
            javaScriptResource = if (parcel.readInt() == 0) {
                null
            } else {
                // Read only when the marker is non-zero, matching the branch in writeToParcel.
                JavaScriptResourceImpl.CREATOR.createFromParcel(parcel)
            },
            verificationNotExecutedUrl = parcel.readString(),
            verificationParameters = parcel.readString()
        )

        override fun newArray(size: Int): Array<out VerificationImpl?> = arrayOfNulls(size)
    }
}
