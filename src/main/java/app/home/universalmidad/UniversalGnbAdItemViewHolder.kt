/*
 * Shows one ad placement in a list row. loadAds gives the placement's SSP entry, if there is one,
 * to the popcornAd view, subscribes to BannerManager's banner observables and keeps only the first
 * item. handleResponse turns that item into what the row shows, stores it in shownItem and the
 * placement's tracker, and loads images with listeners that send the impression logs. The load
 * subscription lives in adState.secondaryEvent, which is cleared before each load, in bindAd and
 * in disposeSubscriptions. bind must run first, because refreshAd reads adState.adItem and onClick
 * reads shownItem.
 */
package app.home.universalmidad

import ad.request.AdConfig
import ads.holder.BaseAdHolder
import android.graphics.drawable.Drawable
import android.view.View
import app.ads.banner.AdBannerState
import app.apiutil.ApiUtil
import app.databinding.UniversalGnbAdItemBinding
import app.debuglog.DebugLog
import app.ui.util.ViewUtils
import banner.BannerManager
import banner2.BannerTracker
import banner3.BannerItem
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.core.Observable
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The top (GNB) ad row, view type 35: loads the placement's ad list in priority order (SSP
 * native, Admixer, in-house banners) and shows the first ad that arrives; refreshes on the
 * league's ad refresh interval.
 */
class UniversalGnbAdItemViewHolder(itemView: View) : BaseAdHolder(itemView), View.OnClickListener {
    private val binding: UniversalGnbAdItemBinding by viewBinding(UniversalGnbAdItemBinding::class.java)
    private val adState = AdBannerState()
    /**
     * Passed to BannerTracker when the ad is tapped.
     */
    private var tabId = ""
    /**
     * Null until a response is handled, and onClick does nothing while it is null. An in-house
     * response with an empty banner list leaves the previous value in place.
     */
    private var shownItem: BannerItem? = null

    /** Runs once the banner has been bound, or has failed or found no ad (my page ends its loading here). */
    var onLoaded: () -> Unit = {}

    /**
     * Runs once per holder, so every later bind reuses the same adState.
     */
    init {
        binding.setAdState(adState)
        binding.setClickListener(this)
    }

    fun bind(adPlacement: AdConfig, tabId: String) {
        // tabId and adItem are set before loading, so onClick and refreshAd see the current
        // placement.
        this.tabId = tabId
        adState.adItem = adPlacement
        setFirebaseEventDataForAd(adPlacement, tabId)
        binding.setAdData(adPlacement.tracker.loadState)
        createAdRefreshJob()
        loadAds(adPlacement)
        binding.executePendingBindings()
    }

    override fun refreshAd() {
        // Reloads only after bind has set adItem; otherwise only the base refresh runs.
        adState.adItem?.let { loadAds(it) }
        super.refreshAd()
    }

    override fun bindAd() {
        // Stops the timed refresh and disposes any load still running.
        cancelAdRefreshJob()
        adState.secondaryEvent.clear()
    }

    override fun releaseAd() {
        createAdRefreshJob()
    }

    fun disposeSubscriptions() { adState.secondaryEvent.clear(); adState.primaryEvent.clear() }

    private fun loadAds(adPlacement: AdConfig) {
        adState.resetAdDuration()
        // Takes the first entry whose channel code is CHANNEL_SSP. With no such entry popcornAd
        // stays null and is passed as null.
        val sspData = adPlacement.adList.find { it.channelType.code == CHANNEL_SSP }
        val popcornAd = sspData?.let {
            binding.popcornAd.setPlacementId(it.adDetails.placementId)
            binding.popcornAd
        }
        // concatEager subscribes to every source at once but emits their items in source order, so
        // firstElement yields the first item of the earliest source that has one. onLoaded runs
        // exactly once, on success, on error, or on completion when no source emits.
        val subscription = Observable.concatEager(
            BannerManager.adFactory().makeBannerObservable(adPopcornAd = popcornAd, bannerData = adPlacement))
            .firstElement()
            .subscribe({ handleResponse(it, adPlacement); onLoaded() },
                { DebugLog.logInfo("!!!!!!! GNB BANNER REQUEST FAIL"); onLoaded() }, { onLoaded() })
        // Disposes the previous load, so a late earlier response cannot overwrite this one.
        adState.secondaryEvent.clear()
        adState.secondaryEvent.add(subscription)
    }

