package newsdetail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.BaseRequest
import app.api2.SportsApiClient
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import model.NewsArticle

/**
 * The news-detail screen: the article loaded by seq (GET /contents/v1/reaction, contentsType 1,
 * whose detail is the article), the page address built from it, and the overlay the page shows.
 */
class NewsDetailViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val loading = MutableLiveData<Boolean>(false)

    val article = MutableLiveData<NewsArticle>()

    val overlayShowing = MutableLiveData<Boolean>(false)

    /** The article's web page; empty until the article has loaded once. */
    var url: String = ""

    /** The article's path, which is also the screen name reported for it. */
    var newsPath: String = ""

    val screenName: String get() = newsPath

    override fun releaseResources() {
    }

    fun fetchNewsMeta(requestId: Int, callback: RequestResultCallback, seq: Int) {
        loading.value = true
        object : BaseRequest(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loading.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val reply = JsonParser.parseString(data.getString("data")).asJsonObject
                    val code = reply.get("code").asInt
                    data.putInt("network_result", code)
                    if (code == 200) {
                        article.value = Gson().fromJson(
                            reply.getAsJsonObject("result").get("detail"), NewsArticle::class.java
                        )
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                loading.value = false
                callback.onRequestSuccess(requestId, data)
            }
        }) {
            override fun onResponse(data: Bundle) {
                sendRequest(SportsApiClient.getInstance().getContentsDetail(seq, 1))
            }
        }.run()
    }
}
