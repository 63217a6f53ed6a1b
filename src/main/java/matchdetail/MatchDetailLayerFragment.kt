/*
 * Hosts the match detail screen as a layer. onCreateView inflates the binding, makes its layer
 * layout the child-fragment container, and shows the layout named in the arguments, or the default
 * match detail layout, with no animation. findLayerFragment resolves names to fragments; only the
 * default name yields one. The layer always reports it can be cancelled.
 */
package matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.MatchDetailLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensatra.gartevex.ui.fragment.matchdetail.layout.MatchDetailLayout
import layer.BaseFragment
import layer.BaseLayerFragment2

class MatchDetailLayerFragment: BaseLayerFragment2() {

    private val matchDetailLayerBinding by viewBinding(MatchDetailLayerBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    /**
     * Any other name returns null, so no fragment is found for it.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? {
       return if(layoutname == "matchdetail_matchdetail") {
            MatchDetailLayout()
        }else {
           null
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
    ): View? {
        // The container is set before changeLayoutFragment is called below, so the child fragment
        // has a place to go.
        setContainerId(matchDetailLayerBinding.layerLayout.id)
        // 인자로 받은 레이아웃을 표시하고, 없으면 기본 매치 상세 레이아웃을 표시합니다.
        val arguments = arguments
        if (arguments != null) {
            // A missing key falls back to the same default the no-arguments branch uses.
            val layoutName = arguments.getString("layout_name", "matchdetail_matchdetail")
            changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        }else {
            changeLayoutFragment("matchdetail_matchdetail", AnimationType.ANIMATION_TYPE_NONE, false)
        }

        return matchDetailLayerBinding.root
    }
}
