/*
 * Concrete binding for a pager item whose root ConstraintLayout holds one GartevexPinchZoomView.
 * It declares no variables and observes no fields, so binding only clears the dirty flag. Its real
 * work is mapping the two views into an array and handing the zoom view to the superclass.
 * mDirtyFlags, guarded by synchronizing on this, links invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.res.ViewIds;

import com.fensatra.gartevex.ui.common.sporkipinchzoomview.GartevexPinchZoomView;

public class EvleZaPagerBindingImpl extends EvleZaPagerItemBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  // View ids mapped to their slot in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 of a two-slot array; slot 0 is the root, which mapBindings fills without an entry
    // here.
    sViewsWithIds.put(ViewIds.evleza_pager_image, 1);
  }

  private final ConstraintLayout mboundView0;

  // Non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public EvleZaPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 2 is the array size: the root plus the one id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds))
;  }

  private EvleZaPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, which matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0
        , (GartevexPinchZoomView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout tag used while mapping; setRootTag then stores this binding on root so it
    // can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty so a rebind is scheduled at once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means pending work; 1 replaces the initial -1.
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
  /**
   * With no expressions to evaluate, binding only resets the flag, so hasPendingBindings stays
   * false until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
