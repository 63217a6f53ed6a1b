/*
 * Hosts the player settings layer and fills its container with a layout fragment chosen by name.
 * onCreateView first registers the binding's container view as the target. It then reads
 * "layout_name" from the arguments, defaulting to "playersetting_playersetting", and passes it to
 * changeLayoutFragment with a slide animation. findLayerFragment maps names to fragments, and only
 * that default name resolves. The layer can be cancelled.
 */
package app.player.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.player.settings.layout.PlayerSettingLayoutFragment
import app.databinding.PlayerSettingLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class PlayerSettingFragment : BaseLayerFragment2() {
    // Binding
    private val playersettingLayerBinding by viewBinding(
        PlayerSettingLayerBinding::class.java, CreateMethod.INFLATE, emptyVbCallback()
    )

    /**
     * Only "playersetting_playersetting" yields a fragment. Every other name gives null.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? =
        when (layoutname) {
            "playersetting_playersetting" -> PlayerSettingLayoutFragment()
            else -> null
        }

    // 레이어 닫을 수 있음
    override fun canCancel(): Boolean = true
    override fun onRelease() {
    }

    // onCreateView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container id must be set before changeLayoutFragment, which places the child
        // fragment inside it.
        setContainerId(playersettingLayerBinding.container.id)

        val arguments = getArguments()
        if ( arguments != null ) {
            // layout name
            val layoutName = arguments.getString("layout_name", "playersetting_playersetting")
            changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_SLIDE, false)
        } else {

            // layout name
            changeLayoutFragment("playersetting_playersetting",
                AnimationType.ANIMATION_TYPE_SLIDE, false)
        }
        return playersettingLayerBinding.root
    }
}
