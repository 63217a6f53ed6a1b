/*
 * Shows one group of photos in a swipeable pager, with an overlay of controls and like, share,
 * thumbnail-list and detail actions. onCreateView either rebuilds the group from a serialized copy
 * in layerFragment.recyclerStates or starts a chain of view-model requests whose replies arrive in
 * onRequestSuccess and end in setupPager. Page changes write selectedItemLiveData, which updates
 * the like count, logs the screen and requests the item's data. Single-finger taps on an image
 * flip viewModel.moreAvailable after a short delay, and moreAvailableLiveData drives the slide-in
 * and slide-out animations. The recyclerStates keys are cleared once read, so a later view
 * creation does not apply them again.
 */
package evleza

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ActivityStack
import app.ads.config.ConfigValues
import jalvato.AnalyticsTracker
import app.apiutil.ApiUtil
import layer.BaseFragment
import app.contents.ListItem
import app.debuglog.DebugLog
import app.errorpopup.ErrorPopup
import app.userdata.LeagueRepository
import app.login.LoginManager
import app.model.detail.ContentTypeHolder
import app.photo.PhotoPagerAdapter
import app.ui2.ChoiceDialogListener
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.EvleZaBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import photodetail.PhotoDetailViewModel
import response.GroupBody

/**
 * Acts as its own click, touch and request-result handler. The request ids in the companion are
 * passed to the view model and come back to onRequestSuccess and onRequestError, where they choose
 * the branch.
 */
class EvleZaLayout : BaseFragment(), View.OnClickListener, RequestResultCallback, View.OnTouchListener {
    /**
     * Inflated through the view-binding delegate; onCreateView returns binding.root and fills in
     * its data-binding variables.
     */
    private val binding: EvleZaBinding by viewBinding(EvleZaBinding::class.java,
            CreateMethod.INFLATE,
            emptyVbCallback()
    )

    companion object {
        const val CONTENTS_PHOTO_SCREEN_NAME = "evleza/"
        // The ids must stay distinct, because the when branches in onRequestSuccess match on them
        // alone.
        const val REQUEST_CONTENTS_GROUP_CHECK = 0
        const val REQUEST_FIRST_CONTENTS_GROUP = 1
        const val REQUEST_CONTENTS_GROUP = 2
        const val REQUEST_CHECK_FAVORITE = 3
        const val REQUEST_FAVORITE = 4
    }

    /**
     * Holds at most one pending overlay toggle; it is cancelled before a new one starts and again
     * in onDestroy.
     */
    private var uiStatusJob: Job? = null
    /**
     * Kept so that request results can resubmit the item list after setupPager has created the
     * adapter; it is null before that and after onDestroy.
     */
    private var adapter: PhotoPagerAdapter? = null
    /**
     * Created lazily, on first use, through createViewModel, which needs the fragment to be
     * attached because it calls requireActivity.
     */
    private val viewModel: PhotoDetailViewModel by lazy { createViewModel() }
    /**
     * Handles of the animations started by the last playAnimations call, so that the next call can
     * stop them first.
     */
    private val animations: ArrayList<YoYo.YoYoString> = ArrayList()

    /**
     * Passed to every PhotoPagerAdapter. Its callbacks set moreAvailable directly instead of
     * waiting for the delayed toggle in startUiStatusJob.
     */
    private val actionListener = object : ChoiceDialogListener {
        override fun onOk() {
            cancelUiStatusJob()
            refreshUi()
            viewModel.apply {
                // The field and the LiveData are set together. startUiStatusJob flips the field,
                // while the LiveData observer plays the animations, so the two must agree.
                moreAvailable = false
                moreAvailableLiveData.setValue(false)
            }
        }

        override fun onDeny() {
            // With isLoading true, onTouch stops starting the delayed toggle when a touch ends.
            viewModel.isLoading = true
        }

        override fun onClose() {
            cancelUiStatusJob()
            refreshUi()
            viewModel.apply {
                moreAvailable = true
                moreAvailableLiveData.setValue(true)
            }
        }
    }

    private fun refreshUi() {
        viewModel.resetState()
    }

    private fun sendScreenLog(syroTecListItemData: ListItem, forceSend: Boolean = false) {
        // With groupSeq 12 and detail.seq 345 this gives "evleza/12/345".
        val screenName = CONTENTS_PHOTO_SCREEN_NAME + syroTecListItemData.groupSeq + "/" + syroTecListItemData.detail.seq

        // Sends the screen log when changeScreenName returns true, or whenever forceSend is set,
        // as activate does.
        if (viewModel.changeScreenName(screenName) || forceSend) {
            trackScreen(screenName)
        }
    }

