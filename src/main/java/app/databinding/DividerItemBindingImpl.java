/*
 * Binds the divider item layout: a root ConstraintLayout and one ImageView, with no variables and
 * no observed fields, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class DividerItemBindingImpl extends DividerItemBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps the view id divider_item to slot 1 of the bindings array; slot 0 holds the root.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(ViewIds.divider_item, 1);
  }

  /**
   * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout dividerLayout;

  public DividerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills a two-slot array from the view tags and viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private DividerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.dividerLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the layout used to mark this view for mapping; setRootTag then stores this
    // binding on root so it can be found from the view.
    this.dividerLayout.setTag(null);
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
        dirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings, which resets dirtyFlags to 0.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int id) {
    switch (id) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
