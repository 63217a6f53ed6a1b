/*
 * Shows a dialog that pages through banners built from one saved display-banner config and asks
 * the current layer fragment to close the popup once loading completes. onCreateView wires the
 * binding to this fragment as click listener and to a TabStateViewModel, reads the config saved
 * under "gartevexIntro", starts loadBannerAds, and then overwrites that saved entry. loadBannerAds
 * prepares up to two ad views and subscribes to BannerManager.helper's banner observable. Each
 * emitted BannerItem passes through handleBannerResponse into a new BannerAdapter on the
 * ViewPager2. The subscription lives in the view model's tracker, which onDismiss clears before
 * destroying both ad views.
 */
package syvorio

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.PopupDialogGlobalHomeBannerBinding
import app.datetime.DateTimeUtils
import app.debuglog.DebugLog
import app.res.ViewIds
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.viewmodel4.TabStateViewModel
import ad.request.AdConfig
import banner.BannerManager
import banner2.BannerTracker
import banner3.BannerItem
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.binder.NAMViewBinder
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import ui.home.banner.BannerAdapter
import app.device.util.DisplayUtils

class SyvoRio : BaseLayerDialogFragment(), View.OnClickListener {

    private val binding: PopupDialogGlobalHomeBannerBinding by viewBinding(PopupDialogGlobalHomeBannerBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    /**
     * TabStateViewModel 을 사용하여 값을 관리한다.
     */
    private val bannerViewModel: TabStateViewModel by lazy {
        // Scoped to this fragment through a SavedStateViewModelFactory, so selectedTab,
        // badgeCount, count and tracker are shared by the binding and the methods below.
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)
        )[TabStateViewModel::class.java]
    }

    /**
     * Points at the adapter last built by showBanners and is replaced on every call.
     */
    private var bannerAdapter: BannerAdapter? = null

    /**
     * Bind Layer
     */
    override fun bindLayer(layerFragment: BaseLayerFragment2) {
        // nothing..
    }

    /**
     * Builds the ad views for each channel entry present in the config, hands them to
     * makeBannerObservable, and keeps the resulting subscription in the view model.
     */
    private fun loadBannerAds(displayBannerData: AdConfig) {
        // Resets the tab first because handleBannerResponse never writes -1, so a stale code from
        // an earlier load could otherwise remain.
        bannerViewModel.selectedTab.value = -1
        destroyAdPopcornView()
        binding.executePendingBindings()

        val displayManager = BannerManager.helper


        // find takes the first match, so if several entries share code 5 or code 4, only the first
        // of each is used; a missing entry leaves its ad variable null.
        val adPopcornAdData = displayBannerData.adList.find { it.channelType.code == 5 }
        val gfpAdData = displayBannerData.adList.find { it.channelType.code == 4 }

        var adPopcornAd: AdPopcornSSPNativeAd? = null
        var googleAdManagerView: AdManagerAdView? = null

        if (adPopcornAdData != null) {
            // Reuses the native ad view already in the layout and points its template and native
            // binders at other views of the same binding.
            adPopcornAd = binding.adPopcornAd.apply {
                setPlacementId(adPopcornAdData.adDetails.placementId)
                setAdPopcornSSPViewBinder(
                    AdPopcornSSPViewBinder.Builder(binding.adPopcornTemplate.id)
                        .privacyIconVisibility(false)
                        .useTemplate(true)
                        .build()
                )
                setNamViewBinder(
                    NAMViewBinder.Builder(binding.gfpAdView.id)
                        .build()
                )
            }
        }

        if (gfpAdData != null) {
            // Unlike the native ad, this view is created at runtime with a fixed 300x250 size and
            // appended to the container.
            googleAdManagerView = AdManagerAdView(binding.container.context).apply {
                adUnitId = gfpAdData.adDetails.adunitId
                setAdSizes(AdSize(300, 250))
                binding.container.addView(this)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        // concatEager subscribes to the sources up front but emits their items in source order, so
        // banners reach handleBannerResponse in the order makeBannerObservable lists them.
        val disposable = Observable.concatEager(
            displayManager.makeBannerObservable(
                adPopcornAd = adPopcornAd,
                googleAdManagerView = googleAdManagerView,
                bannerData = displayBannerData
            ))
            .subscribe({ bannerItem ->
                handleBannerResponse(bannerItem, displayBannerData)
            }, {
            }, {

                // 배너 광고 로딩이 모두 종료되면 팝업을 닫는다.
                DebugLog.logInfo("!!!!!!!!! INTRO BANNER COMPLETE (FAIL) !!!!!!!!!!!")
                // The popup is closed through the current activity's layer fragment, not by
                // dismissing this dialog directly; with no current activity nothing closes.
                ActivityStack.instance.currentActivity?.currentLayerFragment?.dismissPopup()
            })

        // Earlier entries are cleared before adding, so the tracker holds only this latest
        // subscription.
        bannerViewModel.tracker.clear()
        bannerViewModel.tracker.add(disposable)
    }

    private fun removeViewModelObservers() {
        // Run before the binding gets the view model again, so observers registered by an earlier
        // view of this fragment are dropped.
        bannerViewModel.selectedTab.removeObservers(this)
        bannerViewModel.badgeCount.removeObservers(this)
        bannerViewModel.count.removeObservers(this)
    }

    /**
     * Skips the work when the fragment is not attached; otherwise it is posted to the main
     * dispatcher, so destruction runs after the caller returns and any exception is swallowed.
     */
    private fun destroyAdPopcornView() {
        if (!isAdded) {
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Destroys the native ad only when it reports a loaded ad.
                if (binding.adPopcornAd.isLoaded)
                    binding.adPopcornAd.destroy()
            } catch (e: Exception) {
                // nothing...
            }
        }
    }

    private fun destroyGoogleAdManagerView() {
        if (!isAdded) {
            return
        }

        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Destroys every AdManagerAdView in the container, including ones added by earlier
                // loads; the views stay attached to the container.
                binding.container.children.forEach { view ->
                    if (view is AdManagerAdView)
                        view.destroy()
                }
            } catch (e: Exception) {
                // nothing...
            }
        }
    }

    // 광고 응답 처리
    private fun handleBannerResponse(bannerItem: BannerItem, displayBannerData: AdConfig) {
        // An item with code -1 still falls through to the when, but leaves the selected tab
        // unchanged.
        if (bannerItem.adChannelType.code != -1) {
            bannerViewModel.selectedTab.value = bannerItem.adChannelType.code
        }
        // Codes 1 and 2 show the item itself as a single page; code 6 expands bannerList into one
        // page per banner, copying the shared fields onto each; any other code shows nothing.
        when (bannerItem.adChannelType.code) {
            1 -> {
                showBanners(arrayListOf(bannerItem))
            }
            2 -> {
                showBanners(arrayListOf(bannerItem))
            }
            6 -> {
                // For example, a code-6 item holding three banners produces three pages, so count
                // becomes 3.
                showBanners(
                    bannerArrayList = bannerItem.bannerList.map { banner ->
                        BannerItem().apply {
                            gaName = bannerItem.gaName
                            adChannelType = bannerItem.adChannelType
                            bannerDisplayAdType = bannerItem.bannerDisplayAdType

                            imageUrl = banner.imageUrl
                            mobileLinkUrl = banner.mobileLinkUrl
                            mobileLinkType = banner.mobileLinkType
                        }
                    }
                        .toCollection(ArrayList())
                )
            }
        }
    }

    /**
     * Each call replaces the pager's adapter with a new one, sets count to the list size, and
     * updates badgeCount as pages change.
     */
    private fun showBanners(bannerArrayList: ArrayList<BannerItem>) {

        bannerAdapter = null

        binding.viewPager.apply {
            adapter = BannerAdapter(requireContext(), this@SyvoRio).apply {
                bannerViewModel.count.value = bannerArrayList.size
                submitList(bannerArrayList)
                bannerAdapter = this
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Positions are zero-based, so selecting the first page sets badgeCount to 1.
                    bannerViewModel.badgeCount.value = position + 1
                }
            })

            // A 12dp margin is converted to pixels for the spacing between pages.
            setPageTransformer(MarginPageTransformer(DisplayUtils.convertDpToPx(12)))
        }
    }

    override fun onClick(v: View?) {
        // A click is ignored only when the current activity reports touch disabled; with no
        // current activity it proceeds, and handled clicks start a touch delay.
        if (ActivityStack.instance.currentActivity?.isTouchEnabled == false) return
        ActivityStack.instance.currentActivity?.startTouchDelay()

        v?.let {it->
            when {
                it.id == ViewIds.popupglobalbanner_btn_close_today_day -> {
                    // The close date is saved only when layerConfig exists and its "bannerSubject"
                    // param is a String; the popup is closed either way.
                    layerConfig?.let { layerConfigData ->
                        val bannerSubject =
                            layerConfigData.params["bannerSubject"]
                        if (bannerSubject != null && bannerSubject is String) {
                            BannerManager.instance.saveCloseDate(
                                bannerSubject, java.util.Date(DateTimeUtils.getNowMillis())
                            )
                        }
                    }

                    ActivityStack.instance.currentActivity?.currentLayerFragment?.dismissPopup()
                }
                it.id == ViewIds.popupglobalbanner_btn_ok -> {
                    ActivityStack.instance.currentActivity?.currentLayerFragment?.dismissPopup()
                }
                it.id == ViewIds.globalhome_banner_logo -> {
                    val data = it.tag
                    if (data != null && data is BannerItem) {
                        // Only the first creative's link is opened, and only when that link is not
                        // empty.
                        data.creatives.firstOrNull()?.let { banner ->
                            if (banner.linkUrl.isNotEmpty()) {
                                ApiUtil.getInstance().openUrl(banner.linkUrl)
                            }
                        }
                    }
                }
                it.id == ViewIds.globalhome_banner_image_item_text_info_layout || (it.id == ViewIds.globalhome_banner_image) -> {
                    val data = it.tag
                    if (data != null && data is BannerItem) {
                        // Link types 1 and 3 mark the layer config as banner-linked before the
                        // action is tracked; every other type is tracked without that flag.
                        if (data.mobileLinkType.code == 1 || data.mobileLinkType.code == 3) {
                            layerConfig?.setBannerLinked(true)
                        }
                        BannerTracker.doBannerAction(data, data.gaName, data.adChannelType.name, "인트로팝업")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are removed before the binding is attached to the view model again.
        removeViewModelObservers()

        binding.root.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        binding.setClickListener(this)
        binding.setBanner(bannerViewModel)
        // The view lifecycle owner lets the layout's LiveData bindings stop when the view is
        // destroyed, not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner

        // Ads load only when a saved config exists under this key.
        BannerManager.instance.getSavedDisplayBanner("gartevexIntro")?.let { displayBannerData ->
            loadBannerAds(displayBannerData)
        }
        // The saved entry is overwritten with an empty string whether or not a config was found.
        BannerManager.instance.saveDisplayBannerData("gartevexIntro", "")

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clearing the tracker first drops the subscription, so its completion callback is not
        // expected after the ad views are destroyed.
        bannerViewModel.tracker.clear()
        destroyAdPopcornView()
        destroyGoogleAdManagerView()
        super.onDismiss(dialog)
    }

    companion object
}
