/*
 * Shows the maintenance screen at full size and sets a status bar background while its view is
 * created. Its view model is created on first access, scoped to this fragment with saved-state
 * support, and handed to the data-bound layout together with the view's lifecycle owner.
 */
package app.maintenance

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.apiutil.ApiUtil
import app.databinding.MaintenanceLayoutBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import maintenance.InspectionViewModel

class MaintenanceContentFragment : BaseFragment() {

    /**
     * The delegate inflates the layout itself, so onCreateView ignores the inflater and container
     * it receives.
     */
    private val binding by viewBinding(MaintenanceLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )
    private val viewModel: InspectionViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)
        )[InspectionViewModel::class.java]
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
        val apiUtil = ApiUtil.getInstance()

        // Both gradient stops are the same colour, so the drawable is a solid fill with square
        // corners.
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor("#ffffff"),
                Color.parseColor("#ffffff")
            )
        )
        drawable.cornerRadius = 0f
        apiUtil.setStatusBarBackground(drawable)
        binding.root.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        binding.viewModel = viewModel
        // Binding expressions that read LiveData update only while this lifecycle owner is set and
        // active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }
}
