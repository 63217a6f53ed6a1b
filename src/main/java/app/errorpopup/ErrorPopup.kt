package app.errorpopup

import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import network.NetworkState
import toast.ToastManager

/**
 * Tells the user that a request failed: without a connection a toast, otherwise a popup with the
 * message the request gave, or the server-error message with the error code. The callback, if
 * any, hears 0 when the popup is confirmed. A maintenance reply (999) shows none: BaseRequest has
 * opened the maintenance layer for it.
 */
class ErrorPopup private constructor() {
    fun showErrorMsg(errorCode: Int, errorMsg: String?, callback: TypedCallback? = null, showCode: Boolean = true) {
        if (errorCode == 999) return
        val app = GartevexApplication.getInstance()
        if (!NetworkState.getInstance().isConnected()) {
            ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, app.getStringResourceByName("network_not_connect"))
            callback?.onCallback(0)
            return
        }
        val message = if (!errorMsg.isNullOrEmpty()) errorMsg
        else app.getStringResourceByName("popup_network_server_error_msg") + (if (showCode) "\n(Code : " + errorCode + ")" else "")
        ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_YES, message, callback)
    }

    companion object {
        private val shared = ErrorPopup()

        @JvmStatic
        fun getInstance(): ErrorPopup = shared

        val instance: ErrorPopup
            @JvmName("instance") get() = shared
    }
}