    /**
     * Stops the previous set first so that two sets never run on the same views. When status is
     * true, the four views slide in: the second sort bar from above, the type bar from the left,
     * the row bar from the right and the root from below. When status is false, each slides out
     * the same way. The duration comes from viewModel.timestamp, which onTouch sets to 100 ms.
     */
    private fun playAnimations(status: Boolean, duration: Long) {
        stopAnimations()
        if (status) {
            YoYo.with(Techniques.SlideInDown)
                    .duration(duration)
                    .playOn(binding.sortLayoutSecond).also {
                        // Every handle is recorded so that stopAnimations can reach it.
                        addAnimation(it)
                    }
            YoYo.with(Techniques.SlideInLeft)
                    .duration(duration)
                    .playOn(binding.sortTypeLayout).also {
                        addAnimation(it)
                    }

            YoYo.with(Techniques.SlideInRight)
                    .duration(duration)
                    .playOn(binding.sortRowLayout).also {
                        addAnimation(it)
                    }

            YoYo.with(Techniques.SlideInUp)
                    .duration(duration)
                    .playOn(binding.rootLayout).also {
                        addAnimation(it)
                    }
        } else {
            YoYo.with(Techniques.SlideOutUp)
                    .duration(duration)
                    .playOn(binding.sortLayoutSecond).also {
                        addAnimation(it)
                    }

            YoYo.with(Techniques.SlideOutLeft)
                    .duration(duration)
                    .playOn(binding.sortTypeLayout).also {
                        addAnimation(it)
                    }

            YoYo.with(Techniques.SlideOutRight)
                    .duration(duration)
                    .playOn(binding.sortRowLayout).also {
                        addAnimation(it)
                    }

            YoYo.with(Techniques.SlideOutDown)
                    .duration(duration)
                    .playOn(binding.rootLayout).also {
                        addAnimation(it)
                    }
        }
    }

    private fun addAnimation(animation: YoYo.YoYoString) {
        animations.add(animation)
    }

    private fun cancelUiStatusJob() {
        uiStatusJob?.cancel()
        // Set to null so that a later cancel call has nothing stale to act on.
        uiStatusJob = null
    }

    /**
     * Sends two requests for the item: one tagged REQUEST_CHECK_FAVORITE and one tagged
     * REQUEST_CONTENTS_GROUP. On success, the second resubmits the adapter's list in
     * onRequestSuccess.
     */
    private fun requestItemData(syroTecListItemData: ListItem) {
        viewModel.toggleLike(REQUEST_CHECK_FAVORITE, this, syroTecListItemData)
        viewModel.loadGroupItemsPaged(REQUEST_CONTENTS_GROUP, this, syroTecListItemData)
    }

    private fun stopAnimations() {
        // Only running animations are stopped, then the list is emptied, so it never holds handles
        // from older sets.
        animations.forEach { animation ->
            if (animation.isRunning) {
                animation.stop()
            }
        }
        animations.clear()
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this). The SavedStateViewModelFactory gets
     * the application and this fragment as its saved-state owner.
     */
    private fun createViewModel(): PhotoDetailViewModel =
            ViewModelProvider(
                    this,
                    SavedStateViewModelFactory(
                            requireActivity().application,
                            this
                    )
            ).get(PhotoDetailViewModel::class.java)

    // Toggles the overlay visibility shortly after a touch on the image ends.
    private fun startUiStatusJob() {
        cancelUiStatusJob()
        // Runs on the main dispatcher in lifecycleScope, so it is cancelled with the fragment's
        // lifecycle as well as by cancelUiStatusJob.
        uiStatusJob = lifecycleScope.launch(Dispatchers.Main) {
            // If another qualifying touch ends within 100 ms, this job is cancelled and a new one
            // starts, so only one flip happens.
            delay(100L)
            // For example, true becomes false. Changing the field alone does not notify
            // moreAvailableLiveData's observers.
            viewModel.moreAvailable = !viewModel.moreAvailable
            // When isSavePrevUiStatus is set, the new value is also stored as prevUiVisibleStatus.
            if (viewModel.isSavePrevUiStatus) {
                DebugLog.logInfo("!!!!!!!!!! EVLEZA TOUCH VALUE : $viewModel.prevUiVisibleStatusalue")
                viewModel.prevUiVisibleStatus = viewModel.moreAvailable
            }
            refreshUi()
        }
    }

