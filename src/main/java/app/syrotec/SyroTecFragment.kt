/*
 * Hosts a syrotec screen as a layer. onCreateView uses the syroTecLayer view inside the binding as
 * the container and opens the layout named by "layout_name", or "syrotec_syrotec" by default,
 * without animation. The binding root is what gets returned as the fragment's view.
 */
package app.syrotec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.SyroTecLayerBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import layer.BaseFragment
import layer.BaseLayerFragment2

class SyroTecFragment : BaseLayerFragment2() {
    private val syrotecLayerBinding by viewBinding(SyroTecLayerBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    /**
     * Only "syrotec_syrotec" resolves; any other name returns null. The fully
     * qualified class lives in package syrotec and is not this layer class.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? {
        return when (layoutname) {
            "syrotec_syrotec" -> syrotec.SyroTecFragment()
            else -> null
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is the nested syroTecLayer view, not the root that onCreateView returns.
        setContainerId(syrotecLayerBinding.syroTecLayer.id)
        arguments?.let { it ->
            val iLayoutName = it.getString("layout_name", "syrotec_syrotec")
            changeLayoutFragment(iLayoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        } ?: run {
            // With no arguments, the single known layout opens.
            changeLayoutFragment("syrotec_syrotec", AnimationType.ANIMATION_TYPE_NONE, false)
        }
        return syrotecLayerBinding.root
    }

    override fun onRelease() {}

}
