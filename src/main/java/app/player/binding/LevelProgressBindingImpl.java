/*
 * Concrete binding for view_level_progress that only locates views. The layout has no variables
 * and no observed fields, so a binding pass does nothing but clear the dirty flag.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sports.player.ViewIdRes;

public class LevelProgressBindingImpl extends LevelProgressBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not in the map
   * and is read as the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIdRes.iv_level_icon, 1);
    sViewsWithIds.put(ViewIdRes.ll_level_progress, 2);
    sViewsWithIds.put(ViewIdRes.level_value, 3);
  }


  /**
   * Starts with every bit set. The constructor's invalidateAll then sets it to 0x1, which stays
   * until the first executeBindings clears it, so hasPendingBindings reports true until that pass.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public LevelProgressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LevelProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (View) bindings[3]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is written to the views; clearing the flag is what makes hasPendingBindings return
      // false after the first pass.
      mDirtyFlags = 0;
    }
  }
}
