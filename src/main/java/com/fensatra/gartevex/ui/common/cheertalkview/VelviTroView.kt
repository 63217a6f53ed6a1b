/*
 * Shows a talk list in a RecyclerView whose state lives in a TalkViewModel taken from a host
 * fragment, and reports user actions and list requests to a VelviTroListener. The host calls
 * attachToFragment and setVelviTroInterface before the other methods. Until then viewModel is null
 * and most methods do nothing. Lists the host fetches come back through receiveVelviTroList and
 * the onTalk* callbacks, and each change is sent to the adapter as a fresh copy of talkList. Two
 * coroutine jobs share the view's state: a repeating refresh loop that runs while hasMore is true,
 * and a timer that lifts a user restriction when its end date passes.
 */
package com.fensatra.gartevex.ui.common.cheertalkview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ActivityStack
import app.apiutil.ApiUtil
import app.velvitro.VelviTroAdapter
import app.userdata.LeagueRepository
import app.databinding.VelviTroViewBinding
import app.debuglog.DebugLog
import app.datetime.DateTimeUtils
import app.login.LoginManager
import app.res.LayoutRes
import app.res.ViewIds
import talklist.CheerTalkListResponse
import app.restriction.RestrictionInfo
import app.talk.TalkItem
import app.talk.viewmodel.TalkViewModel
import toast.ToastManager
import app.ui2.VelviTroListener
import app.device.util.DisplayUtils
import cheer.report.CheerReport
import com.fensatra.gartevex.application.GartevexApplication
import layer.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VelviTroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated with no parent and attachToRoot false, so the root is not in the hierarchy until
     * init sizes it and calls addView.
     */
    private val velviTroViewBinding: VelviTroViewBinding by lazy {
        inflateBinding(context)
    }

    private var viewModel: TalkViewModel? = null

    private var talkInterface: VelviTroListener? = null

    /**
     * At most one job of each kind exists, because every start function cancels the old job first.
     * Both run on a standalone Main scope that no lifecycle owns, so they stop only through
     * cancelUpdateJob and cancelRestrictionCheck (resetView calls both).
     */
    private var updateJob: Job? = null
    private var restrictionJob: Job? = null

    private lateinit var adapter: VelviTroAdapter

    private fun inflateBinding(context: Context): VelviTroViewBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutRes.cheertalkview,
            null,
            false
        )
    }

    /**
     * The root is fixed at 336dp wide and parent height, and its layoutParams are set before
     * addView.
     */
    init {
        velviTroViewBinding.root.layoutParams = ViewGroup.LayoutParams(
            DisplayUtils.convertDpToPx(336),
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        velviTroViewBinding.setClickListener(this)

        velviTroViewBinding.velviTroViewList.layoutManager = LinearLayoutManager(context)

        adapter = VelviTroAdapter(context, this)
        velviTroViewBinding.velviTroViewList.adapter = adapter

        ApiUtil.getInstance().disableItemAnimator(velviTroViewBinding.velviTroViewList)

        // likeIcon is the view registered as the scroll-top button, and scrollAfterSubmit later
        // reads its visibility.
        ApiUtil.getInstance().setScrollTopButton(velviTroViewBinding.velviTroViewList, velviTroViewBinding.likeIcon)

        addView(velviTroViewBinding.root)
    }

    /**
     * loading holds the current login state, and the input-box click reads it back as that state.
     * When the user is logged out, any stored restriction in pendingAction is dropped.
     */
    private fun updateRestrictionFlags() {
        viewModel?.loading?.setValue(LoginManager.getInstance().isLoggedIn())
        if (!LoginManager.getInstance().isLoggedIn()) {
            viewModel?.pendingAction?.setValue(null)
        }
    }

    /**
     * Order on show: refresh the login and restriction flags, ask for the newest list (null
     * anchor), turn auto-refresh on, restart the refresh loop from a full interval, then re-arm
     * the restriction timer from the stored end date.
     */
    fun onViewShown() {
        DebugLog.logInfo("!!!!!!!!!!! XYZ : 응원톡 view 노출")
        updateRestrictionFlags()
        //응원톡 무한재갱신 요청
        talkInterface?.requestVelviTroList(null)

        //응원톡 무한재갱신 플래그 true로 set
        viewModel?.hasMore?.setValue(true)
        //응원톡 자동갱신 주기 요청, 응원톡 제한사용자 남은시간확인 시작.
        startUpdateJob()
        startRestrictionCheck()
    }

    /**
     * Both jobs are cancelled before the state is reset, so no pending tick can request a list
     * into the cleared state.
     */
    fun resetView() {
        cancelUpdateJob()
        cancelRestrictionCheck()
        viewModel?.let { vm ->
            vm.resetState()
            adapter.submitList(vm.talkListState.talkList.toMutableList())
        }
    }

    /**
     * The ViewModel is scoped to the fragment, so a second call with the same fragment gets the
     * same instance. setLifecycleOwner lets the bound LiveData update the layout.
     */
    fun attachToFragment(baseLayoutFragment: BaseFragment) {
        viewModel = ViewModelProvider(
            baseLayoutFragment,
            SavedStateViewModelFactory(baseLayoutFragment.requireActivity().application, baseLayoutFragment)
        ).get(TalkViewModel::class.java)

        velviTroViewBinding.setClickListener(this)
        velviTroViewBinding.setVelviTro(viewModel)
        velviTroViewBinding.setLifecycleOwner(baseLayoutFragment)
    }

    fun setVelviTroInterface(
        velviTroInterface: VelviTroListener
    ) {
        talkInterface = velviTroInterface
    }

    /**
     * previousLast must be read before appendTalks changes the list. Example: with 20 talks, an
     * older page gives previousLast 19, and row 19 is rebound once the diff commits. A reset
     * passes -1 and skips that step. Both the rebind and the scroll run in the commit callback,
     * after the new list is applied.
     */
    fun receiveVelviTroList(
        data: CheerTalkListResponse,
        isResetList: Boolean,
        setToFirstIndex: Boolean = false
    ) {
        viewModel?.let { vm ->
            // An older page unflags the talk that ended the list, the same object in both lists:
            // the diff keeps its row, so it is bound again to drop "More talks".
            val previousLast = if (isResetList) -1 else vm.talkListState.talkList.lastIndex
            vm.appendTalks(data, isResetList)
            adapter.submitList(vm.talkListState.talkList.toMutableList()) {
                if (previousLast >= 0) adapter.notifyItemChanged(previousLast)
                scrollAfterSubmit(setToFirstIndex)
            }
        }
    }

    /**
     * A restricted user's info is stored and the unlock timer is restarted. Otherwise the info is
     * cleared. requestSwallow true keeps the listener from hearing about it. The listener gets an
     * empty RestrictionInfo when the data is null.
     */
    fun onChangeRestrictionStatus(
        isRestrictionUser: Boolean,
        restrictionData: RestrictionInfo?,
        requestSwallow: Boolean = false
    ) {
        if (isRestrictionUser) {
            viewModel?.pendingAction?.setValue(restrictionData)
            startRestrictionCheck()
        } else {
            viewModel?.pendingAction?.setValue(null)
        }

        if (!requestSwallow)
            talkInterface?.onRestrictionChecked(isRestrictionUser, restrictionData ?: RestrictionInfo())
    }

    /**
     * A forced scroll glides to the top. Otherwise the list jumps to the top only while the
     * scroll-top view is GONE, and keeps its position when that view is shown. Any exception from
     * scrolling is ignored.
     */
    private fun scrollAfterSubmit(toFirstIndex: Boolean) {
        try {
            if (toFirstIndex) {
                velviTroViewBinding.velviTroViewList.smoothScrollToPosition(0)
            } else {
                if (velviTroViewBinding.likeIcon.visibility == View.GONE) {
                    velviTroViewBinding.velviTroViewList.scrollToPosition(0)
                }
            }
        } catch (e: Exception) { }
    }

    private fun scrollToTop() {
        try {
            velviTroViewBinding.velviTroViewList.smoothScrollToPosition(0)
        } catch (e: Exception) { }
    }

    /**
     * restrictionType -1 takes the normal path, and any other value treats the sender as
     * restricted. With auto-refresh on, the loop restarts so the next tick is a full interval
     * away, and the newest list is requested with true. With it off, the talk is flagged as the
     * user's own and inserted locally. hasMore must not be null here.
     */
    fun onTalkSent(
        talkData: TalkItem,
    ) {
        if (talkData.restriction.restrictionType == -1) {
            viewModel?.let { vm ->
                if (vm.hasMore!!.value == true) {
                    //자동새로고침이 켜져있었다면 새로운 톡을 삽입하고 톡리스트를 정방향으로 요청
                    startUpdateJob()
                    talkInterface?.requestVelviTroList(null, true)
                } else {
                    //자동새로고침이 클릭으로 중지되있었다면 자신의 톡을 리스트에 삽입만 함. 제일 최신으로 스크롤 한다.
                    talkData.isMine = true
                    vm.addTalk(talkData)
                    adapter.submitList(vm.talkListState.talkList.toMutableList()) {
                        //최상단 스크롤
                        scrollToTop()
                    }
                }
            }
        }
        else {
            onChangeRestrictionStatus(true, talkData.restriction)
            talkInterface?.onRestrictionReceived(talkData.restriction)
        }
    }

    /**
     * Same split as onTalkSent. With auto-refresh off, the talk is removed locally. If that
     * empties the list, a new list is requested anchored on the deleted talk, and no submit is
     * made. The deletion toast shows in both auto-refresh states.
     */
    fun onTalkDeleted(
        talkData: TalkItem,
    ) {
        DebugLog.logInfo("!!!!!!!!!!! XYZ : velviTro : 삭제 : restriction.restrictionType = ${talkData.restriction.restrictionType}")
        if (talkData.restriction.restrictionType == -1) {
            viewModel?.let { vm ->
                if (vm.hasMore!!.value == true) {
                    //자동새로고침이 켜져있었다면 톡리스트를 정방향으로 요청
                    DebugLog.logInfo("!!!!!!!!!!! XYZ : velviTro : 삭제 : 자동업데이트 ON : 최근리스트 요청")
                    startUpdateJob()
                    talkInterface?.requestVelviTroList(null)
                } else {
                    //자동새로고침이 클릭으로 중지되있었다면 현재 리스트에서 삭제
                    DebugLog.logInfo("!!!!!!!!!!! XYZ : velviTro : 삭제 : 자동업데이트 OFF : 현재 리스트에 삭제")
                    vm.removeTalk(talkData)
                    if (vm.talkListState.talkList.isEmpty()) {
                        talkInterface?.requestVelviTroList(
                            talkData,
                            true
                        )
                    } else {
                        adapter.submitList(vm.talkListState.talkList.toMutableList())
                    }
                }

                ToastManager.getInstance().show(
                    ToastManager.ToastType.BUTTON_TOAST,
                    GartevexApplication.getInstance().getStringResourceByName("cheer_talk_has_been_deleted")
                )
            }
        }
        else {
            DebugLog.logInfo("!!!!!!!!!!! XYZ : velviTro : 삭제 : 활동제한 사용자")
            onChangeRestrictionStatus(true, talkData.restriction)
            talkInterface?.onRestrictionReceived(talkData.restriction)
        }
    }

    /**
     * markRead takes the report, and the updated list is resubmitted so the row shows its new
     * status.
     */
    fun onTalkReported(reportData: CheerReport) {
        //신고한 항목을 리스트에서 신고항목으로 처리 하도록 status 변경
        viewModel?.let { vm ->
            vm.markRead(reportData)

            adapter.submitList(vm.talkListState.talkList.toMutableList())

            ToastManager.getInstance().show(
                    ToastManager.ToastType.BUTTON_TOAST,
                    GartevexApplication.getInstance().getStringResourceByName("cheer_talk_has_been_reported")
            )
        }
    }

    /**
     * Acts only when pendingAction holds a RestrictionInfo. remain is the end date minus now.
     * Example: an end 90,000 ms away waits 90 s, then lifts the restriction. A past end lifts it
     * at once, and a parse exception also lifts it. A null parse result leaves the restriction as
     * it is with no timer. Lifting goes through onChangeRestrictionStatus(false, null), so the
     * listener is told.
     */
    private fun startRestrictionCheck() {
        cancelRestrictionCheck()
        viewModel?.pendingAction?.value?.let { restriction ->
            (restriction as? RestrictionInfo)?.let { restrictionData ->
                try {
                    DateTimeUtils.parseDate(restrictionData.restrictionEndDate, "yyyy-MM-dd HH:mm:ss")?.let { unlockDate ->
                        var remain = unlockDate.time - DateTimeUtils.getNowMillis()
                        DebugLog.logInfo("!!!!!!!!!! RESTRICTION REMAIN TIME : $remain")
                        if (remain > 0) {
                            restrictionJob = CoroutineScope(Dispatchers.Main).launch {
                                delay(remain)
                                if (isActive) {
                                    onChangeRestrictionStatus(false, null)
                                }
                            }
                        } else {
                            onChangeRestrictionStatus(false, null)
                        }
                    }
                } catch (e: Exception) {
                    onChangeRestrictionStatus(false, null)
                }
            }
        }
    }

    private fun cancelRestrictionCheck() {
        restrictionJob?.cancel()
        restrictionJob = null
    }

    /**
     * The interval is read from LeagueRepository on every pass, so a changed config applies from
     * the next wait. Each tick refreshes the flags and then asks for the newest list.
     */
    private fun startUpdateJob() {
        cancelUpdateJob()
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                val time = LeagueRepository.getInstance().velviTroConfig().refreshInterval
                delay(time)
                updateRestrictionFlags()
                if (isActive) {
                    talkInterface?.requestVelviTroList(null)
                }
            }
        }
    }

    private fun cancelUpdateJob() {
        updateJob?.cancel()
        updateJob = null
    }

    /**
     * Only releases ViewModel resources. The jobs keep running and the adapter keeps its last
     * list.
     */
    fun clearList() {
        viewModel?.releaseResources()
    }

    /**
     * Clicks are dropped while the current activity has touches disabled. With no current
     * activity, the click still goes through.
     */
    override fun onClick(v: View?) {
        val activity = ActivityStack.getInstance().currentActivity

        if (activity != null && !activity.isTouchEnabled) {
            return
        }

        activity?.startTouchDelay()

        when (v?.id) {
            // 응원톡새로고침 버튼
            ViewIds.cheer_talk_view_btn_refresh -> {
                // The loop restarts only when auto-refresh is on, which pushes the next tick a
                // full interval away. The newest list is requested in either case.
                velviTroViewBinding.animationView.playAnimation()
                //응원톡 자동갱신 주기 요청.
                if (viewModel?.hasMore?.value == true) {
                    startUpdateJob()
                }
                //응원톡 무한재갱신 요청
                talkInterface?.requestVelviTroList(
                    null
                )
            }
            // 응원톡 자동Update 버튼
            ViewIds.cheer_talk_view_btn_autoupdate -> {
                // hasMore is the auto-refresh switch. Turning it off stops the loop, and turning
                // it on starts a new one.
                if (viewModel?.hasMore?.value == true) {
                    cancelUpdateJob()
                    viewModel?.hasMore?.setValue(false)
                } else {
                    startUpdateJob()
                    viewModel?.hasMore?.setValue(true)
                }
            }
            // 상세메세지 노출 버튼
            ViewIds.cheer_talk_item_btn_show_msg -> {
                // Only rows tagged with a TalkItem toggle. That same item is looked up in
                // currentList to rebind its row.
                if (v.tag is TalkItem) {
                    viewModel?.let { vm ->
                        vm.toggleCheck(v.tag as TalkItem)
                        adapter.submitList(vm.talkListState.talkList.toMutableList())
                        // The diff sees the same talk object on both sides, so its row is bound again here.
                        adapter.notifyItemChanged(adapter.currentList.indexOf(v.tag))
                    }
                }
            }
            // 응원톡 창 닫기 버튼
            ViewIds.cheer_talk_view_btn_close -> {
                // Closing is forwarded through onMoreRequested.
                talkInterface?.onMoreRequested()
            }
            // 응원톡 텍스트 클릭
            ViewIds.cheer_talk_item_contents_layout -> {
                // Ignored when logged out, when the talk is reported, or when its status code is 3
                // or 4. Otherwise the user's own talk goes to onTalkRemoved and anyone else's to
                // onOtherTalkClicked.
                if (!LoginManager.getInstance().isLoggedIn()) {
                    return
                }

                if (v.tag is TalkItem) {
                    (v.tag as TalkItem).let { selectedTalk ->
                        if (selectedTalk.isReport ||
                            selectedTalk.status.code == 3 ||
                            selectedTalk.status.code == 4) {
                            return@let
                        }

                        if (selectedTalk.isMine) {
                            talkInterface?.onTalkRemoved(selectedTalk)
                        } else {
                            talkInterface?.onOtherTalkClicked(selectedTalk)
                        }
                    }
                }
            }
            // 역순 더보기 버튼
            ViewIds.cheer_talk_item_btn_more -> {
                // Needs a lastTalk to page from. The loop is always cancelled here. If
                // auto-refresh was on, a toast explains why it is being switched off. Then the
                // page older than lastTalk is requested.
                viewModel?.let{ vm ->
                    vm.lastTalk?.let { lastToRequest ->
                        cancelUpdateJob()
                        //자동업데이트 ON : OFF 전환시 툴팁메세지
                        if (vm.hasMore?.value == true) {
                            ToastManager.getInstance().show(
                                ToastManager.ToastType.BUTTON_TOAST,
                                GartevexApplication.getInstance().getStringResourceByName("cheer_talk_stop_autoupdate_by_click_more")
                            )
                            vm.hasMore?.setValue(false)
                        }
                        talkInterface?.requestVelviTroList(lastToRequest)
                    }
                }
            }
            // 최상단 이동 버튼
            ViewIds.cheer_talk_view_btn_scroll_up -> {
                // Glides to the top without changing auto-refresh or requesting a list.
                velviTroViewBinding.velviTroViewList.smoothScrollToPosition(0)
            }
            // 응원톡 입력창 클릭
            ViewIds.cheer_talk_view_text_input_layout -> {
                // The flags are refreshed first so loading matches the current login. If logged
                // in, a stored restriction goes to onRestrictionReceived, and with none stored
                // onListCleared is called. If logged out, onListRefreshed is called.
                updateRestrictionFlags()
                viewModel?.let { vm ->
                    if (vm.loading?.value == true) {
                        (vm.pendingAction?.value as? RestrictionInfo)?.let { restriction ->
                            talkInterface?.onRestrictionReceived(restriction)
                        } ?: talkInterface?.onListCleared()
                    } else {
                        talkInterface?.onListRefreshed()
                    }
                }
            }
        }
    }
}
