/*
 * Hosts a layered container that registers its root layout as the child container and opens a
 * child screen chosen from the "layout_name" argument. It falls back to "reagreement_private" when
 * the bundle or the key is missing. findLayerFragment resolves only that one name and returns null
 * for any other.
 */
package app.agreement.reagreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.agreement.ReAgreementPrivateFragment
import app.animation.AnimationType
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.databinding.ReagreementLayerBinding
import layer.BaseFragment
import layer.BaseLayerFragment2

class ReAgreementFragment : BaseLayerFragment2() {
    private val binding: ReagreementLayerBinding by viewBinding(ReagreementLayerBinding::class.java, CreateMethod.INFLATE)

    override fun findLayerFragment(layoutname: String): BaseFragment? {
        if (layoutname == "reagreement_private") {
            return ReAgreementPrivateFragment()
        }
        return null
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onRelease() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container id is set before either changeLayoutFragment call below.
        setContainerId(binding.rootLayout.id)

        val launchinfo = this.arguments
        if (launchinfo != null) {
            // A bundle without the key gets the same default as a missing bundle, so both cases
            // open the private screen.
            val layoutname = launchinfo.getString("layout_name", "reagreement_private")
            changeLayoutFragment(layoutname, AnimationType.ANIMATION_TYPE_NONE, false)
        } else {
            changeLayoutFragment("reagreement_private", AnimationType.ANIMATION_TYPE_NONE, false)
        }

        return binding.root
    }
}
