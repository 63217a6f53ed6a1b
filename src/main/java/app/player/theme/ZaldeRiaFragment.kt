/*
 * Hosts the theme layer and shows a single layout fragment inside the binding's root view.
 * onCreateView registers the root id as the container. It reads "layout_name" from the arguments,
 * falling back to "zalderia_zalderia", and opens that layout without animation. findLayerFragment
 * resolves only that name. The layer can be cancelled, and onRelease does nothing.
 */
package app.player.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.player.theme.layout.ZaldeRiaLayoutFragment
import app.databinding.ZaldeRiaLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class ZaldeRiaFragment : BaseLayerFragment2() {
    // Binding
    private val zaldeRiaLayerBinding : ZaldeRiaLayerBinding by viewBinding(
        ZaldeRiaLayerBinding::class.java, CreateMethod.INFLATE, emptyVbCallback()
    )

    /**
     * Only "zalderia_zalderia" resolves to a fragment. Any other name gives null.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? =
        when (layoutname) {
            "zalderia_zalderia" -> ZaldeRiaLayoutFragment()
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
    ): View {

        // The root itself is the container here, not a child view, so the placed fragment fills
        // the whole layer.
        setContainerId(zaldeRiaLayerBinding.root.id)

        val arguments = getArguments()
        if (arguments != null) {
            // Missing arguments and a missing key both end at "zalderia_zalderia", the only name
            // findLayerFragment resolves.
            val layoutName = arguments.getString("layout_name", "zalderia_zalderia")
            // ANIMATION_TYPE_NONE makes the layout appear without a transition, unlike the slide
            // used by the settings layer.
            changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        } else {
            changeLayoutFragment("zalderia_zalderia", AnimationType.ANIMATION_TYPE_NONE, false)
        }

        return zaldeRiaLayerBinding.root
    }
}
