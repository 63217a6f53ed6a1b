/*
 * Declares Retrofit GET calls whose full target address is passed per call, and builds clients for
 * them. create() picks the response converter: TikXml for the playlist and ad request XML models,
 * or scalars for the plain string that report calls return. Every client gets the same 500 ms
 * connect, read and write timeouts and delivers callbacks on the main looper.
 */
package kr.co.fensatra.ad.playersdk.api

import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import java.util.concurrent.TimeUnit
import kr.co.fensatra.ad.playersdk.api.data.PlaylistResponse
import kr.co.fensatra.ad.playersdk.api.data.RequestResponse

interface AdApi {

    /**
     * 광고 목록 get
     */
    @GET
    fun getPlaylist(@Url url: String): Call<PlaylistResponse>

    @GET
    fun requestAds(@Url url: String): Call<RequestResponse>

    /**
     * 이벤트 report
     */
    @GET
    fun sendReport(@Url url: String): Call<String>


    companion object {
        // Each method takes an @Url, so an absolute address replaces the base URL and a relative
        // one is resolved against it. With exceptionOnUnreadXml(false), the type adapters skip
        // unknown XML attributes and elements instead of throwing.
        fun create(useXmlConverter: Boolean): AdApi {

            val loggerInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

            val okHttpBuilder = OkHttpClient().newBuilder().apply {
                connectTimeout(ApiConst.TIMEOUT_CONNECTION, TimeUnit.MILLISECONDS)
                readTimeout(ApiConst.TIMEOUT_READ, TimeUnit.MILLISECONDS)
                writeTimeout(ApiConst.TIMEOUT_WRITE, TimeUnit.MILLISECONDS)
                addInterceptor(loggerInterceptor)
            }

            // XML 응답이면 XML 컨버터, 아니면 문자열 컨버터 사용
            val converterFactory = if(useXmlConverter)
                TikXmlConverterFactory.create(TikXml.Builder().exceptionOnUnreadXml(false).build()) else ScalarsConverterFactory.create()

            return Retrofit.Builder()
                .baseUrl(ApiConst.SERVER_ADDRESS_PRD)
                .client(okHttpBuilder.build())
                .addConverterFactory(converterFactory)
                // Replies reach the listeners on the main thread, where the loader drives the player and its views.
                .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
                .build().create(AdApi::class.java)
        }
    }
}
