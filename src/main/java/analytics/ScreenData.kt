package analytics

import banner3.BannerItem
import je.a_2
import je.c_2

class ScreenData {
    @a_2
    @c_2("gaContentsData")
    var gaContentsData: AnalyticsContentsData? = null
        private set

    @a_2
    @c_2("bannerData")
    var bannerData: BannerItem = BannerItem()
        private set
}
