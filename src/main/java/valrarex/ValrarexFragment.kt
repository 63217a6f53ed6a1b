/*
 * Hosts a layer container whose child fragment is picked by layout name. When the view is created,
 * the root view's id becomes the container id. Then the name from the "layout_name" argument is
 * loaded with no animation, or "valrarex_valrarex" when that argument or the whole bundle is
 * absent. findLayerFragment maps that name to a WebPageFragment.
 */
package valrarex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.ValrarexLayerBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.webpage.WebPageFragment
import layer.BaseFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

class ValrarexFragment : BaseLayerFragment2() {
    /**
     * With CreateMethod.INFLATE the delegate inflates the layout itself rather than binding to an
     * existing view.
     */
    private val binding by viewBinding(ValrarexLayerBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    override fun findLayerFragment(layoutname: String): BaseFragment? {
        // Only "valrarex_valrarex" maps to a fragment. Any other name yields null.
        return when (layoutname) {
            "valrarex_valrarex" -> WebPageFragment()
            else -> null
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onRelease() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setContainerId(binding.root.id)
        arguments?.let {
            // A bundle that lacks the key still gets the default name here.
            val defaultLayout = it.getString("layout_name", "valrarex_valrarex")
            changeLayoutFragment(defaultLayout, AnimationType.ANIMATION_TYPE_NONE, false)
        } ?: changeLayoutFragment("valrarex_valrarex", AnimationType.ANIMATION_TYPE_NONE, false)
        return binding.root
    }
}
