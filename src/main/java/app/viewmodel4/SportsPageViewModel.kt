/*
 * Loads one sports module list through RequestFacade and appends the parsed GroupHeader entries to
 * items. The wrapper callback puts the response code into network_result and adds results only for
 * code 200. It clears loading before forwarding to the caller. The code here never writes
 * welriTia, moduleIndex, pageNumber or totalPages, and the three numbers start at -1.
 */
package app.viewmodel4

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import app.api2.RequestFacade
import app.contents.GroupHeader
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import response.ListResponse

class SportsPageViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    override fun releaseResources() {
    }

    val loading = MutableLiveData<Boolean>(false)

    /**
     * Never cleared after init, so each successful load appends to what earlier loads added.
     */
    val items = ArrayList<GroupHeader>()
    var welriTia = ""

    var moduleIndex = -1

    var pageNumber = -1
    var totalPages = -1

    init {
        loading.value = false
        items.clear()
    }

    fun loadItems(id: Int, result: RequestResultCallback, welriTiaValue: String, moduleSeq: Int) {

        val reqListenerWrapper = object :
            RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loading.value = false
                result.onRequestError( requestId,  errorCode,  errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                // A parse failure is reported to the caller through onRequestError.
                try {
                    val jString = data.getString("data", "")
                    val gson = Gson()
                    val sportsInfo = gson.fromJson(jString, ListResponse::class.java)
                    data.putInt(
                        "network_result",
                        sportsInfo.code
                    )
                    // Other codes add nothing but still go to onRequestSuccess, with their code in
                    // network_result.
                    if (sportsInfo.code == 200) {
                        items.addAll(sportsInfo.result)
                    }
                }catch (e: Exception) {
                    loading.value = false
                    // Reported like BaseRequest's parse failures: 2000000 with the server error text.
                    val msg = GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(" + e.message + ")"
                    result.onRequestError( requestId,  2000000,  msg)
                    // Returning here stops onRequestSuccess from also running after a parse
                    // failure.
                    return
                }

                loading.value = false
                result.onRequestSuccess( requestId,  data)

            }
        }


        // loadItems never sets loading to true; it only clears it when the request ends.
        RequestFacade.getInstance().loadSportsModule(id, reqListenerWrapper, welriTiaValue, moduleSeq)
    }
}
