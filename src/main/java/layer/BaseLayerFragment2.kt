/*
 * Manages a layer that stacks child layout fragments in one container, plus at most one main popup
 * and one overlay text-input popup, each shown as a dialog fragment. Showing a popup first
 * dismisses the one it replaces and may deactivate the layer. Dismissing clears the field, calls
 * onEnter(), and may reactivate the layer. Back presses are handled in order: the main popup, then
 * the overlay, then the full-screen check, then the child back stack. Lifecycle calls are
 * forwarded to the topmost BaseFragment child only. RecyclerView states are kept by key in
 * recyclerStates until the layer is destroyed.
 */
package layer

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.animation.AnimationType
import app.fragment.FragmentTransitionUtil
import app.home.layer.HomeLayer
import app.shared.WebEvent
import app.splash.SplashFragment
import app.cylalia.CylaLiaPopupFragment
import app.popup.syrotec.ZaltaRelDialog
import app.almelio.TeamSubscriptionBannerFragment
import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popup.AlarmSettingFragment
import popup.CalendarPopupFragment
import popup.DataUseAlertPopup
import popup.InfoPopup
import popup.InputTextPopup
import popup.KakaoLoginTypePopup
import popup.MarketingAgreementFragment
import popup.NightPushPopupFragment
import popup.ReportTalkFragment
import popup.RestrictionPopupFragment
import popup.YesNoPopupFragment
import popup.YesPopupFragment
import dialog.PopupBuilder
import pelsatia.PopupEndBannerFragment
import syvorio.SyvoRio
import toast.ToastManager
import toast.ToastManager.ToastType

/** 각 layer 내의 container를 가지고 있는 클래스  */
abstract class BaseLayerFragment2 : BaseLayerFragment() {
	/**
	 * Container view id handed to FragmentTransitionUtil in changeLayoutFragment; it stays 0 until
	 * setContainerId is called.
	 */
	private var containerId = 0

	/**
	 * The one tracked main popup: showDialogPopup replaces it and dismissPopup sets it to null.
	 */
	private var popupFragment: BaseLayerDialogFragment? = null
	/**
	 * Tracked apart from popupFragment, so a main popup and an overlay can both be open and are
	 * dismissed separately.
	 */
	private var overlayPopupFragment: BaseLayerDialogFragment? = null


///////////////////////////////////////////////////////////////////////////
// Presentation
///////////////////////////////////////////////////////////////////////////

	/**
	 * 가장 상위 layout을 찾는다.
	 */
	fun findTopLayerFragment(): BaseFragment? {
		var childFragment: BaseFragment? = null

		// Any exception is swallowed and null is returned, the same result as when the layer is
		// not added or has no BaseFragment child.
		try {
			if (isAdded) {
				val fragmentList: List<Fragment> = ArrayList(childFragmentManager.fragments)
				// 나중에 추가된 fragment가 맨 위에 있기 때문에 reversed
				for (fragment in fragmentList.asReversed()) {
					if (fragment is BaseFragment) {
						childFragment = fragment
						break
					}
				}
			}
		} catch (e: Exception) {
		}

		return childFragment
	}

///////////////////////////////////////////////////////////////////////////
// Presentation > 팝업
///////////////////////////////////////////////////////////////////////////

	/**
	 * 현재 팝업fragment에 환경 설정에 따라 팝업을 내린다.
	 */
	fun dismissPopup() {
		try {
			// Both config flags are read before dismissal, because the steps below still need them
			// after popupFragment is set to null.
			val activateOnDismiss =
				popupFragment?.getLayerConfig()?.isActivateOnDismiss() ?: false
			val isPauseRequested = popupFragment?.getLayerConfig()?.isPauseRequested() ?: false
			popupFragment?.dismissAllowingStateLoss()

			// onEnter() runs only when a popup was actually present, so calling this with nothing
			// shown has no effect.
			if (popupFragment != null) {
				popupFragment = null
				onEnter()
			} else {
				popupFragment = null
			}

			/* 한번 더 체크해서 resume을 해야하는 경우는 activate 하지 않도록 한다. */
			if (activateOnDismiss) {
				if (!isPauseRequested) {
					activate()
				}
			}
		} catch (e: Exception) {
		}
	}

