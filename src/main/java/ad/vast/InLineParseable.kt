/*
 * Declares what a parsed VAST InLine ad offers. List properties are non-null, so callers may
 * iterate them without checks. Every single value, such as adTitle or expires, is nullable and
 * must be checked.
 */
package ad.vast

import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression

/** A VAST <InLine> ad: everything needed to show it. */
interface InLineParseable {
    val adSystem: AdSystem?
    val adTitle: String?
    val impressions: List<String>
    val adServingId: String?
    val categories: List<Category>
    val description: String?
    val advertiser: Advertiser?
    val pricing: Pricing?
    val survey: String?
    val errors: List<String>
    val adVerifications: List<Verification>
    /**
     * Unlike VastWrapper, there is no vastAdTagUri: the creatives themselves are here.
     */
    val creatives: List<Creative2>
    val extensions: List<Extension>
    val viewableImpression: ViewableImpression?
    val expires: Int?
}
