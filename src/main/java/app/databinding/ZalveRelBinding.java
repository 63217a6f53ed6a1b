/*
 * Holds the views of a refreshable video list screen with an included common error layout, and
 * binds no values of its own. Its work is to keep the included error binding in step:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import com.fensatra.gartevex.R;
import gartevex.contents.ContentsViewModel;

public class ZalveRelBinding extends ZalveRelLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots; the layout at slot 1 includes common_error_layout, placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"common_error_layout"}
            , new int[]{2}, new int[]{R.layout.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        // Four views are mapped by id only, at slots 3 to 6.
        sViewsWithIds.put(R.id.home_videolist_refresh_layout, 3);
        sViewsWithIds.put(R.id.home_videolist_contents_layout, 4);
        sViewsWithIds.put(R.id.home_videolist_list, 5);
        sViewsWithIds.put(R.id.home_videolist_fab, 6);
    }
    private final CommonErrorBinding commonErrorBinding;

    public ZalveRelBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }
    private ZalveRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the included error binding is contained, not observed.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (GartevexSwipeRefreshLayout) bindings[3]
                );
        this.listContainer.setTag(null);
        this.listHeader.setTag(null);
        this.commonErrorBinding = (CommonErrorBinding) bindings[2];
        // Makes this binding the error binding's parent, so its rebind requests go through this
        // binding.
        setContainedBinding(commonErrorBinding);
        setRootTag(root);
        invalidateAll();
    }
// Invalidate all binding.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit set here and no own view reads it; the call below also
                // invalidates the error binding.
                mDirtyFlags = 0x4L;
        }
        commonErrorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the error binding counts as pending here.
        if (commonErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // super sets the owner on this binding first; the included binding then gets the same
        // owner.
        commonErrorBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setVideoListItem(ContentsViewModel videoListItem) {

        this.mVideoListItem = videoListItem;
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {

        this.mClickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bits without reading them, since no own view is bound from them.
            mDirtyFlags = 0;
        }

        // The error binding applies its own pending changes on every pass.
        ViewDataBinding.executeBindingsOn(commonErrorBinding);
    }
    // bits of the bindings that still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
