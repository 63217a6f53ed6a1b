/*
 * A layer host: the layer's content is another fragment, chosen by name. onCreateView points the
 * container at layoutPrimary and opens the layout named in the arguments. findLayerFragment maps
 * that name to a fragment. Any name other than teamdetail_teamdetail maps to null.
 */
package teamdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.TeamdetailLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2
import ui.teamdetail.TeamDetailLayout

/**
 * The "teamdetail" layer: one team's page (teamdetail_teamdetail).
 */
class TeamDetailFragment : BaseLayerFragment2() {
    private val teamdetailLayerBinding: TeamdetailLayerBinding by viewBinding(CreateMethod.INFLATE)

    override fun findLayerFragment(layoutname: String): BaseFragment? =
        when (layoutname) {
            "teamdetail_teamdetail" -> TeamDetailLayout()
            else -> null
        }

    override fun canCancel(): Boolean = true

    override fun onRelease() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This must come before changeLayoutFragment, so the layout is placed into layoutPrimary.
        setContainerId(teamdetailLayerBinding.layoutPrimary.id)
        // With no arguments, no key, or a null value, the team page opens.
        val layoutName = arguments?.getString("layout_name", "teamdetail_teamdetail") ?: "teamdetail_teamdetail"
        changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        return teamdetailLayerBinding.root
    }
}
