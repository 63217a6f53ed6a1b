/*
 * Binds a pager item whose only data work is passing through to an included error layout binding.
 * The constructor maps the view tree into five slots, hands the typed views to the base class and
 * registers the included binding. It then calls invalidateAll, which marks both bindings dirty and
 * schedules a rebind. executeBindings clears the local flag and runs the child's pending bindings.
 * hasPendingBindings reports true while either binding still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.res.ViewIds;

public class CheerteamsettingPagerItemBindingImpl extends BrimeNixSettingPagerItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Five slots in all. Index 1 is the view that holds the include, and its binding fills
        // slot 2. The list and the button found by id take slots 3 and 4, and the root sits at 0.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(
            1,
            new String[] {"common_error_layout"},
            new int[] {2},
            new int[] {LayoutRes.common_error_layout});

        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.cheerteamsetting_pager_item_list, 3);
        viewIds.put(ViewIds.cheerteamsetting_pager_item_fab, 4);
    }

    private final CommonErrorBinding errorLayout;

    /**
     * Starts with every bit set, but invalidateAll resets it to 0x1 at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public CheerteamsettingPagerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private CheerteamsettingPagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[1], (ImageView)bindings[4], (RecyclerView)bindings[3], (ConstraintLayout)bindings[0]);


        // Removes the binding tags that mapBindings read to locate these views.
        container.setTag((Object)null);
        footerPanel.setTag((Object)null);
        errorLayout = (CommonErrorBinding)bindings[2];
        // Marks the error layout as contained in this binding, so a rebind it requests is routed
        // through this one.
        setContainedBinding(errorLayout);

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
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Passing the invalidation down makes the included error layout rebuild on the same pass.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding has no variables of its own, so each pass only flushes the included error
        // layout.
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
