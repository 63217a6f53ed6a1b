/*
 * Binds the hot-content header on a home screen. The constructor maps eight view slots and calls
 * invalidateAll. setClickListener, called directly or through setVariable, stores the listener and
 * sets a dirty bit. executeBindings reads and clears the bits and applies only what changed. Bit
 * 0x1 means the click listener changed and bit 0x2 means a full rebind, which is the only case
 * that resizes the label text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class HomeGartevexHotBinding extends HomeHotLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        // Views found by id land in slots 3 to 7. Slots 0 to 2 hold the tagged root, header panel
        // and label that mapBindings finds by tag.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.home_gartevex_hot_rect, 3);
        viewIds.put(ViewIds.home_gartevex_hot_image_tag, 4);
        viewIds.put(ViewIds.home_gartevex_hot_pager, 5);
        viewIds.put(ViewIds.home_gartevex_hot_btn_extend, 6);
        viewIds.put(ViewIds.home_gartevex_hot_extend_list, 7);
    }


    private long dirtyFlags = -1L;

    public HomeGartevexHotBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private HomeGartevexHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[6], (ConstraintLayout)bindings[2], (RecyclerView)bindings[7], (ImageView)bindings[4], (TextView)bindings[1], (ConstraintLayout)bindings[0], (ViewPager2)bindings[5], (ImageView)bindings[3]);



        headerPanel.setTag((Object)null);
        label.setTag((Object)null);
        footerPanel.setTag((Object)null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full rebind sets only 0x2, yet the listener is still reapplied, because its mask
            // 0x3 includes that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        // The bit is set under the same lock that executeBindings holds while it copies and clears
        // the flags. A change that lands after the copy stays set for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: a listener change alone leaves the flags at 0x1. Then 0x1 & 0x3 is nonzero, so
        // the listener is re-attached, while 0x1 & 0x2 is 0, so the text sizing is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerPanel.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ViewUtils.reSizeTextSize(this.label, (float) (16.0f));
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
