/*
 * Shows the my page screen: login state and profile, a horizontal strip of subscribed teams, a
 * team search field, a start-page tooltip, a banner ad slot and a list of menu entries that open
 * other screens. The fragment keeps its screen data in a MyPageModel. It starts requests tagged
 * with the companion's request codes and receives the results in onRequestSuccess and
 * onRequestError, which branch on that code. When logged in, the profile request comes first, and
 * its success starts both the banner request and the subscribed team list request; when logged
 * out, only the banner is requested. Every click from the data-bound layout arrives in onClick,
 * which dispatches on the view id.
 */
package mypage

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.adplacement.AdPlacementResult
import app.ads.config.ConfigValues
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import config.ServerConfig
import app.databinding.MyPageLayoutBinding
import app.device.util.DisplayUtils
import display.ScreenInfo
import app.errorpopup.ErrorPopup
import app.home.universalmidad.UniversalGnbAdItemViewHolder
import app.login.LoginManager
import mypage.MyPageModel
import network.NetworkState
import preference.PreferenceStore
import app.res.ViewIds
import app.shared.WebEvent
import toast.ToastManager
import jalvato.AnalyticsTracker
import banner.BannerManager
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import layer.BaseFragment
import org.json.JSONObject
import java.util.HashMap
import team.TeamDetail
import almelio.AlmeLioAdapter

/**
 * 마이페이지 레이어
 */
