package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.contents.ItemListResponse;
import app.paging.PageParams;
import app.res.LayoutRes;
import com.fensatra.gartevex.ui.common.topcropimageview.TopCropImageView;
import android.util.SparseIntArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.resources2.DataBindingIds;

/**
 * Binds the bottom photo grid: the photo list as the grid tag, the click listener on its six images, and the included header.
 */
public class PhotoBotGridBindingImpl extends PhotoBotGridBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The root (slot 0) includes more_item in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"more_item"}, new int[] {10}, new int[] {app.res.LayoutRes.more_item});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.top_divider, 1);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.left_divider, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.right_divider, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.top_left_image, 4);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.top_right_image, 5);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.middle_left_image, 6);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.middle_right_image, 7);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.bottom_left_image, 8);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.bottom_right_image, 9);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.bottom_divider, 11);
    }

    /** Bits 0 to 5 are the variables in setter order; 0x40 is a full refresh. */
    private long mDirtyFlags = -1;

    public PhotoBotGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PhotoBotGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (TopCropImageView) bindings[4]
                , (TopCropImageView) bindings[5]
                , (TopCropImageView) bindings[6]
                , (TopCropImageView) bindings[7]
                , (TopCropImageView) bindings[8]
                , (TopCropImageView) bindings[9]
                , (MoreItemBinding) bindings[10]
                , (View) bindings[11]
        );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        if (DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (DataBindingIds.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoto(@Nullable ItemListResponse photo) {
        this.photo = photo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingIds.onclick);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable PageParams filter) {
        this.filter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(DataBindingIds.position);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable Boolean empty) {
        this.empty = empty;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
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

        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x41L) != 0) {
            this.gridLayout.setTag(this.photo);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.topLeftImage.setOnClickListener(clickListener);
            this.topRightImage.setOnClickListener(clickListener);
            this.middleLeftImage.setOnClickListener(clickListener);
            this.middleRightImage.setOnClickListener(clickListener);
            this.bottomLeftImage.setOnClickListener(clickListener);
            this.bottomRightImage.setOnClickListener(clickListener);
        }
        executeBindingsOn(this.headerBinding);
    }
}
