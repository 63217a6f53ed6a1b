package home2

import banner3.BannerItem
import home.HomeItem

/**
 * What the CDN home-tab frame sets up for the home screen: the layer it opens, its extra tabs,
 * section, page type, banners, menus, layouts, the url map (key -> path) and the home deep link.
 */
class CdnHomeResources {
    var layerId: String = ""
    val tabs = ArrayList<HomeItem>()
    var sectionKey: String = ""
    var sectionName: String = ""
    var pageType: String = ""
    val banners = ArrayList<BannerItem>()
    val menus = ArrayList<BannerItem>()
    val layouts = ArrayList<HomeItem>()
    val urlMap = HashMap<String, String>()
    var homeDeepLink: String = ""
}
