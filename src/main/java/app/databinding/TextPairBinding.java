/*
 * Binds a click handler onto a ConstraintLayout row holding two text views, and sets both texts to
 * a fixed size on full invalidation. The click setter ORs bit 1 into dirtyFlags and requests a
 * rebind, while invalidateAll replaces the flags with bit 2. executeBindings snapshots and clears
 * them, then applies the handler when either bit is set and the text sizes only for bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.ViewUtils;

@SuppressWarnings("unchecked") public class TextPairBinding extends SportLanneTroItemBinding {

	@Nullable private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable private static final SparseIntArray viewsWithIds = null;

	/**
	 * Starts with every bit set; the constructor's invalidateAll narrows it to 2.
	 */
	private long dirtyFlags = -1L;

	public TextPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	/**
	 * No observable fields are registered (local field count 0 in the constructor), so no field
	 * change ever calls for a rebind.
	 */
	@Override protected boolean onFieldChange(int id, @Nullable Object o, int flag) {
		return false;
	}

	@Override public void setClickHandler(@Nullable OnClickListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(109);
		super.requestRebind();
	}

	@Override protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Cleared under the lock so a handler set during binding marks a new pass.
			this.dirtyFlags = 0L;
		}
		OnClickListener clickHandler = this.clickHandler;

		// Mask 3 covers both a new handler and a full invalidation, so the first pass also
		// attaches whatever handler is already stored.
		if ((dirtyFlags & 3L) != 0)
			this.rootLayout.setOnClickListener(clickHandler);

		if ((dirtyFlags & 2L) != 0) {
			ViewUtils.reSizeTextSize(this.titleText, 14F);
			ViewUtils.reSizeTextSize(this.subtitleText, 14F);
		}
	}

	private TextPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// Slots 0 to 2 are the root layout and the two text views, matching the three slots mapped
		// in the public constructor.
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
		rootLayout.setTag(null);
		titleText.setTag(null);
		subtitleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
