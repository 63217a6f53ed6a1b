package kr.co.fensatra.ad.playersdk.api

import android.annotation.SuppressLint
import gb0.d_2
import gb0.f0_2
import gb0.f_2
import kr.co.fensatra.ad.playersdk.api.data.PlaylistResponse
import kr.co.fensatra.ad.playersdk.api.data.RequestResponse
import kr.co.fensatra.ad.playersdk.util.AdAgentLog

/**
 * 광고 API 통신 처리
 */
class ApiManager {
    /**
     * Two clients are kept. adApi parses XML bodies into response classes, and reportApi reads the
     * body as a plain String that is only logged.
     */
    private val adApi: AdApi = AdApi.create(useXmlConverter = true)
    private val reportApi: AdApi = AdApi.create(useXmlConverter = false)


    /**
     * The listener gets onSuccess only for a successful response with a body, onError with the
     * message otherwise, and onFail when the call throws.
     */
    fun getPlaylist(url: String, listener: ApiListener) {
        adApi.getPlaylist(url).apply {
            o().j()
        }.Z0(
            object : f_2<PlaylistResponse?> {
                override fun onResponse(
                    call: d_2<PlaylistResponse?>,
                    response: f0_2<PlaylistResponse?>
                ) {
                    val isSuccessful = response.d()
                    val code = response.b()
                    val message = response.e()
                    AdAgentLog.apply {
                        d("response : $response")
                        d("isSuccessful : $isSuccessful")
                        d("code : $code")
                        d("message : $message")
                    }
                    val playlistResponse = response.a()
                    // A successful code with a null body is still reported through onError.
                    if (isSuccessful && playlistResponse != null) {
                        listener.onSuccess(playlistResponse)
                    } else {
                        listener.onError(message)
                    }
                }

                override fun onFailure(call: d_2<PlaylistResponse?>, t: Throwable) {
                    listener.onFail(t)
                }
            }
        )
    }

    /**
     * This uses the same outcome rules as getPlaylist.
     */
    fun requestAds(url: String, listener: ApiListener){
        AdAgentLog.d("request url : $url")
        adApi.requestAds(url).Z0(
            object : f_2<RequestResponse?> {
                override fun onResponse(
                    call: d_2<RequestResponse?>,
                    response: f0_2<RequestResponse?>
                ) {
                    val isSuccessful = response.d()
                    val code = response.b()
                    val message = response.e()
                    AdAgentLog.apply {
                        d("response : $response")
                        d("isSuccessful : $isSuccessful")
                        d("code : $code")
                        d("message : $message")
                    }
                    val requestResponse = response.a()
                    if (isSuccessful && requestResponse != null) {
                        listener.onSuccess(requestResponse)
                    } else {
                        listener.onError(message)
                    }
                }

                override fun onFailure(call: d_2<RequestResponse?>, t: Throwable) {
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
        // A blank url is dropped before any request, and only the log records it.
        if (url.isBlank()) {
            AdAgentLog.w("Empty Url...")
            return
        }
        reportApi.sendReport(url).Z0(
            object : f_2<String?> {
                override fun onResponse(call: d_2<String?>, response: f0_2<String?>) {
                    AdAgentLog.d(response.a())
                }

                override fun onFailure(call: d_2<String?>, t: Throwable) {
                    AdAgentLog.e(t.toString())
                }
            })
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: ApiManager? = null

        @JvmStatic
        fun getInstance(): ApiManager {
            // Double-checked locking. The volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from each creating one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ApiManager().also { INSTANCE = it }
            }
        }
    }

}
