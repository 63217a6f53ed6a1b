/*
 * Binds a layout with a close icon, a title and a header panel to a single click listener, without
 * observing any LiveData. Bit 0x1 marks a new listener and 0x2 a full invalidation.
 * executeBindings snapshots and clears the bits under the instance lock. It then sets the listener
 * on both clickable views and, on a full invalidation only, resizes the title text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class ReAgreementPrivateBinding extends ReagreementPrivateLayoutBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 6 are found by view id; indices 0 to 2 come from binding tags.
        sViewsWithIds.put(ViewIds.reagreement_private_layout_rect, 3);
        sViewsWithIds.put(ViewIds.reagreement_private_layout_top_layout, 4);
        sViewsWithIds.put(ViewIds.reagreement_private_layout_refresh, 5);
        sViewsWithIds.put(ViewIds.reagreement_private_layout_weblayout, 6);
    }

    private long mDirtyFlags;

    public ReAgreementPrivateBinding(final DataBindingComponent bindingComponent, final View root) {
        // 7 is the size of the bindings array, covering indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, ReAgreementPrivateBinding.sIncludes, ReAgreementPrivateBinding.sViewsWithIds));
    }

    private ReAgreementPrivateBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 0 observable slots, which is why onFieldChange always returns false and never
        // triggers a rebind.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[3], (SwipeRefreshLayout) bindings[5], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[6]);
        this.mDirtyFlags = -1L;
        this.closeIcon.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.headerPanel.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone is enough because both blocks of executeBindings test it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        View.OnClickListener clickListener;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        clickListener = this.clickListener;
        // 0x3 means either a new listener or a full pass. The same listener, possibly null, goes
        // on both closeIcon and titleText.
        if ((mDirtyFlags & 0x3L) != 0L) {
            this.closeIcon.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        if ((mDirtyFlags & 0x2L) != 0L) {
            // Text sizing runs only on full invalidation, not when just the listener changes.
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the click listener; any other id returns false.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
