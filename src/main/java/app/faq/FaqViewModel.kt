/*
 * Loads one FAQ entry by sequence number and publishes the outcome through loadState and
 * resultState. fetchFaq wraps the caller's callback: its onResponse sends the notice-detail
 * request, and the reply is parsed and both LiveData values are updated before the caller's
 * callback is invoked.
 */
package app.faq

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.BaseRequest
import app.api2.SportsApiClient
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser
import faq.FaqData

/**
 * One FAQ entry (GET /board/v1/faq/{seq}): loadState tells whether it loaded, resultState holds
 * it.
 */
class FaqViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val loadState = MutableLiveData<Boolean>()

    val resultState = MutableLiveData<FaqData>()

    override fun releaseResources() {
    }

    fun fetchFaq(requestId: Int, callback: RequestResultCallback, seq: Int) {
        object : BaseRequest(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                // On error, resultState keeps whatever entry it held before.
                loadState.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    // A missing or non-object "data" value, or a missing "code" key, throws into
                    // the catch below.
                    val reply = JsonParser.parseString(data.getString("data")).asJsonObject
                    val code = reply.get("code").asInt
                    data.putInt("network_result", code)
                    if (code == 200) {
                        resultState.value = Gson().fromJson(
                            reply.getAsJsonObject("result").get("content"), FaqData::class.java
                        )
                    }
                    // Set after resultState, so an observer seeing true finds the entry already
                    // posted; a non-200 code leaves the previous entry in place.
                    loadState.value = code == 200
                } catch (e: Exception) {
                    // A parse failure still reaches the caller as success, marked only by
                    // network_result 2000000.
                    data.putInt("network_result", 2000000)
                    loadState.value = false
                }
                callback.onRequestSuccess(requestId, data)
            }
        }) {
            override fun onResponse(data: Bundle) {
                sendRequest(SportsApiClient.getInstance().getNoticeDetail(seq))
            }
        }.run()
    }
}
