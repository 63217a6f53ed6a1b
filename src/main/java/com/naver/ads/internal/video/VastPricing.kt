package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Pricing
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

/** A <Pricing> element of an InLine ad: its model and currency attributes and the price text. */
data class VastPricing(
    override val model: String?,
    override val currency: String?,
    override val value: String?
) : Pricing {

    override fun describeContents(): Int = 0

    /** Write order (model, currency, value) must match VastPricingCreator's reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(model)
        out.writeString(currency)
        out.writeString(value)
    }

    internal class VastPricingCreator : Parcelable.Creator<VastPricing> {
        override fun createFromParcel(parcel: Parcel) =
            VastPricing(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<VastPricing?> = arrayOfNulls(size)
    }

    companion object : XmlObjectFactory<VastPricing> {
        @JvmField
        val CREATOR: Parcelable.Creator<VastPricing> = VastPricingCreator()

        const val MODEL_ATTR = "model"
        const val CURRENCY_ATTR = "currency"

        override fun createFromXmlPullParser(parser: XmlPullParser): VastPricing = parse(parser)

        @JvmStatic
        fun parse(xpp: XmlPullParser): VastPricing {
            // Attributes are read while the parser is still on the start tag.
            val model = getStringAttributeValue(xpp, MODEL_ATTR)
            val currency = getStringAttributeValue(xpp, CURRENCY_ATTR)
            return VastPricing(model, currency, getContent(xpp))
        }
    }
}