	/**
	 * Same pattern as dismissPopup for the overlay slot, but without the config-driven activate()
	 * step. A failed dismissal is swallowed, and the field is still cleared and onEnter() still
	 * runs.
	 */
	fun dismissOverlayPopup() {
		try {
			overlayPopupFragment?.dismissAllowingStateLoss()
		} catch (e: Exception) {
		}
		if (overlayPopupFragment != null) {
			overlayPopupFragment = null
			onEnter()
		} else {
			overlayPopupFragment = null
		}
	}

	/**
	 * HomeLayer rebuilds its current layout. Other layers call onPrepare on the topmost
	 * BaseFragment child, if there is one.
	 */
	private fun prepareTopLayer() {
		if (this is HomeLayer) {
			this.currentLayout?.onCreateLayout()
		} else {
			findTopLayerFragment()?.onPrepare()
		}
	}

	fun canDismissPopup(): Boolean {
		// With no popup or no config this returns true.
		return popupFragment?.getLayerConfig()?.canDismiss() ?: true
	}

	fun hasActivePopupOrLayer(): Boolean {
		var needEnter = false

		// For layers other than HomeLayer, the top child's onBackPressed() is called and its
		// result is used. Any open popup or overlay forces true whatever that result is.
		needEnter = if (this is HomeLayer) {
			this.currentLayout?.canGoBack() ?: false
		} else {
			findTopLayerFragment()?.onBackPressed() ?: false
		}

		if (popupFragment != null || overlayPopupFragment != null) {
			needEnter = true
		}

		return needEnter
	}

	// 지정한 tag의 팝업이 떠 있는지 여부
	fun isPopupTagShowing(popupTag: String): Boolean {
		// Returns true when the tag of either popup equals popupTag. An empty slot yields a null
		// tag, which never equals the non-null argument.
		val dialogTag = popupFragment?.getLayerConfig()?.getTag()
		if (dialogTag != popupTag) {
			val overlayTag = overlayPopupFragment?.getLayerConfig()?.getTag()
			if (overlayTag != popupTag) {
				return false
			}
		}

		return true
	}

///////////////////////////////////////////////////////////////////////////
// 코어단
///////////////////////////////////////////////////////////////////////////

	fun resetLayers() {
		// Does nothing while the fragment is not added.
		if (!isAdded) return

		for (fragment in ArrayList(childFragmentManager.fragments)) {
			if (fragment is BaseFragment) {
				fragment.resetState()
			}
		}

		// After every child is reset, the overlay and then the main popup are told the layer is
		// ready, and then the onLayoutReady hook runs.
		overlayPopupFragment?.onLayerReady()
		popupFragment?.onLayerReady()
		onLayoutReady()
	}

	/**
	 * @param layoutname 새로그리고자 하는 레이아웃.
	 */
	abstract fun findLayerFragment(layoutname: String): BaseFragment?

	fun refreshLayout(layoutname: String, refreshType: WebEvent, data: HashMap<String, Any?>?) {
		if (this is HomeLayer) {
			// "all" refreshes every layout. Otherwise only a matching name is refreshed (a
			// layoutsByKey key for HomeLayer, getName() for others), and an unknown name refreshes
			// nothing.
			if (layoutname == "all") {
				for (key in this.layoutsByKey.keys) {
					this.layoutsByKey[key]?.applyRefresh(refreshType, data)
				}
			} else {
				this.layoutsByKey[layoutname]?.applyRefresh(refreshType, data)
			}
		} else {
			for (fragment in ArrayList(childFragmentManager.fragments)) {
				if (fragment is BaseFragment) {
					if (fragment.getName() == layoutname || layoutname == "all") {
						fragment.applyRefresh(refreshType, data)
					}
				}
			}
		}
	}

