/*
 * Holds the three URL lists of a VAST viewable-impression element: viewable, not viewable and view
 * undetermined. It can be built from XML through the companion factory or moved across a Parcel.
 * The parcel writer and the creator rely on the same field order.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.ViewableImpression
import xml.XmlObjectFactory
import org.xmlpull.v1.XmlPullParser

data class ViewableImpressionImpl(
    override val viewable: List<String>,
    override val notViewable: List<String>,
    override val viewUndetermined: List<String>
) : ViewableImpression, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the lists in the order viewable, notViewable, viewUndetermined. createFromParcel
     * reads them back in that same order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(viewable)
            writeStringList(notViewable)
            writeStringList(viewUndetermined)
        }
    }

    class ViewableImpressionCreator : Parcelable.Creator<ViewableImpressionImpl> {
        /**
         * Each list is read with createStringArrayList and asserted non-null. This matches
         * writeToParcel, which always writes three non-null lists.
         */
        override fun createFromParcel(parcel: Parcel): ViewableImpressionImpl {
            return ViewableImpressionImpl(
                viewable = parcel.createStringArrayList()!!,
                notViewable = parcel.createStringArrayList()!!,
                viewUndetermined = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ViewableImpressionImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object : XmlObjectFactory<ViewableImpressionImpl> {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewableImpressionImpl> = ViewableImpressionCreator()

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): ViewableImpressionImpl {
            val viewable = mutableListOf<String>()
            val notViewable = mutableListOf<String>()
            val viewUndetermined = mutableListOf<String>()
            // Child elements whose names match the three constants below are dispatched to their
            // lambdas. Each lambda appends that element's content to its list through
            // addIfNotNull. Repeated elements accumulate in document order.
            parseElements(
                xpp,
                VIEWABLE to { viewable.addIfNotNull(getContent(xpp)) },
                NOT_VIEWABLE to { notViewable.addIfNotNull(getContent(xpp)) },
                VIEW_UNDETERMINED to { viewUndetermined.addIfNotNull(getContent(xpp)) }
            )
            return ViewableImpressionImpl(
                viewable = viewable,
                notViewable = notViewable,
                viewUndetermined = viewUndetermined
            )
        }

        /**
         * The element names handed to parseElements when matching children.
         */
        const val VIEWABLE = "Viewable"
        const val NOT_VIEWABLE = "NotViewable"
        const val VIEW_UNDETERMINED = "ViewUndetermined"
    }
}
