package com.naver.ads.video.vast.raw

import android.os.Parcelable

/** A VAST <ClosedCaptionFile> of a linear creative. */
interface ClosedCaptionFile : Parcelable
