/*
 * Holds a view model and a click handler for a two-button sort row, and drives one included child
 * binding alongside its own views. Setters store a value, mark a bit and request a rebind.
 * executeBindings consumes the bits, wires the handler, sets each button's tag on a full pass and
 * then runs the child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each forward to the child, so the row and its include are refreshed, checked and scoped
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.home2.HomeNewsViewModel;
import app.res.LayoutRes;

/**
 * Binds news_sorttype_item: the "latest" and "most viewed" buttons (news_sorttype_btn_latest,
 * news_sorttype_btn_mostview) take the click handler and their sort order as tag; the included selected indicator
 * (news_exceptionphoto_item) is rebound with this row.
 */
public class NewsSortTypeBindingImpl extends NewsSortTypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots cover the row; the include entry says the view in root slot 0 holds one
        // included layout whose binding is placed in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"news_exceptionphoto_item"}, new int[] {4}, new int[] {app.res.LayoutRes.news_exceptionphoto_item});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1, 2, 3 and 5, leaving slot 4 to the include.
        sViewsWithIds.put(com.fensatra.gartevex.R.id.news_sorttype_btn_latest, 1);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.news_sorttype_btn_mostview, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.divider, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.icon_view, 5);
    }

    public NewsSortTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsSortTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (the 0), so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (NewsExceptionPhotoItemBinding) bindings[4]
            , (ImageView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[5]).setTag(null);
        // Slot 4 is skipped in the tag clearing above because it holds the included binding rather
        // than a View.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks 0x6 and 0x4, so a full pass wires the handler and sets both
            // tags.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its own full pass runs when executeBindingsOn
        // reaches it.
        selectedIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first; with none set, a pending child still makes the whole row
        // pending.
        if (selectedIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe LiveData under the same lifecycle
        // as this row.
        selectedIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both sortType and homeNewsViewModel set the same field, and both onClick and onclick set
        // the handler; any other id returns false.
        if (app.resources2.DataBindingIds.sortType == variableId) {
            setSortType((app.home2.HomeNewsViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.homeNewsViewModel == variableId) {
            setSortType((app.home2.HomeNewsViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSortType(@Nullable app.home2.HomeNewsViewModel value) {
        this.sortType = value;
        synchronized(this) {
            // 0x1 lies in neither 0x6 nor 0x4, so a new view model alone changes no view of this
            // row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.sortType);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener value) {
        this.clickHandler = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a setter that runs mid-pass schedule another pass
            // rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.home2.HomeNewsViewModel v_SortType = this.sortType;
        android.view.View.OnClickListener v_ClickHandler = this.clickHandler;
        // ClickHandler
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setClickHandler alone gives 0x2; 0x2 & 0x6 is nonzero so both texts get the
            // handler, while 0x2 & 0x4 is zero so the tags stay as they were.
            this.titleText.setOnClickListener(v_ClickHandler);
            this.subtitleText.setOnClickListener(v_ClickHandler);
        }
        // Each button carries the sort order it asks for (1 latest, 2 most viewed), as HomeNewsLayer reads it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setTag(1);
            this.subtitleText.setTag(2);
        }
        // This runs on every pass, whatever this row's bits are, after the row's own views; the
        // child then executes only what it has marked dirty.
        executeBindingsOn(selectedIndicator);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortType
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null (full pass)
    flag mapping end*/
}
