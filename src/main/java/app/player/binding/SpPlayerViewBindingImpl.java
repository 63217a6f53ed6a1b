/*
 * Binds the player layout by mapping two views, the root ConstraintLayout at index 0 and the
 * StyledPlayerView at index 1, and handing the player view to the public field. The layout has no
 * variables, so executeBindings only clears the pending bit. The constructor marks everything
 * dirty for a first bind, and hasPendingBindings stays false after that pass until invalidateAll
 * runs again.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.sports.player.ViewIdRes;

public class SpPlayerViewBindingImpl extends SpPlayerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup table from view id to binding index; the static block fills it once, before any
     * instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // the player view sits at binding index 1
        sViewsWithIds.put(ViewIdRes.spPlayerView, 1);
    }

    public SpPlayerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of two gives array slots for the root and the player view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SpPlayerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StyledPlayerView) bindings[1]);
        // Replaced at once by invalidateAll, which sets the single bit this binding uses.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag( null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int _fieldId) {
        // No observable fields are bound, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only marks the binding up to date.
            this.dirtyFlags = 0;
        }
    }
}
