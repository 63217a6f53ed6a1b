/*
 * Hosts one child page inside a layer container. onCreateView first gives the base class the id of
 * the inflated container. It then asks the base class to load the page named by the "layout_name"
 * argument, and findLayerFragment maps that name to a fragment.
 */
package schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.ScheduleLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2

/**
 * The "schedule" layer: the whole schedule web page (schedule_all).
 */
class ScheduleFragment : BaseLayerFragment2() {
    private val scheduleLayerBinding: ScheduleLayerBinding by viewBinding(CreateMethod.INFLATE)

    override fun findLayerFragment(layoutname: String): BaseFragment? =
        when (layoutname) {
            "schedule_all" -> ScheduleAllFragment()
            else -> null
        }

    override fun canCancel(): Boolean = true

    override fun onRelease() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setContainerId(scheduleLayerBinding.scheduleLayout.id)
        // A missing bundle and a missing key both fall back to "schedule_all". For any other name,
        // findLayerFragment returns null.
        val layoutName = arguments?.getString("layout_name", "schedule_all") ?: "schedule_all"
        changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        return scheduleLayerBinding.root
    }
}
