package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <ViewableImpression>: the URLs to call once the ad is viewable, not viewable or undetermined. */
interface ViewableImpression : Parcelable {
    val viewable: List<String>
    val notViewable: List<String>
    val viewUndetermined: List<String>
}
