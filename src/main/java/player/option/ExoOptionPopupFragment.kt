/*
 * Shows a player option popup for an ExoControllerView, with three pages in one list: a main page
 * with a resolution row and a speed row, the controller's video tracks, and its playback speeds.
 * The PopupViewModel's displayMode picks the page. Its observer refills the adapter, row clicks
 * change the page and apply a track or speed to the controller, and back returns to the main page
 * or closes the popup. The view model's resolution and speed labels are seeded from the controller
 * when the view is made and tell the row bindings which entry is current. The controller must come
 * through the one-argument constructor.
 */
package player.option

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ActivityStack
import app.databinding.ExoPlayerOptionPopupBinding
import app.res.DrawableRes
import app.res.LayoutRes
import app.res.ViewIds
import com.fensatra.gartevex.application.GartevexApplication
import com.fensatra.gartevex.ui.common.exocontroller.ExoControllerView
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import popup2.PopupViewModel
import ui.exooption.ExoOptionPopupAdapter
import viewholder.state.ViewHolderState

class ExoOptionPopupFragment() : BaseLayerDialogFragment(), View.OnClickListener {

    /** The controller whose tracks and speeds the popup shows and sets. */
    private lateinit var controllerView: ExoControllerView

    constructor(controllerView: ExoControllerView) : this() {
        this.controllerView = controllerView
    }

    /**
     * The fragment manager makes the popup again, with no controller, when it restores the
     * activity (a rotation, a restored process): such a popup closes at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::controllerView.isInitialized) dismissAllowingStateLoss()
    }

    /**
     * Binding, view model and adapter are made on first use; the adapter reads viewLifecycleOwner,
     * so it may first be touched only once the view exists, as initRecyclerView does from
     * onCreateView.
     */
    private val binding: ExoPlayerOptionPopupBinding by lazy { inflateBinding() }
    private val viewModel: PopupViewModel by lazy { createViewModel() }
    private val adapter: ExoOptionPopupAdapter by lazy { createAdapter() }

