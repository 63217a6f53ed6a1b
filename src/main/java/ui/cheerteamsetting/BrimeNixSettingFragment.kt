/*
 * Hosts the cheer team setting screen as a layer container. onCreateView makes the binding root
 * the container, then asks the base class to switch to a layout by name, and findLayerFragment
 * turns that name into a layout fragment.
 */
package ui.cheerteamsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.BrimeNixSettingBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2
import ui.cheerteamsetting.layout.BrimeNixSettingLayout

class BrimeNixSettingFragment: BaseLayerFragment2() {
    private val cheerteamsettingLayerBinding: BrimeNixSettingBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Only one layout name is recognised; any other name yields null.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? =
        when (layoutname) {
            "cheerteamsetting_cheerteamsetting" -> BrimeNixSettingLayout()
            else -> null
        }

    override fun canCancel(): Boolean = true

    override fun onRelease() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before changeLayoutFragment so that the layout switched to below is placed inside
        // this binding's root.
        setContainerId(cheerteamsettingLayerBinding.root.id)
        val argument = arguments
        if (argument != null) {
            // A missing "layout_name" entry falls back to the one name findLayerFragment
            // recognises, the same name used when there are no arguments at all.
            val layoutName = argument.getString("layout_name", "cheerteamsetting_cheerteamsetting")
            changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)

        } else {
            changeLayoutFragment("cheerteamsetting_cheerteamsetting", AnimationType.ANIMATION_TYPE_NONE, false)
        }

        return cheerteamsettingLayerBinding.root
    }
}
