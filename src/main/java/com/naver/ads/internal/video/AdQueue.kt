/*
 * Splits a flat list of VAST ads into an ordered queue of playback groups. fromAds walks the ads
 * once and builds one mutable AdQueueItem per group. It then turns each builder into an AdQueue
 * through getAds and returns those groups in a LinkedList, in input order.
 */
package com.naver.ads.internal.video

import java.util.LinkedList
import java.util.Queue

/**
 * A group of ads that are played together.
 * An ad with a sequence of 1 or less starts an [AdListQueue] that takes the following ads
 * whose sequence goes up by one; any other ad forms a [SingleAdQueue].
 */
internal sealed class AdQueue {
    /**
     * Ads in play order; size and isEmpty are read from this list.
     */
    abstract val ads: List<VastAd>

    val size: Int
        get() = ads.size

    val isEmpty: Boolean
        get() = ads.isEmpty()

    class SingleAdQueue(ad: VastAd) : AdQueue() {
        override val ads: List<VastAd> = listOf(ad)

        class SingleAdQueueItem(private val ad: VastAd) : AdQueueItem() {
            override fun getAds(): AdQueue = SingleAdQueue(ad)
        }
    }

    class AdListQueue(override val ads: List<VastAd>) : AdQueue() {
        class AdListQueueItem(ad: VastAd) : AdQueueItem() {
            private val ads: MutableList<VastAd> = mutableListOf(ad)
            /**
             * Returns the same builder, so several calls can be chained.
             */
            fun add(ad: VastAd): AdListQueueItem {
                ads.add(ad)
                return this
            }

            override fun getAds(): AdQueue {
                // The queue gets this builder's own list, not a copy, so adding to the builder
                // afterwards would also change the returned queue.
                return AdListQueue(ads)
            }
        }
    }

    sealed class AdQueueItem {
        abstract fun getAds(): AdQueue
    }

    companion object {
        @JvmStatic
        fun fromAds(ads: List<VastAd>): Queue<AdQueue> {
            val adQueueItems = mutableListOf<AdQueueItem>()
            for (i in ads.indices) {
                val ad = ads[i]
                val sequence = ad.sequence

                if (sequence == null) {
                    adQueueItems.add(SingleAdQueue.SingleAdQueueItem(ad))
                    continue
                }

                when {
                    sequence > 1 -> {
                        val previousIndex = i - 1
                        val previousAd = if (previousIndex >= 0) ads[previousIndex] else null
                        // Only the most recently added builder can be extended, so a run is joined
                        // only while its ads stay adjacent.
                        val previousQueueItem = adQueueItems.lastOrNull() as? AdListQueue.AdListQueueItem

                        // Example: sequences 1, 2, 3, null, 2 give three groups. The first three
                        // ads form one list, the null forms a single, and the last 2 is also a
                        // single because the ad before it has no sequence.
                        if (previousAd != null && previousAd.sequence == sequence - 1 && previousQueueItem != null) {
                            previousQueueItem.add(ad)
                        } else {
                            adQueueItems.add(SingleAdQueue.SingleAdQueueItem(ad))
                        }
                    }
                    else -> adQueueItems.add(AdListQueue.AdListQueueItem(ad))
                }
            }
            return LinkedList(adQueueItems.map { it.getAds() }.toList())
        }
    }
}