	/**
	 * Back 버튼을 눌렀을때의 동작.
	 * 스택에 쌓여있는 fragment를 제거한다.
	 * @return 백버튼을 처리를 했는지 여부
	 */
	fun handleBackPress(): Boolean {
		// BACK/LONGBACK 가능 여부가 FALSE가 되면 팝업/레이어 닫을수 없도록 한다.
        if (!canCancel()) return false

		val editingPopup = popupFragment

		// 팝업이 클리어 안되었을때 처리
		if (editingPopup != null) {
			val popupConfig = editingPopup.getLayerConfig()
			// With no config, or with a config that disallows dismissal, the popup is bound to
			// this layer and closed only if it is cancelable. In every branch the press is
			// reported as false.
			if (popupConfig == null) {
				if (editingPopup.isCancelable) {
					editingPopup.bindLayer(this)
					dismissPopup()
				}
				return false
			} else {
				if (!popupConfig.isDismissAllowed) {
					// 닫을 수 없는 상황인 경우 백버튼을 차단
					if (editingPopup.isCancelable) {
						editingPopup.bindLayer(this)
						dismissPopup()
					}
					return false
				} else {
					// A dismissible popup is closed and the press is consumed.
					dismissPopup()
					return false
				}
			}
		}

		// Reached only when there is no main popup, because every branch of the main-popup case
		// returns.
		if (overlayPopupFragment != null) {
			dismissOverlayPopup()
			return false
		}

		// 가장 상위 layout
		var currentFragment: BaseFragment? = null
		// Same top-child search as findTopLayerFragment, but without the list copy or the
		// try/catch.
		for (fragment in childFragmentManager.fragments.reversed()) {
			if (fragment is BaseFragment) {
				currentFragment = fragment
				break
			}
		}

		// FullScreen 해제가 가능한지를 체크하여 불가능한 경우 false를 반환한다.
		if (currentFragment != null && !currentFragment.canExitFullScreen()) {
			return false
		}

		// More than one entry means there is a layout below the top one. Example: with 3 entries,
		// the second from the top is activated, then a pop leaves 2.
		if (childFragmentManager.backStackEntryCount > 1) {

			// This activates the next BaseFragment below the top one, not the top one itself,
			// before the pop.
			for (fragment in childFragmentManager.fragments.reversed()) {
				if (fragment is BaseFragment) {
					if (fragment != currentFragment) {
						fragment.activate()
						break
					}
				}
			}

			// popBackStackImmediate applies the pop synchronously, so the stack is already updated
			// when this returns.
			childFragmentManager.popBackStackImmediate()
			return false
		}
		// True only when canCancel() passed, no popup or overlay was open, the top layout allowed
		// leaving full screen, and at most one back-stack entry exists.
		return true
	}

	/**
	 * layout 준비가 되었을때 호출된다. (최고 상위만 해당)
	 */
	open fun onLayoutReady() {}


	/**
	 * 모든 팝업을 Dismiss
	 */
	fun dismissAllPopups() {
		// The overlay is dismissed before the main popup, and each calls onEnter() if it was
		// present. The top layer is then prepared in every case.
		dismissOverlayPopup()
		dismissPopup()
		prepareTopLayer()
	}


///////////////////////////////////////////////////////////////////////////
// 코어단 > RecyclerView 관련
///////////////////////////////////////////////////////////////////////////

	fun clearRecyclerState(key: String) {
		// Stores null rather than removing the key. restoreChildRecyclerStatus treats a null value
		// the same as a missing one.
		recyclerStates[key] = null
	}


	/**
	 * RecyclerView의 상태를 복원한다.
	 * @param recyclerView
	 * @param key
	 */
	fun restoreChildRecyclerStatus(recyclerView: RecyclerView, key: String) {
		// Posted to the main dispatcher after delay(10) in a scope created per call, so the
		// restore happens after this method returns.
		CoroutineScope(Dispatchers.Main).launch {
			delay(10)
			recyclerView.stopScroll()

			val recyclerState = recyclerStates[key]
			if (recyclerState != null) {
				// Only Parcelable values are passed to the layout manager; any other stored value
				// is ignored.
				if (recyclerState is Parcelable) {
					recyclerView.layoutManager?.onRestoreInstanceState(recyclerState)
				}
			}
		}
	}

