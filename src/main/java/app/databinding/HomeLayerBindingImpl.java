/*
 * Binds the home layer screen, whose only variable is one click listener shared by three image
 * views. The app bar, icon layout, tab layouts, dividers and pager are mapped by id and handed to
 * the base class but get no bound values. The setter sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings reapplies the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.fensatra.gartevex.R;

public class HomeLayerBindingImpl extends HomeLayerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine views are mapped by id only, at slots 4 to 12; slots 0 to 3 hold the root layout
        // and the three images whose tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_layer_appbar, 4);
        sViewsWithIds.put(R.id.home_layer_icon_layout, 5);
        sViewsWithIds.put(R.id.home_layer_icon_layout_rect, 6);
        sViewsWithIds.put(R.id.home_layer_tab_layout_root, 7);
        sViewsWithIds.put(R.id.home_layer_main_tab_layout, 8);
        sViewsWithIds.put(R.id.home_layer_main_tab_divider, 9);
        sViewsWithIds.put(R.id.home_layer_sub_tab_divider, 10);
        sViewsWithIds.put(R.id.home_layer_sub_tab_layout, 11);
        sViewsWithIds.put(R.id.home_layer_pager, 12);
    }

    public HomeLayerBindingImpl(DataBindingComponent bindingComponent, View root) {

        // 13 slots cover the four tagged views plus the nine id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13
                , sIncludes, sViewsWithIds));
    }
    private HomeLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[4]
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (View) bindings[9]
                , (TabLayout) bindings[8]
                , (ViewPager2) bindings[12]
                , (View) bindings[10]
                , (TabLayout) bindings[11]
                , (ConstraintLayout) bindings[7]
                );
        this.coordinatorLayout.setTag(null);
        this.imageTop.setTag(null);
        this.imageBottom.setTag(null);
        this.imageRight.setTag(null);
        setRootTag(root);
        // The first pass, started by this full invalidate, sets the listener on all three images
        // even while it is still null.
        invalidateAll();
    }
// Invalidate all binding.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside mask 0x3, so a full invalidate reapplies the listener.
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
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both the setter bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instance goes to all three images, which are distinct views a
            // click handler can tell apart.
            this.imageTop.setOnClickListener(clickListener);
            this.imageBottom.setOnClickListener(clickListener);
            this.imageRight.setOnClickListener(clickListener);
        }
    }
    // bits of the bindings that still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the lower-case onclick id; any other id returns false and leaves the binding
        // unchanged.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
