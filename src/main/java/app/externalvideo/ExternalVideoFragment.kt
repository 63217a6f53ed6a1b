/*
 * Shows one inner layout fragment inside this fragment's own inflated root view. On view creation
 * it registers the root's id as the container, then asks the base class to switch to the layout
 * named by the "layout_name" argument, or to the default name when there are no arguments.
 * findLayerFragment turns that name into a fragment.
 */
package app.externalvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.ExternalVideoLayerBinding
import app.externalvideo.layout.ExternalVideoLayoutFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2

class ExternalVideoFragment : BaseLayerFragment2() {
    private val binding: ExternalVideoLayerBinding by viewBinding(ExternalVideoLayerBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    override fun onRelease() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before either changeLayoutFragment call below, so the layout change has the root's
        // id to target.
        setContainerId(binding.root.id)
        arguments?.let {
            val defaultLayout = "externalvideo_externalvideo"
            // Bundle.getString with a default also falls back when the key is absent or mapped to
            // null.
            val layoutName = it.getString("layout_name", defaultLayout)
            changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        } ?: let {
            changeLayoutFragment("externalvideo_externalvideo", AnimationType.ANIMATION_TYPE_NONE, false)
        }
        return binding.root
    }

    /**
     * Only "externalvideo_externalvideo" yields a fragment; any other layout_name gives null.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? {
        return when(layoutname) {
            "externalvideo_externalvideo" -> ExternalVideoLayoutFragment()

            else -> {
                null
            }
        }
    }

    override fun canCancel(): Boolean {
        return true
    }
}
