/*
 * Binds a list item layout to one click listener. Setting the listener marks bit 0x1 and a full
 * invalidation marks 0x2; executeBindings puts the listener on the root container when either bit
 * is set and sizes the label text only on full invalidation. The binding observes no LiveData, so
 * changes arrive only through setClickHandler or setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class TalkoptionitemBindingImpl extends CylaLiaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button has an id but no binding expression and takes slot 2.
        sViewsWithIds.put(ViewIds.cylalia_item_btn, 2);
    }
    // one bit per variable; -1 forces a full first bind
    private long mDirtyFlags = -1L;

    public TalkoptionitemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; it is in the 0x3 mask and alone triggers the text
            // sizing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData slots are registered (0 is passed to the superclass), so no field change
        // needs a rebind.
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 re-runs only the listener assignment, not the text sizing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear share the setter's lock so a listener set during this pass is bound
        // on the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickHandler1 = this.clickHandler;
        if ((dirtyFlags & 0x3L) != 0L) {
            // Runs for a new listener or a full refresh; a null listener is set as it is.
            this.container.setOnClickListener(clickHandler1);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // Only on full refresh, since the size depends on no variable.
            ViewUtils.reSizeTextSize(this.labelText, 16.0f);
        }
    }

    private TalkoptionitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 LiveData slots; the root container is slot 0 and the label is slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
