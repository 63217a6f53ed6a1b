/*
 * requestCompanyInfo sets the loading flag, runs the request and, on success, parses the JSON
 * string in the bundle's "data" entry. It publishes the parsed details to data or a failure code
 * to errorEvent. It also records the outcome code as "network_result" in that same bundle before
 * passing it to the caller's callback.
 */
package company

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.model.company.CompanyInfo
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * The company page of my page: the company details from the CDN (data), and whether they are
 * loading (companyInfo, as the screen reads it). errorEvent holds the code of the last failure.
 */
class CompanyViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val companyInfo = MutableLiveData<Boolean>(false)

    val data = MutableLiveData<CompanyInfo>()

    val errorEvent = MutableLiveData<Int>()

    override fun releaseResources() {
    }

    fun requestCompanyInfo(requestId: Int, callback: RequestResultCallback) {
        companyInfo.value = true
        RequestFacade.LoadCategoryListRequest(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                companyInfo.value = false
                errorEvent.value = errorCode
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val reply = JsonParser.parseString(data.getString("data")).asJsonObject
                    // A reply without a code counts as 200.
                    val code = reply.get("code")?.asInt ?: 200
                    data.putInt("network_result", code)
                    if (code == 200) {
                        val result = reply.getAsJsonObject("result")
                        // The details sit under "info" when present; otherwise the result object
                        // itself is parsed.
                        val info = if (result.has("info")) result.get("info") else result
                        this@CompanyViewModel.data.value = Gson().fromJson(info, CompanyInfo::class.java)
                    } else {
                        errorEvent.value = code
                    }
                } catch (e: Exception) {
                    // Any parse failure, including a reply without a result object, is reported as
                    // 2000000.
                    data.putInt("network_result", 2000000)
                    errorEvent.value = 2000000
                }
                // Loading ends and the caller hears success even for a non-200 code or a parse
                // failure, so it must read network_result.
                companyInfo.value = false
                callback.onRequestSuccess(requestId, data)
            }
        }).run()
    }
}
