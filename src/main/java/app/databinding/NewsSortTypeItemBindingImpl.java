package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.home2.HomeNewsViewModel;
import app.res.LayoutRes;
import android.util.SparseIntArray;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.resources2.DataBindingIds;

/**
 * Binds the news sort row: the click handler on its two sort buttons, and the included indicator.
 */
public class NewsSortTypeItemBindingImpl extends NewsSortTypeItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The root (slot 0) includes news_exceptionphoto_item in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"news_exceptionphoto_item"}, new int[] {4}, new int[] {app.res.LayoutRes.news_exceptionphoto_item});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.news_sorttype_btn_latest, 1);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.news_sorttype_btn_mostview, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.divider, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.icon_view, 5);
    }

    /** Bits 0 to 1 are the variables in setter order; 0x4 is a full refresh. */
    private long mDirtyFlags = -1;

    public NewsSortTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewsSortTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (NewsExceptionPhotoItemBinding) bindings[4]
                , (ImageView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.selectedIndicator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.sortType == variableId) {
            setSortType((HomeNewsViewModel) variable);
        }
        else if (DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSortType(@Nullable HomeNewsViewModel sortType) {
        this.sortType = sortType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.sortType);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener clickHandler = this.clickHandler;
        if ((dirtyFlags & 0x6L) != 0) {
            // The two sort buttons; the handler tells them apart by id.
            this.titleText.setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
        }
        executeBindingsOn(this.selectedIndicator);
    }
}
