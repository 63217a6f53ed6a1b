/*
 * Hosts the video detail screen as a layer. onCreateView gives the base class the binding's
 * detailLayout as its container, then shows the fragment named by the layout_name argument with no
 * animation. It falls back to VIDEDETAIL_LAYOUT when there is no arguments bundle or no such key.
 * findLayerFragment maps only that one name to a fragment.
 */
package ui.videodetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.VideoDetailLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2

class VideoDetailFragment : BaseLayerFragment2() {

    private val videoDetailLayerBinding by viewBinding(
        VideoDetailLayerBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    private companion object {
        const val VIDEDETAIL_LAYOUT = "videodetail_videodetail"
    }

    override fun findLayerFragment(layoutname: String): BaseFragment? {
        return if (layoutname == VIDEDETAIL_LAYOUT) {
            // This is the class of the same simple name in the top-level videodetail package, not
            // this class.
            videodetail.VideoDetailFragment()
        } else null
    }

    override fun canCancel(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setContainerId(videoDetailLayerBinding.detailLayout.id)
        arguments?.let {
            val layoutName = it.getString("layout_name", VIDEDETAIL_LAYOUT)
            changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        } ?: run {
            changeLayoutFragment(VIDEDETAIL_LAYOUT, AnimationType.ANIMATION_TYPE_NONE, false)
        }
        return videoDetailLayerBinding.root
    }

    override fun onRelease() {

    }
}
