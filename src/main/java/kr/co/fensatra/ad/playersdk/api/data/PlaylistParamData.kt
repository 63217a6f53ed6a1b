/*
 * Builds the ad request for an ExoPlayer media item from a fixed set of request parameters.
 * getAdTagUri first runs checkParams, which reports missing values through AdAgentLog.e and
 * returns nothing. It then joins serverAddr, ApiConst.PATH_GET_LIST and the query string from
 * urlParams into a Uri. getAdsConfig wraps that Uri in an AdsConfiguration. The class holds no
 * mutable state, so every call rebuilds the string and logs again.
 */
package kr.co.fensatra.ad.playersdk.api.data

import android.net.Uri
import kr.co.fensatra.ad.playersdk.api.data.UplusAdsPlaylistParam.Carrier
import kr.co.fensatra.ad.playersdk.api.data.UplusAdsPlaylistParam.NetType
import kr.co.fensatra.ad.playersdk.api.data.UplusAdsPlaylistParam.Pl
import kr.co.fensatra.ad.playersdk.api.data.UplusAdsPlaylistParam.PlayType
import kr.co.fensatra.ad.playersdk.api.data.UplusAdsPlaylistParam.Ppv
import kr.co.fensatra.ad.playersdk.api.data.UplusAdsPlaylistParam.Rsm
import kr.co.fensatra.ad.playersdk.api.data.UplusAdsPlaylistParam.ServerType
import kr.co.fensatra.ad.playersdk.api.ApiConst
import kr.co.fensatra.ad.playersdk.util.AdAgentLog
import com.google.android.exoplayer2.MediaItem

/**
 * The defaults let callers omit id, adid, pi, category, rsm, netType, carrier and ct, but
 * checkParams still flags an empty category and, for VOD, an empty pi or a zero ct.
 */
data class PlaylistParamData(
    /** 광고 요청 서버 종류 */
    val serverType : ServerType,

    /** [필수] 광고ID */
    val id : String? = null,

    /** [필수] 광고ID (id가 없을 때 사용) */
    val adid : String? = null,

    /** VOD일 때 필수 */
    val pi : String = "",

    /**[필수] 단말 서비스 유형 */
    val playType : PlayType,

    /** [필수] 카테고리 */
    val category : String = "",

    /** [필수] 플레이어 종류 */
    val pl : Pl,

    /** [필수] app 파라미터 */
    val app : String,

    /** ppv 파라미터 */
    val ppv : Ppv,

    /** [option] 기본값(N)으로 전달 */
    val rsm : Rsm = Rsm.N,

    // 단말 네트워크 유형 정보
    val netType : NetType = NetType.TYPE_ETC,

    // 통신사 정보
    val carrier : Carrier = Carrier.ETC,

    //콘텐츠 시간
    val ct : Int = 0,
) {
    companion object {
        private const val ERR_MSG_MISSING_PARAM = "광고설정 파라미터 누락"
    }

    private fun checkParams()
    {
        // Logs only when both id and adid are null or empty, so either one alone passes, matching
        // urlParams, which sends one of the two.
        if(id.isNullOrEmpty()) {
            if(adid.isNullOrEmpty()) {
                AdAgentLog.e("${ERR_MSG_MISSING_PARAM} : id or adid")
            }
        }
        // pi and ct are required only for PlayType.VOD, so other play types pass with an empty pi
        // or a zero ct.
        if(pi.isEmpty() && playType == PlayType.VOD) {
            AdAgentLog.e("${ERR_MSG_MISSING_PARAM} : pi")
        }

        if(category.isEmpty()) {
            AdAgentLog.e("${ERR_MSG_MISSING_PARAM} : category")
        }

        if(app.isEmpty()) {
            AdAgentLog.e("${ERR_MSG_MISSING_PARAM} : app")
        }

        // ct defaults to 0, so a VOD caller that leaves it out is reported here.
        if(ct == 0 && playType == PlayType.VOD) {
            AdAgentLog.e("${ERR_MSG_MISSING_PARAM} : ct")
        }
    }
    private val serverAddr : String
    get() {
        AdAgentLog.v("serverType : $serverType")
        // Only DEV and STG have their own hosts; any other ServerType value, including ones added
        // later, gets the default address.
        val addr : String = when (serverType) {

            ServerType.DEV -> "https://ad-dev.example/"
            ServerType.STG -> "https://ad-stg.example/"
            else -> "https://ad.example/"
        }
        return addr
    }

    private val urlParams : String
    get() {
        // Traced cases: id="a" gives ?id=a; id=null and adid="b" give ?adid=b; id="" and adid=null
        // give ?id=; when both are null, neither is added and the query starts ?&pi=.
        var url = "?"
        // adid is sent only when id is null or empty; otherwise id is sent.
        if(id.isNullOrEmpty() && adid != null) {
            url += "adid=${adid}"
        } else if(id != null) {
            url += "id=${id}"
        }
        url += "&pi=${pi}"
        // pg is playType.value and category joined with no separator between them.
        url += "&pg=${playType.value}${category}"
        url += "&os=android"
        url += "&pl=${pl.value}"
        url += "&app=${app}"
        url += "&ppv=${ppv.value}"
        url += "&rsm=${rsm.value}"
        url += "&nettype=${netType.value}"
        url += "&carrier=${carrier.value}"
        url += "&ct=${ct}"

        AdAgentLog.v("urlParams : $url")

        return url
    }

    fun getAdTagUri(): Uri {
        // The checks only log, so a Uri is returned even when parameters are missing.
        checkParams()

        // No separators are added between the three parts; urlParams supplies the leading ?.
        return Uri.parse(serverAddr + ApiConst.PATH_GET_LIST + urlParams)
    }

    fun getAdsConfig(): MediaItem.AdsConfiguration {

        // Each call builds a fresh Uri through getAdTagUri, so the checks and the verbose logs run
        // again.
        val adsConfig = MediaItem.AdsConfiguration.Builder(getAdTagUri()).build()

        return adsConfig
    }
}
