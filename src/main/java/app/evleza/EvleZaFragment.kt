/*
 * Hosts a single cancelable layer whose content fragment is picked by name. onCreateView registers
 * the binding's root layout as the container, then passes a name from the arguments to
 * changeLayoutFragment with no animation, and findLayerFragment maps that name to a fragment.
 */
package app.evleza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.EvleZaLayerBinding
import evleza.EvleZaLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class EvleZaFragment : BaseLayerFragment2() {

    /**
     * Inflated with CreateMethod.INFLATE on first access, so the first read in onCreateView builds
     * the view tree that is later returned.
     */
    private val evleZaLayerBinding: EvleZaLayerBinding by viewBinding(EvleZaLayerBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    override fun canCancel(): Boolean = true
    /**
     * Each call for the known name returns a new EvleZaLayout instance.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? = when (layoutname) {
        "evleza_evleza" -> {
            EvleZaLayout()
        }
        else -> null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before changeLayoutFragment, so the container is already registered when a fragment
        // is chosen.
        setContainerId(evleZaLayerBinding.rootLayout.id)
        // With no arguments or no "layout_name" key, "evleza_evleza" is shown. It is
        // the only name findLayerFragment resolves; any other name gives null.
        arguments?.let {
            changeLayoutFragment(it.getString("layout_name", "evleza_evleza"), AnimationType.ANIMATION_TYPE_NONE, false)
        } ?: changeLayoutFragment("evleza_evleza", AnimationType.ANIMATION_TYPE_NONE, false)

        return evleZaLayerBinding.root
    }

    override fun onRelease() {
    }
}
