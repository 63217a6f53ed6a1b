/*
 * Hosts a search layer: it inflates SearchLayerBinding, makes layoutPrimary the container for
 * child layouts, and opens a layout without animation. The layout is the one named in the
 * arguments, or "search_search" by default. findLayerFragment turns a layout name into a fragment:
 * "search_search" gives search.SearchFragment and any other name gives null.
 */
package search3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.SearchLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2

class SearchFragment : BaseLayerFragment2() {
    //viewbinding
    private val searchLayerBinding by viewBinding<SearchLayerBinding>(CreateMethod.INFLATE)

    override fun onRelease() {
    }

    override fun canCancel(): Boolean {
        return true
    }

    //super
    override fun findLayerFragment(layoutname: String): BaseFragment? {
        // search.SearchFragment is a different class from this one, even though they share a
        // simple name.
        return when (layoutname) {
            "search_search" -> search.SearchFragment()
            else -> null
        }
    }


    //fragment override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container id is set before either changeLayoutFragment call below.
        setContainerId(searchLayerBinding.layoutPrimary.id)

        val arguments = arguments
        if (arguments != null) {
            // Arguments without "layout_name" fall back to "search_search"; a null arguments
            // bundle selects "search_search" as well.
            val bundleLayoutName = arguments.getString(
                "layout_name",
                "search_search"
            )

            changeLayoutFragment(
                bundleLayoutName,
                AnimationType.ANIMATION_TYPE_NONE,
                false
            )
        } else {
            changeLayoutFragment(
                "search_search",
                AnimationType.ANIMATION_TYPE_NONE,
                false
            )
        }
        // The returned root comes from the same binding instance whose layoutPrimary id was set as
        // the container.
        return searchLayerBinding.root
    }
}
