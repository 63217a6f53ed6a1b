/*
 * Groups companion ads with an optional required mode from ResolvedCompanion.
 */
package ad.vast

import com.naver.ads.video.vast.ResolvedCompanion

interface CompanionAdsPolicy {
    val required: ResolvedCompanion.RequiredMode?

    val companions: List<CompanionAd>
}
