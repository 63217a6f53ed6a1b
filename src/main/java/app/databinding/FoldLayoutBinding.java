/*
 * Binds a fold layout to one click listener and sets the fold text size once. A setter records a
 * change as a bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the lock and touches only the views whose bits are set. Bit 0x1 means a new listener
 * and 0x2 is the full-refresh bit written by invalidateAll. The constructor calls invalidateAll,
 * so the first pass covers both bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class FoldLayoutBinding extends BtnFoldLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.btn_fold_layout_fold_image, 3);
    }

    public FoldLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, with the fold image placed at index 3 through
        // viewsWithIds; the casts in the private constructor depend on these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private FoldLayoutBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindingComponents) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindingComponents[1]
                , (ImageView) bindingComponents[3]
                , (TextView) bindingComponents[2]
                , (ConstraintLayout) bindingComponents[0]
        );

        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.foldText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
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
            // Assigns rather than ORs. The 0x3 test in executeBindings includes 0x2, so a full
            // refresh also reattaches the listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under one lock means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.clickListener;
        // 0x3 covers a new listener (0x1) or a full refresh (0x2). A null listener is passed
        // through and removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            rootLayout.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.reSizeTextSize(this.foldText, 12.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout did not take the
            // variable.
            variableSet = false;
        }
        return variableSet;
    }
}
