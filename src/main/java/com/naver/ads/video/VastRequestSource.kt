/*
 * A closed set of parcelable VAST sources: a Uri to load from, or an XML document given inline.
 */
package com.naver.ads.video

import android.net.Uri
import kotlinx.parcelize.Parcelize

sealed class VastRequestSource : VideoAdsRequestSource() {
    @Parcelize
    data class UriSource(
        val uri: Uri
    ) : VastRequestSource()
    @Parcelize
    data class XmlSource(
        val xml: String
    ) : VastRequestSource()
}
