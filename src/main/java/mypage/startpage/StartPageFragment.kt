/*
 * Shows the leagues from LeagueRepository as a four-column grid so the user can pick a start page,
 * and saves the choice when OK is pressed. The current choice is held in the view model's
 * selectedStartPage LiveData. Each item click writes the item's tag there and redraws only the old
 * and new cells, found by their index in the leagues list. The adapter gets this fragment as its
 * click listener along with the view model, and GridSpacingDecoration adds horizontal gaps by
 * column.
 */
package mypage.startpage

import mypage.startpage2.StartPageAdapter
import jalvato.AnalyticsTracker
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.MypageSettingstartpageLayoutBinding
import app.ads.config.ConfigValues
import layer.BaseFragment
import app.userdata.LeagueRepository
import settings.StartPageSettings
import toast.ToastManager
import app.device.util.DisplayUtils
import mypage.MyPageSettingStartPageViewModel

class StartPageFragment : BaseFragment(), View.OnClickListener {

	/**
	 * Stays null until setupRecyclerView runs, and refreshItem does nothing while it is null.
	 */
	private var adapter: StartPageAdapter? = null
	private val viewModel by lazy {
		ViewModelProvider(
			this, SavedStateViewModelFactory(requireActivity().application, this)
		)[MyPageSettingStartPageViewModel::class.java]
	}

	private val myPageSettingStartPageLayoutBinding by viewBinding<MypageSettingstartpageLayoutBinding>(
		CreateMethod.INFLATE, emptyVbCallback()
	)
	override fun canCancel() = true


	private fun setupItemDecoration() {
		// Removing every existing decoration first leaves exactly one spacing decoration, however
		// many times this runs.
		while (myPageSettingStartPageLayoutBinding.recyclerView.itemDecorationCount > 0) {
			myPageSettingStartPageLayoutBinding.recyclerView.removeItemDecorationAt(0)
		}
		myPageSettingStartPageLayoutBinding.recyclerView.addItemDecoration(GridSpacingDecoration())
	}

	private fun setupRecyclerView() {
		myPageSettingStartPageLayoutBinding.recyclerView.layoutManager = GridLayoutManager(context, SPANCOUNT)
		val startPageAdapter: StartPageAdapter =
			StartPageAdapter(requireContext(), this@StartPageFragment, viewModel)
		adapter = startPageAdapter
		myPageSettingStartPageLayoutBinding.recyclerView.adapter = startPageAdapter

		// The adapter receives a new list copied from the repository's leagues.
		startPageAdapter.submitList(
			LeagueRepository.instance.leagues.toMutableList()
		)
	}

	private fun refreshItem(idx: Int) {
		// indexOfFirst returns -1 when no league code matches, so those cases are skipped.
		if (idx != -1) {
			adapter?.notifyItemChanged(idx)
		}
	}

	override fun onRelease() {
		viewModel.selectedStartPage.removeObservers(this)
	}

	override fun onClick(v: View?) {
		if (ActivityStack.instance.currentActivity?.isTouchEnabled() != false) {
			ActivityStack.instance.currentActivity?.startTouchDelay()
			when (v?.id) {
				R.id.mypage_settingstartpage_layout_back -> {
					ActivityStack.instance.currentActivity?.dispatchBackPress()
				}

				R.id.mypage_setting_startpage_item_root -> {
					// Only views tagged with a String count as a choice. The old value is read
					// before it is overwritten so its cell can be redrawn too; for example, moving
					// from index 2 to index 5 redraws 2 and then 5.
					if ((v?.tag != null) && (v?.tag is String)) {
						val prevId = viewModel.selectedStartPage.value
						v?.tag.let {
							(viewModel.selectedStartPage as MutableLiveData<Any?>).value = it
						}
						var prevIdx: Int = -1
						if (prevId != null) {
							prevIdx =
								LeagueRepository.instance.leagues.indexOfFirst { it.code.equals(prevId) }
						}
						refreshItem(prevIdx)
						val tagIdx =
							LeagueRepository.instance.leagues.indexOfFirst { it.code.equals(v?.tag) }
						refreshItem(tagIdx)
					}
				}

				R.id.mypage_settingstartpage_btn_ok -> {
					// Saving and the analytics event happen only when a choice exists, but the
					// toast and the back press below always run.
					viewModel.selectedStartPage.value?.let {
						StartPageSettings.save(it)
						AnalyticsTracker.getInstance().logHomeMenuSave(ConfigValues())
					}

					ToastManager.instance.show(
						ToastManager.ToastType.BUTTON_TOAST,
						GartevexApplication.instance.getStringResourceByName("mypage_settingstartpage_change_complete")
					)

					ActivityStack.instance.currentActivity?.dispatchBackPress()
				}
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		myPageSettingStartPageLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
		)
		// Clears observers owned by the fragment before the binding is set up again.
		onRelease()
		myPageSettingStartPageLayoutBinding.apply {
			clickListener = this@StartPageFragment
			title = StartPageSettings.title
			item = viewModel
			lifecycleOwner = viewLifecycleOwner
		}

		// The adapter and layout manager are set up before the decoration is added.
		setupRecyclerView()
		setupItemDecoration()
		trackScreen(SCREEN_NAME_SETTING_STARTPAGE)

		return myPageSettingStartPageLayoutBinding.root
	}

	/**
	 * The screen is tracked again each time the fragment becomes active, not only when it is
	 * created.
	 */
	override fun activate() {
		trackScreen(SCREEN_NAME_SETTING_STARTPAGE)

		super.activate()
	}

	companion object {
		const val SCREEN_NAME_SETTING_STARTPAGE = "my/setting/mainmenu"
		/**
		 * Both the layout manager and the decoration use this value, but the decoration hard-codes
		 * 3 as the last column, so its branches must change along with it.
		 */
		const val SPANCOUNT = 4
	}

	/**
	 * Spacing depends on the column, which is the adapter position modulo SPANCOUNT. Column 0 gets
	 * 3dp on the right, column 3 gets 3dp on the left, and columns 1 and 2 get 3dp on both sides.
	 * For example, position 7 gives 7 % 4 = 3, so only the left side gets spacing. A position of
	 * -1 also gives -1 here and falls to the both-sides case.
	 */
	class GridSpacingDecoration() : RecyclerView.ItemDecoration() {
		override fun getItemOffsets(
			outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
		) {
			// Column within the grid decides which side gets spacing
			when ((parent.getChildAdapterPosition(view)) % SPANCOUNT) {
				3 -> {
					outRect.left = DisplayUtils.convertDpToPx(3)
					outRect.right = 0
				}

				0 -> {
					outRect.left = 0
					outRect.right = DisplayUtils.convertDpToPx(3)
				}

				else -> {
					outRect.left = DisplayUtils.convertDpToPx(3)
					outRect.right = DisplayUtils.convertDpToPx(3)
				}
			}
		}
	}
}
