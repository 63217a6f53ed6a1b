package app.errorpopup

import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import network.NetworkState
import toast.ToastManager

/**
 * Tells the user that a request failed: without a connection a toast, otherwise a popup with the
 * message the request gave, else the message for a code whose meaning the app's code states, or
 * the server-error message with the error code. The callback, if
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
        else responseMessages[errorCode]?.let { app.getStringResourceByName(it) }
            ?: app.getStringResourceByName("popup_network_server_error_msg") + (if (showCode) "\n(Code : " + errorCode + ")" else "")
        ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_YES, message, callback)
    }

    companion object {
        private val shared = ErrorPopup()

        /**
         * The codes whose meaning the callers state, with their message: 200005 nickname
         * taken and 200009 forbidden word (ui.login.nickname.LoginNicknameViews), 200007 dormant account
         * (LoginRegisterNicknameFragment's dormancy popup), 600003 cheer talk already deleted (removed like a
         * deleted one), 600004 posting too fast (selrinia.VelviTroViewModel), 800001 banned search word
         * (app.search3.SearchViewModel's ban view) and 1999600 a failed or cancelled SNS sign-in (app.auth.sns).
         */
        private val responseMessages = mapOf(
            200005 to "response_already_used_nickname", 200009 to "response_bad_word_nickname",
            200007 to "response_dormant_member", 600003 to "response_cheer_talk_already_delete",
            600004 to "response_cheer_talk_cant_commit_too_fast", 800001 to "search_ui_layout_ban_info",
            1999600 to "response_sns_connect_error_default"
        )

        @JvmStatic
        fun getInstance(): ErrorPopup = shared

        val instance: ErrorPopup
            @JvmName("instance") get() = shared
    }
}
