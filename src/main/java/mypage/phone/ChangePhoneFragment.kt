/*
 * Runs a screen where the user confirms an update of their phone number and then sees the result.
 * Clicking the update button opens a yes/no popup, and that popup's callback starts a request on
 * the shared PlaybackRequestViewModel. Replies come back through onRequestSuccess or
 * onRequestError and are routed by the request codes in the companion object. While a request
 * runs, the view model's loading LiveData shows an overlay on the current activity. A
 * profile-detail request is also sent each time the view is created.
 */
package mypage.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.ChangePhoneLayoutBinding as MypageChangePhoneLayoutBinding
import dialog.PopupBuilder
import app.errorpopup.ErrorPopup
import layer.BaseFragment
import app.playback2.PlaybackRequestViewModel
import popup.YesNoPopupFragment
import popup.YesPopupFragment

class ChangePhoneFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {
	private val mypageChangePhoneLayoutBinding by viewBinding<MypageChangePhoneLayoutBinding>(
		CreateMethod.INFLATE, emptyVbCallback()
	)

	/**
	 * Created lazily on first use, so it needs an attached activity by then; the fragment is the
	 * saved-state owner.
	 */
	private val viewModel by lazy {
		ViewModelProvider(
			this, SavedStateViewModelFactory(requireActivity().application, this)
		)[PlaybackRequestViewModel::class.java]
	}

	override fun canCancel() = true

	fun navigateBack() {
		ActivityStack.instance.currentActivity?.removePipOverlay()
	}

	fun navigateToNext() {
		ActivityStack.instance.currentActivity?.showPipOverlay()
	}

	/**
	 * Removes observers registered with the fragment itself as owner from all four LiveData
	 * fields; onCreateView calls this before it registers its own observer.
	 */
	override fun onRelease() {
		viewModel.loading.removeObservers(this)
		viewModel.result.removeObservers(this)
		viewModel.success.removeObservers(this)
		viewModel.info.removeObservers(this)
	}

	override fun onClick(v: View?) {
		// The check passes when touch is enabled and also when no activity is current, because
		// null is not false; each accepted click then starts a new touch delay.
		if (ActivityStack.instance.currentActivity?.isTouchEnabled() != false) {
			ActivityStack.instance.currentActivity?.startTouchDelay()
			when (v?.id) {
				R.id.mypage_change_phone_layout_btn_back -> {
					ActivityStack.instance.currentActivity?.dispatchBackPress()
				}

				R.id.mypage_change_phone_layout_btn_update -> {
					layerFragment.showDialogPopup(
						YesNoPopupFragment::class.java, PopupBuilder().apply {
							setTitle(GartevexApplication.instance.getStringResourceByName("popup_sns_update_title_phone"))
							setMessage(GartevexApplication.instance.getStringResourceByName("popup_sns_update_msg_phone"))
							setNegativeButton(
								GartevexApplication.instance.getStringResourceByName(
									"cancel"
								)
							)
							setPositiveButton(
								GartevexApplication.instance.getStringResourceByName(
									"update"
								)
							)
							setCallback(object : TypedCallback {
								override fun onCallback(type: Int) {
									// Every button type dismisses all popups first, and only type
									// 0 goes on to send the request.
									layerFragment.dismissAllPopups()
									if (type == 0) {
										// The literal 0 has the same value as REQUEST_USER_SYNC,
										// the code that both result callbacks check first.
										viewModel.requestVideoUrl(0, this@ChangePhoneFragment)
									}
								}
							})
						})
				}
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		onRelease()

		// The overlay is shown while loading is true and removed when it turns false; the observer
		// follows the view's lifecycle.
		viewModel.loading.observe(viewLifecycleOwner) { loading ->
			if (loading) {
				navigateToNext()
			} else {
				navigateBack()
			}
		}

		mypageChangePhoneLayoutBinding.apply {
			root.layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
			)
			clickHandler = this@ChangePhoneFragment
			viewModel = this@ChangePhoneFragment.viewModel

			lifecycleOwner = viewLifecycleOwner
		}

		trackScreen(SCREEN_NAME_CHANGE_PHONE)
		// Sent on every view creation; its reply is handled in the REQUEST_PROFILE_DETAIL branch
		// of onRequestSuccess.
		viewModel.requestVideoMeta(REQUEST_PROFILE_DETAIL, this)

		return mypageChangePhoneLayoutBinding.root
	}

	override fun activate() {
		trackScreen(SCREEN_NAME_CHANGE_PHONE)
		super.activate()
	}

	/**
	 * A failed sync only shows the error. A failure of any other request shows an error whose
	 * callback closes all popups and leaves the screen.
	 */
	override fun onRequestError(requestCode: Int, errorCode: Int, errorMsg: String) {
		if (requestCode == REQUEST_USER_SYNC) {
			ErrorPopup.instance.showErrorMsg(errorCode, errorMsg)
		} else {

			ErrorPopup.instance.showErrorMsg(errorCode, errorMsg, object : TypedCallback {
				override fun onCallback(type: Int) {
					layerFragment.dismissAllPopups()
					ActivityStack.instance.currentActivity?.dispatchBackPress()
				}
			})
		}
	}

	override fun onRequestSuccess(requestCode: Int, data: Bundle) {
		when (requestCode) {
			REQUEST_USER_SYNC -> {
				// On status 200 the profile details are fetched again, and that reply picks the
				// popup below. Any other status shows the error with an empty message.
				if (data.getInt("network_result") == 200) {
					viewModel.requestVideoMeta(REQUEST_PROFILE_DETAIL, this)
				} else {
					ErrorPopup.instance.showErrorMsg(
						data.getInt("network_result"), ""
					)
				}
			}

			REQUEST_PROFILE_DETAIL -> {
				if (data.getInt("network_result") == 200) {
					// On status 200, the completion popup appears only when success is true; if
					// success is false or unset, nothing is shown.
					if (viewModel.success.value == true) {
						layerFragment.showDialogPopup(
							YesPopupFragment::class.java, PopupBuilder().apply {
								setTitle(
									GartevexApplication.instance.getStringResourceByName(
										"popup_sns_update_complete_title"
									)
								)
								setMessage(
									GartevexApplication.instance.getStringResourceByName(
										"popup_sns_update_complete_msg_phone"
									)
								)
								setPositiveButton(
									GartevexApplication.instance.getStringResourceByName(
										"ok"
									)
								)
							})

					}
				} else {
					// For a status other than 200, a true success flag gives a plain error;
					// otherwise the error's callback also leaves the screen.
					if (viewModel.success.value == true) {
						ErrorPopup.instance.showErrorMsg(
							data.getInt("network_result"), ""
						)
					} else {
						ErrorPopup.instance.showErrorMsg(
							data.getInt("network_result"), "",
							object : TypedCallback {
								override fun onCallback(type: Int) {
									layerFragment.dismissAllPopups()
									ActivityStack.instance.currentActivity?.dispatchBackPress()
								}
							})
					}
				}
			}
		}
	}

	companion object {
		const val REQUEST_USER_SYNC: Int = 0
		const val REQUEST_PROFILE_DETAIL: Int = 1
		const val SCREEN_NAME_CHANGE_PHONE = "my/edit/phone"
	}
}
