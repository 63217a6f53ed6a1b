package com.naver.ads.video

import android.os.Parcelable

/** Where a video ads request gets its ads from (a VAST URI or document, ...). */
abstract class VideoAdsRequestSource : Parcelable
