/*
 * Builds an SSO token query fragment and runs login requests by access type. Each request wraps
 * the caller's callback, setting the loading flag true before the request and false after the
 * wrapped callback returns. On success, both wrappers parse the "data" JSON as SsoResponse and
 * write its code into the same bundle under "network_result". When that code is 200 they store the
 * returned SSO token in LoginManager. MobileLinkCallback also adds the link details to the bundle
 * so the caller gets them with the result.
 */
package sso.link

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.api2.RequestFacade
import app.login.LoginManager
import app.sso.SsoResponse
import app.ui2.RequestResultCallback
import com.google.gson.Gson

object SsoLinkHelper {
    /**
     * Returns only the query fragment, not the joined URL, and an empty string when no SSO session
     * exists. For token abc, a URL holding '?' yields "&ssoToken=abc", otherwise "?ssoToken=abc".
     */
    fun appendSsoToken(originUrl: String): String {
        if (!LoginManager.instance.hasSsoSession()) return ""
        val ssoToken =
            if(originUrl.contains("?")){
                val encode = Uri.Builder().appendQueryParameter("ssoToken",LoginManager.instance.getSsoToken()).toString()
                encode.replace("?","&")
            }else{
                Uri.Builder().appendQueryParameter("ssoToken",LoginManager.instance.getSsoToken()).toString()
            }
        return ssoToken
    }
    fun requestMobileLink(
        id: Int,
        callback: RequestResultCallback,
        isLoading: MutableLiveData<Boolean>?,
        linkType: Int,
        subject: String,
        linkUrl: String,
        seq: Int,
        accessType: String
    ){
        // LiveData.setValue must run on the main thread.
        isLoading?.setValue(true)
        val requestCallback = MobileLinkCallback(linkType, subject, linkUrl, seq, callback, isLoading)
        RequestFacade.getInstance().loginWithAccessType(id, requestCallback, accessType)
    }

    fun requestSsoToken(
        id: Int,
        callback: RequestResultCallback,
        isLoading: MutableLiveData<Boolean>? = null,
        accessType: String
    )  {
        isLoading?.setValue(true)
        val requestCallback = LoadingCallback(callback, isLoading)
        RequestFacade.getInstance().loginWithAccessType(id, requestCallback, accessType)
    }

    /**
     * Forwards errors as they are. On success it rewrites the bundle before the caller sees it.
     */
    class LoadingCallback(private val callback: RequestResultCallback, private val isLoading: MutableLiveData<Boolean>?) : RequestResultCallback{
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
            isLoading?.setValue(false)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try{
                val gson = Gson()
                val responseData = gson.fromJson(data.getString("data"), SsoResponse::class.java)
                // The parsed code is written before the token update, so the caller sees it even
                // when the code is not 200.
                data.putInt("network_result", responseData.code)
                if (responseData.code == 200)
                    LoginManager.instance.updateSsoToken(responseData.result.ssoToken)
            }catch (e: Exception){
                // A null "data" string, bad JSON or a missing result lands here. The caller still
                // gets onRequestSuccess, with network_result 2000000.
                data.putInt("network_result", 2000000)
            }
            // The caller's callback runs before the loading flag is cleared.
            callback.onRequestSuccess(requestId, data)
            isLoading?.setValue(false)
        }
    }

    class MobileLinkCallback(
        private val mobileLinkType: Int,
        private val subject: String,
        private val mobileLink: String,
        private val seq: Int,
        private val callback: RequestResultCallback,
        private val isLoading: MutableLiveData<Boolean>?
    ) : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
            isLoading?.setValue(false)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val gson = Gson()
                val responseData = gson.fromJson(data.getString("data"), SsoResponse::class.java)
                // These extras are put only after parsing succeeds. If fromJson or the code read
                // throws, the bundle gets just network_result 2000000.
                data.putInt("mobileLinkType", mobileLinkType)
                data.putString("subject", subject)
                data.putString("mobileLinkUrl", mobileLink)
                data.putInt("seq", seq)
                data.putInt("network_result", responseData.code)
                if (responseData.code == 200) LoginManager.instance.updateSsoToken(responseData.result.ssoToken)
            } catch (e: Exception) {
                data.putInt("network_result", 2000000)
            }
            callback.onRequestSuccess(requestId, data)
            isLoading?.setValue(false)
        }
    }
}
