/*
 * Binds the home team screen with the same structure as the news screen: root and content
 * ConstraintLayouts, a swipe-refresh layout, a RecyclerView and an image view go to
 * HomeTeamLayoutBinding, and the included common error layout is held as the child binding
 * mboundView1. With no variables or expressions, each lifecycle method clears or checks the one
 * dirty bit and then forwards to the child: invalidation, pending checks, lifecycle owner and
 * execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.res.ViewIds;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

public class HomeTeamBinding extends HomeTeamLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The error layout is included under slot 1, the content layout, and its binding fills
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"common_error_layout"}, new int[]{2}, new int[]{LayoutRes.common_error_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by team-screen view ids; slots 0 and 1 are found by tag.
        sViewsWithIds.put(ViewIds.home_team_refresh_layout, 3);
        sViewsWithIds.put(ViewIds.home_team_recycler, 4);
        sViewsWithIds.put(ViewIds.home_team_fab, 5);
    }
    /**
     * Child binding for the included error layout; setContainedBinding below makes this binding
     * its container.
     */
    private final CommonErrorBinding mboundView1;

    private long mDirtyFlags = -1L;


    public HomeTeamBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeTeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (GartevexSwipeRefreshLayout) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Assigned before invalidateAll runs, because invalidateAll uses it.
        this.mboundView1 = (CommonErrorBinding) bindings[2];
        setContainedBinding(mboundView1);
        setRootTag(root);
        // Invalidate all binding expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // A full invalidation also invalidates the error layout's binding.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object view, int viewId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout is bound with the same lifecycle owner as this screen.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; the child then runs its own bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mboundView1);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Reports every id as set, since there is nothing to store.
        return variableSet;
    }
}
