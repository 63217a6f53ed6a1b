/*
 * Shows the notice list in a RecyclerView with pull-to-refresh, backed by a NoticeViewModel that
 * reports back through this fragment as its RequestResultCallback. The view model's loading
 * LiveData drives the refresh indicator. On success with network_result 200, a copy of the view
 * model's list goes to the adapter. After any success or error, checkRefresh switches between the
 * empty-state message and the list. Tapping an item either requests more notices or hands the
 * item's seq to the parent layer and opens the detail layout.
 */
package app.mypage.notice2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.animation.AnimationType
import app.apiutil.ApiUtil
import network.NetworkState
import app.notice.NoticeItem
import notice.NoticeViewModel
import app.errorpopup.ErrorPopup
import toast.ToastManager
import app.ui2.RequestResultCallback
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.MypageNoticeLayoutBinding
import layer.BaseFragment
import ui.adapter.HomeAdapter

class NoticeListFragment : BaseFragment(), View.OnClickListener, RequestResultCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * requireContext needs the fragment attached; the first access happens in setupRecyclerView
     * during onCreateView.
     */
    private val noticeAdapter: HomeAdapter by lazy {
        HomeAdapter(requireContext()) {
            openNoticeDetail(it)
        }
    }

    /**
     * Scoped to this fragment, so the view model and its list outlive a recreated view.
     */
    private val viewModel: NoticeViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this)).get(
            NoticeViewModel::class.java)
    }

    private val binding: MypageNoticeLayoutBinding by viewBinding(MypageNoticeLayoutBinding::class.java, CreateMethod.INFLATE)

    override fun onClick(v: View?) {
        // A tap is ignored while the current activity reports touch disabled; otherwise
        // startTouchDelay runs first. With no current activity, the tap proceeds.
        if (ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled() == false) return
        else ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        if (v?.id == R.id.mypage_notice_btn_back) ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()
    }

    companion object {
        const val SCREEN_NAME_NOTICE_LIST = "notice"

        const val REQUEST_NOTICE_LIST = 0
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onRelease() {
        viewModel.getLoading().removeObservers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        onRelease()

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each loading
        // value starts or stops the swipe indicator.
        viewModel.getLoading().observe(viewLifecycleOwner) {
            onLoadingChanged(this, it)
        }

        setupRecyclerView()

        binding.refreshLayout.setOnRefreshListener(this)
        binding.setClickHandler(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.requestNoticeList(0, this)

        trackScreen(SCREEN_NAME_NOTICE_LIST)

        return  binding.root
    }

    private fun setupRecyclerView() {
        ApiUtil.getInstance().setScrollTopButton(binding.mypageNoticeRecyclerview, binding.noticeArrow)

        binding.mypageNoticeRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.mypageNoticeRecyclerview.adapter = noticeAdapter
    }

    /**
     * Pull-to-refresh repeats the same request made when the view is created.
     */
    override fun onRefresh() {
        viewModel.requestNoticeList(0, this)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // A result can arrive after the fragment is detached, and returning here keeps the code
        // from touching the binding then.
        if (!isAdded) return

        when (requestId) {
            REQUEST_NOTICE_LIST -> {
                if (data.getInt("network_result") == 200) {
                    // toMutableList always builds a new list, so the adapter gets a separate
                    // instance from the view model's own list.
                    noticeAdapter.submitList(viewModel.getNoticeList().toMutableList())
                }

                // Runs for any network_result, so the empty state is refreshed even when the code
                // is not 200.
                checkRefresh()
            }
        }
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (!isAdded) return

        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)

        checkRefresh()
    }

    private fun checkRefresh() {
        // A totalCount of -1 picks the "no response" text, and any other value picks the
        // empty-list text. The text is set whether or not the message layout ends up visible.
        if(viewModel.getPaging().totalCount == -1){
            binding.noticeTitle.setText(GartevexApplication.getInstance().getStringResourceByName("response_data_not_response"))
        }else{
            binding.noticeTitle.setText(GartevexApplication.getInstance().getStringResourceByName("mypage_notice_empty_text"))
        }

        // Only an empty list shows the message layout. For example, an error on the first load
        // with nothing cached hides the RecyclerView and shows the message.
        if ((viewModel.getNoticeList().size) == 0) {
            binding.noticeLayout.visibility = View.VISIBLE
            binding.mypageNoticeRecyclerview.visibility = View.GONE
        } else {
            binding.noticeLayout.visibility = View.GONE
            binding.mypageNoticeRecyclerview.visibility = View.VISIBLE
        }
    }

    /**
     * In the shown call dataSource is this fragment itself.
     */
    private fun onLoadingChanged(dataSource: NoticeListFragment, loading: Boolean) {
        if (loading) {
            dataSource.startRefreshing()
        } else {
            dataSource.stopRefreshing()
        }
    }

    private fun openNoticeDetail(data: NoticeItem) {
        if (ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled() == false) return
        else ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        // The touch delay has already started when the network check runs; offline, only the toast
        // is shown and the item is not opened.
        if(!NetworkState.getInstance().isConnected()) {
            ToastManager.getInstance().show(
                ToastManager.ToastType.BUTTON_TOAST,
                GartevexApplication.getInstance().getStringResourceByName("network_not_connect")
            )
            return
        }

        // Items of type 1000 trigger a further list request instead of opening a detail screen
        if (data.getType() == 1000) viewModel.requestMoreNoticeList(0, this)
        else {
            // The detail screen is reached through the parent layer, so the seq is stored in that
            // layer's recyclerStates before its layout changes.
            layerFragment.recyclerStates.put("seq", data.seq)
            layerFragment.changeLayoutFragment("mypage_notice_detail", AnimationType.ANIMATION_TYPE_SLIDE, false)
        }
    }

    fun startRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun activate() {
        // The screen is tracked again when the fragment is activated as well as when its view is
        // created.
        trackScreen(SCREEN_NAME_NOTICE_LIST)
        super.activate()
    }
}