    private fun handleResponse(response: BannerItem, adPlacement: AdConfig) {
        adState.adDuration.set(response.adChannelType.code)
        val item = when (response.adChannelType.code) {
            // in-house: one of the placement's banners, picked at random
            CHANNEL_HOUSE -> response.bannerList.shuffled().firstOrNull()?.let {
                // Builds a fresh item from the response's name and type plus the randomly picked
                // banner's image and link. With no banners, handleResponse returns and nothing
                // changes.
                BannerItem().apply {
                    gaName = response.gaName
                    adChannelType = response.adChannelType
                    bannerDisplayAdType = response.bannerDisplayAdType
                    imageUrl = it.imageUrl
                    mobileLinkUrl = it.mobileLinkUrl
                    mobileLinkType = it.mobileLinkType
                }
            } ?: return
            else -> response
        }
        // Set before the branches, so a tap acts on this item even if its image never loads.
        shownItem = item
        adPlacement.tracker.uiState = item
        when (item.adChannelType.code) {
            CHANNEL_ADMIXER -> {
                adState.bindBannerList(item)
                // Loads only the first asset with id ASSET_IMAGE; with none, no image loads and no
                // Admixer trackers are sent.
                item.adMixerBodyData.response.nativeAd.assets.find { it.id == ASSET_IMAGE }?.let {
                    ViewUtils.loadImageFromOutSideWithCallBack(binding.iconImage, it.image.url, -1, null, AdmixerLogListener(item))
                }
            }
            CHANNEL_NATIVE -> {
                adState.clearTexts()
                adState.headlineText.set(item.bannerSubject)
                // Uses only the first creative: its logo loads without logging, and its image
                // sends the SSP logs.
                item.creatives.firstOrNull()?.let { creative ->
                    ViewUtils.loadImageFromOutSideWithCallBack(binding.logoImage, creative.logoUrl, -1, null, null)
                    ViewUtils.loadImageFromOutSideWithCallBack(binding.iconImage, creative.imageUrl, -1, null, SspLogListener(creative.sspLogs))
                }
            }
            CHANNEL_HOUSE -> {
                adState.clearTexts()
                adState.headlineText.set(item.bannerSubject)
                // A relative path gets the API address as a prefix, so "/img/a.png" becomes
                // ApiUtil's address followed by "/img/a.png".
                val url = if (item.imageUrl.startsWith("http://") || item.imageUrl.startsWith("https://")) item.imageUrl
                    else ApiUtil.getInstance().address + item.imageUrl
                ViewUtils.loadImageFromOutSideWithCallBack(binding.iconImage, url, -1, null, null)
            }
            else -> adState.clearTexts()
        }
        // Applies the state changes to the views now rather than on the next frame.
        binding.executePendingBindings()
    }

    /**
     * A tap on the logo opens the first creative's non-empty linkUrl and stops there. Any other
     * view sends the banner action with the tab and load state.
     */
    override fun onClick(v: View?) {
        val item = shownItem ?: return
        if (v == null) return
        if (v.id == binding.logoImage.id) {
            item.creatives.firstOrNull()?.linkUrl?.takeIf { it.isNotEmpty() }?.let {
                ApiUtil.getInstance().openUrl(it)
            }
            return
        }
        BannerTracker.doBannerAction(item, item.gaName, item.adChannelType.name, tabId,
            adState.adItem?.tracker?.loadState)
    }

    /** Sends the Admixer trackers once, when the ad image shows. */
    private class AdmixerLogListener(private val item: BannerItem) : RequestListener<Drawable> {
        /**
         * Returning false lets Glide go on with its own handling.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            val trackers = item.adMixerBodyData.response.nativeAd.eventTrackers
            BannerManager.getInstance().sendAdmixerLogs(trackers.map { it.url })
            // Emptying the list after sending means a later onResourceReady for the same item
            // sends nothing.
            trackers.clear()
            return false
        }
    }

    /** Sends the SSP impression logs when the creative shows. */
    private class SspLogListener(private val logs: List<String>) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // Nothing is cleared, so each image-ready callback on this listener sends the logs
            // again.
            BannerManager.getInstance().sendSspLogs(logs)
            return false
        }
    }

    /**
     * The channel codes are compared with adChannelType.code in loadAds and handleResponse.
     * ASSET_IMAGE is the Admixer asset id whose image gets loaded.
     */
    companion object {
        private const val CHANNEL_NATIVE = 1
        private const val CHANNEL_ADMIXER = 2
        private const val CHANNEL_SSP = 5
        private const val CHANNEL_HOUSE = 6
        private const val ASSET_IMAGE = 200
    }
}
