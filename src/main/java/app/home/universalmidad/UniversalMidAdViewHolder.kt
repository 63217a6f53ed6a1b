/*
 * Shows one mid-page banner ad inside a list item and lets its ad channel decide how the banner is
 * rendered. bind stores the AdConfig, starts layout observation and then calls loadAds, which sets
 * up an SSP banner view and an Ad Manager view when the ad list has those channels and subscribes
 * to BannerManager's banner observable. Each emitted BannerItem goes through handleResponse, which
 * picks a loader by channel code, and each loader ends in bindBannerData to fill the data-binding
 * variables. adState is shared by all these steps: it keeps the two subscription containers, the
 * channel code, the texts and three text-fit flags, and layout changes recompute those flags.
 * Clicks go by view id to BannerTracker or to ApiUtil.openUrl.
 */
package app.home.universalmidad

import app.ActivityStack
import ads.holder.BaseAdHolder
import app.ads.banner.AdBannerState
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.apiutil.ApiUtil
import banner.BannerManager
import banner2.BannerTracker
import io.reactivex.rxjava3.functions.Consumer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.igaworks.ssp.BannerAnimType
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.UniversalMidAdItemBinding
import ad.request.AdConfig
import app.debuglog.DebugLog
import by.kirich1409.viewbindingdelegate.viewBinding
import network.NetworkState
import com.jakewharton.rxbinding4.view.ViewLayoutChangeEvent
import com.jakewharton.rxbinding4.view.layoutChangeEvents
import toast.ToastManager
import io.reactivex.rxjava3.kotlin.addTo
import banner3.BannerItem
import app.ui.util.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class UniversalMidAdViewHolder(itemView: View) : BaseAdHolder(itemView), View.OnClickListener {
    private val binding: UniversalMidAdItemBinding by viewBinding(UniversalMidAdItemBinding::class.java)
    /**
     * Bound to the layout as adMeta. It also owns primaryEvent for the layout subscription and
     * secondaryEvent for the banner request, and those containers are how both get cancelled.
     */
    private val adState = AdBannerState()

    init {
        // The holder itself is the click listener, so every clickable view in the layout ends up
        // in onClick.
        binding.clickListener = this
        binding.adMeta = adState
    }

    /**
     * disposeJobs clears secondaryEvent as well, so any banner request in flight is cancelled too.
     * For that reason bind must call this before loadAds; in the other order the new request would
     * be disposed at once.
     */
    private fun observeLayoutChanges() {
        disposeJobs()
        binding.contentLayout.layoutChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ViewLayoutChangeEvent> {
                override fun accept(event: ViewLayoutChangeEvent) {
                    updateTextStates()
                }
            })
            .addTo(adState.primaryEvent)
    }

    /**
     * Clears both containers. Each one disposes what it holds, so neither layout updates nor
     * banner emissions reach this holder afterwards.
     */
    private fun disposeJobs() {
        adState.secondaryEvent.clear()
        adState.primaryEvent.clear()
    }

    /**
     * Reloads using the AdConfig kept from the last bind. If bind has never run, adItem is null
     * and only the base refresh runs.
     */
    override fun refreshAd() {
        adState.adItem?.let {
            loadAds(it)
        }
        super.refreshAd()
    }

    /**
     * Stops the refresh job and both subscriptions. Nothing is reloaded until bind, refreshAd or
     * releaseAd runs again.
     */
    override fun bindAd() {
        cancelAdRefreshJob()
        disposeJobs()

    }

    /**
     * Restarts the refresh job and layout observation without reloading. observeLayoutChanges also
     * clears any banner subscription still held.
     */
    override fun releaseAd() {
        createAdRefreshJob()
        observeLayoutChanges()
    }

    /**
     * Measures subtitleText in 16f bold against the descriptionText view and writes
     * NEEDS_FONT_EXPONENT (2) to adIndex on overflow, or NO_SIZE_ADJUSTMENT (1) if it fits. A null
     * subtitle is measured as an empty string.
     */
    private fun updateHeadlineState() {
        val isHeadlineOverflow = ApiUtil.getInstance().checkOverSizeText(binding.descriptionText,
            adState.subtitleText.get().orEmpty(), 16f,
            ResourcesCompat.getFont(binding.descriptionText.context, R.font.notosans_bold))

        when (isHeadlineOverflow) {
            true -> {
                adState.adIndex.set(NEEDS_FONT_EXPONENT)
            }
            false -> {
                adState.adIndex.set(NO_SIZE_ADJUSTMENT)
            }
        }
    }

    private fun updateSubtextState() {
        // A null or empty headline counts as needing adjustment. For example, a null headline
        // gives a null length, and ?: true turns that into true. A headline "abc" gives length 3,
        // which makes the flag false.
        val requiresFontSizeAdjustment = adState.headlineText.get()?.length?.let {
            it <= 0
        } ?: true

        // The text is measured only when there is some. Here it is measured in 14f regular, and
        // the result is written to adPosition.
        if (!requiresFontSizeAdjustment) {
            val isSubtextOverflow = ApiUtil.getInstance().checkOverSizeText(binding.descriptionText,
                adState.headlineText.get().orEmpty(), 14f,
                ResourcesCompat.getFont(binding.descriptionText.context, R.font.notosans_regular))

            when (isSubtextOverflow) {
                true -> {
                    adState.adPosition.set(NEEDS_FONT_EXPONENT)
                }
                false -> {
                    adState.adPosition.set(NO_SIZE_ADJUSTMENT)
                }
            }
        } else {
            adState.adPosition.set(NEEDS_FONT_EXPONENT)
        }
    }

    private fun updateBodyTextState() {
        // Same rule as the subtext: a null or empty descriptionText skips measuring and sets
        // adCount to 2 directly.
        val requiresFontSizeAdjustment = adState.descriptionText.get()?.length?.let {
            it <= 0
        } ?: true

        if (!requiresFontSizeAdjustment) {
            val isBodyOverflow = ApiUtil.getInstance().checkOverSizeText(binding.descriptionText,
                adState.descriptionText.get().orEmpty(), 14f,
                ResourcesCompat.getFont(binding.descriptionText.context, R.font.notosans_regular))

            when (isBodyOverflow) {
                true -> {
                    adState.adCount.set(NEEDS_FONT_EXPONENT)
                }
                false -> {
                    adState.adCount.set(NO_SIZE_ADJUSTMENT)
                }
            }

        } else {
            adState.adCount.set(NEEDS_FONT_EXPONENT)
        }
    }

    /**
     * Each step writes its own field (adIndex, adPosition, adCount), so the order does not change
     * the result. It runs on every layout pass of contentLayout and after an AdMixer image loads.
     */
    private fun updateTextStates() {
        updateHeadlineState()
        updateSubtextState()
        updateBodyTextState()
    }

    /**
     * adItem has to be set before loadAds so that refreshAd can reload the same config later.
     * executePendingBindings applies the reset state at once, without waiting for the next frame.
     */
    fun bind(displayBannerData: AdConfig, currentWelriTiaValue: String) {
        createAdRefreshJob()
        adState.adItem = displayBannerData
        setFirebaseEventDataForAd(displayBannerData, currentWelriTiaValue)
        observeLayoutChanges()
        loadAds(displayBannerData)
        binding.executePendingBindings()
    }

    /**
     * Holds only the Ad Manager view currently in bannerLayout. destroyAdView destroys it, empties
     * the layout and drops the reference, so each load starts from an empty container.
     */
    private var adManagerAdView: AdManagerAdView? = null
    private fun destroyAdView() {
        adManagerAdView?.destroy()
        binding.bannerLayout.removeAllViews()
        adManagerAdView = null
    }

    private fun loadAds(displayBannerData: AdConfig) {
        // When offline, the previous banner and state are kept untouched.
        if (!NetworkState.getInstance().isConnect) return

        // The old state is reset, the SSP banner stopped and the old Ad Manager view destroyed
        // before any new view is set up, so two banners never overlap.
        adState.resetAdDuration()
        binding.bannerAd.stopAd()
        destroyAdView()
        binding.executePendingBindings()
        val sspBanner: AdPopcornSSPBannerAd?
        val admAdView: AdManagerAdView?

        val adInstance = BannerManager.adFactory()

        // channel 5: AdPopcorn SSP banner view
        sspBanner = displayBannerData.adList.find { adData ->
            adData.channelType.code == 5
        }?.let { adData ->
            val adAdapter = binding.bannerAd
            // The SSP view is binding.bannerAd itself and is reused on every load; only its
            // settings are applied again. It is null when the list has no channel 5 entry.
            adAdapter.setPlacementId(adData.adDetails.placementId)
            adAdapter.setAdSize(com.igaworks.ssp.AdSize.BANNER_ADAPTIVE_SIZE)
            adAdapter.setRefreshTime(-1)
            adAdapter.setAutoBgColor(false)
            adAdapter.setBannerAnimType(BannerAnimType.NONE)
            adAdapter
        }

        // channel 4: Google Ad Manager banner view
        admAdView = displayBannerData.adList.find { adData ->
            adData.channelType.code == 4
        }?.let { adData ->
            val adAdapter = AdManagerAdView(binding.bannerLayout.context)
            // A new view is created for every load with a fixed 300x250 size. It stays INVISIBLE
            // until a channel 4 response makes it visible in handleResponse.
            adAdapter.adUnitId = adData.adDetails.adunitId
            adAdapter.setAdSizes(com.google.android.gms.ads.AdSize(300, 250))
            binding.bannerLayout.addView(adAdapter)
            adManagerAdView = adAdapter
            adAdapter.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            adManagerAdView?.visibility = View.INVISIBLE
            adAdapter
        }

        // Both views are passed on even when one is null. Each BannerItem the observable emits is
        // handled in turn by handleResponse.
        val bannerAdSubscription = Observable.concatEager(
            adInstance.makeBannerObservable(sspBanner, admAdView, displayBannerData))
            .subscribe(object : Consumer<BannerItem> {
                override fun accept(it: BannerItem) {
                    DebugLog.logInfo("!!!!!!! UNIVERSAL MID BANNER REQUEST SUCCESS")
                    handleResponse(it, displayBannerData)
                }
            })

        // clear disposes the previous request, so only the newest banner subscription stays alive.
        adState.secondaryEvent.clear()
        adState.secondaryEvent.add(bannerAdSubscription)
    }

    private fun handleResponse(response: BannerItem,
        displayBannerData: AdConfig) {
        // The channel code is stored before branching; codes other than 1, 2, 4, 5 and 6 only
        // reach this line and binding.executePendingBindings().
        adState.adDuration.set(response.adChannelType.code)
        // Channels 4 and 5 bind directly because their views render the ad. Channels 1, 2 and 6
        // load an image first and bind only when it is ready.
        when (response.adChannelType.code) {
            2 -> {
                loadAdmixerImage(response, displayBannerData)
            }
            4 -> {
                adManagerAdView?.visibility = View.VISIBLE
                bindBannerData(displayBannerData, response)
            }
            5 -> {
                bindBannerData(displayBannerData, response)
            }
            1 -> {
                loadSspImage(response, displayBannerData)
            }
            6 -> {
                // pick one random banner from the list
                response.bannerList.map {
                    BannerItem().apply {
                        gaName = response.gaName
                        adChannelType = response.adChannelType
                        bannerDisplayAdType = response.bannerDisplayAdType
                        imageUrl = it.imageUrl
                        mobileLinkUrl = it.mobileLinkUrl
                        mobileLinkType = it.mobileLinkType
                    }
                }.shuffled().firstOrNull()?.let {
                    loadGartevexImage(displayBannerData, it)
                }
            }
        }

        // Applies the adDuration change right away, even for channels that bind later in an image
        // callback.
        binding.executePendingBindings()
    }

    private fun loadSspImage(bannerItem: BannerItem,
        displayBannerData: AdConfig) {
        // Clears the previous logo so an old creative's logo does not stay visible while the new
        // one loads. Only the first creative is used, and none means nothing is shown.
        binding.closeIcon.setImageBitmap(null)
        bannerItem.creatives.firstOrNull()?.let { creative ->
            ViewUtils.loadImageFromOutSideWithCallBack(binding.closeIcon, creative.logoUrl, -1, null, null)

            ViewUtils.loadImageFromOutSideWithCallBack(binding.image, creative.imageUrl,
                -1,
                ApiUtil.getInstance().copyDrawable(binding.image),
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean): Boolean {
                        DebugLog.logInfo("!!!!!!!!! HOME MODULE MID AD BANNER LOAD IMAGE FAIL")
                        // Failure resets the ad state. Returning false leaves Glide's normal
                        // failure handling to the target.
                        adState.resetAdDuration()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean): Boolean {
                        DebugLog.logInfo("!!!!!!!!! HOME MODULE MID AD BANNER LOAD IMAGE SUCCESS")
                        // Binding and SSP logging wait until the image is ready, so logs are sent
                        // only for a banner that was actually shown.
                        bindBannerData(displayBannerData, bannerItem)
                        BannerManager.instance.sendSspLogs(creative.sspLogs)
                        binding.executePendingBindings()
                        return false
                    }

                })

        }
    }

    private fun loadGartevexImage(displayBannerData: AdConfig,
        bannerItem: BannerItem) {
        val imageUrl = bannerItem.imageUrl.let {
            if (!it.startsWith("http://") && !it.startsWith("https://")) {
                ApiUtil.getInstance().address + it
            } else {
                it
            }
        }
        // The image needs the current activity as its load context, so with no current activity
        // nothing is loaded.
        ActivityStack.getInstance().currentActivity?.let {
            ViewUtils.loadImageWithTarget(it, imageUrl,
                object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        DebugLog.logInfo("!!!!!!!!! HOME MODULE MID GARTEVEX BANNER LOAD IMAGE FAIL - 2")
                        adState.resetAdDuration()
                        super.onLoadFailed(errorDrawable)
                    }

                    override fun onResourceReady(resource: Bitmap,
                        transition: Transition<in Bitmap>?) {
                        // An exception while binding counts as a failed load and resets the ad
                        // state.
                        try {
                            DebugLog.logInfo("!!!!!!!!! HOME MODULE MID GARTEVEX BANNER LOAD IMAGE SUCCESS")
                            binding.image.setImageBitmap(resource)
                            bindBannerData(displayBannerData, bannerItem)
                            binding.executePendingBindings()
                        } catch (ex: Exception) {
                            DebugLog.logInfo("!!!!!!!!! HOME MODULE MID GARTEVEX BANNER LOAD IMAGE FAIL - 1")
                            adState.resetAdDuration()
                        }
                    }
                })
        }
    }

    private fun loadAdmixerImage(bannerItem: BannerItem,
        displayBannerData: AdConfig) {
        // asset 200 carries the banner image
        bannerItem.adMixerBodyData.response.nativeAd.assets.find {
            it.id == 200
        }?.let { asset ->
            ViewUtils.loadImageFromOutSideWithCallBack(binding.image, asset.image.url,
                -1,
                ApiUtil.getInstance().copyDrawable(binding.image),
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean): Boolean {
                        DebugLog.logInfo("!!!!!!!!! ADMIXER MID BANNER LOAD IMAGE FAIL")
                        adState.resetAdDuration()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean): Boolean {
                        DebugLog.logInfo("!!!!!!!!! ADMIXER MID BANNER LOAD IMAGE SUCCESS")
                        bindBannerData(displayBannerData, bannerItem)
                        // Text states are recomputed here because, for channel 2, bindBannerData
                        // fills the texts through bindBannerList.
                        updateTextStates()

                        // Only non-empty tracker URLs are sent. For example, ["a", "", "b"] sends
                        // ["a", "b"].
                        BannerManager.instance.sendAdmixerLogs(ArrayList(bannerItem.adMixerBodyData.response.nativeAd.eventTrackers.mapNotNull {
                            if (it.url.isNotEmpty()) {
                                it.url
                            } else {
                                null
                            }
                        }))

                        // The trackers are cleared after sending, so a later ready callback for
                        // the same BannerItem sends nothing.
                        bannerItem.adMixerBodyData.response.nativeAd.eventTrackers.clear()
                        binding.executePendingBindings()
                        return false
                    }

                })
        }
    }

    /**
     * Records the shown banner as tracker.uiState. Channel 2 fills the text fields and every other
     * channel clears them, so old texts never stay next to a new banner. onClick later reads
     * binding.adItem, which is set here.
     */
    private fun bindBannerData(displayBannerData: AdConfig,
        bannerData: BannerItem) {
        displayBannerData.tracker.uiState = bannerData

        if (bannerData.adChannelType.code == 2) {
            adState.bindBannerList(bannerData)
        } else {
            adState.clearTexts()
        }

        binding.adItem = displayBannerData.tracker.loadState
        binding.adInfo = bannerData
    }

    /**
     * These values are written to adIndex, adPosition and adCount to mark text that fits or
     * overflows.
     */
    companion object {
        private const val NO_SIZE_ADJUSTMENT = 1
        private const val NEEDS_FONT_EXPONENT = 2
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while the current activity has touch disabled.
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled()?.not() == true) {
            return
        }

        // The touch delay starts before the network check, so an offline tap also blocks the next
        // touches for that delay.
        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        if (!NetworkState.getInstance().isConnect) {
            ToastManager.getInstance()
                .show(ToastManager.ToastType.BUTTON_TOAST,
                    GartevexApplication.getInstance()
                        .getStringResourceByName("network_not_connect"))
            return
        }
        v?.let {
            when (it.id) {
                // These ids act only when binding.adItem has been set and the clicked view's tag
                // is a BannerItem; otherwise the click does nothing.
                R.id.universal_mid_ad_item_gartevex_ad_banner_image,
                R.id.universal_mid_ad_item_ssp_image,
                R.id.universal_mid_ad_item_admixer_root -> {
                    binding.adItem?.let { displayData ->
                        (it.tag as? BannerItem)?.let { adItem ->
                            BannerTracker.doBannerAction(adItem, adItem.gaName,
                                adItem.adChannelType.name,
                                displayData.value2, displayData)
                        }
                    }
                }
                // Opens the first creative's linkUrl if it is non-empty. Without a BannerItem tag
                // or a creative, nothing happens.
                R.id.universal_mid_ad_item_ssp_logo -> {
                    (it.tag as? BannerItem)?.creatives?.firstOrNull()?.let {
                        if (it.linkUrl.isNotEmpty())
                            ApiUtil.getInstance().openUrl(it.linkUrl)
                    }
                }
            }
        }
    }
}
