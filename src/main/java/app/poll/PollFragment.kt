/*
 * Hosts the poll screens as a layer. onCreateView registers the binding root as the container and
 * opens the layout named by the "layout_name" argument, or "poll_list" by default, with a slide
 * animation. findLayerFragment turns that name into a list or detail fragment.
 */
package app.poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.PollLayerBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import layer.BaseFragment
import layer.BaseLayerFragment2
import poll.detail.PollDetailFragment
import poll.list.PollListFragment

class PollFragment : BaseLayerFragment2() {
    private val pollLayerBinding by viewBinding(PollLayerBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    override fun canCancel(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setContainerId(pollLayerBinding.root.id)
        arguments?.let {
            // The default is used when the key is missing or maps to null.
            val iLayoutName = it.getString("layout_name", "poll_list")
            changeLayoutFragment(iLayoutName, AnimationType.ANIMATION_TYPE_SLIDE, false)
        } ?: run {
            changeLayoutFragment("poll_list", AnimationType.ANIMATION_TYPE_SLIDE, false)
        }
        return pollLayerBinding.root
    }

    override fun findLayerFragment(layoutname: String): BaseFragment? {
        // Names other than the two listed return null.
        return when(layoutname){
            "poll_list" -> PollListFragment()
            "poll_detail" -> PollDetailFragment()
            else -> null
        }

    }

    override fun onRelease() {
    }
}
