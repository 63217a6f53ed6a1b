/*
 * Runs a Retrofit call through RxJava, turns the HTTP response into a Bundle, and reports success
 * or a numeric failure code to a RequestResultCallback along with requestId. sendRequest checks
 * connectivity, retries failed attempts and then reads the API code on the main thread. Code
 * 200001 with a stored refresh token goes to requestRefreshToken, and code 999 stores maintenance
 * info and opens the maintenance screen. sendWithRefresh runs the token refresh, saves the new
 * tokens and then resubscribes the original observable through sendRequest. Both flows share the
 * two Bundles, the two disposables and disposeOnComplete; notifyFailure disposes both
 * subscriptions on every failure it reports.
 */
package app.api2

import android.os.Bundle
import api2.ApiResponse
import app.ActivityStack
import app.animation.AnimationType
import app.debuglog.DebugLog
import app.login.LoginManager
import app.ui2.RequestResultCallback
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import retrofit2.Response
import httpcodeexception.HttpCodeException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import network.NetworkState
import org.json.JSONException
import org.json.JSONObject
import preference.PreferenceStore
import result3.ResultResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.zipWith

/**
 * Each listener call in this class passes requestId back unchanged.
 */
abstract class BaseRequest(

    val requestId: Int, val listener: RequestResultCallback

) {

    //////////////////////////////////////////////////

    private var requestDisposable: Disposable? = null
    /**
     * Holds the token-refresh subscription; it is set by sendWithRefresh and cleared on completion
     * or by notifyFailure.
     */
    private var refreshDisposable: Disposable? = null

    //////////////////////////////////////////////////

    // default retry length
    val retryLimit = 2L

    // request data
    private var requestBundle: Bundle = Bundle()
    /**
     * Receives the raw refresh response under "data"; the same instance is reused, so each refresh
     * overwrites the last.
     */
    private var refreshBundle: Bundle = Bundle()

    // dispose the request subscription on completion; cleared while a token refresh is pending
    private var disposeOnComplete = true

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun notifyFailure(code: Int, msg: String) {
        // The listener is told first, and then both subscriptions are disposed, so a refresh
        // failure also drops the original request's subscription that was kept alive for the
        // resend.
        listener.onRequestError(requestId, code, msg)

        requestDisposable?.dispose()
        requestDisposable = null

        refreshDisposable?.dispose()
        refreshDisposable = null
    }

    // response result
    abstract fun onResponse(data: Bundle)

    /**
     * Stores the text under "data" in the given Bundle and returns that same Bundle, replacing any
     * earlier response.
     */
    private fun putData(data: Bundle, response: String): Bundle {

        data.putString("data", response)
        return data
    }

    private fun handleError(e: Throwable) {

        // Every branch below assigns both values, so these defaults are never reported.
        var errorMsg = ""
        var errorCode = 0

        // Matches by type in branch order, so an unlisted IOException subclass takes the
        // IOException branch. The InterruptedIOException and IOException branches share code 1999100.
        when (e) {

            is SocketTimeoutException -> {
                errorMsg = GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(SocketTimeout)"
                errorCode = 1999800
            }

            is ConnectException -> {
                errorMsg = GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(ConnectError)"
                errorCode = 1999700
            }

            is JSONException -> {
                errorMsg = GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(JSONError)"
                errorCode = 2000000
            }

            is InterruptedIOException -> {
                errorMsg = GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(InterruptedIOException)"
                errorCode = 1999100
            }

            is IOException -> {
                errorMsg = GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(IOError)"
                errorCode = 1999100
            }

            is HttpCodeException -> {
                errorMsg = GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg")
                errorMsg += "\n(Code : " + e.getCode() + ")"
                errorCode = 1999200
            }

            else -> {
                DebugLog.logInfo("!!!!!!!! ERROR CLASS : " + e.javaClass)
                DebugLog.logInfo("!!!!!!!! ERROR MSG : " + e.message)

                errorMsg = GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(Unknown Error)"
                errorCode = 1999900
            }
        }

        notifyFailure(errorCode, errorMsg)
    }

    /**
     * Clearing disposeOnComplete stops the request's completion callback from disposing
     * requestDisposable while the refresh runs. sendWithRefresh sets it back before resending.
     */
    private fun requestRefreshToken(networkObservable: Observable<Response<String>>) {

        // The refresh runs whenever code 200001 arrives and this token is non-empty; otherwise the
        // response goes to onRequestSuccess.
        val refreshToken = LoginManager.getInstance().getRefreshToken()
        val deviceToken  = PreferenceStore.getInstance().getString("deviceToken")

        sendWithRefresh(SportsApiClient.getInstance().sendRefreshToken(refreshToken, deviceToken), networkObservable)
        // This runs after the refresh is subscribed, but the refresh results are observed on the
        // main thread, where this code is already running, so the flag is cleared before any
        // refresh callback can run.
        disposeOnComplete = false
    }

    fun sendRequest(networkObservable: Observable<Response<String>>) {
        // When there is no connection, the listener gets 2000100 with an empty message, and
        // nothing is subscribed or disposed.
        if(!NetworkState.getInstance().isConnected()){
            listener.onRequestError(requestId, 2000100, "")
            return
        }

        // Work runs on the io scheduler and results are delivered on the main thread, so listener
        // calls from this chain happen on the main thread.
        requestDisposable = networkObservable
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap { response ->
                return@flatMap if (!response.isSuccessful()) {
                    // Non-2xx responses become errors, so they pass through retryWhen and are
                    // retried like network failures before handleError sees them.
                    val httpException = HttpCodeException().apply {
                        setCode(response.code())
                        setResponseText(response.toString())
                    }
                    Observable.error<Bundle>(httpException)
                } else {
                    try {
                        // JSONObject re-serializes the body. A body that is not a JSON object, or
                        // a null body through !!, falls to the catch and is passed on as raw text,
                        // with null stored as "".
                        val jsonResultObject = JSONObject(response.body()!!)
                        Observable.just(putData(requestBundle, jsonResultObject.toString()))
                    } catch (e: Exception) {
                        Observable.just(putData(requestBundle, response.body() ?: ""))
                    }
                }
            }
            .retryWhen { observable ->
                observable.zipWith(Observable.interval(200, TimeUnit.MILLISECONDS))
                    .map(RequestRetryPredicate(this))
            }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val json = response.getString("data", "")

                    // If Gson fails, or returns null for an empty string, the exception is
                    // swallowed here, and the raw response is still reported as success.
                    try {
                        // check code for sub codes
                        val responseObj = Gson().fromJson(json, ApiResponse::class.java)
                        // This is the API code inside the body, separate from the HTTP status;
                        // codes other than 200001 and 999 fall through to onRequestSuccess.
                        when (responseObj.code) {
                            200001 -> {
                                run {
                                    if (LoginManager.getInstance().getRefreshToken().isNotEmpty()) {
                                        // request refresh token
                                        DebugLog.logInfo("!!!!!!!!!!!! requestRefreshToken 2")
                                        requestRefreshToken(networkObservable)
                                        // Returning skips onRequestSuccess, so the listener hears
                                        // nothing until the refresh either fails or resends and
                                        // this handler runs again.
                                        return@subscribe
                                    }
                                }
                            }
                            999 -> {
                                // The maintenance info is stored under "checkInfo" before the
                                // listener is told and before the screen changes.
                                val checkInfoJson = Gson().toJson(responseObj.checkInfo)
                                PreferenceStore.getInstance().putString("checkInfo", checkInfoJson)
                                // Code 999 is reported with 999 itself as the code and an empty
                                // message.
                                notifyFailure(responseObj.code, "")

                                // If no activity is current, the maintenance screen is skipped,
                                // but the failure has already been reported.
                                ActivityStack.getInstance().currentActivity?.let {
                                    it.changeLayerFragment(
                                        "maintenance",
                                        "maintenance_maintenance",
                                        AnimationType.ANIMATION_TYPE_OPEN,
                                        true,
                                        true
                                    )
                                }

                                return@subscribe
                            }
                        }
                    } catch (e: Exception) {
                    }

                    // The listener receives the whole Bundle with the raw text under "data", not
                    // the parsed ApiResponse.
                    listener.onRequestSuccess(requestId, response)
                },
                { error ->

                    handleError(error)
                },
                {
                    // While a refresh is pending the flag is false, so this completion leaves
                    // requestDisposable alone for notifyFailure to dispose or for the resend to
                    // replace.
                    if (disposeOnComplete) {
                        requestDisposable?.dispose()
                        requestDisposable = null
                    }
                }
            )
    }

    fun run() {
        try {
            // Subclasses get the shared requestBundle; any exception from onResponse is reported
            // as 2000000 with its message appended instead of being thrown.
            onResponse(requestBundle)
        } catch (e: Exception) {

            val msg = GartevexApplication.getInstance().getStringResourceByName("popup_network_server_error_msg") + "\n(" + e.message + ")"
            listener.onRequestError(requestId, 2000000, msg)
        }
    }

    fun sendWithRefresh(refreshNetworkObservable: Observable<Response<String>>, networkObservable: Observable<Response<String>>) {

        // Only the refresh call is subscribed here, and networkObservable is held until new tokens
        // are saved. Unlike sendRequest, this path has no connectivity check.
        refreshDisposable = refreshNetworkObservable
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .flatMap { response ->
                return@flatMap if (!response.isSuccessful()) {
                    val httpException = HttpCodeException().apply {
                        setCode(response.code())
                        setResponseText(response.toString())
                    }

                    Observable.error<Bundle>(httpException)
                } else {

                    // There is no catch here: a JSONException goes through the retries to
                    // handleError as 2000000, and a null body's NullPointerException reaches the
                    // Unknown Error branch.
                    val jsonResultObject = JSONObject(response.body()!!)
                    Observable.just(putData(refreshBundle, jsonResultObject.toString()))
                }
            }
            .retryWhen { observable ->
                observable.zipWith(Observable.interval(200, TimeUnit.MILLISECONDS))
                    .map(RefreshRetryPredicate(this))
            }
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    try {

                        // data 확인
                        val json = refreshBundle.getString("data", "")
                        // This reads refreshBundle directly, which is the same Bundle the chain
                        // emitted; an empty string makes fromJson return null, and the null access
                        // lands in the catch.
                        val refreshResponseObj = Gson().fromJson(json, ResultResponse::class.java)

                        // 성공 아닐 경우
                        if (refreshResponseObj.code != 200) {

                            // Any code other than 200 ends the flow here without resending the
                            // original request.
                            DebugLog.logInfo("!!!!!!!!!!!! REQUEST REFRESH TOKEN CODE NOT SUCCESS : " + refreshResponseObj.code)

                            if (refreshResponseObj.code == 999) {
                                val checkInfoJson = Gson().toJson(refreshResponseObj.checkInfo)
                                PreferenceStore.getInstance().putString("checkInfo", checkInfoJson)

                                notifyFailure(refreshResponseObj.code, "")

                                ActivityStack.getInstance().currentActivity?.let {
                                    it.changeLayerFragment(
                                        "maintenance",
                                        "maintenance_maintenance",
                                        AnimationType.ANIMATION_TYPE_OPEN,
                                        true,
                                        true
                                    )
                                }

                                return@subscribe
                            }

                            // Failures are reported with the refresh response's code, not the
                            // original request's.
                            notifyFailure(refreshResponseObj.code, "")

                            return@subscribe
                        }

                        // refresh token 저장
                        LoginManager.getInstance().saveTokenData(refreshResponseObj.result)
                    } catch (e: Exception) {

                        DebugLog.logInfo("!!!!!!!!!!!! REQUEST REFRESH TOKEN JSON ERROR")

                        // A parse or token-save failure is reported as 2000000, the same code
                        // handleError uses for JSONException.
                        notifyFailure(2000000, "")
                        return@subscribe
                    }

                    // The flag is restored before resending so that the resent subscription
                    // disposes itself on completion; if the resend gets 200001 again, another
                    // refresh starts.
                    disposeOnComplete = true
                    // This resubscribes the same networkObservable instead of building a new
                    // request.
                    sendRequest(networkObservable)
                },
                { error ->

                    DebugLog.logInfo("!!!!!!!!!!!! REQUEST REFRESH TOKEN THROW : " + error.message)

                    // A refresh that still fails at the HTTP or network level after its retries is
                    // reported with the same codes as the main request.
                    handleError(error)
                },
                {
                    refreshDisposable?.dispose()
                    refreshDisposable = null
                }
            )
    }
}
