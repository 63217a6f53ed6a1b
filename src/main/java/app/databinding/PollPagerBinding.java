/*
 * Maps the poll pager layout's six views into the PollPagerItemBinding parent. The root
 * footerLayout and the emptyText TextView come from tags; the content layout, recycler, fab image
 * and empty layout come from id lookups. The one dirty bit in use, 0x2, is set by invalidateAll,
 * and executeBindings then sizes emptyText. setViewModel only stores its reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

@SuppressWarnings("unchecked")
public class PollPagerBinding extends PollPagerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 come from view ids; slots 0 and 1 are the tagged root and text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.poll_pager_content_layout, 2);
        sViewsWithIds.put(ViewIds.poll_pager_recycler, 3);
        sViewsWithIds.put(ViewIds.poll_pager_fab, 4);
        sViewsWithIds.put(ViewIds.poll_pager_empty_layout, 5);
    }

    public PollPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PollPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 2 goes first and
        // slot 0, the root, goes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.emptyText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable poll.Poll viewModel) {
        // Stores the reference only; executeBindings does not read it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll, including the call in the constructor, since no other
        // code sets bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            app.ui.util.ViewUtils.reSizeTextSize(this.emptyText, 14.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.viewModel == variableId) {
            setViewModel((poll.Poll) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
