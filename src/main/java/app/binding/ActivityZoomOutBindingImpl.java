/*
 * Maps the inflated activity_zoom_out views into a two-slot array, keeps the root LinearLayout,
 * and passes the image view up as zoomImage. It holds no variables, so its dirty flag only records
 * that a rebind was requested, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdRes;
import com.alexvasilkov.gestures.views.GestureImageView;

public class ActivityZoomOutBindingImpl extends ActivityZoomOutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A non-zero value means a rebind is pending; the methods below read and reset it under
     * synchronized(this).
     */
    private long mDirtyFlags;

    private final LinearLayout rootLayout;

    static {
        // View id -> index in the mapped bindings array
        sViewsWithIds.put(IdRes.iv_media, 1);
    }

    public ActivityZoomOutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Size 2 covers slot 0 for the root and slot 1 for iv_media, as registered in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private ActivityZoomOutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (GestureImageView) bindings[1]);
        // Starts fully dirty. The root's own tag is then cleared and setRootTag tags the view
        // before invalidateAll sets the flag to 1 and requests a rebind.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