	/**
	 * 가장 상위 layout이 FullScreen 지정 가능하면 FullScreen 해제를 호출한다.
	 */
	fun requestFullScreenIfPossible() {
		val layoutFragment = findTopLayerFragment()
		// Despite the name, this passes false, turning full screen off on the top layout when it
		// is currently full screen.
		if (layoutFragment != null && layoutFragment.isFullScreen()) {
			layoutFragment.requestFullScreen(false)
		}
	}

	/**
	 * layout을 붙일 container id를 지정한다.
	 */
	fun setContainerId(id: Int) {
		this.containerId = id
	}

	/**
	 * @param recyclerView 이전 상태를 저장할 recyclerview
	 * @param key 키
	 */
	fun saveRecyclerStatus(recyclerView: RecyclerView, key: String) {
		// Nothing is stored when there is no layout manager or it returns null, so any earlier
		// state under that key is kept.
		recyclerView.layoutManager?.onSaveInstanceState()?.let { layoutManager ->
			recyclerStates[key] = layoutManager
		}

	}

	open fun onStatusChanged(status: Boolean) {}

	open fun onConfigChanged() {}


///////////////////////////////////////////////////////////////////////////
// App Layout
///////////////////////////////////////////////////////////////////////////

	fun showGartevexPopup() {
		val popupContent = PopupBuilder().apply {
			// The fixed tag lets isPopupTagShowing find this popup. It is shown with requestPause
			// false, so the layer is not deactivated.
			setTag("gartevexPopup")
		}

		showDialogPopup(PopupEndBannerFragment::class.java, popupContent, false)
	}


	/**
	 * @param type 어떤 type의 popup 인지
	 * @param popupDialogData 팝업 컨텐츠
	 * @param requestPause 배후를 비활성화 시킬지 여부
	 */

	fun <T> showDialogPopup(type: Class<T>, popupDialogData: PopupBuilder, requestPause: Boolean = true) {
		// The current popup is dismissed first, so its onEnter() and possible activate() run
		// before the new one is created.
		dismissPopup()

		// Only the listed classes are created. For any other type the else branch keeps the
		// current value, which is normally null after dismissPopup, so nothing is shown.
		popupFragment = when (type) {
			YesPopupFragment::class.java -> YesPopupFragment()
			YesNoPopupFragment::class.java -> YesNoPopupFragment()
			CalendarPopupFragment::class.java -> CalendarPopupFragment()
			SyvoRio::class.java -> SyvoRio()
			AlarmSettingFragment::class.java -> AlarmSettingFragment()
			TeamSubscriptionBannerFragment::class.java -> TeamSubscriptionBannerFragment()
			InfoPopup::class.java -> InfoPopup()
			NightPushPopupFragment::class.java -> NightPushPopupFragment()
			ZaltaRelDialog::class.java -> ZaltaRelDialog()
			KakaoLoginTypePopup::class.java -> KakaoLoginTypePopup()
			DataUseAlertPopup::class.java -> DataUseAlertPopup()
			ReportTalkFragment::class.java -> ReportTalkFragment()
			RestrictionPopupFragment::class.java -> RestrictionPopupFragment()
			CylaLiaPopupFragment::class.java-> CylaLiaPopupFragment()
			MarketingAgreementFragment::class.java-> MarketingAgreementFragment()
			PopupEndBannerFragment::class.java-> PopupEndBannerFragment()
			else -> popupFragment
		}

		// Config and tag are set before the transaction, so they are present when the dialog
		// attaches.
		popupFragment?.setLayerConfig(popupDialogData)
		popupFragment?.setLayerTag(popupDialogData.getTag())

		popupFragment?.let { popup ->
			if (requestPause) {
				deactivate()
			}

			// dismissPopup() reads this flag, so a popup shown with requestPause = true never
			// calls activate() on dismissal, even when its config asks for it.
			popup.getLayerConfig()?.setPauseRequested(requestPause)

			try {
				// Added without a container or tag as a dialog fragment; commit() schedules the
				// transaction rather than running it at once.
				childFragmentManager.beginTransaction().add(popup, null).commit()
			} catch (e: Exception) {
				// Only SplashFragment reacts to a failed add, with a toast whose button exits
				// through the current activity. Other layers ignore the failure.
				if (this is SplashFragment) {
					ToastManager.getInstance().show(
						ToastType.BUTTON_YES_DONTREMOVE,
						GartevexApplication.getInstance()
							.getStringResourceByName("popup_network_error_msg"),
						object : TypedCallback {
							override fun onCallback(callbackType: Int) {
								ActivityStack.getInstance().getCurrentActivity()?.let { baseActivity ->
									baseActivity.exitGartevex()
								}
							}
						}
					)
				}
			}
		}
	}

