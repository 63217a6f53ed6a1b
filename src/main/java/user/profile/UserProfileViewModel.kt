/*
 * Holds a user's profile content and a loading flag as LiveData, and sends profile requests
 * through the login manager and the request facade. The sequenced request clears the content and
 * sets loading. On success it parses the JSON, stores the content only when the code is 200,
 * writes the code into the bundle and forwards to the caller. The update request runs only when
 * content is loaded, records its code the same way and clears loading on success.
 */
package user.profile

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api2.ApiResponse
import app.api2.RequestFacade
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import detail.DetailResponse
import content.Content

class UserProfileViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val loading = MutableLiveData(false)

    /**
     * Null until a sequenced request succeeds with code 200, and cleared at the start of each such
     * request.
     */
    val profileData = MutableLiveData<Content?>(null)


    override fun releaseResources() {

    }

    //유저 프로필 정보 조회
    fun requestUserProfile(userIdx:Int , callback: RequestResultCallback){
        LoginManager.getInstance().request_UserProfileData(userIdx , callback)
    }

    //유저 프로필 정보 조회 후 profileData 갱신
    fun requestUserProfileWithSequence(userIdx: Int, callback: RequestResultCallback, nextSeq: Int) {
        loading.value = true
        clearProfileData()

        val requestCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorType: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorType, errorMsg)
                // Loading is cleared only after the caller's error callback has run.
                loading.value = false
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val apiResult = Gson().fromJson(data.getString("data"), DetailResponse::class.java)
                    // network_result carries the parsed code back to the caller inside the same
                    // bundle.
                    data.putInt("network_result",apiResult.code)

                    if (apiResult.code == 200) {
                        profileData.value = apiResult.result.content
                    }

                } catch (e: Exception) {
                    // Any parse failure, including a missing data string, is marked with the fixed
                    // code 2000000. The caller is still notified through onRequestSuccess.
                    data.putInt("network_result",2000000)
                }
                callback.onRequestSuccess(requestId, data)
            }
        }
        RequestFacade.getInstance().loadTeamList(userIdx , requestCallback , nextSeq)
    }

    //유저 프로필 수정 요청
    fun requestUserProfileUpdate(idx:Int , callback:RequestResultCallback){
        // When no profile content is loaded, nothing is sent and no callback is invoked.
        profileData.value?.let {
            val requestCallBack = object:RequestResultCallback{
                override fun onRequestError(requestId: Int, errorType: Int, errorMsg: String) {
                    callback.onRequestError(requestId, errorType, errorMsg)
                }

                override fun onRequestSuccess(requestId: Int, data: Bundle) {
                    try{
                        val apiResult = Gson().fromJson(data.getString("data") , ApiResponse::class.java)
                        data.putInt("network_result",apiResult.code)
                    }catch (e:Exception){
                        data.putInt("network_result",2000000)
                    }
                    loading.value = false
                    callback.onRequestSuccess(requestId, data)
                }

            }
            // Sends idx together with the loaded content's id.
            RequestFacade.getInstance().loadVodDetail(idx ,requestCallBack , it.getId())
        }
    }

    fun clearProfileData(){
        profileData.value = null
    }
}
