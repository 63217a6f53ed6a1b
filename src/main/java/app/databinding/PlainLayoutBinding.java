/*
 * Binds a layout that has only a root ConstraintLayout and no variables or observed fields. A
 * binding pass therefore does nothing but clear its pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlainLayoutBinding extends LoginLayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Both are null because there are no included layouts and no views found by id, so
        // mapBindings fills only slot 0.
        VIEWS_WITH_IDS = null;
    }

    /**
     * Set to 1 by the constructor's invalidateAll, which keeps hasPendingBindings true until the
     * first pass.
     */
    private long dirtyFlags = -1L;

    public PlainLayoutBinding(@NonNull
                              DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private PlainLayoutBinding(DataBindingComponent component, View view,
                               Object[] objs) {
        super(component, view, 0,
                (ConstraintLayout) objs[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is touched.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Reports success for every id, although nothing is stored.
        return variableSet;
    }
}
