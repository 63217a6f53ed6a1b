/*
 * Runs the nickname step of sign-up. A nickname check or the sign-up request is sent, and every
 * reply comes back through onRequestSuccess or onRequestError, keyed by one of the REQUEST_* ids.
 * A successful sign-up cancels the login timer and requests the device token. Success or failure
 * of that request then loads the user profile, and a 200 profile result shows the login-complete
 * layer. The shared ThemeViewModel holds the field's state: resultCode (check result), query
 * (typed text), enabled (keyboard shown) and loading (overlay). The hosting layer's recyclerStates
 * supplies the pending user info and agreements.
 */
package com.fensatra.gartevex.ui.fragment.login.layout.loginregisternickname

import agreement.Agreement
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.LoginRegisternicknameLayoutBinding
import dialog.PopupBuilder
import app.errorpopup.ErrorPopup
import ui.keyboard.KeyboardHeightListener
import ui.keyboard.KeyboardResizePopup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import app.login.LoginManager
import app.login3.LoginLayer
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.ActivityStack
import app.api2.RequestFacade
import app.newuser.SnsLoginRequest
import popup.YesPopupFragment
import app.res.ViewIds
import io.reactivex.rxjava3.kotlin.addTo
import com.jakewharton.rxbinding4.widget.textChanges
import app.apiutil.ApiUtil
import app.theme.model.ThemeViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class LoginRegisterNicknameFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {
	/**
	 * Inflated by the delegate. onCreateView gives its root MATCH_PARENT layout params and returns
	 * it as the fragment view.
	 */
	private val binding by viewBinding(LoginRegisternicknameLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback()
	)

	companion object {
		// Sent to trackScreen both in onCreateView and in activate.
		const val SCREEN_LOGIN_REGISTER_COMPLETE = "signup/nickname"

		// These ids tag every request so the shared callbacks can tell the replies apart.
		const val REQUEST_CHECK_NICKNAME = 0
		const val REQUEST_SERVICE_LOGIN = 1
		const val REQUEST_DEVICE_INFO = 2
		const val REQUEST_USER_PROFILE = 3
	}

	/**
	 * Lazy, so requireActivity is only called on first use, after the fragment is attached.
	 */
	private val viewModel: ThemeViewModel by lazy {
		ViewModelProvider(
			this, SavedStateViewModelFactory(requireActivity().application, this)
		)[ThemeViewModel::class.java]
	}

	/**
	 * Only cancels the login timer, and only when layerFragment is a LoginLayer. Otherwise it does
	 * nothing.
	 */
	private fun dismissParentDialog() {
		(this.layerFragment as? LoginLayer)?.cancelLoginTimer()
	}

	private fun hideKeyboardAndClearFocus() {
		ApiUtil.getInstance().hideKeyboard()
		binding.loginRegisternicknameEdittextNickname.clearFocus()
	}

	private fun setupEditorActionListener() {
		// The listener returns true for every action, so non-Done actions are also consumed
		// without effect.
		binding.loginRegisternicknameEdittextNickname.setOnEditorActionListener() {
				v, actionId, event ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				hideKeyboardAndClearFocus()
				requestCheckNickname()
			}
			true
		}
	}

	private fun requestCheckNickname() {
		// The nickname check runs through loadThemes. Its reply arrives in onRequestSuccess under
		// REQUEST_CHECK_NICKNAME.
		viewModel.loadThemes(REQUEST_CHECK_NICKNAME, this)
	}

	private fun onNicknameRegistered() {
		binding.loginRegisternicknameEdittextNickname.isEnabled = false
		LoginManager.getInstance().showLoginCompleteLayer(layerFragment)
	}

	/**
	 * A device-token failure does not stop the chain. The profile is still loaded, so registration
	 * can still complete.
	 */
	override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
		when (requestId) {
			REQUEST_DEVICE_INFO -> viewModel.loadUserProfile(REQUEST_USER_PROFILE, this)
			else -> ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
		}
	}

	override fun onRequestSuccess(requestId: Int, bundle: Bundle) {
		when (requestId) {
			// getInt gives 0 when "network_result" is absent, which falls to the else branch.
			REQUEST_CHECK_NICKNAME -> when (val result = bundle.getInt("network_result")) {
				// The nickname is available; nothing to show.
				200 -> Unit
				// Only 200005 and 200009 pass the extra null and true arguments to the popup.
				200005 -> ErrorPopup.getInstance().showErrorMsg(200005, "", null, true)
				200009 -> ErrorPopup.getInstance().showErrorMsg(200009, "", null, true)
				else -> ErrorPopup.getInstance().showErrorMsg(result, "")
			}

			REQUEST_SERVICE_LOGIN -> when (val result = bundle.getInt("network_result")) {
				200 -> {
					dismissParentDialog()
					// The timer is cancelled before the device-token request. Both outcomes of
					// that request lead to REQUEST_USER_PROFILE.
					RequestFacade.getInstance().user_DeviceToken(REQUEST_DEVICE_INFO, this)
				}
				200005, 200009 -> showNicknameExistPopup()
				// Each of these codes gets its own popup with its own follow-up.
				200006 -> showJoinedUserPopup()
				200007 -> showDormancyCancelPopup()
				else -> {
					// 기타 에러 처리
					ErrorPopup.getInstance().showErrorMsg(result, "")
				}
			}

			REQUEST_DEVICE_INFO -> viewModel.loadUserProfile(REQUEST_USER_PROFILE, this)

			REQUEST_USER_PROFILE -> {
				when (bundle.getInt("network_result")) {
					200 -> onNicknameRegistered()
					else -> ErrorPopup.getInstance().showErrorMsg(bundle.getInt("network_result"), "")
				}
			}
		}
	}

	private fun showNicknameExistPopup() {
		// Clearing the text fires the textChanges subscriber, which rewrites resultCode and query.
		binding.loginRegisternicknameEdittextNickname.setText("")
		val popupBuilder = PopupBuilder().apply {
			setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_notice"))
			setMessage(GartevexApplication.getInstance().getStringResourceByName("popup_nickname_already_exist"))
			setPositiveLabel(GartevexApplication.getInstance().getStringResourceByName("ok"))
		}
		layerFragment.showDialogPopup(YesPopupFragment::class.java, popupBuilder)
	}

	private fun showJoinedUserPopup() {
		// The OK callback closes the popup and asks the current activity to open the login screen.
		dismissParentDialog()
		val popupBuilder = PopupBuilder().apply {
			setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_notice"))
			setMessage(GartevexApplication.getInstance().getStringResourceByName("popup_already_join_user"))
			setPositiveLabel(GartevexApplication.getInstance().getStringResourceByName("ok"))
			setCallback(object : TypedCallback {
				override fun onCallback(callbackType: Int) {
					layerFragment.dismissPopup()
					ActivityStack.getInstance().getCurrentActivity()
						?.doitScreenAction("login", "login_login", true)
				}
			})
		}
		layerFragment.showDialogPopup(YesPopupFragment::class.java, popupBuilder)
	}

	private fun showDormancyCancelPopup() {
		// On OK the popup is closed, the user is logged out, and only then is the login screen
		// opened.
		ErrorPopup.getInstance().showErrorMsg(
			200007,
			"",
			object : TypedCallback {
				override fun onCallback(callbackType: Int) {
					layerFragment.dismissPopup()
					LoginManager.getInstance().logout()
					ActivityStack.getInstance().getCurrentActivity()
						?.doitScreenAction("login", "login_login", true)
				}
			})
	}

	override fun canCancel(): Boolean = true

	// Detaches this fragment from the view model's live data before it is observed again.
	fun observeViewModel() {
		// removeObservers only drops observers registered with this fragment as owner. The loading
		// observer below uses viewLifecycleOwner and is not removed here.
		viewModel.resultCode.removeObservers(this)
		viewModel.query.removeObservers(this)
		viewModel.loading.removeObservers(this)
		viewModel.themeData.removeObservers(this)
		viewModel.enabled.removeObservers(this)
	}

	override fun onClick(v: View?) {
		// A click is dropped while the activity reports touch disabled. Otherwise a touch delay
		// starts before handling.
		if (ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled() == false) return

		ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

		if (v == null) return

		// The delete and OK buttons keep the keyboard open. Every other button hides it first.
		if (v.id != ViewIds.login_registernickname_btn_delete_nickname && v.id != ViewIds.login_registernickname_btn_ok) {
			hideKeyboardAndClearFocus()
		}

		when (v.id) {
			ViewIds.login_registernickname_btn_back -> ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()

			ViewIds.login_registernickname_btn_ok -> {
				// Example: after a check sets resultCode to 200, OK sends agreeToTerms. With null
				// or 0, OK runs the nickname check again.
				val isPassed: Int? = viewModel.resultCode.getValue() as Int?
				if (isPassed == null || isPassed != 200) {
					requestCheckNickname()
				} else {
					viewModel.agreeToTerms(REQUEST_SERVICE_LOGIN, this)
				}
			}

			ViewIds.login_registernickname_btn_delete_nickname -> {
				binding.loginRegisternicknameEdittextNickname.requestFocus()
				binding.loginRegisternicknameEdittextNickname.setText("")
				ApiUtil.getInstance().showKeyboard(binding.loginRegisternicknameEdittextNickname)
			}
		}
	}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

		binding.root.layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
		)

		/* UI 이벤트 및 데이터 바인딩 처리 */
		observeViewModel()
		setupEditorActionListener()

		// true shows the overlay and false removes it.
		viewModel.loading.observe(viewLifecycleOwner) {
			if (it) goToNextScreen()
			else goToPreviousScreen()
		}

		// The stored value is cast straight to SnsLoginRequest.
		layerFragment.recyclerStates["newUserInfo"]?.let {
			viewModel.themeData.setValue(it as SnsLoginRequest)
		}

		layerFragment.recyclerStates["agreements"]?.let {
			if (it !is String) return@let
			// Only a String value is parsed. A null parse result is skipped.
			val agreements: ArrayList<Agreement>? =
				Gson().fromJson(it, object : TypeToken<ArrayList<Agreement?>?>() {}.type)
			if (agreements == null) return@let
			// The agreements are appended to items, not replacing what it already holds.
			viewModel.items.addAll(agreements)
		}

		// Example: if the text equals pendingQuery, resultCode takes pageIndex; any other text
		// sets it to 0, so OK re-checks. query always gets the text.
		binding.loginRegisternicknameEdittextNickname.textChanges().observeOn(AndroidSchedulers.mainThread()).subscribe {
			if (it.toString() == viewModel.pendingQuery) {
				viewModel.resultCode.setValue(viewModel.pageIndex)
			} else {
				viewModel.resultCode.setValue(0)
			}
			viewModel.query.setValue(it.toString())
		}.addTo(disposables)

		binding.viewModel = viewModel
		binding.clickHandler = this
		binding.lifecycleOwner = this

		// A keyboard height above 0 sets enabled true and moves the motion layout to its end
		// state. 0 or less reverses both.
		val resizePopup = KeyboardResizePopup(requireActivity()).apply {
			addListener(object : KeyboardHeightListener {
				override fun onKeyboardHeightChanged(height: Int) {
					if (height > 0) {
						viewModel.enabled.setValue(true)
						binding.mMotionLayout.transitionToEnd()
					} else {
						viewModel.enabled.setValue(false)
						binding.mMotionLayout.transitionToStart()
					}
				}
			})
		}

		// The popup is registered as the controller first, so getController returns it for show.
		setController(resizePopup)

		getController()?.show()

		trackScreen(SCREEN_LOGIN_REGISTER_COMPLETE)
		return binding.root
    }

	override fun onStart() {
		super.onStart()
		// Runs on every start, so the field regains focus and the keyboard reopens each time.
		binding.loginRegisternicknameEdittextNickname.requestFocus();
		ApiUtil.getInstance().showKeyboard(binding.loginRegisternicknameEdittextNickname);
	}

	fun goToPreviousScreen() {
		ActivityStack.getInstance().getCurrentActivity()?.removePipOverlay()
	}

	override fun activate() {
		// The screen is tracked again on activate, before the base class runs.
		trackScreen(SCREEN_LOGIN_REGISTER_COMPLETE)
		// Runs after the screen has been tracked.
		super.activate()
	}

	fun goToNextScreen() {
		// Called by the loading observer when loading becomes true.
		ActivityStack.getInstance().getCurrentActivity()?.showPipOverlay();
	}
}
