/*
 * Shows a full-screen layer listing the match summaries passed in its layer config under
 * "bannerList", rendered by a TeamSubscriptionAdapter in a vertical RecyclerView. onCreateView
 * copies those matches into a ProfileCardViewModel. When there is exactly one match, it loads one
 * team's logo into closeImage, then binds the view model and this fragment as click handler.
 * Close-for-a-day records the current time under the config's "bannerSubject" string and dismisses
 * the popup. OK only dismisses, and a tapped row opens the detail of the MatchSummary in its tag.
 */
package app.almelio

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.apiutil.ApiUtil
import app.datetime.DateTimeUtils
import app.device.util.DisplayUtils.convertDpToPx
import app.res.ViewIds
import app.team.subscription.TeamSubscriptionAdapter
import app.ui.util.ViewUtils
import app.viewmodel4.ProfileCardViewModel
import banner.BannerManager
import app.databinding.PopupdialogTeamsubscriptionBannerBinding as PopupdialogGlobalhomeTeamsubscriptionBannerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import livematch.MatchCardBinder
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import match.MatchSummary

class TeamSubscriptionBannerFragment : BaseLayerDialogFragment(), View.OnClickListener {

    /**
     * Created lazily on first access, which happens in onCreateView through observeBanner. The
     * provider scopes it to this fragment, so later lookups return the same instance.
     */
    private val viewModel: ProfileCardViewModel by lazy { createViewModel(this) }
    private val binding: PopupdialogGlobalhomeTeamsubscriptionBannerBinding by viewBinding(PopupdialogGlobalhomeTeamsubscriptionBannerBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
    }

    override fun onClick(v: View?) {
        val currentActivity = ActivityStack.instance.currentActivity
        // Taps are dropped while the current activity reports touch disabled. With no current
        // activity the click still goes on.
        if (currentActivity != null && currentActivity.isTouchEnabled() == false) return

        ActivityStack.instance.currentActivity?.startTouchDelay()

        if (v != null) {
            when (v.id) {
                ViewIds.popupglobal_team_subscription_banner_btn_close_one_day -> {
                    val info = layerConfig
                    if (info != null) {
                        val params = info.params
                        val param = params["bannerSubject"]
                        // The close date is saved only when the config holds a String under
                        // "bannerSubject"; without one the popup is still dismissed but nothing is
                        // recorded.
                        if (param is String) {
                            BannerManager.instance.saveCloseDate(param, java.util.Date(DateTimeUtils.getNowMillis()))
                        }
                    }

                    ActivityStack.instance.currentActivity?.let {
                        it.currentLayerFragment?.dismissPopup()
                    }
                }
                ViewIds.popupglobal_team_subscription_banner_btn_ok -> {
                    ActivityStack.instance.currentActivity?.let {
                        it.currentLayerFragment?.dismissPopup()
                    }
                }
                ViewIds.globalhome_almelio_popup_root -> {
                    val tag = v.tag
                    // Acts only when the clicked view's tag is a MatchSummary; a missing or other
                    // tag does nothing.
                    if (tag != null && tag is MatchSummary) {
                        ActivityStack.instance.currentActivity?.let { activity ->
                            activity.doitMatchDetail(tag)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Besides removing this fragment's observers from profile, this first call creates the
        // view model before the binding reads it.
        observeBanner()

        with(binding) {
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            val info = layerConfig
            if (info != null && info.params != null) {
                info.params["bannerList"]?.let {
                    // The safe cast gives null for anything that is not an ArrayList, and then no
                    // cards are added. Element types are not checked here.
                    val bannerList = it as? ArrayList<MatchSummary>
                    if (bannerList != null) {
                        // Appends to the view model's card list, which both the adapter and the
                        // spacing decoration read.
                        this@TeamSubscriptionBannerFragment.viewModel.cards.addAll(bannerList)
                        if (bannerList.size == 1) {
                            // With a single match, the item is converted to a MatchSummary through
                            // ApiUtil and then passed to MatchCardBinder.copyFromCachedItem before
                            // its logo is read.
                            val gameInfo = (ApiUtil.instance.convertObject(
                                bannerList[0],
                                MatchSummary::class.java
                            ) as MatchSummary?)?.also {
                                MatchCardBinder.copyFromCachedItem(it)
                            }

                            if (gameInfo != null) {
                                // Home logo when homeAlmeLio.code is 1, away logo for any other
                                // code; code 2, for example, loads awayTeamLogoPath.
                                val teamLogoPath =
                                    if (gameInfo.homeAlmeLio.code == 1) gameInfo.homeTeamLogoPath else gameInfo.awayTeamLogoPath
                                ViewUtils.loadImageFromCdn(closeImage, teamLogoPath, -1, null)
                            }
                        }
                    }
                }
            }

            // Set after the cards are filled. lifecycleOwner lets the layout's observable
            // expressions follow the view's lifecycle.
            viewModel = this@TeamSubscriptionBannerFragment.viewModel
            clickHandler = this@TeamSubscriptionBannerFragment
            lifecycleOwner = viewLifecycleOwner

            // Runs last so the adapter's first list already holds every card added above.
            setupRecyclerView()
        }

        return binding.root
    }

    private fun observeBanner() {
        viewModel.profile.removeObservers(this)
    }

    private fun setupRecyclerView() {
        // Clears earlier decorations so a repeated setup does not stack offsets.
        while (binding.bannerList.itemDecorationCount > 0) {
            binding.bannerList.removeItemDecorationAt(0)
        }
        binding.bannerList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                parent.adapter?.let {
                    // Offsets apply only once an adapter is set. With several cards the first row
                    // gets none, the last row 14dp above and 20dp below, and the others 14dp
                    // above; 3 cards give tops 0/14/14 and bottoms 0/0/20. A view with no adapter
                    // position (-1) falls into the middle case. A single card gets only 20dp
                    // below.
                    if ((viewModel.cards.size) > 1) {
                        val position = parent.getChildAdapterPosition(view)
                        if (position == 0) {
                            outRect.top = convertDpToPx(0)
                            outRect.bottom = convertDpToPx(0)
                        } else if (position == (viewModel.cards.size) - 1) {
                            outRect.top = convertDpToPx(14)
                            outRect.bottom = convertDpToPx(20)
                        } else {
                            outRect.top = convertDpToPx(14)
                            outRect.bottom = convertDpToPx(0)
                        }
                    } else {
                        outRect.top = convertDpToPx(0)
                        outRect.bottom = convertDpToPx(20)
                    }
                }
            }
        })

        with(binding.bannerList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter =
                TeamSubscriptionAdapter(requireContext(), this@TeamSubscriptionBannerFragment)
                    .also {
                        // Submits a copy, so later edits to viewModel.cards reach the adapter only
                        // through another submitList.
                        it.submitList(viewModel.cards.toMutableList())
                    }
        }
    }

    /**
     * requireActivity throws if the fragment is not attached, so the lazy view model must first be
     * read after attachment.
     */
    private fun createViewModel(fragment: TeamSubscriptionBannerFragment): ProfileCardViewModel {
        val application = fragment.requireActivity().application
        val factory = SavedStateViewModelFactory(application, fragment)
        val viewModelProvider = ViewModelProvider(fragment, factory)
        return viewModelProvider.get(ProfileCardViewModel::class.java)
    }

}
