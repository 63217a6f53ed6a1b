/*
 * Puts the root ConstraintLayout and a TabLayout found by id into the parent's fields, then runs
 * one binding pass that writes to no view. The dirty flags are the only state: invalidateAll sets
 * 0x1 and requests a rebind, and executeBindings clears them, so hasPendingBindings becomes false
 * after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

/**
 * Binds home_team_league_tab_item: the root layout and its league tab layout. It has no variables and no observed fields.
 */
public class HomeTeamLeagueTabBinding extends HomeTeamLeagueTabItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array: the root to slot 0 and the tab layout to
        // slot 1, matching the array size of 2 passed to mapBindings.
        sViewsWithIds.put(ViewIds.home_team_league_tab_root, 0);
        sViewsWithIds.put(ViewIds.home_team_league_tab_layout, 1);
    }

    /**
     * -1 has every bit set, so hasPendingBindings reports true from construction until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public HomeTeamLeagueTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeTeamLeagueTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the TabLayout and slot 0 to the ConstraintLayout. The 0 means no
        // observed fields, which agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