    private fun initRecyclerView() {
        binding.optionList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ExoOptionPopupFragment.adapter
        }
    }

    private fun addMainOptions() {
        // Main rows are viewType 0: position holds the icon drawable and tag holds the resource
        // title that onClick matches to choose the next page.
        val resolutionData = ViewHolderState(0).also {
            it.position = DrawableRes.elements_ic_video_hd
            it.tag = GartevexApplication.instance.getStringResourceByName("popup_title_controller_resolution")
        }
        val playSpeedData = ViewHolderState(0).also {
            it.position = DrawableRes.elements_ic_video_speed
            it.tag = GartevexApplication.instance.getStringResourceByName("popup_title_controller_speed")
        }
        val list = ArrayList<ViewHolderState>()
        list.add(resolutionData)
        list.add(playSpeedData)
        adapter.submitList(list.toMutableList())
    }

    private fun addVideoTrackOptions() {
        val list = ArrayList<ViewHolderState>()
        // Each track becomes a viewType 1 row carrying the track object itself in layoutParams, in
        // the controller's order.
        controllerView.videoTrackList.forEach {
            list.add(ViewHolderState(1).also { data ->
                data.layoutParams = it
            })
        }
        adapter.submitList(list.toMutableList())
    }

    private fun addSpeedOptions() {
        val list = ArrayList<ViewHolderState>()
        // Each speed pair gives a viewType 2 row: first is the label that is shown and matched,
        // and second is the value onClick later hands to the controller.
        controllerView.playBackSpeedList.forEach {
            list.add(ViewHolderState(2).also { data ->
                data.title = it.first
                data.weight = it.second
            })
        }
        adapter.submitList(list.toMutableList())
    }

    private fun handleMainPageChanged(mode: Int?) {
        // A null or unknown mode leaves the current list in place.
        when (mode) {
            PopupViewModel.POPUP_DISPLAY_MODE_DEFAULT -> addMainOptions()
            PopupViewModel.POPUP_DISPLAY_MODE_RESOLUTION -> addVideoTrackOptions()
            PopupViewModel.POPUP_DISPLAY_MODE_SPEED -> addSpeedOptions()
            else -> Unit
        }
    }

    private fun onPopupLayoutChanged(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Caps the list at half the root's height, recomputed on every layout: a root 1200 px tall
        // lets the list grow to at most 600 px. A zero height skips the update.
        if (view!!.height > 0) {
            //50%
            val layoutParam = binding.optionList.layoutParams as ConstraintLayout.LayoutParams
            layoutParam.matchConstraintMaxHeight = view.height / 2
        }
    }

    private fun removeViewModelObservers() {
        viewModel.displayMode.removeObservers(this)
        viewModel.resolutionLabel.removeObservers(this)
        viewModel.speedLabel.removeObservers(this)
    }

    private fun createAdapter(): ExoOptionPopupAdapter = ExoOptionPopupAdapter(
        requireContext(),
        this,
        viewModel,
        viewLifecycleOwner
    )

    private fun createViewModel(): PopupViewModel = ViewModelProvider(
        this,
        SavedStateViewModelFactory(
            requireActivity().application,
            this
        )
    )[PopupViewModel::class.java]

    private fun inflateBinding(): ExoPlayerOptionPopupBinding = DataBindingUtil.inflate(
        LayoutInflater.from(requireContext()),
        LayoutRes.exoplayer_option_popup,
        null,
        false
    )

    fun handleBackPressed() {
        // Back from a track or speed page only resets the mode, and the displayMode observer then
        // refills the main page; back from the main page asks the controller to close the settings
        // dialog.
        when (viewModel.displayMode.value) {
            PopupViewModel.POPUP_DISPLAY_MODE_DEFAULT -> controllerView.dismissSettingsDialog()
            PopupViewModel.POPUP_DISPLAY_MODE_RESOLUTION, PopupViewModel.POPUP_DISPLAY_MODE_SPEED -> viewModel.displayMode.value = PopupViewModel.POPUP_DISPLAY_MODE_DEFAULT
            else -> Unit
        }
    }

    /** Back on the popup's own window goes the way of the screen's back with the popup open: through the controller. */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as ComponentDialog).apply {
            onBackPressedDispatcher.addCallback { controllerView.handleBackPressed() }
        }

    override fun bindLayer(layerFragment: BaseLayerFragment2) {

    }

    override fun onClick(v: View?) {
        // While the current activity has touch disabled the click is dropped; otherwise a touch
        // delay starts before the click is handled, even for a null view.
        if (ActivityStack.instance.currentActivity?.isTouchEnabled() == false) return
        ActivityStack.instance.currentActivity?.startTouchDelay()
        if (v == null) return
        // Tapping the root or the close button acts like back.
        if (v.id == ViewIds.exoplayer_option_popup_root
            || v.id == ViewIds.exoplayer_option_popup_close
        ) {
            handleBackPressed()
        } else if (v.id == ViewIds.exoplayer_option_popup_list_item_root) {
            val data = v.tag
            // The row's tag must be a ViewHolderState; any other tag, or a viewType other than 0
            // to 2, does nothing.
            if (data != null && data is ViewHolderState) {
                when (data.viewType) {
                    0 -> {
                        when (data.tag) {
                            GartevexApplication.instance.getStringResourceByName("popup_title_controller_resolution") -> viewModel.displayMode.value =
                                PopupViewModel.POPUP_DISPLAY_MODE_RESOLUTION
                            GartevexApplication.instance.getStringResourceByName("popup_title_controller_speed") -> viewModel.displayMode.value =
                                PopupViewModel.POPUP_DISPLAY_MODE_SPEED
                            else -> Unit
                        }
                    }
                    1 -> {
                        // The track is looked up again by displayString in the controller's
                        // current list; if none matches, the click returns with label, controller
                        // and page all unchanged.
                        val track = controllerView.videoTrackList.find {
                            it.displayString == data.layoutParams.displayString
                        }
                            ?: return
                        // The label is set first, then the controller, and then the page goes back
                        // to main, whose rows then show the new label.
                        viewModel.resolutionLabel.value = track.displayString
                        controllerView.setCurrentVideoTrack(track.displayString)
                        viewModel.displayMode.value = PopupViewModel.POPUP_DISPLAY_MODE_DEFAULT
                    }
                    2 -> {
                        // Speed rows are matched by label, and the pair's second value is what the
                        // controller receives.
                        val playSpeed = controllerView.playBackSpeedList.find {
                            it.first == data.title
                        }
                            ?: return
                        viewModel.speedLabel.value = playSpeed.first
                        controllerView.setCurrentVideoPlayBackSpeed(playSpeed.second)
                        viewModel.displayMode.value = PopupViewModel.POPUP_DISPLAY_MODE_DEFAULT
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

        removeViewModelObservers()
        // The list is filled by this observer whenever displayMode holds a value, not directly in
        // onCreateView.
        viewModel.displayMode.observe(viewLifecycleOwner) {
            handleMainPageChanged(it)
        }

        // Every selected track overwrites the resolution label in turn, so with several the last
        // one wins; with none the label keeps its previous value.
        controllerView.videoTrackList.forEach {
            if (it.isSelected())
                viewModel.resolutionLabel.value = it.displayString
        }
        // The first speed whose value equals the controller's current speed gives the label; with
        // no match the label is left as it was.
        for (playSpeed in controllerView.playBackSpeedList) {
            if (playSpeed.second == controllerView.currentPlaybackSpeed) {
                viewModel.speedLabel.value = playSpeed.first
                break
            }
        }

        binding.root.apply {
            // MATCH_PARENT for both sizes is needed because the binding was inflated without a
            // parent.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Each layout change of the root re-derives the list's maximum height.
            addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onPopupLayoutChanged(
                    view,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
        }

        initRecyclerView()

        // The layout's bindings get the click handler, the view model and an owner here, so they
        // can call onClick and follow the labels and mode as they change.
        binding.apply {
            clickListener = this@ExoOptionPopupFragment
            viewModel = this@ExoOptionPopupFragment.viewModel
            lifecycleOwner = this@ExoOptionPopupFragment
        }

        return binding.root
    }
}
