package homeconfig

import api2.ApiResponse
import banner3.BannerItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import home.HomeItem

/**
 * The home frame from the CDN (/app/hometab/android_tab_info_{version}.json): the tabs, the
 * section names, banners, menu entries, layouts, the url map entries ("key/value") and the home
 * deep link.
 */
class HomeConfigResponse : ApiResponse() {
    @Expose
    @SerializedName("layerId")
    val layerId: String = ""

    @Expose
    @SerializedName("tabs")
    val tabs = ArrayList<HomeItem>()

    @Expose
    @SerializedName("items")
    val items = ArrayList<HomeItem>()

    @Expose
    @SerializedName("sectionKey")
    val sectionKey: String = ""

    @Expose
    @SerializedName("sectionName")
    val sectionName: String = ""

    @Expose
    @SerializedName("pageType")
    val pageType: String = ""

    @Expose
    @SerializedName("banners")
    val banners = ArrayList<BannerItem>()

    @Expose
    @SerializedName("menus")
    val menus = ArrayList<BannerItem>()

    @Expose
    @SerializedName("layouts")
    val layouts = ArrayList<HomeItem>()

    @Expose
    @SerializedName("urls")
    val urls = ArrayList<String>()

    @Expose
    @SerializedName("deepLink")
    val deepLink: String = ""
}
