/*
 * Binds the selected-media item: setUri stores the Uri, marks bit 0x1 and schedules a rebind, and
 * executeBindings reloads the thumbnail when that bit or the full-refresh bit 0x2 is set. The
 * clear button is located by id, and the thumbnail and root by binding tag. The clear button is
 * only exposed; no binding step in this class sets anything on it.
 */
package app.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.DataBindingIds;
import app.resources2.IdRes;
import gun0912.tedimagepicker.binding.DataBindingAdapter;

public class ItemSelectedMediaBindingImpl extends ItemSelectedMediaBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The clear button takes slot 2 by id, the thumbnail's tag gives it slot 1 and the root sits
    // at 0, hence the 3 slots requested below.
    sViewsWithIds.put(IdRes.iv_clear, 2);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemSelectedMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
      // 2 is the full-refresh bit; together with the Uri bit it forms the 0x3 mask tested in
      // executeBindings.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setUri(Uri Uri) {
    this.mUri = Uri;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.uri);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared in one locked step, so a setUri during the pass is kept
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.net.Uri uri = mUri;

    // Example: after setUri the flags are 0x1, and 0x1 & 0x3 is non-zero, so loadImage runs; a
    // null Uri is passed through as is.
    if ((dirtyFlags & 0x3L) != 0) {
      DataBindingAdapter.loadImage(this.ivThumbnail, uri);
    }
  }

  private ItemSelectedMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        );
    // Only tag-located views have their binding tag cleared; ivClear came from the id table.
    this.ivThumbnail.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (app.resources2.DataBindingIds.uri == variableId) {
            setUri((Uri) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
