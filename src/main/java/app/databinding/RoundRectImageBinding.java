/*
 * Binds a round-cornered image item. A click listener and a HomeModuleItem are attached to a
 * single image view, and no LiveData is observed. Bits 0x1 (listener), 0x2 (item) and 0x4
 * (invalidateAll) mark what changed, and executeBindings performs only the matching writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.content.HomeModuleItem;
import app.ui.util.ViewUtils;

public class RoundRectImageBinding extends BannerExpandItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x4, which lies
     * in all three masks, so the first pass does every write.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public RoundRectImageBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: index 0 is the root layout and index 1 is the image view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private RoundRectImageBinding(DataBindingComponent bindingComponent, View view,
            Object[] objArr) {
        // 0 LiveData registration slots, since nothing here is observed.
        super(bindingComponent, view, 0, (ImageView) objArr[1]);
        this.contentImgView.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setViewModel(HomeModuleItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        HomeModuleItem viewModel = this.viewModel;
        // The listener is set when it changes (0x1) or on invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            contentImgView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The item is stored as the image view's tag, replacing the null set in the
            // constructor. A null item clears the tag again.
            contentImgView.setTag(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Rounds all corners with radius 8.0. This runs only on invalidateAll, so it is
            // applied once per full rebind.
            ViewUtils.setroundrect(contentImgView, "all", 8.0F);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setViewModel((HomeModuleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
