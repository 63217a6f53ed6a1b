/*
 * Data-binding class for a six-cell photo grid with an included header. The constructor maps the
 * inflated views into a 13-slot array, hands them to the superclass fields, then calls
 * invalidateAll to queue a full first pass. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings reads only the click
 * listener bit (0x4), the loading bit (0x2) and the full-pass bit (0x40). It ends by running the
 * header's own pending bindings.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.contents.ItemListResponse;
import app.paging.PageParams;
import app.res.LayoutRes;
import com.fensatra.gartevex.ui.common.topcropimageview.TopCropImageView;

/**
 * Binds photo_bot_grid_layout: the six grid cells take the click listener; the included header
 * (more_item) shows when the title is wanted and is rebound with the grid.
 */
public class PhotoBotGridLayoutBinding extends PhotoBotGridBinding {

    /**
     * Tells mapBindings which slot receives the included header's binding rather than a plain
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array so mapBindings can place views that have ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 matches the array size passed to mapBindings, so slots 0 to 12 exist.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // more_item is included under the view at slot 0, and its binding is stored at slot 11,
        // which the constructor casts to MoreItemBinding.
        sIncludes.setIncludes(0, new String[] {"more_item"}, new int[] {11}, new int[] {app.res.LayoutRes.more_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.top_divider, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.left_divider, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.right_divider, 4);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.top_left_image, 5);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.top_right_image, 6);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.middle_left_image, 7);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.middle_right_image, 8);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.bottom_left_image, 9);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.bottom_right_image, 10);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.bottom_divider, 12);
    }

    /**
     * The bindings array is built before the private constructor runs, so the superclass fields
     * can be filled from it.
     */
    public PhotoBotGridLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PhotoBotGridLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (TopCropImageView) bindings[5]
            , (TopCropImageView) bindings[6]
            , (TopCropImageView) bindings[7]
            , (TopCropImageView) bindings[8]
            , (TopCropImageView) bindings[9]
            , (TopCropImageView) bindings[10]
            , (MoreItemBinding) bindings[11]
            , (View) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[12]).setTag(null);
        // Tags the root so the binding can be found again from its view.
        setRootTag(root);
        // Queues the first pass; without it no listener or header visibility would be applied
        // until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in both masks, 0x44 and 0x42, so this one bit reruns both sections. By
            // contrast, setClickListener sets only 0x4, which matches 0x44 but not 0x42, so only
            // the listeners are reapplied.
            mDirtyFlags = 0x40L;
        }
        // The header keeps its own dirty flags, so it is invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header also counts, because executeBindings runs it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header is a separate binding and needs the owner forwarded to it.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.pagingData == variableId) {
            setPhoto((app.contents.ItemListResponse) variable);
        }
        else if (app.resources2.DataBindingIds.isNeedShowTitle == variableId) {
            // The isNeedShowTitle id routes to setLoading, whose value drives the header's
            // visibility.
            setLoading((java.lang.Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            // Both the onClick and onclick ids reach the same setter, so either name in a layout
            // sets the listener.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoto(@Nullable app.contents.ItemListResponse value) {
        this.photo = value;
        synchronized(this) {
            // Bit 0x1 is tested by no mask in executeBindings; setting it only triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.pagingData);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean value) {
        this.loading = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.isNeedShowTitle);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable app.paging.PageParams value) {
        this.filter = value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer value) {
        this.position = value;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.position);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable java.lang.Boolean value) {
        this.empty = value;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    /**
     * No fields are observed, so there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during the bind
        // leaves fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.contents.ItemListResponse v_Photo = this.photo;
        // A null value unboxes to false below, which sets the header to GONE.
        java.lang.Boolean v_Loading = this.loading;
        android.view.View.OnClickListener v_ClickListener = this.clickListener;
        app.paging.PageParams v_Filter = this.filter;
        java.lang.Integer v_Position = this.position;
        java.lang.Boolean v_Empty = this.empty;
        // ClickListener
        if ((dirtyFlags & 0x44L) != 0) {
            // All six cells share one listener.
            View[] cells = {this.topLeftImage, this.topRightImage, this.middleLeftImage, this.middleRightImage, this.bottomLeftImage, this.bottomRightImage};
            for (View cell : cells) {
                // A null listener is passed on as is, and it clears each cell's click handling.
                cell.setOnClickListener(v_ClickListener);
            }
        }
        // Loading
        if ((dirtyFlags & 0x42L) != 0) {
            // The header shows only when the title is wanted.
            this.headerBinding.getRoot().setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(v_Loading) ? View.VISIBLE : View.GONE);
        }
        // Runs the header's pending work in this same pass, after its root visibility has been
        // set.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photo
        flag 1 (0x2L): loading
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): filter
        flag 4 (0x10L): position
        flag 5 (0x20L): empty
        flag 6 (0x40L): null (full pass)
    flag mapping end*/
}
