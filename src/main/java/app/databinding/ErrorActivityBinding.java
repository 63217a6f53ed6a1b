/*
 * Binds the error activity layout. The constructor collects five views into a slot array with
 * mapBindings, hands them to the base class and schedules a first binding pass. A click listener
 * is the only variable: setVariable or setClickHandler stores it and sets a dirty bit.
 * executeBindings, which the framework runs later, then copies the listener onto clickTarget
 * whenever the change bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ErrorActivityBinding extends ErrorActivityBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are views found by id; slots 0 and 1, the root and clickTarget, are found
        // through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.error_activity_error_image, 2);
        sViewsWithIds.put(ViewIds.error_activity_text_title, 3);
        sViewsWithIds.put(ViewIds.error_activity_text_info, 4);
    }
    private final FrameLayout rootView;

    public ErrorActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Five is the slot count and must cover the highest index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // The binding tag was needed only for mapBindings to find this view; clearing it leaves
        // the view with an empty tag.
        this.clickTarget.setTag(null);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;

        // Example: after setClickHandler alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is applied; a null handler is applied the same way.
        if ((dirtyFlags & 0x3L) != 0) {
                this.clickTarget.setOnClickListener(clickHandler);
        }
    }
    // Bit 0x1: click handler changed; bit 0x2: full rebind requested.
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
