/*
 * Concrete binding for the scroller layout. It resolves the root ConstraintLayout and five child
 * views through a static id-to-slot table, then passes the children to the base class in the order
 * that class's constructor expects. No variables are bound, so state is limited to a dirty-flag
 * word that invalidateAll sets and the binding pass clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdRes;

public class ScrollerLayoutBindingImpl extends ScrollerLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold the scroller frame, background image, indicator image, bubble frame and
     * bubble text, with slot 0 the root; the constructor's casts read these indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdRes.view_scroller, 1);
        sViewsWithIds.put(IdRes.iv_scroller_bg, 2);
        sViewsWithIds.put(IdRes.iv_scroller_indicator, 3);
        sViewsWithIds.put(IdRes.view_bubble, 4);
        sViewsWithIds.put(IdRes.tv_bubble, 5);
    }

    private final ConstraintLayout root;

    /**
     * -1 marks every bit dirty until the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ScrollerLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root and the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScrollerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: background is slot 2, indicator 3,
        // bubble text 5, bubble frame 4 and scroller frame 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[5], (FrameLayout) bindings[4], (FrameLayout) bindings[1]);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with flag 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables, so only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id is reported as set, though nothing is stored.
        return variableSet;
    }
}
