package gfp

import ad.core.BannerAdMutableParam
import ad.mediation.AdParam
import ad.mediation.AdRequestConfig
import ad.mediation.UnifiedAd
import android.os.Bundle
import android.widget.ImageView
import app.home2.HomeNewsViewModel
import app.ui2.RequestResultCallback
import banner.BannerManager
import banner3.BannerItem
import app.nas.common.DefaultClickHandler
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventLogger
import com.naver.gfpsdk.internal.EventTrackerMap
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.provider.LabelResource
import com.naver.gfpsdk.internal.provider.NativeAdAssets
import com.naver.gfpsdk.internal.provider.ResolvedAdForTemplateImpl
import com.naver.gfpsdk.internal.provider.nativead.template.slot.ShoppingSearchView
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotViewType
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.naver.gfpsdk.provider.BannerAdapterListener
import com.naver.gfpsdk.provider.NdaBannerAdapter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import start.AppRunner
import start.Screen

/**
 * The news list's ad rows (35 top, 36 mid) get their placements from GET /display/v1/ad
 * through BannerManager; each row holds the in-house banners (channel 6) that the server lists
 * for its placement.
 */
@RunWith(AppRunner::class)
class BannerAdsTest {
    @Test
    fun newsListAdRowsGetTheirPlacementsBanners() {
        val screen = Screen().pastPrompt()
        val model = HomeNewsViewModel()
        var done = false
        model.loadBannerAds(7, object : RequestResultCallback {
            override fun onRequestSuccess(requestId: Int, data: Bundle) { done = true }
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) { done = true }
        })
        screen.settle(2000)
        assertEquals(true, done)
        fun banners(viewType: Int) = model.items.first { it.viewType == viewType }.adPlacement.adList
            .flatMap { ad -> ad.adDetails.bannerList.map { "${ad.channelType.code}:${it.imageUrl.substringAfterLast('/')}" } }
        assertEquals(listOf("6:1.png", "6:2.png"), banners(35))
        assertEquals(listOf("6:3.png", "6:1.png"), banners(36))
    }

    /** After the start, the intro popup (SyvoRio) shows its placement's banner over home; OK closes it. */
    @Test
    fun introPopupShowsItsBannerOverHomeAndCloses() {
        val screen = Screen().pastPrompt()
        val banner = screen.view("globalhome_banner_image") as ImageView
        assertEquals(screen.dump(), "2.png", (banner.tag as BannerItem).imageUrl.substringAfterLast('/'))
        assertNotNull(banner.drawable)
        screen.clickId("popupglobalbanner_btn_ok").settle(1000)
        val ids = screen.shown().mapNotNull { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() }
        assertTrue(screen.dump(), "globalhome_banner_image" !in ids && "home_layer_pager" in ids)
    }

    /** After the intro popup's "Don't show today", the next start that loads the intro ad shows no popup. */
    @Test
    fun introPopupDontShowTodayKeepsItAwayOnTheNextStart() {
        val screen = Screen().pastPrompt().clickId("popupglobalbanner_btn_close_today_day")
        assertTrue(screen.dump(), runCatching { screen.view("globalhome_banner_image") }.isFailure)
        // The next start loads the intro placement again (as the splash does) and opens home anew.
        BannerManager.getInstance().requestAd(6, object : RequestResultCallback {
            override fun onRequestSuccess(requestId: Int, data: Bundle) {}
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {}
        }, "gartevexIntro")
        screen.settle(1000)
        val next = Screen().settle(6000)
        assertTrue(next.dump(), runCatching { next.view("globalhome_banner_image") }.isFailure && runCatching { next.view("home_layer_pager") }.isSuccess)
    }

    /** My page's top ad gets the gartevexMoreBtn placement and shows its banner. */
    @Test
    fun myPageShowsItsTopBanner() {
        val screen = Screen("gartevex://?layer_name=mypage&layout_name=mypage_mypage").pastPrompt()
        assertNotNull(screen.dump(), (screen.view("universal_gnb_ad_item_admixer_image") as ImageView).drawable)
    }

    /** Keywords added to the ad param's builder go out as its included keywords. */
    @Test
    fun adParamKeywordsAreIncluded() {
        val param = AdParam.Builder().apply { keywords += listOf("a", "b") }.build()
        assertEquals("a|b", param.getIncludedKeywordsString())
    }

    /** Stopping a unified ad starts no load. */
    @Test
    fun unifiedAdStopStartsNoLoad() {
        val ad = UnifiedAd.Builder(RuntimeEnvironment.getApplication(), AdParam.Builder().build()).build()
        ad.stop()
        assertNull(ad.core.mediator)
    }

    /** The bundled SDK's markup banner adapter reports its request to the provider, as its other adapters do. */
    @Test
    fun markupBannerAdapterReportsItsRequest() {
        val ad = Ad.parse(JSONObject("""{"renderType":"SF","adInfo":{"adm":"<html><body>ad</body></html>","responseSize":{"width":320,"height":50}}}"""))!!
        val adapter = NdaBannerAdapter(RuntimeEnvironment.getApplication(), AdParam.Builder().build(), ad, EventLogger(EventTrackerMap(), EventTrackerMap(), null), Bundle())
        val states = mutableListOf<String>()
        adapter.setAdapterLogListener { states += it.state }
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BannerAdapterListener::class.java)) { _, _, _ -> null } as BannerAdapterListener
        adapter.requestAd(BannerAdMutableParam(AdRequestConfig.Builder().build(), DefaultClickHandler()), listener)
        assertTrue(states.toString(), "REQUESTED_TO_PROVIDER" in states)
    }

    /** A shopping search ad's one-digit star value is shown bold, with its count after the dot. */
    @Test
    fun shoppingSearchStarBadgeFitsAShortStarValue() {
        val context = RuntimeEnvironment.getApplication()
        val texts = mapOf("star" to LabelResource("star", null, "5"), "starcount" to LabelResource("starcount", null, "3"))
        val assets = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NativeAdAssets::class.java)) { _, m, args ->
            if (m.name == "getTextAsset") texts[args[0]] else null
        } as NativeAdAssets
        val view = ShoppingSearchView(context)
        view.bindAndGetClickableViews(GfpNativeAdView(context), ResolvedAdForTemplateImpl(assets, SlotViewType.SHOPPING_SEARCH), false, 0)
        view.measure(View.MeasureSpec.makeMeasureSpec(353, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val text = view.findViewById<TextView>(com.fensatra.gartevex.R.id.star_badge)!!.text as Spanned
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals("5", text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
    }
}
