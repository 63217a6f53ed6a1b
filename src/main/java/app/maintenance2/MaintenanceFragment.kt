/*
 * Hosts a layer fragment whose root layout serves as the container for a child content fragment
 * chosen by layout name. On view creation, the container id is set, and then a child is requested
 * from the "layout_name" argument, which defaults to "maintenance_maintenance". findLayerFragment
 * maps that name to a content fragment.
 */
package app.maintenance2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.MaintenanceLayerBinding
import layer.BaseFragment
import layer.BaseLayerFragment2
import app.maintenance.MaintenanceContentFragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod

class MaintenanceFragment : BaseLayerFragment2() {
    private val maintenanceBindingDelegate =
        viewBinding(MaintenanceLayerBinding::class.java,
            CreateMethod.INFLATE,
            emptyVbCallback()
        )

    private val maintenanceLayerBinding: MaintenanceLayerBinding by maintenanceBindingDelegate

    /**
     * Only "maintenance_maintenance" maps to a fragment; any other name returns null.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? {
        return when (layoutname) {
            "maintenance_maintenance" -> MaintenanceContentFragment()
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
        savedInstanceState: Bundle?
    ): View {
        // Registers the binding's root layout as the container before any layout change is
        // requested below.
        setContainerId(maintenanceLayerBinding.rootLayout.id)
        // A missing arguments bundle and a bundle without the "layout_name" key both fall back to
        // "maintenance_maintenance", shown without animation.
        arguments?.let {
            val layoutName = it.getString("layout_name", "maintenance_maintenance")
            changeLayoutFragment(layoutName,
                AnimationType.ANIMATION_TYPE_NONE, false)
        } ?: run {
            changeLayoutFragment("maintenance_maintenance",
                AnimationType.ANIMATION_TYPE_NONE, false)
        }

        return maintenanceLayerBinding.root
    }
}
