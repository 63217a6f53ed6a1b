package kr.co.fensatra.ad.playersdk.internal

import java.util.Comparator

import kr.co.fensatra.ad.playersdk.api.data.VastAd

/**
 * [kr.co.fensatra.ad.playersdk.api.data.VastAd] 들을 sequence 순서로 정렬하기 위한 [java.util.Comparator] 구현체
 */
class VastAdSequenceComparator<T> : Comparator<T> {
    /**
     * Both elements are cast to VastAd, so any other element type throws ClassCastException.
     */
    override fun compare(t1: T, t2: T) = compareValues((t1 as VastAd).sequence, (t2 as VastAd).sequence)
}
