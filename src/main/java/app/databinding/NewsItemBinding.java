/*
 * Binds a single link row: a title TextView inside a root ConstraintLayout, filled from a HomeItem
 * and wired to a click listener. setLinkItem sets bit 0x2 and setClickListener bit 0x1, each
 * storing its value and scheduling a rebind, while invalidateAll sets 0x4. executeBindings resizes
 * the text only on full invalidation, applies the listener when it or everything changed, and,
 * when the item or everything changed, writes the item's title as the text and stores the item
 * itself as the view's tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import home.HomeItem;
import app.ui.util.ViewUtils;

public class NewsItemBinding extends FooterLinkItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    
    private long mDirtyFlags = -1L;

    public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, both found by layout tag: 0 the root, 1 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the mapping tag here; executeBindings later reuses this view's tag to hold the
        // bound HomeItem.
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Invalidate all binding expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough for a full pass, since masks 0x5 and 0x6 both include it.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int index, Object view, int viewId) {
        return false;
    }

    @Override
    public void setLinkItem(HomeItem linkItem) {
        // Stored before the flag is set, so the scheduled pass reads the new item.
        this.linkItem = linkItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps flags that are set during the pass for the next one.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        HomeItem linkItem = this.linkItem;
        String linkItemTitle = null;

        // A null item leaves linkItemTitle null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (linkItem != null) {
                    linkItemTitle = linkItem.getTitle();
                }
        }
        // Only a full invalidation sets the text size.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.reSizeTextSize(this.titleView, 14f);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The item becomes the view's tag, so a listener that receives this view can read it
            // with getTag(); a null item clears the tag.
            this.titleView.setTag(linkItem);
            TextViewBindingAdapter.setText(this.titleView, linkItemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // homeTabListData sets the item and onclick the listener; other ids return false without
        // changing state.
        if (app.resources2.DataBindingIds.homeTabListData == variableId) {
            setLinkItem((HomeItem) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
