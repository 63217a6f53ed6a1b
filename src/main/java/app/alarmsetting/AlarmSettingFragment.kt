/*
 * Hosts one of two alarm-setting child screens inside its own root layout. The child is chosen by
 * a layout key read from the arguments. onCreateView first registers the root layout as the
 * container and then asks the base class to switch to that key. findLayerFragment turns the key
 * into a fresh child instance.
 */
package app.alarmsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.AlarmsettingLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import setting.marketing.MarketingAlarmFragment
import ui.alarmsetting.AlarmSettingPushAlarmFragment

class AlarmSettingFragment : BaseLayerFragment2() {
    private val binding by viewBinding(AlarmsettingLayerBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )
    /**
     * Builds a new child for each call. Only the push and marketing keys are recognized, and any
     * other key returns null.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? {
        if (layoutname == "alarmsetting_pushsetting") {
            return AlarmSettingPushAlarmFragment()
        } else if (layoutname == "alarmsetting_marketingsetting") {
            return MarketingAlarmFragment()
        } else {
            return null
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
        savedInstanceState: Bundle?
    ): View {
        // Runs before changeLayoutFragment so that a child switched in below has a registered
        // container.
        setContainerId(binding.rootLayout.id)
        val args = arguments
        if (args != null) {
            val layoutName: String =
                args.getString("layout_name", "alarmsetting_pushsetting")
            changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        } else changeLayoutFragment(
            "alarmsetting_pushsetting",
            AnimationType.ANIMATION_TYPE_NONE, false
        )
        return binding.root
    }

}
