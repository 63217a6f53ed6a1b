package com.naver.ads.internal.video

import ad.vast.CompanionAdsPolicy
import ad.vast.TrackingEvents2
import ad.vast.XmlSettings

/** The VAST element interfaces under the names this package's parsers give them. */
typealias AdParameters = XmlSettings

typealias NonLinearAds = TrackingEvents2

typealias CompanionAds = CompanionAdsPolicy

typealias MediaFiles2 = ad.vast.MediaFiles2

internal typealias VastAd = AdImpl

internal typealias VastResponse = VastImpl

/** The result of an ad that was rejected while its wrappers were resolved. */
internal typealias VastAdData = ResolvedAdModel.ResolvedWrapperAd