    /**
     * Overrides the BaseFragment hook and always returns true.
     */
    override fun canCancel(): Boolean =
            true

    /**
     * Removes observers that were registered with the fragment itself as owner on these four
     * LiveData. onCreateView calls it before it observes three of them.
     */
    fun removeViewModelObservers() {
        viewModel.apply {
            moreAvailableLiveData.removeObservers(this@EvleZaLayout)
            titleLiveData.removeObservers(this@EvleZaLayout)
            selectedItemLiveData.removeObservers(this@EvleZaLayout)
            loadingLiveData.removeObservers(this@EvleZaLayout)
        }
    }

    /**
     * Ignores the click when the current activity reports that touch is disabled. Otherwise it
     * starts the activity's touch delay and dispatches on the view id. When there is no current
     * activity, the click is still handled.
     */
    override fun onClick(v: View?) {
        ActivityStack.getInstance().currentActivity.also { activity ->
            if (activity != null && !activity.isTouchEnabled) {
                return
            }
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        v?.also {
            when (it.id) {
                R.id.evleza_btn_back -> {
                    ActivityStack.getInstance().currentActivity?.dispatchBackPress()
                }
                R.id.evleza_btn_thumblist -> {
                    // With no loaded group, the thumbnail button does nothing.
                    if (viewModel.currentGroup != null) {
                        viewModel.currentGroup?.also { currentGroup: GroupBody ->
                            ActivityStack.getInstance().currentActivity?.also { activity ->
                                val jsonObject = JSONObject()
                                // The whole current group is serialized so the syrotec
                                // screen can show it without loading it again. The optional params
                                // are copied only when present.
                                jsonObject.put("contents_group_result_data", Gson().toJson(currentGroup))
                                // Each optional key from recyclerStates is copied only when
                                // present, so a missing key leaves no entry in the JSON.
                                layerFragment.recyclerStates["contents_group_popup_visible_count"]?.also {
                                    jsonObject.put("contents_group_popup_visible_count", it)
                                }
                                layerFragment.recyclerStates["moduleSeq"]?.also {
                                    jsonObject.put("moduleSeq", it)
                                }
                                layerFragment.recyclerStates["welriTiaValue"]?.also {
                                    jsonObject.put("welriTiaValue", it)
                                }
                                activity.doitScreenAction(
                                        "syrotec",
                                        "syrotec_syrotec",
                                        false, false,
                                        jsonObject.toString()
                                )
                            }
                        }
                    }
                }
                // Clamped to the last index. With 5 items and the pager on index 4, the result is
                // 4 rather than 5.
                R.id.evleza_btn_next -> {
                    val count = binding.pager.adapter?.itemCount ?: 0
                    binding.pager.setCurrentItem((binding.pager.currentItem + 1).coerceAtMost(count - 1))
                }
                R.id.evleza_btn_prev -> {
                    // Clamped at 0, so pressing previous on the first page stays there.
                    binding.pager.setCurrentItem((binding.pager.currentItem - 1).coerceAtLeast(0))
                }
                R.id.evleza_txt_like, R.id.evleza_btn_like -> {
                    // A like needs a logged-in user. Otherwise the login popup is shown.
                    if (LoginManager.getInstance().isLoggedIn()) {
                        viewModel.selectedItemLiveData.value?.also {
                            // The reply comes back as REQUEST_FAVORITE, and its success branch
                            // logs the like to analytics.
                            viewModel.toggleFavorite(REQUEST_FAVORITE, this, it)
                        }
                    } else {
                        LoginManager.getInstance().showLoginPopup(object : TypedCallback {
                            // Any callback dismisses the current layer's popup. Only callbackType
                            // 0 also opens the login screen.
                            override fun onCallback(callbackType: Int) {
                                ActivityStack.getInstance().currentActivity?.also { activity ->
                                    activity.currentLayerFragment?.dismissPopup()
                                }
                                if (callbackType == 0) {
                                    ActivityStack.getInstance().currentActivity?.doitScreenAction(
                                            "login",
                                            "login_login",
                                            false
                                    )
                                }
                            }
                        })
                    }
                }
                R.id.evleza_txt_share, R.id.evleza_btn_share -> {
                    // An empty detail URL shares nothing. Otherwise Uri.Builder appends utm_source
                    // and utm_medium, keeping any query the URL already has.
                    viewModel.buildDetailUrl().also { url ->
                        if (url.isNotEmpty()) {
                            Uri.parse(url)
                                    .buildUpon()
                                    .appendQueryParameter("utm_source", "contents_share")
                                    .appendQueryParameter("utm_medium", "share_photo")
                                    .build()
                                    .toString()
                                    .also { shareUrl ->

                                        showShare(shareUrl)

                                    }
                        }
                    }
                }
                // Opens the detail screen for the selected item, passing its seq and a
                // ContentTypeHolder that carries its contentsType and vodType.
                R.id.evleza_contents_layout -> {
                    viewModel.selectedItemLiveData.value?.also { syroTecListItemData: ListItem ->
                        ActivityStack.getInstance().currentActivity?.doitContentDetail(
                                syroTecListItemData.detail.seq,
                                ContentTypeHolder().let { holder ->
                                    holder.contentsType = syroTecListItemData.detail.contentsType
                                    holder.vodType = syroTecListItemData.detail.vodType
                                    holder
                                }
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        removeViewModelObservers()

        // Observing through viewLifecycleOwner ties these observers to the view, so they stop when
        // the view is destroyed.
        viewModel.loadingLiveData.observe(
                viewLifecycleOwner,
                Observer(this::onUiVisibilityChanged)
        )
        viewModel.selectedItemLiveData.observe(
                viewLifecycleOwner,
                Observer(this::onSyroTecChanged)
        )
        viewModel.moreAvailableLiveData.observe(
                viewLifecycleOwner,
                Observer(this::onPlayStateChanged)
        )

        binding.apply {
            // The root fills its parent whatever the container would have given it.
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            itemClickHandler = this@EvleZaLayout
            itemViewModel = viewModel
            // Lets the layout's data-binding expressions observe the view model's LiveData.
            lifecycleOwner = viewLifecycleOwner

        }
        // A serialized group in recyclerStates is deserialized and shown at once, with no request.
        // Without one, a numeric groupSeq starts the REQUEST_CONTENTS_GROUP_CHECK chain. A missing
        // targetSeq becomes "null" through toString, fails toIntOrNull and is sent as -1. A
        // missing or non-numeric groupSeq loads nothing.
        layerFragment.recyclerStates["contents_group_result_data"]?.also { result ->
            viewModel.currentGroup = Gson().fromJson(result.toString(), GroupBody::class.java)
            setupPager()
        } ?: kotlin.run {
            layerFragment.recyclerStates["groupSeq"]?.also { groupSeq ->
                groupSeq.toString().toIntOrNull()?.also { seq ->
                    viewModel.loadContentsItem(
                            REQUEST_CONTENTS_GROUP_CHECK,
                            this@EvleZaLayout,
                            seq,
                            layerFragment.recyclerStates["targetSeq"].toString().toIntOrNull() ?: -1
                    )
                }
            }
        }
        // Cleared after use, so a later onCreateView takes the request path instead of reusing
        // this copy.
        layerFragment.recyclerStates["contents_group_result_data"] = null
        return binding.root
    }

    override fun onDestroy() {
        cancelUiStatusJob()
        // Dropped so that late request results find no adapter to submit to.
        adapter = null
        super.onDestroy()
    }

    /**
     * Does nothing while currentGroup is null. Each call builds a new adapter from a copy of
     * itemList and registers a page callback bound to that GroupBody.
     */
    private fun setupPager() {
        viewModel.currentGroup?.also { groupBody: GroupBody ->
            viewModel.titleLiveData.setValue(groupBody.group.title)
            val pager = binding.pager
            val adapter = PhotoPagerAdapter(requireContext(), this@EvleZaLayout, actionListener)

            adapter.submitList(groupBody.itemList.toMutableList())
            this@EvleZaLayout.adapter = adapter
            pager.adapter = adapter

            // When targetSeq matches an item, that item is selected and its data is requested.
            // When nothing matches, the pager stays on index 0 and nothing is selected here.
            layerFragment.recyclerStates["targetSeq"]?.also { targetSeq ->
                val seq = targetSeq.toString().toIntOrNull()
                if (seq != null) {
                    groupBody.itemList.find { item -> item.detail.seq == seq }?.also { item ->
                        viewModel.selectedItemLiveData.setValue(item)
                        requestItemData(item)
                        // The jump happens before the page callback is registered, so the callback
                        // never sees it. That is why the item is selected and requested explicitly
                        // just above. For example, a match at index 3 opens the pager on page 3
                        // without a smooth scroll.
                        binding.pager.setCurrentItem(groupBody.itemList.indexOf(item), false)
                    }
                }
            }
            // Cleared so that later setupPager calls, such as those from onRequestSuccess, do not
            // jump back to the target.
            layerFragment.recyclerStates["targetSeq"] = null
            binding.pager.registerOnPageChangeCallback(PhotoPageChangeListener(groupBody))
        }
    }

    /**
     * Returns false so the event is never consumed and the touched view still handles its own
     * gestures.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.also { motionEvent ->
            viewModel.apply {
                // Keeps the highest pointer count seen. After a two-finger pinch, touchCount is 2,
                // and a later release does not start the toggle.
                if (touchCount < motionEvent.pointerCount)
                    touchCount = motionEvent.pointerCount
            }
            v?.also { view ->
                when (view.id) {
                    R.id.evleza_pager_image -> {
                        when (motionEvent.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Only a single-finger press calls refreshUi.
                                if (motionEvent.pointerCount <= 1) {
                                    refreshUi()
                                }
                            }
                            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                                // The toggle runs only when the touch never used more than one
                                // finger and isLoading is false. The page callback sets isLoading
                                // when a drag starts, so releasing a swipe does not toggle the
                                // overlay. The 100 ms value becomes the animation duration in
                                // onPlayStateChanged.
                                if (viewModel.touchCount <= 1 && !viewModel.isLoading) {
                                    viewModel.timestamp = 100L
                                    startUiStatusJob()
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * True shows the activity's PiP overlay. False or null removes it.
     */
    private fun onUiVisibilityChanged(status: Boolean?) {
        if (status == true) {
            showPopupAction()
        } else {
            showDefaultPopup()
        }
    }

    fun showDefaultPopup() {
        ActivityStack.getInstance().currentActivity?.removePipOverlay()
    }

    fun showPopupAction() {
        ActivityStack.getInstance().currentActivity?.showPipOverlay()
    }

    private fun onSyroTecChanged(item: ListItem?) {
        // A like count of 0 shows the "like" string resource. Any other count goes through
        // formatTenThousand. The screen log is then sent only if changeScreenName reports a new
        // name.
        item?.also { syroTecListItemData: ListItem ->
            binding.sortCountSecond.text =
                    if (syroTecListItemData.detail.likeCount == 0)
                        GartevexApplication.getInstance().getStringResourceByName("like")
                    else ApiUtil.getInstance().formatTenThousand(syroTecListItemData.detail.likeCount.toLong())
            sendScreenLog(syroTecListItemData)
        }
    }

    /**
     * Plays the slide animations for the new state, using the duration last stored in
     * viewModel.timestamp.
     */
    private fun onPlayStateChanged(state: Boolean?) {
        playAnimations(state!!, viewModel.timestamp)
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // When the first group page fails, the error popup's callback navigates back. Other
        // failures only show the popup.
        if (requestId == REQUEST_FIRST_CONTENTS_GROUP) {
            ErrorPopup.getInstance().showErrorMsg(
                    errorCode,
                    errorMsg,
                    object : TypedCallback {
                        override fun onCallback(callbackType: Int) {
                            ActivityStack.getInstance().currentActivity?.also { activity ->
                                activity.handleBackNavigation()
                            }
                        }
                    }
            )
        } else {
            ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
        }
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when (requestId) {
            // The check reply supplies the groupSeq used for the first page request.
            REQUEST_CONTENTS_GROUP_CHECK -> {
                viewModel.loadGroupPage(
                        REQUEST_FIRST_CONTENTS_GROUP,
                        this@EvleZaLayout,
                        data.getInt("groupSeq")
                )
            }
            REQUEST_FIRST_CONTENTS_GROUP -> {
                if (data.getInt("network_result") == 200) {

                    // If currentGroup is null, nothing happens. While refreshing with a real
                    // target id that is not yet loaded and more items exist, another page is
                    // requested instead of building the pager. For example, with totalCount 50, 20
                    // items loaded and the target missing, another page is requested, and this
                    // repeats until the target is found or all items are loaded.
                    viewModel.currentGroup?.also { groupBody: GroupBody ->
                        layerFragment.recyclerStates["targetSeq"]?.let { seq ->
                            seq.toString().toIntOrNull()?.let { id: Int ->
                                if (viewModel.isRefreshing && id != -1) {
                                    val targetItem = groupBody.itemList.find { item: ListItem ->
                                        return@find item.detail.seq == id
                                    }
                                    if (targetItem == null && groupBody.page.totalCount > groupBody.itemList.size) {
                                        viewModel.loadGroupPage(REQUEST_FIRST_CONTENTS_GROUP, this@EvleZaLayout, groupBody.group.seq)
                                        // Returning Unit, which is non-null, from the let lambda
                                        // skips setupPager below and also keeps the outer ?: run
                                        // blocks from running.
                                        return@let Unit
                                    }
                                }
                                setupPager()
                                adapter?.submitList(groupBody.itemList.toMutableList())
                            } ?: run {
                                // Reached when targetSeq is not numeric; the pager is built
                                // without a jump.
                                setupPager()
                                adapter?.submitList(groupBody.itemList.toMutableList())
                            }
                        } ?: run {
                            // Reached when targetSeq is absent; the pager is built the same way.
                            setupPager()
                            adapter?.submitList(groupBody.itemList.toMutableList())
                        }
                    }
                } else {
                    // Any result code other than 200 shows the error with an empty message, and
                    // the callback navigates back.
                    ErrorPopup.getInstance().showErrorMsg(
                            data.getInt("network_result"),
                            "",
                            object : TypedCallback {
                                override fun onCallback(callbackType: Int) {
                                    ActivityStack.getInstance().currentActivity?.also { activity ->
                                        activity.handleBackNavigation()
                                    }
                                }
                            }
                    )
                }
            }
            REQUEST_CONTENTS_GROUP -> {
                if (data.getInt("network_result") == 200) {
                    // A successful paged load resubmits a fresh copy of the whole current item
                    // list.
                    viewModel.currentGroup?.also { groupBody ->
                        adapter?.submitList(groupBody.itemList.toMutableList())
                    }
                } else {
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
            REQUEST_FAVORITE -> {
                if (data.getInt("network_result") == 200) {
                    viewModel.selectedItemLiveData.value?.also { item: ListItem ->
                        if (item.detail.contentsType.code == 1) {
                            AnalyticsTracker.getInstance().also { tracker ->
                                ConfigValues().also { configValues ->
                                    configValues.run {
                                        value8 = item.detail.title
                                        value7 = item.detail.press
                                        value4 = "news"
                                        // The league name comes from the repository entry whose
                                        // code matches leagueCodeValue, or "" when there is none.
                                        // The team is the first in teamList, or "".
                                        value10 = LeagueRepository.getInstance().leagueList.find { homeItem ->
                                            return@find homeItem.code == item.detail.leagueCodeValue
                                        }?.name ?: ""
                                        value11 = item.detail.welriTiaValue
                                        value12 = item.detail.teamList.firstOrNull()?.fullName ?: ""
                                        value13 = "${item.detail.seq}"
                                        // Built after value10, value11 and value13 are set, so the
                                        // order of these assignments matters. For example, league
                                        // "K", welriTiaValue "w" and seq 345 give "K|w|뉴스|345".
                                        value9 = "${configValues.value10}|${configValues.value11}|뉴스|${configValues.value13}"
                                        tracker.logLikeClick(configValues)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
        }
    }

    override fun activate() {
        super.activate()
        // On activation the current item's screen is logged again unconditionally, and its
        // favorite state and items are requested again.
        viewModel.selectedItemLiveData.value?.also { item ->
            sendScreenLog(item, true)
            requestItemData(item)
        }
    }

    /**
     * Holds the GroupBody it was registered with, so positions map to that list. getOrNull ignores
     * positions beyond it.
     */
    private inner class PhotoPageChangeListener(private val groupBody: GroupBody) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                // Marking a drag as loading keeps onTouch from toggling the overlay when the
                // finger lifts after a swipe.
                viewModel.isLoading = true
            }
            super.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            groupBody.itemList.getOrNull(position)?.also { item ->
                viewModel.selectedItemLiveData.setValue(item)
                requestItemData(item)
            }
            super.onPageSelected(position)
        }
    }
}
