package review

import app.apiutil.ApiUtil
import com.fensatra.gartevex.application.GartevexApplication

/** Asks the user for a store review by opening the app's page in the store. */
object ReviewManager {
    @JvmStatic
    fun requestReview() {
        ApiUtil.getInstance().openMarketPage(GartevexApplication.getInstance().packageName)
    }
}
