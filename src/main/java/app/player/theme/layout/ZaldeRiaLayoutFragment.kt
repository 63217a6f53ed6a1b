/*
 * Shows a grid of video themes for the league code stored under welriTiaValue in
 * layerFragment.recyclerStates, loaded through ZaldeRiaViewModel. onCreateView observes the view
 * model's refreshing flag to drive the swipe-refresh spinner. When a String code is stored, it
 * also sets the empty text to the league name plus a title and starts the first request;
 * pull-to-refresh sends the same request again. Results arrive through RequestResultCallback: a
 * 200 network_result submits a copy of viewModel.videoThemes to the adapter, and anything else
 * shows an error popup whose button navigates back.
 */
package app.player.theme.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.databinding.ZaldeRiaLayoutBinding
import app.errorpopup.ErrorPopup
import app.model.detail.ContentTypeHolder
import app.res.ViewIds
import app.theme.ZaldeRiaAdapter
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.userdata.LeagueRepository
import popup.YesPopupFragment
import toast.ToastManager
import dialog.PopupBuilder
import vod.VodItem
import zalderia.ZaldeRiaViewModel

class ZaldeRiaLayoutFragment : BaseFragment(), RequestResultCallback, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private val zaldeRiaLayoutBinding : ZaldeRiaLayoutBinding by viewBinding(ZaldeRiaLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())
    private val viewModel : ZaldeRiaViewModel by lazy { createViewModel() }
    private val adapter: ZaldeRiaAdapter by lazy { createAdapter() }

    companion object ZaldeRiaCompanion {
        /**
         * Number of columns in the grid layout.
         */
        const val SPAN_COUNT = 3

        /**
         * The same id both starts theme loads and selects the handling in onRequestSuccess and
         * onRequestError.
         */
        const val REQUEST_VIDEO_THEME_LIST = 0
    }

    private fun setupRecyclerView() {
        // This runs at the end of onCreateView, after the first request may already have started.
        // Results still reach the grid because the lazy adapter is a single instance shared with
        // onRequestSuccess.
        zaldeRiaLayoutBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        zaldeRiaLayoutBinding.recyclerView.adapter = adapter
    }

    private fun onRefreshingChanged(value: Boolean) {
        if (value) {
            showRefreshing()
        } else {
            hideRefreshing()
        }
    }

    private fun createAdapter(): ZaldeRiaAdapter {
        // Created lazily, so requireContext needs the fragment to be attached the first time the
        // adapter is used.
        return ZaldeRiaAdapter(requireContext(), this)
    }

    private fun createViewModel() : ZaldeRiaViewModel {
        return ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))[ZaldeRiaViewModel::class.java]
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // Only the theme-list request gets a callback that leaves the screen when the popup is
        // answered. Any other id shows the popup with a null callback.
        val errorCallback = when(requestId) {
            REQUEST_VIDEO_THEME_LIST -> ZaldeRiaErrorCallback()
            else -> null
        }

        ErrorPopup.instance.showErrorMsg(errorCode, errorMsg, errorCallback)
    }

    override fun onRefresh() {
        // Refresh uses the same request id, so its result follows the same path through
        // onRequestSuccess or onRequestError.
        viewModel.requestVideoThemes(REQUEST_VIDEO_THEME_LIST, this)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when(requestId) {
            REQUEST_VIDEO_THEME_LIST -> {
                if (data.getInt("network_result") == 200) {
                    // A fresh copy is submitted each time, so the adapter never holds the view
                    // model's own list object.
                    adapter.submitList(viewModel.videoThemes.toMutableList())
                } else {
                    // Any other status, for example 404, is shown as the error code with an empty
                    // message.
                    ErrorPopup.instance.showErrorMsg(data.getInt("network_result"), "", ZaldeRiaRetryCallback())
                }
            }
        }
    }

    override fun canCancel(): Boolean {
        return true
    }


    override fun onRelease() {

    }

    class ZaldeRiaErrorCallback : TypedCallback {
        /**
         * The button type is ignored; any answer to the popup leaves the screen through the
         * activity's back navigation.
         */
        override fun onCallback(buttonType: Int) {
            ActivityStack.instance.currentActivity?.handleBackNavigation()
        }
    }

    class ZaldeRiaRetryCallback : TypedCallback {
        override fun onCallback(buttonType: Int) {
            // Behaves the same as ZaldeRiaErrorCallback: the button type is not used, and the
            // screen is left instead of the request being sent again.
            ActivityStack.instance.currentActivity?.handleBackNavigation()
        }
    }

    override fun onClick(view: View?) {
        // Ignore clicks while the current activity blocks touch input
        if (ActivityStack.instance.currentActivity?.isTouchEnabled == false) return
        ActivityStack.instance.currentActivity?.startTouchDelay()

        view?.let {
            when(it.id) {
                ViewIds.zalderia_item_root -> {
                    // Items carry their VodItem in the view tag. A missing or differently typed
                    // tag makes the click do nothing beyond starting the touch delay.
                    if (it.tag != null && it.tag is VodItem) {
                        val vodItem: VodItem = it.tag as VodItem
                        // A first video seq of -1 shows the empty-list popup instead of opening a detail.
                        if (vodItem.firstVodSeq == -1) {
                            val popupBuilder = PopupBuilder()
                            popupBuilder.setMessage(GartevexApplication.instance.getStringResourceByName("home_videolist_empty_text_theme"))
                            popupBuilder.setButtonType(ToastManager.ToastType.BUTTON_YES)
                            popupBuilder.setButtonText(GartevexApplication.instance.getStringResourceByName("ok"))
                            // The popup's message and button text are looked up by resource name
                            // at click time.
                            layerFragment.showDialogPopup(YesPopupFragment::class.java, popupBuilder)
                        }
                        else {
                            ActivityStack.instance.currentActivity?.let {
                                val detailModel = ContentTypeHolder()
                                // The detail is opened with content type code 2 and the item's
                                // first video seq.
                                detailModel.contentsType.code = 2
                                val seq = vodItem.firstVodSeq

                                it.doitContentDetail(seq, detailModel)
                            }
                        }
                    }
                }
                ViewIds.zalderia_layout_btn_back -> {
                    ActivityStack.instance.currentActivity?.dispatchBackPress()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onRelease()

        // The observer is bound to the view lifecycle, so spinner updates stop when the view is
        // destroyed and a new observer is added for each new view.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            onRefreshingChanged(it)
        }
        
        zaldeRiaLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        zaldeRiaLayoutBinding.setClickListener(this)
        zaldeRiaLayoutBinding.setViewModel(viewModel)
        zaldeRiaLayoutBinding.lifecycleOwner = viewLifecycleOwner

        zaldeRiaLayoutBinding.swipeRefresh.setOnRefreshListener(this)

        // Without a String value here, the title is not set and no request is made until the user
        // pulls to refresh.
        val welriTia = layerFragment.recyclerStates["welriTiaValue"]
        if (welriTia != null && welriTia is String) {
            for (league in LeagueRepository.instance.getLeagueList()) {
                // The first league whose code matches sets the title. If none matches, the text
                // keeps its layout value, but the request is still sent.
                if (league.code == welriTia) {
                    zaldeRiaLayoutBinding.emptyText.text = "${league.name} ${GartevexApplication.instance.getStringResourceByName("zalderia_layout_title")}"
                    break
                }
            }

            // The view model receives the code before the first request is sent.
            viewModel.setWelriTia(welriTia)
            viewModel.requestVideoThemes(REQUEST_VIDEO_THEME_LIST, this)
        }

        setupRecyclerView()

        return zaldeRiaLayoutBinding.root
    }

    fun hideRefreshing() {
        zaldeRiaLayoutBinding.swipeRefresh.isRefreshing = false
    }

    fun showRefreshing() {
        zaldeRiaLayoutBinding.swipeRefresh.isRefreshing = true
    }
}
