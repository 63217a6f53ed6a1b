/*
 * Concrete binding for the partial-access bottom sheet: it finds the root LinearLayout and the
 * three text views, the text views through an id table. It has no variables, so every rebind pass
 * only clears the dirty state. The public constructor maps the view tree, and the private one
 * stores the views and calls invalidateAll so one pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.IdRes;

public class BottomsheetPartialAccessManageBindingImpl extends BottomsheetPartialAccessManageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The value stored per id is its slot in the array mapBindings returns; slot 0 is the root, so
    // the ids take 1 to 3 and the private constructor reads them back from those slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.tv_select_more_photo_video, 1);
    sViewsWithIds.put(IdRes.tv_grant_full_access_photo_video, 2);
    sViewsWithIds.put(IdRes.tv_cancel, 3);
  }

  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set so hasPendingBindings reports true before the first pass; after
   * that, 1 is the only value ever written besides 0.
   */
  private long mDirtyFlags = -1L;

  public BottomsheetPartialAccessManageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the array size: the root plus three id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  private BottomsheetPartialAccessManageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    /**
     * No variables exist in this layout, so nothing is stored and true is returned whatever the
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
