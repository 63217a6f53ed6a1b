package kr.co.fensatra.ad.playersdk.api

import bb0.a_2
import gb0.d_2
import gb0.g0_2
import java.util.concurrent.TimeUnit
import jb0.k_2
import kb0.f_2
import kb0.y_2
import kr.co.fensatra.ad.playersdk.api.data.PlaylistResponse
import kr.co.fensatra.ad.playersdk.api.data.RequestResponse
import na0.z_2

/**
 * Every request takes its full address only through the url argument; no path is fixed on these
 * methods.
 */
interface AdApi {

    /**
     * 광고 목록 get
     */
    @f_2
    fun getPlaylist(@y_2 url: String): d_2<PlaylistResponse>

    @f_2
    fun requestAds(@y_2 url: String): d_2<RequestResponse>

    /**
     * 이벤트 report
     */
    @f_2
    fun sendReport(@y_2 url: String): d_2<String>


    companion object {
        // useXmlConverter picks how bodies are read: ApiManager passes true for playlist and ad
        // calls and false for reports, whose body is taken as a String.
        fun create(useXmlConverter: Boolean): AdApi {

            val loggerInterceptor = a_2().apply { e(a_2.a_3.NONE) }

            val okHttpBuilder = z_2().B().apply {
                // The ApiConst timeouts are given in milliseconds here, so 500 means half a
                // second.
                c(ApiConst.TIMEOUT_CONNECTION, TimeUnit.MILLISECONDS)
                H(ApiConst.TIMEOUT_READ, TimeUnit.MILLISECONDS)
                I(ApiConst.TIMEOUT_WRITE, TimeUnit.MILLISECONDS)
                a(loggerInterceptor).b()
            }

            // XML 응답이면 XML 컨버터, 아니면 문자열 컨버터 사용
            val converterFactory = if(useXmlConverter)
                vn.a_2.create(un.a_2.b_2().b(false).a()) else k_2.create()

            return g0_2.b_2()
                .c(ApiConst.SERVER_ADDRESS_PRD)
                .g(okHttpBuilder.b())
                .b(converterFactory)
                .e().b(AdApi::class.java)
        }
    }
}
