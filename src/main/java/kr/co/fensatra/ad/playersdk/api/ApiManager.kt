/*
 * Wraps AdApi in a process-wide singleton that runs the ad HTTP calls asynchronously and turns
 * Retrofit outcomes into ApiListener calls. Playlist and ad requests go through the XML-parsing
 * client and end in one of three calls: onSuccess with the parsed body, onError with the HTTP
 * status message, or onFail with the thrown error. Reports go through the string client and are
 * only logged. Both clients post callbacks to the main looper, so listener methods run on the main
 * thread.
 */
package kr.co.fensatra.ad.playersdk.api

import android.annotation.SuppressLint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kr.co.fensatra.ad.playersdk.api.data.PlaylistResponse
import kr.co.fensatra.ad.playersdk.api.data.RequestResponse
import kr.co.fensatra.ad.playersdk.util.AdAgentLog

/**
 * 광고 API 통신 처리
 */
class ApiManager {
    /**
     * Two clients are needed because the converter is fixed per Retrofit instance: this one parses
     * XML models, and the other returns raw strings for reports.
     */
    private val adApi: AdApi = AdApi.create(useXmlConverter = true)
    private val reportApi: AdApi = AdApi.create(useXmlConverter = false)


    fun getPlaylist(url: String, listener: ApiListener) {
        adApi.getPlaylist(url).enqueue(
            object : Callback<PlaylistResponse?> {
                override fun onResponse(
                    call: Call<PlaylistResponse?>,
                    response: Response<PlaylistResponse?>
                ) {
                    val isSuccessful = response.isSuccessful
                    val code = response.code()
                    val message = response.message()
                    AdAgentLog.apply {
                        d("response : $response")
                        d("isSuccessful : $isSuccessful")
                        d("code : $code")
                        d("message : $message")
                    }
                    val playlistResponse = response.body()
                    // A 2xx reply with an empty body also goes to onError, so onSuccess never
                    // receives null; for example, code 204 gives onError with its status message.
                    if (isSuccessful && playlistResponse != null) {
                        listener.onSuccess(playlistResponse)
                    } else {
                        listener.onError(message)
                    }
                }

                // Reached for network errors, timeouts and XML conversion failures, never for HTTP
                // error codes.
                override fun onFailure(call: Call<PlaylistResponse?>, t: Throwable) {
                    listener.onFail(t)
                }
            }
        )
    }

    fun requestAds(url: String, listener: ApiListener){
        AdAgentLog.d("request url : $url")
        adApi.requestAds(url).enqueue(
            object : Callback<RequestResponse?> {
                override fun onResponse(
                    call: Call<RequestResponse?>,
                    response: Response<RequestResponse?>
                ) {
                    val isSuccessful = response.isSuccessful
                    val code = response.code()
                    val message = response.message()
                    AdAgentLog.apply {
                        d("response : $response")
                        d("isSuccessful : $isSuccessful")
                        d("code : $code")
                        d("message : $message")
                    }
                    val requestResponse = response.body()
                    if (isSuccessful && requestResponse != null) {
                        listener.onSuccess(requestResponse)
                    } else {
                        listener.onError(message)
                    }
                }

                override fun onFailure(call: Call<RequestResponse?>, t: Throwable) {
                    listener.onFail(t)
                }
            })
    }

    /**
     * 실패에 대한 재시도등 처리를 하지 않기 때문에 리스너를 구현하지 않고
     * 로그에 에러메세지만 출력한다.
     */
    fun sendReport(url: String){
        AdAgentLog.d("url : $url")
        // Blank addresses are dropped before any request is built.
        if (url.isBlank()) {
            AdAgentLog.w("Empty Url...")
            return
        }
        reportApi.sendReport(url).enqueue(
            object : Callback<String?> {
                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                    // For a non-2xx reply body() is null, so this logs an empty string; the error
                    // body is not read.
                    AdAgentLog.d(response.body().orEmpty())
                }

                override fun onFailure(call: Call<String?>, t: Throwable) {
                    AdAgentLog.e(t.toString())
                }
            })
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: ApiManager? = null

        val instance: ApiManager
            /**
             * The JvmName keeps this getter's JVM name from clashing with the static getInstance()
             * below.
             */
            @JvmName("instanceValue") get() = getInstance()

        @JvmStatic
        fun getInstance(): ApiManager {
            // Double-checked locking: the @Volatile read skips the lock once the instance is set,
            // and the second check inside synchronized keeps two threads from each creating a
            // manager.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ApiManager().also { INSTANCE = it }
            }
        }
    }

}
