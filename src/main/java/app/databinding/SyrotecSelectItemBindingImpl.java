/*
 * Binds a selectable item layout, attaching the inherited click listener to the root layout and
 * applying one-time text sizing to the name and count texts. executeBindings takes and clears the
 * dirty bits under the lock. Bit 2 is the full-rebind bit set by invalidateAll, and mask 3
 * reapplies the listener when bit 1 or bit 2 is set. No fields are observed, so onFieldChange
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class SyrotecSelectItemBindingImpl extends ZaltaRelItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // IDs map to slots 3 and 4 of the five-slot array filled by mapBindings. Slots 0 to 2 hold the
    // tagged root and the two texts.
    sViewsWithIds.put(ViewIds.syrotec_select_item_rect, 3);
    sViewsWithIds.put(ViewIds.syrotec_select_item_image, 4);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to bit 2.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public SyrotecSelectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    long dirtyFlagsIfElse_1 = dirtyFlags;
    long dirtyFlagsPre_1 = dirtyFlags & 3;
    // Sizing runs only on a full rebind, normally once from the constructor, not on each listener
    // change.
    if ((dirtyFlagsIfElse_1 & 2) != 0) {
      ViewUtils.reSizeTextSize(nameText, 12.0F);
      ViewUtils.reSizeTextSize(countText, 14.0F);
    }
    if (dirtyFlagsPre_1 != 0) {
      rootLayout.setOnClickListener(clickListener);
    }
  }

  private SyrotecSelectItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (View) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.nameText.setTag(null);
    this.countText.setTag(null);
    // The root layout is not a superclass constructor argument, so this class holds it to attach
    // the listener and clear its tag.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
