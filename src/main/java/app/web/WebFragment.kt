/*
 * Hosts a web layer whose child layout is picked by name. onCreateView registers the bound
 * webLayout view as the container, then calls changeLayoutFragment without animation for the
 * layout named in the arguments. findLayerFragment is the name lookup behind that switch.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.WebLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import ui.web.layout.WebLayout

class WebFragment : BaseLayerFragment2() {

    /**
     * CreateMethod.INFLATE makes the delegate inflate WebLayerBinding itself, and webLayerBinding
     * reads through it.
     */
    private val bindingDelegate = viewBinding(WebLayerBinding::class.java, CreateMethod.INFLATE, emptyVbCallback()
    )

    private val webLayerBinding by bindingDelegate

    override fun findLayerFragment(layoutname: String) : BaseFragment?{
        // Only "web_web" is recognised; any other name yields null.
        return if (layoutname == "web_web") {
            WebLayout()
        } else {
            null
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setContainerId(webLayerBinding.webLayout.id)

        arguments?.run {
            // With arguments present but no layout_name key, getString falls back to web_web, the
            // same name used when arguments is null.
            val layoutName = getString("layout_name", "web_web")
            changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        } ?: changeLayoutFragment("web_web", AnimationType.ANIMATION_TYPE_NONE, false)

        return webLayerBinding.root
    }

    override fun onRelease() {

    }
}
