/*
 * Binds an error layout whose root is a NestedScrollView. The constructor maps four slots, passes
 * the image, title and info views to the base class and calls invalidateAll. The single binding
 * pass that follows resizes the title and info text through ViewUtils.reSizeTextSize, using the
 * fixed values 14f and 28f. There are no variables, and setVariable accepts every id without
 * storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class ErrorLayoutBinding extends CommonErrorBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, in slot 3; slots 0 to 2 come from binding tags, which the
        // constructor clears after mapping.
        sViewsWithIds.put(ViewIds.error_image, 3);
    }
    private final NestedScrollView rootView;

    public ErrorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indices 0 to 3, the highest being the image in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        this.rootView = (NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit executeBindings tests, so the resize reruns only after
                // invalidateAll.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ViewUtils.reSizeTextSize(this.titleText, 14f);
                ViewUtils.reSizeTextSize(this.infoText, 28f);
        }
    }
    // Bit mask of bindings still to be applied; all bits start set.
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id, so a caller cannot detect an unknown variable here.
        return variableSet;
    }
}
