/*
 * Shows the player settings screen. The fragment inflates its binding, registers itself as the
 * layout's click handler, and binds a saved-state-backed PlayerSettingViewModel into the layout.
 * It also reports the screen name when it is activated. Each click first passes through the
 * current activity's touch gate. After that, tapping either text in the top layout forwards to the
 * toggle button, and the back control triggers the activity's back handling.
 */
package app.player.settings.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.databinding.PlayersettingLayoutBinding
import app.res.ViewIds
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import playersetting.PlayerSettingViewModel

class PlayerSettingLayoutFragment : BaseFragment(), View.OnClickListener {

    /**
     * The delegate inflates the binding with an empty callback, so the root already exists when
     * onCreateView adjusts and returns it.
     */
    private val playersettingLayoutBinding : PlayersettingLayoutBinding by viewBinding(PlayersettingLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())
    private val viewModel : PlayerSettingViewModel by lazy { createViewModel() }

    private fun createViewModel() : PlayerSettingViewModel {
        // The provider is scoped to this fragment, and the factory needs the fragment attached to
        // an activity. Because viewModel is lazy, this first runs when onCreateView hands the view
        // model to the binding.
        return ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))[PlayerSettingViewModel::class.java]
    }

    companion object PlayerSettingCompanion {
        const val SCREEN_NAME_PLAYER_SETTING = "my/setting/player"
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onRelease() {

    }


    override fun onClick(view: View?) {
        // Ignore clicks while the current activity blocks touch input
        if (ActivityStack.instance.currentActivity?.isTouchEnabled == false) return
        // Only a click that passes the touch gate starts a new touch delay on the activity.
        ActivityStack.instance.currentActivity?.startTouchDelay()

        view?.let {
            when (it.id) {
                ViewIds.playersetting_playersetting_layout_top_layout_txt_description,
                ViewIds.playersetting_playersetting_layout_top_layout_txt_title -> {
                    // performClick runs the toggle's own click handling as a real tap would, so
                    // both texts behave like the toggle itself.
                    playersettingLayoutBinding.toggleButton.performClick()
                }
                ViewIds.playersetting_playersetting_layout_back -> {
                    ActivityStack.instance.currentActivity?.dispatchBackPress()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        playersettingLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Using the view's lifecycle lets LiveData expressions in the layout update while the view
        // exists and stop observing once it is destroyed.
        playersettingLayoutBinding.lifecycleOwner = viewLifecycleOwner
        playersettingLayoutBinding.setClickHandler(this)
        playersettingLayoutBinding.setViewModel(viewModel)

        return playersettingLayoutBinding.root
    }

    override fun activate() {
        // The screen is tracked on activate, before the base class runs.
        trackScreen(SCREEN_NAME_PLAYER_SETTING)
        super.activate()
    }
}