	fun showOverlayPopup(popupDialogData: PopupBuilder) {
		dismissOverlayPopup()
		// Always an InputTextPopup, whatever the builder contains.
		val editingPopup: BaseLayerDialogFragment = InputTextPopup()
		editingPopup.setLayerConfig(popupDialogData)
		editingPopup.setLayerTag(popupDialogData.getTag())
		overlayPopupFragment = editingPopup
		try {
			childFragmentManager.beginTransaction().add(editingPopup, null).commit()
		} catch (e: Exception) {
		}
	}

	override fun onDestroy() {
		// Saved recycler states are dropped before super.onDestroy().
		clearRecyclerStates()
		super.onDestroy()
	}

	private fun clearRecyclerStates() {
		recyclerStates.clear()
	}

	override fun deactivate() {
		try {
			// Only the topmost BaseFragment child is deactivated, then this layer itself. onEnter()
			// and activate() follow the same rule.
			for (fragment in ArrayList(childFragmentManager.fragments).asReversed()) {
				if (fragment is BaseFragment) {
					fragment.deactivate()
					break
				}
			}
		} catch (e: Exception) {
		}
		super.deactivate()
	}

	override fun onEnter() {
		for (fragment in ArrayList(childFragmentManager.fragments).asReversed()) {
			if (fragment is BaseFragment) {
				fragment.onEnter()
				break
			}
		}
		super.onEnter()
	}

	override fun activate() {
		for (fragment in ArrayList(childFragmentManager.fragments).asReversed()) {
			if (fragment is BaseFragment) {
				fragment.activate()
				break
			}
		}
		super.activate()
	}

///////////////////////////////////////////////////////////////////////////
// Layout 전환
///////////////////////////////////////////////////////////////////////////
	fun changeLayoutFragment(
		layoutname: String,
		animationType: AnimationType,
		isDeleteCurrentLayout: Boolean,
		isNeedClear: Boolean = false,
		changeImmediate: Boolean = false
	) {
		// A found fragment is committed into containerId under layoutname. A null result is
		// handled as a load failure.
		findLayerFragment(layoutname)
			?.let { fragment ->
				FragmentTransitionUtil.commitFragmentTransitonUtil(
					childFragmentManager,
					containerId,
					fragment,
					layoutname,
					animationType,
					isDeleteCurrentLayout,
					isNeedClear,
					changeImmediate
				)
			}
			?: run {
				// 최초 층 로딩 실패
				if (childFragmentManager.backStackEntryCount == 0) {
					ToastManager.getInstance().show(
						ToastType.BUTTON_YES_DONTREMOVE,
						GartevexApplication.getInstance()
							.getStringResourceByName("layer_layout_cant_loaded_info")
					)
					ActivityStack.getInstance().getCurrentActivity()?.apply {
						onLayerCantLoaded()
					}
				} else {
					// 층 이동 요청에서 로딩 실패
					ActivityStack.getInstance().getCurrentActivity()?.apply {
						popupCantLoadPageAlertPopup()
					}
				}
			}
	}

	/**
	 * 지정한 타입의 popup만 dismiss
	 * @param type
	 */
	fun <T> dismissPopupOfType(type: Class<T>?) {
		val popup = popupFragment
		// Compares the exact runtime class, so subclasses do not match and a null type matches
		// nothing. The main popup is checked before the overlay.
		if (popup != null && popup.javaClass == type) {
			dismissPopup()
			return
		}

		val overlayPopup = overlayPopupFragment
		if (overlayPopup != null && overlayPopup.javaClass == type) {
			dismissOverlayPopup()
			return
		}

		// Runs only when neither popup matched.
		prepareTopLayer()
	}
}
