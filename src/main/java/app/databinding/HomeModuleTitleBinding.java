/*
 * Binds a three-view layout made of a root ConstraintLayout and two TextViews. It has no variables
 * and observes no fields. Its only work is to resize the page-number and keyword texts to size 14.
 * That work happens on the pass scheduled by invalidateAll, which the constructor calls after
 * clearing the view tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.ViewUtils;

public class HomeModuleTitleBinding extends HomeGartevexHotPagerItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // No includes and no id-only views are declared, so all 3 slots are filled from the
        // layout's binding tags.
        includedLayouts = null;
    }

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }

    /**
     * 0x1 is the only dirty bit. The constructor replaces the -1 start value through
     * invalidateAll.
     */
    private long dirtyFlags = -1l;

    public HomeModuleTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private HomeModuleTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.searchButton.setTag(null);
        this.pageNumberText.setTag(null);
        this.keywordText.setTag(null);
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
            dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the resizing repeats only after a full invalidation.
        if ((dirtyFlags & 0x1l) != 0) {
            // read titleText
            // read 14.0f
            ViewUtils.reSizeTextSize(this.pageNumberText, 14.0f);
            // read subtitleText
            // read 14.0f
            ViewUtils.reSizeTextSize(this.keywordText, 14.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
