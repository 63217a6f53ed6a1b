/*
 * Hosts the news-detail screen as a layer container whose child layout is chosen by name. When the
 * view is created, the primary layout becomes the container, then the layout named by the
 * "layout_name" argument is shown, defaulting to "newsdetail_newsdetail" without animation.
 * findLayerFragment resolves that name to a fragment.
 */
package ui.newsdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.NewsdetailLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2

class NewsDetailFragment : BaseLayerFragment2() {
    private val newsDetailLayerBinding: NewsdetailLayerBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Only "newsdetail_newsdetail" maps to a fragment; any other name yields null.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? {
        return when (layoutname) {
            "newsdetail_newsdetail" -> app.newsdetail.NewsDetailFragment()
            else -> {null}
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
        // The container id must be set before changeLayoutFragment so the child fragment has
        // somewhere to be placed.
        setContainerId(newsDetailLayerBinding.layoutPrimary.id)
        arguments?.run {
            changeLayoutFragment(
                getString("layout_name", "newsdetail_newsdetail"),
                AnimationType.ANIMATION_TYPE_NONE,
                false
            )
        } ?: changeLayoutFragment("newsdetail_newsdetail", AnimationType.ANIMATION_TYPE_NONE, false)
        return newsDetailLayerBinding.getRoot()
    }
}
