/*
 * Gson model of one banner entry: text, image, link, display window, login and ad flags, plus
 * nested creatives, bid data and link entries. visible carries no @Expose, so it is state kept
 * alongside the parsed values rather than part of the mapped payload.
 */
package banner3

import ad.link.AdLinkInfo
import app.ads.model.BidResponse
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import creative.BannerImage

class BannerItem {
    // 화면 표시 여부
    var visible: Boolean = false

    /**
     * Remains -1 when the JSON has no bannerDisplaySeq.
     */
    @Expose
    @SerializedName("bannerDisplaySeq")
    var bannerDisplaySeq = -1

    // 배너 제목
    @Expose
    @SerializedName("bannerSubject")
    var bannerSubject: String = ""

    // 이미지 URL
    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String = ""

    // 링크 타입
    @Expose
    @SerializedName("mobileLinkType")
    var mobileLinkType: TypeData = TypeData()

    // 링크 URL
    @Expose
    @SerializedName("mobileLinkUrl")
    var mobileLinkUrl: String = ""

    // 시작일시
    @Expose
    @SerializedName("startDate")
    var startDate: String = ""

    // 종료일시
    @Expose
    @SerializedName("endDate")
    var endDate: String = ""

    // 로그인 여부
    @Expose
    @SerializedName("checkLogin")
    var checkLogin: TypeData = TypeData()

    // 광고여부
    @Expose
    @SerializedName("bannerDisplayAdType")
    var bannerDisplayAdType: TypeData = TypeData()

    // ga name
    @Expose
    @SerializedName("gaName")
    var gaName: String = ""

    @Expose
    @SerializedName("creatives")
    var creatives = arrayListOf<BannerImage>()

    // 광고 정보
    @Expose
    @SerializedName("adMixerBodyData")
    var adMixerBodyData: BidResponse = BidResponse()

    @Expose
    @SerializedName("adChannelType")
    var adChannelType: TypeData = TypeData()

    /**
     * Nested AdLinkInfo entries, distinct from BannerListResponse's top-level bannerList of
     * BannerItem objects.
     */
    @Expose
    @SerializedName("bannerList")
    var bannerList = arrayListOf<AdLinkInfo>()
}