class MypageFragment(
)
 : BaseFragment(), View.OnClickListener, RequestResultCallback {
    /**
     * Inflated by the view binding delegate from MyPageLayoutBinding; onCreateView returns its
     * root as the fragment's view.
     */
    private val binding by viewBinding(MyPageLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    /**
     * Built on first access through requireActivity, so it must not be touched before the fragment
     * is attached. The fragment is both the ViewModelProvider owner and the saved-state owner, so
     * the model is scoped to this fragment instance.
     */
    private val viewModel by lazy {
        val application = requireActivity().application
        val vmFactory = SavedStateViewModelFactory(application, this)
        ViewModelProvider(this, vmFactory).get(MyPageModel::class.java)
    }

    //팀구독 아답터
    private var adapter: AlmeLioAdapter? = null
    /**
     * Wraps the view inflated from the toolbar's view stub. It stays null until onBannerInflated
     * runs, so every use goes through a null-safe call.
     */
    private var bannerBinding : UniversalGnbAdItemViewHolder? = null

    /**
     * Detaches the observers of the four LiveData fields that use this fragment as their owner.
     * onCreateView also calls it before it registers its own observer.
     */
    override fun onRelease() {
        //로그인 상태 observer 제거
        viewModel.loginState.removeObservers(this)
        //유저프로필 observer 제거
        viewModel.userProfile.removeObservers(this)
        //로딩 observer 제거
        viewModel.loading.removeObservers(this)
        //팀 리스트 observer 제거
        viewModel.teamListLiveData.removeObservers(this)
    }

    /**
     * The order matters here. The login state and the profile are refreshed first, so the
     * data-bound layout starts with the current profile. The previous adapter is then dropped and
     * replaced in setupRecyclerView. The stub's inflate listener is installed before inflate is
     * called, so that bannerBinding exists before any banner result arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View?{
        //로그인 상태 갱신
        refreshLoginState()

        onRelease()

        adapter = null

        //로그인 상태 변화시 처리하게될 람다 함수
        viewModel.loginState.observe(viewLifecycleOwner) { isLogged -> //로그인 상태 변화시 처리하게 될 메소드 call
            if(isLogged){
                // When the model reports a login, the current activity's picture-in-picture
                // overlay is shown; when it reports a logout, the overlay is removed.
                showLoggedInScreen()
            }else{
                showLoginScreen()
            }
        }


        // -1 is MATCH_PARENT, so the root fills its parent in both directions.
        binding.root.layoutParams = ViewGroup.LayoutParams(-1, -1)
        // The layout binds to the model and routes its click attributes to this fragment's
        // onClick. The lifecycle owner lets LiveData expressions in the layout update the views
        // while the view is alive.
        binding.setModel(viewModel)
        binding.clickHandler = this
        binding.lifecycleOwner = viewLifecycleOwner

        // The login check decides which chain starts. A logged-in user gets the profile request,
        // and onRequestSuccess then asks for the banner and the team list. A logged-out user only
        // gets the banner request.
        if(LoginManager.getInstance().isLoggedIn()){
            //프로필 조회
            viewModel.requestProfile(REQUEST_PROFILE, this)
        }else{
            //배너 조회
            BannerManager.getInstance().requestAd(REQUEST_CHECK_MYPAGE_BANNER, this, "gartevexMoreBtn")
        }

        //트렉킹 아래 함수로 처리
        trackScreen(SCREEN_NAME_MYPAGE)

        //시작페이지 변경 툴팁 노출 처리
        updateTooltipVisibility()
        setupSearchEditor()
        setupRecyclerView()

        // binding.toolbarBinding.viewStub is nullable, so the listener is set and the stub
        // inflated only when a stub is present; otherwise bannerBinding stays null.
        val stub = binding.toolbarBinding.viewStub
        if(stub != null) {
            stub.setOnInflateListener { viewStub, inflated ->
                onBannerInflated(viewStub, inflated)
            }
        }

        stub?.inflate()

        return binding.root
    }

    // 프래그먼트 제거 시 광고 리소스 해제
    override fun onDestroy() {
        // Calls bindAd and then disposeSubscriptions on the banner holder before the fragment is
        // destroyed, if the stub was ever inflated.
        bannerBinding?.bindAd()
        bannerBinding?.disposeSubscriptions()
        super.onDestroy()
    }

    /**
     * Clicks are gated by the current activity. If it reports touch as disabled, the click is
     * ignored; otherwise a touch delay is started before the click is handled. After that, each
     * branch handles one view id and returns, so an id matches at most one of the branches below.
     */
    override fun onClick(btn: View?){
        //activity 터치 가능한 상태 체크
        val activity = ActivityStack.getInstance().getCurrentActivity()
        if(activity != null && activity.isTouchEnabled() == false){
            return
        }
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
        if(btn == null){
            return
        }
        //copyright info click
        if(btn.id == ViewIds.mypage_copy_right){
            viewModel.onCopyRightClick()
        } else{
            viewModel.onInfoClick()
        }

        if(btn.id == ViewIds.mypage_btn_back){
            ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()
            return
        }

        //team subscribe list item click
        if(btn.id == ViewIds.mypage_team_subscribe_item_layout){
            // The item's tag must hold a TeamDetail; any other tag, or none, ends the click. A
            // team of type 1000 opens the cheer team settings screen. Any other team opens its
            // detail screen with a JSON payload of the form {"seq": teamSeq}.
            val team = btn.tag
            if(team == null || team !is TeamDetail){
                return
            }
            if(team.getType()== 1000){
                ActivityStack.getInstance().getCurrentActivity()?.doitScreenAction("cheerteamsetting", "cheerteamsetting_cheerteamsetting", false)
            }else{
                val payload = JSONObject()
                payload.put("seq", team.teamSeq)
                ActivityStack.getInstance().getCurrentActivity()?.doitScreenAction(
                    "teamdetail"
                    , "teamdetail_teamdetail"
                    , false
                    , false
                    , payload.toString())
            }

            return
        }
        //없음 click
        if(btn.id == ViewIds.mypage_team_subscribe_none_layout){
            // Tapping the empty subscription placeholder opens the same cheer team settings screen
            // as a type 1000 team.
            ActivityStack.getInstance().getCurrentActivity()?.doitScreenAction("cheerteamsetting", "cheerteamsetting_cheerteamsetting", false)
            return
        }
        //app config setting 설정 버튼
        if(btn.id == ViewIds.mypage_btn_setting){
            //시작페이지 변경 툴팁 1회 노출 처리
            markStartPageTooltipShown()

            layerFragment.changeLayoutFragment("mypage_setting", AnimationType.ANIMATION_TYPE_SLIDE, false)
            return
        }
        //info click
        if(btn.id == ViewIds.mypage_txt_info
            || btn.id == ViewIds.mypage_txt_sub_info
            || btn.id == ViewIds.mypage_btn_info){
            // A non-null profile is taken to mean logged in. With a profile, the tap opens the
            // profile screen. Without one, the login entry point is logged to analytics and the
            // login layer opens.
            if(viewModel.userProfile.value != null){
                    layerFragment.changeLayoutFragment("mypage_profile", AnimationType.ANIMATION_TYPE_SLIDE, false)
            }else{
                //1. 랜딩 경로 설정
                AnalyticsTracker.getInstance().logGoToLogin(ConfigValues().also { it.setValue2("더보기")})
                ActivityStack.getInstance().getCurrentActivity()?.changeLayerFragment(
                    "login",
                    "login_login",
                    AnimationType.ANIMATION_TYPE_OPEN,
                    false
                )
            }
            return
        }

        //notice click
        if(btn.id == ViewIds.mypage_notice_layout){
            // Notice, poll, event, company info and the privacy policy each need the network. When
            // offline, each shows the network_not_connect toast and returns without opening a
            // screen. The customer and policy entries open without this check.
            if(!NetworkState.getInstance().isNetworkAvailable()){
                ToastManager.getInstance()
                    .show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                return
            }else{
                layerFragment.changeLayoutFragment("mypage_notice", AnimationType.ANIMATION_TYPE_SLIDE, false)
            }
            return
        }

        //login out click
        if(btn.id == ViewIds.mypage_bot_login_n_logout){
            // With a profile, a yes/no popup decides. Callback type 0 sends the logout request,
            // which is handled later under REQUEST_LOGOUT. The back press runs for any callback
            // type, so the popup closes either way. Without a profile, the footer entry point is
            // logged to analytics and the login layer opens.
            if(viewModel.userProfile.value != null){
                var callback : TypedCallback
                callback =  object : TypedCallback {
                    override fun onCallback(callbackType: Int) {
                        if(callbackType == 0) {
                            viewModel.requestLogout(REQUEST_LOGOUT, this@MypageFragment)
                        }
                        layerFragment.handleBackPress()
                    }

                }
                //로그아웃하겠습니까 하는  Y/N 팝업 처리
                LoginManager.getInstance().showLogoutPopup(callback)
            }else{
                //1. 랜딩 경로 설정
                AnalyticsTracker.getInstance().logGoToLogin(ConfigValues().also { it.setValue2("더보기 푸터")})

                ActivityStack.getInstance().getCurrentActivity()?.changeLayerFragment(
                    "login",
                    "login_login",
                    AnimationType.ANIMATION_TYPE_OPEN,
                    false
                )
            }
            return
        }

        //poll click
        if(btn.id == ViewIds.mypage_poll_layout){
            if(!NetworkState.getInstance().isNetworkAvailable()){
                ToastManager.getInstance()
                    .show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                return
            }else{
                ActivityStack.getInstance().getCurrentActivity()?.doitScreenAction("poll",
                    "poll_list", false)
            }
            return
        }

        if (btn.id == ViewIds.mypage_event_layout) {
            if (!NetworkState.getInstance().isNetworkAvailable()) {
                ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                return
            } else {
                layerFragment.changeLayoutFragment(
                    "mypage_event",
                    AnimationType.ANIMATION_TYPE_SLIDE,
                    false
                )
            }
            return
        }

        if(btn.id == ViewIds.mypage_customer_layout
            || btn.id == ViewIds.mypage_customer_center){
            layerFragment.changeLayoutFragment("mypage_customer", AnimationType.ANIMATION_TYPE_SLIDE, false)
            return
        }

        //회사정보 click
        if(btn.id == ViewIds.mypage_company_info){
            if(!NetworkState.getInstance().isNetworkAvailable()){
                ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                return
            }else{
                layerFragment.changeLayoutFragment("mypage_company", AnimationType.ANIMATION_TYPE_SLIDE, false)
            }
            return
        }

        //policy click
        if(btn.id == ViewIds.mypage_policy_layout){
            layerFragment.changeLayoutFragment("mypage_policy", AnimationType.ANIMATION_TYPE_SLIDE, false)
            return
        }

        //시작페이지 변경 툴팁에 대한 처리 - 1회 노출 처리 -> 클릭시... 처리한다. start
        if(btn.id == ViewIds.mypage_setting_startpage_tooltip){
            // Tapping the tooltip stores the same preference as markStartPageTooltipShown, which
            // hides the badge from now on, and then opens the start page setting screen directly.
            PreferenceStore.getInstance().putString("show_setting_startpage_tooltip", "true")
            updateTooltipVisibility()

            layerFragment.changeLayoutFragment("mypage_settingstartpage", AnimationType.ANIMATION_TYPE_SLIDE, false)
            return
        }
        //시작페이지 변경 툴팁에 대한 처리 - 1회 노출 처리 -> 클릭시... 처리한다. end

        //개인 정보 처리방침 click
        if(btn.id == ViewIds.mypage_private_policy){
            if(!NetworkState.getInstance().isNetworkAvailable()){
                ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                return
            }
            // The web layer receives a subject taken from a string resource and a URL made by
            // appending policy/privacy to ServerConfig.BASE_URL.
            val payload = HashMap<String, String>()
            payload.put("subject", GartevexApplication.getInstance().getStringResourceByName("mypage_privacy_policy"))
            payload.put("mobileLinkUrl", ServerConfig.BASE_URL + "policy/privacy")

            ActivityStack.getInstance().getCurrentActivity()?.changeLayerFragment(
                "web",
                "web_web",
                AnimationType.ANIMATION_TYPE_OPEN,
                false,
                false,
                payload
            )
            return
        }

    }

    /**
     * Called when this layer becomes active again. It tracks the screen and asks for a new banner
     * only when the network is up; when offline, the current banner stays.
     */
    override fun activate(){
        trackScreen(SCREEN_NAME_MYPAGE)
        //갱신 처리
        if(NetworkState.getInstance().isNetworkAvailable()) {
            BannerManager.getInstance().requestAd(REQUEST_CHECK_MYPAGE_BANNER, this, "gartevexMoreBtn")
        }

        // The banner is requested before super.activate, and the ad is released after it.
        super.activate()

        bannerBinding?.releaseAd()
    }

    /**
     * Calls bindAd on the banner holder, if it exists, before the base class deactivates.
     */
    override fun deactivate()
    {
        // The ad is bound before super.deactivate runs; nothing happens before the stub inflates.
        bannerBinding?.bindAd()
        super.deactivate()
    }


    fun showLoggedInScreen() {
        ActivityStack.getInstance().getCurrentActivity()?.showPipOverlay()
    }

    fun showLoginScreen() {
        ActivityStack.getInstance().getCurrentActivity()?.removePipOverlay()
    }

    //로그인 상태 갱신 처리
    fun refreshLoginState() {
        // Copies LoginManager's profile into the model; onClick uses a null value to mean logged
        // out. A logged-out user's team strip is cleared only when an adapter already exists.
        viewModel.userProfile.setValue(LoginManager.getInstance().getUserProfileData())
        // Signed out, the page follows no teams: the last user's strip goes.
        if (!LoginManager.getInstance().isLoggedIn()) adapter?.submitList(emptyList())
    }

    /**
     * Runs before the base reset. The subscribed team list is fetched again only when a refresh
     * type other than WebEvent.NONE is set and the user is logged in.
     */
    override fun resetState(){
        refreshLoginState()

        if(getRefreshType() != WebEvent.NONE && LoginManager.getInstance().isLoggedIn()){
            requestBannerData()
        }

        super.resetState()
    }

    /**
     * Always returns true, for any state of the page.
     */
    override fun canCancel(): Boolean {
        return true
    }
    /**
     * Results can arrive after the fragment has been detached, so nothing runs unless it is still
     * added. A banner failure only ends the loading state and shows no popup. A team list failure
     * still shows a fresh copy of the model's current team list before the popup. Any other
     * request refreshes the login state before the popup.
     */
    override fun onRequestError(request: Int, err_code: Int, err_msg: String){
        if(!isAdded){
            return
        }
        when(request){
            REQUEST_CHECK_MYPAGE_BANNER ->{
                viewModel.loading.setValue(false)
            }
            REQUEST_TEAM_SUBSCRIBE_LIST ->{
                adapter?.submitList(viewModel.teamList.toMutableList())
                ErrorPopup.getInstance().showErrorMsg(err_code, err_msg)
            }
            else -> {
                refreshLoginState()
                ErrorPopup.getInstance().showErrorMsg(err_code, err_msg)
            }
        }
    }
    /**
     * Guarded by isAdded like onRequestError. The profile branch asks for the banner whether or
     * not the call succeeded. Only a network_result of 200 also starts the team list request; any
     * other result shows a popup with that code.
     */
    override fun onRequestSuccess(request: Int, data: Bundle){
        if(!isAdded){
            return
        }

        when(request){
            REQUEST_PROFILE -> {
                //배너 조회
                BannerManager.getInstance().requestAd(REQUEST_CHECK_MYPAGE_BANNER, this, "gartevexMoreBtn")
                if(data.getInt("network_result") == 200){
                    refreshLoginState()
                    requestBannerData()
                }else{
                    refreshLoginState()
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }

            REQUEST_CHECK_MYPAGE_BANNER ->{
                // The bannerData string is parsed with Gson into an AdPlacementResult, and only
                // its first placement is used. Loading becomes true only when there is a placement
                // and a holder to bind it to; the holder's onLoaded callback later sets it back to
                // false. A null result, an empty list, a missing holder or any exception thrown
                // while parsing or binding sets loading to false at once.
                try {
                    val data: String? = data.getString("bannerData")
                    val data_result = Gson().fromJson(data, AdPlacementResult::class.java)

                    if (data_result  != null){
                        val firstData = data_result.adPlacementList.firstOrNull()
                        if (firstData != null){
                            viewModel.loading.setValue(true)

                            val viewHolder = bannerBinding
                            if (viewHolder != null) {
                                viewHolder.bind(
                                    adPlacement = firstData,
                                    tabId = "더보기")
                                // The banner ends loading once it is bound or has failed; if the
                                // stub view holder does not exist yet, the placement is dropped and
                                // loading goes false.
                                return
                            }
                        }
                        viewModel.loading.setValue(false)
                    }else {
                        viewModel.loading.setValue(false)
                    }
                }catch(e:Exception){
                    viewModel.loading.setValue(false)
                }
            }
            REQUEST_LOGOUT -> {
                // A 200 logout result refreshes the login state, which clears the profile and,
                // through refreshLoginState, the team strip; any other code shows the error popup
                // and leaves the state as it is.
                if(data.getInt("network_result") == 200 ){
                    refreshLoginState()
                }else{

                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")

                }

            }
            REQUEST_TEAM_SUBSCRIBE_LIST ->{
                // The adapter always receives a new copy of the model's team list, even when the
                // result code is not 200; only a non-200 code adds the popup.
                adapter?.submitList(viewModel.teamList.toMutableList())
                if(data.getInt("network_result") != 200 ){
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
        }
    }

    /**
     * The function can run again on the same RecyclerView, so it first removes every existing
     * decoration; otherwise the offsets would be added once more on each call.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.let { recyclerView ->
            // 1. ItemDecoration 삭제
            while (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }

            // 2. ItemDecoration 추가
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Offsets are set only when the adapter holds two or more items. The first item
                // gets a left inset and the item at index teamList.size - 1 gets a right inset;
                // all other items get none. For a screen 1080 px wide, 1080 × 0.0417 gives 45 px.
                // If convertDpToPx(4) returns 12, the inset is 45 − 12 = 33 px.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    parent.adapter?.let { adapter ->
                        if (adapter.itemCount > 1) {
                            when (parent.getChildAdapterPosition(view)) {
                                0 -> {  // 첫 번째 아이템
                                    val defaultPadding = (ScreenInfo.getinstance().width * 0.041700000000000015).toInt() // 기본 여백
                                    val margin4 = DisplayUtils.convertDpToPx(4) // 4dp 기본 마진
                                    outRect.left = defaultPadding - margin4 // 좌측
                                    outRect.right = 0
                                }
                                viewModel.teamList.size - 1 -> {  // 마지막 아이템
                                    val defaultPadding = (ScreenInfo.getinstance().width * 0.041700000000000015).toInt() // 기본 여백
                                    val margin4 = DisplayUtils.convertDpToPx(4) // 4dp 기본 마진
                                    outRect.left = 0
                                    outRect.right = defaultPadding - margin4 // 우측
                                }
                                else -> {  // 중간 아이템들
                                    outRect.left = 0
                                    outRect.right = 0
                                }
                            }
                        }
                    }
                }
            })

            // 3. LayoutManager 설정
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // 4. Adapter 설정
            adapter = AlmeLioAdapter(requireContext(), this)
            recyclerView.adapter = adapter
        }
    }

    /**
     * Only the search action starts a search: the keyboard is hidden and the typed text,
     * upper-cased, goes to the model. The listener returns true for every action, so it consumes
     * every editor action.
     */
    private fun setupSearchEditor() {
        binding.editText.setOnEditorActionListener { v, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 키보드 내리기
                ApiUtil.getInstance().hideKeyboard()
                
                // 검색어를 대문자로 변환해 팀 검색
                val searchText = binding.editText.getText().toString().uppercase()
                viewModel.searchTeam(searchText)
            }
            true
        }
    }

    /**
     * Any non-empty stored value means the tooltip was already seen, so the badge is hidden. Until
     * such a value is stored, the badge stays visible.
     */
    private fun updateTooltipVisibility() {
        // 툴팁을 이미 확인한 경우 숨김
        if(PreferenceStore.getInstance().getString("show_setting_startpage_tooltip").isNotEmpty()) {
            binding.badgeView.root.visibility = View.GONE
        } else {
            binding.badgeView.root.visibility = View.VISIBLE
        }
    }

    /**
     * Called when the settings button is tapped. It stores the seen flag and updates the badge at
     * once, so the tooltip is shown until the first visit and never again.
     */
    private fun markStartPageTooltipShown() {
        PreferenceStore.getInstance().putString("show_setting_startpage_tooltip", "true")
        updateTooltipVisibility()
    }

    /**
     * Runs once, when the stub inflates. It creates the holder that banner results bind to. The
     * holder's onLoaded callback ends the loading state that REQUEST_CHECK_MYPAGE_BANNER set to
     * true.
     */
    private fun onBannerInflated(stub: ViewStub, inflated: View) {
        bannerBinding = UniversalGnbAdItemViewHolder(inflated)
        bannerBinding?.onLoaded = { viewModel.loading.value = false }
    }

    /**
     * Despite its name, this function asks for the subscribed team list, whose result comes back
     * under REQUEST_TEAM_SUBSCRIBE_LIST.
     */
    private fun requestBannerData() {
        // 구독 팀 리스트 요청
        viewModel.requestAlmeLioList(REQUEST_TEAM_SUBSCRIBE_LIST, this)
    }

    /**
     * The request codes tell one callback from another in onRequestSuccess and onRequestError, so
     * they must stay distinct from each other.
     */
    companion object {
        const val REQUEST_CHECK_MYPAGE_BANNER = 0
        const val REQUEST_LOGOUT = 1
        const val REQUEST_PROFILE = 2
        const val REQUEST_TEAM_SUBSCRIBE_LIST = 3

        /** 마이 페이지 스크린명 */
        const val SCREEN_NAME_MYPAGE = "my"
    }
}
