/*
 * Binds a match summary and a click handler onto a rounded ConstraintLayout row that wraps one
 * included match-item layout, and keeps that included binding in step with its own. Setters store
 * a value, OR a bit into dirtyFlags under the object lock and request a rebind. executeBindings
 * later snapshots and clears the flags, applies only the view updates whose bits are set, then
 * runs the included binding. invalidateAll marks everything and also invalidates the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import app.ui.util.ViewUtils;
import match.MatchSummary;

@SuppressWarnings("unchecked") public class HomeScheduleHolderBinding extends SmallMatchInfoBinding {

	/**
	 * One included layout is declared for the root at slot 0 and placed at binding slot 1, which
	 * is why mapBindings is asked for 2 slots.
	 */
	@Nullable private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable private static final SparseIntArray viewsWithIds;

	/**
	 * Bits: 0x1 included binding reported a change, 0x2 model, 0x4 click handler, 0x8 full
	 * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll narrows
	 * it.
	 */
	private long dirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	static {
		{
			includes = new ViewDataBinding.IncludedLayouts(2);
			includes.setIncludes(0, new String[]{"home_module_schedule_all_match_item_holder"}, new int[]{1}, new int[]{LayoutRes.home_module_schedule_all_match_item_holder});
			viewsWithIds = null;
		}
	}

	public HomeScheduleHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}

	private boolean onMatchItemChanged(@NonNull HomeModuleScheduleAllMatchItemHolderBinding inputLiveData, int zeroMatchItem) {
		// Only a third argument of 0 sets the flag and reports the change as handled; any other
		// value returns false.
		if (zeroMatchItem == 0) synchronized (this) {
			dirtyFlags |= 0x1L;
			return true;
		}
		return false;
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		// Pending work in the included binding also counts, so the row is not reported as settled
		// while its child still has to bind.
		if (headerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override public void invalidateAll() {
		synchronized (this) {
			// Assigned rather than ORed: 0x8 alone is enough because every mask tested in
			// executeBindings includes it.
			dirtyFlags = 0x8L;
		}
		headerBinding.invalidateAll();
		requestRebind();
	}

	@Override protected boolean onFieldChange(int localFieldId, @Nullable Object item, int zeroMatchItem) {
		switch (localFieldId) {
			default:
				return false;
			case 0:
				return onMatchItemChanged((HomeModuleScheduleAllMatchItemHolderBinding) item, zeroMatchItem);
		}
	}

	@Override public void setModel(@Nullable MatchSummary model) {
		this.model = model;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override public void setClickHandler(@Nullable OnClickListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(109);
		super.requestRebind();
	}

	@Override protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Snapshot and clear under the lock, so a setter running during binding sets a fresh
			// bit for the next pass instead of having it wiped.
			this.dirtyFlags = 0L;
		}
		@Nullable MatchSummary model = this.model;
		OnClickListener clickHandler = this.clickHandler;

		if ((dirtyFlags & 0xcL) != 0)
			this.rootLayout.setOnClickListener(clickHandler);

		if ((dirtyFlags & 0xaL) != 0)
			this.rootLayout.setTag(model);

		// The rounded shape is applied only on full invalidation, never on a model or handler
		// change.
		if ((dirtyFlags & 0x8L) != 0)
			ViewUtils.setroundrect(this.rootLayout, "all", 8F);

		// The included binding runs on every pass, even when none of this binding's own bits were
		// set.
		ViewDataBinding.executeBindingsOn(this.headerBinding);
	}

	private HomeScheduleHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// Slot 1 holds the included binding, which the superclass keeps as headerBinding; the 1 is
		// the number of observed local fields, matching the single case in onFieldChange.
		super(bindingComponent, root, 1, (HomeModuleScheduleAllMatchItemHolderBinding) bindings[1]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		setContainedBinding(this.headerBinding);
		setRootTag(root);
		// Ends construction with a full invalidation so the first executeBindings applies every
		// view update.
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any id this layout does not declare; a value of the wrong type makes
        // the cast throw ClassCastException.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.matchData == variableId) {
            setModel((MatchSummary) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
