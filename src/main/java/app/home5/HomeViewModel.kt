package app.home5

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.config2.AppConfig
import app.login.LoginManager
import app.main.response.MainResponse
import app.playerconfig.PlayerConfigResponse
import app.welritia.WelriTiaResponse
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import security.RsaHelper
import preference.PreferenceStore
import homeconfig.HomeConfigResponse
import notice.NoticeListResponse
import org.json.JSONObject
import app.userdata.LeagueRepository
import section.SectionResponse
import appinfo.AppConfigResponse
import home.HomeItem
import result.MainResult
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Loads home data through RequestFacade and stores most results in the shared LeagueRepository.
 * Every wrapped callback writes "network_result" into the bundle, and 2000000 marks a parse or
 * processing failure.
 */
class HomeViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    var userInfo: AppConfig? = null
    var configLoaded = false
    var bannerLoaded = false
    var menuLoaded = false

    var deepLink: MainResult? = null

    val disposables = CompositeDisposable()

    override fun releaseResources() {}

    fun fetchUserInfo(id: Int, callback: RequestResultCallback) {
        val internalCallback: RequestResultCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson<AppConfigResponse>(
                        data.getString("data"), AppConfigResponse::class.java
                    )
                    if (response.code == 200) {
                        this@HomeViewModel.userInfo = response.result
                        LeagueRepository.instance.appConfig = response.result
                        // A second start in the same process (a notification opens the splash
                        // again) replaces the tabs instead of doubling them.
                        LeagueRepository.instance.homeItems.clear()
                        LeagueRepository.instance.homeItems
                            .addAll(response.result.items)
                        LeagueRepository.instance.selectedChannel =
                            response.result.info.items
                    }
                    // Set for every parsed code, not only 200. Only 200 updates userInfo and the
                    // repository.
                    data.putInt("network_result", response.code)
                } catch (_: Exception) {
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(requestId, data)
            }
        }
        RequestFacade.instance.loadAppInfo(id, internalCallback)
    }

    fun fetchProductList(id: Int, callback: RequestResultCallback) {
        val internalCallback: RequestResultCallback = FilteredListCallback(callback)
        RequestFacade.instance.loadAppSettings(id, internalCallback)
    }

    fun fetchConfig(id: Int, callback: RequestResultCallback) {
        val internalCallback: RequestResultCallback = ConfigCallback(callback)
        RequestFacade.instance.loadPreviewList(id, internalCallback)
    }

    fun fetchConfigItems(id: Int, callback: RequestResultCallback) {
        val internalCallback: RequestResultCallback = ConfigItemCallback(callback)
        RequestFacade.instance.loadPopularList(id, internalCallback)
    }

    fun fetchNotices(id: Int, callback: RequestResultCallback) {
        val internalCallback: RequestResultCallback = NoticeCallback(callback)
        RequestFacade.instance.loadFeedPage(id, internalCallback, 0)
    }

    fun fetchUserProfile(id: Int, callback: RequestResultCallback) {
        // Passes the caller's callback straight through, so no "network_result" is added here.
        LoginManager.instance.request_UserProfileData(id, callback)
    }

    fun fetchSections(id: Int, callback: RequestResultCallback) {
        val internalCallback: RequestResultCallback = SectionCallback(callback)
        RequestFacade.instance.loadRecommendList(id, internalCallback)
    }

    fun fetchDeepLink(id: Int, callback: RequestResultCallback) {
        val internalCallback: RequestResultCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson<MainResponse>(
                        data.getString("data"),
                        MainResponse::class.java
                    )
                    data.putInt("network_result", response.code)
                    // The stored result is later used by sendSecureRequest.
                    if (response.code == 200) deepLink = response.result
                } catch (_: Exception) {
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(requestId, data)
            }
        }
        RequestFacade.instance.loadRecentViewList(id, internalCallback)
    }

    /**
     * Needs a deepLink stored by an earlier successful fetchDeepLink. Without it, or on any
     * exception while building params, no request is sent and the caller gets onRequestError with
     * 2000000 and an empty message.
     */
    fun sendSecureRequest(id: Int, callback: RequestResultCallback) {
        val internalCallback: RequestResultCallback = ValueCallback2(callback)
        var params = ""
        try {
            val link = deepLink
            if (link != null) {
                // encrypt the app signature with the public key carried by the stored result
                val url = Uri.decode(link.url)
                val publicKey = RsaHelper.parsePublicKey(url)
                if (publicKey != null) {
                    val data: String = RsaHelper.encrypt(
                        GartevexApplication.instance.signatureHash,
                        publicKey
                    )
                    if (data.isNotEmpty()) {
                        val object1 = JSONObject()
                        object1.put("data", data)
                        object1.put("identifier", Uri.encode(RsaHelper.getIdentifier()))
                        object1.put("stat", link.stat)

                        params = object1.toString()
                    }
                }
            }
        } catch (_: Exception) {
        }
        // params stays empty when the link is null, the key cannot be parsed, encryption returns
        // an empty string, or anything throws.
        if (params.isEmpty()) {
            callback.onRequestError(id, 2000000, "")
            return
        }
        RequestFacade.instance.sendJsonString(id, internalCallback, params)
    }


    internal class FilteredListCallback(private val listener: RequestResultCallback) :
        RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            listener.onRequestError(requestId, errorCode, errorMsg)
        }

        /**
         * Parse failures are still reported through onRequestSuccess, so callers must check
         * "network_result" rather than rely on onRequestError. A missing "data" string makes Gson
         * return null, and the resulting exception is reported as 2000000.
         */
        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val response = Gson().fromJson<WelriTiaResponse>(
                    data.getString("data"),
                    WelriTiaResponse::class.java
                )
                data.putInt("network_result", response.code)
                if (response.code == 200) {
                    // keep only the first stored item matching each returned code, in response order
                    val list = ArrayList<HomeItem>()
                    for (code in response.result.welriTiaList) {
                        LeagueRepository.instance.sportsItems
                            .firstOrNull { it.code == code.welriTiaValue }
                            ?.let { list.add(it) }
                    }

                    // The filtered list is built before clearing because the lookup reads the same
                    // list.
                    LeagueRepository.instance.sportsItems.clear()
                    LeagueRepository.instance.sportsItems.addAll(list)
                }
            } catch (_: Exception) {
                data.putInt("network_result", 2000000)
            }
            listener.onRequestSuccess(requestId, data)
        }
    }

    internal class ConfigCallback(private val listener: RequestResultCallback) :
        RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            listener.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val response = Gson().fromJson<HomeConfigResponse>(
                    data.getString("data"),
                    HomeConfigResponse::class.java
                )
                data.putInt("network_result", response.code)
                if (response.code == 200) {
                    val leagueRepository: LeagueRepository = LeagueRepository.instance
                    leagueRepository.layerId = (response.layerId)
                    // Tabs are replaced, like menus, layouts and the url map, which are cleared
                    // first.
                    leagueRepository.getSessionExtras().clear()
                    leagueRepository.getSessionExtras().addAll(response.tabs)
                    leagueRepository.sectionKey = (response.sectionKey)
                    leagueRepository.sectionName = (response.sectionName)
                    leagueRepository.pageType = (response.pageType)
                    leagueRepository.setBanners(response.banners)
                    leagueRepository.menus.clear()
                    leagueRepository.menus.addAll(response.menus)
                    leagueRepository.layouts.clear()
                    leagueRepository.layouts.addAll(response.layouts)
                    leagueRepository.urlMap.clear()
                    // entries of the form key/value fill the url map
                    for (url in response.urls) {
                        // Entries without a slash are skipped. Failures on a single entry are
                        // swallowed so the rest of the map still fills.
                        if (url.contains("/")) {
                            try {
                                // Only the first two segments are used, so "live/abc/def" maps
                                // "live" to "abc". "live/" maps "live" to an empty string.
                                leagueRepository.urlMap[url.split("/")[0]] =
                                    url.split("/")[1]
                            } catch (_: Exception) {
                            }
                        }
                    }
                    // without a deep link, LeagueRepository falls back to the start page's home layout
                    leagueRepository.setHomeDeepLink(response.deepLink)
                }
            } catch (_: Exception) {
                data.putInt("network_result", 2000000)
            }
            listener.onRequestSuccess(requestId, data)
        }
    }

    internal class ConfigItemCallback(private val listener: RequestResultCallback) :
        RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            listener.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val response = Gson().fromJson<PlayerConfigResponse>(
                    data.getString("data"), PlayerConfigResponse::class.java
                )
                data.putInt("network_result", response.code)
                if (response.code == 200) LeagueRepository.instance.playerConfig =
                    response.playerConfig
            } catch (_: Exception) {
                data.putInt("network_result", 2000000)
            }
            listener.onRequestSuccess(requestId, data)
        }
    }

    internal class NoticeCallback(private val listener: RequestResultCallback) :
        RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            listener.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val response = Gson().fromJson<NoticeListResponse>(
                    data.getString("data"),
                    NoticeListResponse::class.java
                )
                data.putInt("network_result", response.code)
                if (response.code == 200) {
                    // The result is serialized back to JSON and saved, replacing any earlier list
                    // under the same key.
                    PreferenceStore.instance.putString(
                        "notice_list_data", Gson().toJson(response.result)
                    )
                }
            } catch (_: Exception) {
                data.putInt("network_result", 2000000)
            }
            listener.onRequestSuccess(requestId, data)
        }
    }

    internal class SectionCallback(private val listener: RequestResultCallback) :
        RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            listener.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val response = Gson().fromJson<SectionResponse>(
                    data.getString("data"),
                    SectionResponse::class.java
                )
                data.putInt("network_result", response.code)
                if (response.code == 200) LeagueRepository.instance.sections =
                    response.result
            } catch (_: Exception) {
                data.putInt("network_result", 2000000)
            }
            listener.onRequestSuccess(requestId, data)
        }
    }

    internal class ValueCallback2(private val listener: RequestResultCallback) :
        RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            listener.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val response = Gson().fromJson<MainResponse>(
                    data.getString("data"),
                    MainResponse::class.java
                )
                // The code is written before reading the value. If the result is missing, the
                // exception overwrites it with 2000000. "value" is stored whatever the code is.
                data.putInt("network_result", response.code)
                data.putString("value", response.result.value)
            } catch (_: Exception) {
                data.putInt("network_result", 2000000)
            }
            listener.onRequestSuccess(requestId, data)
        }
    }
}
