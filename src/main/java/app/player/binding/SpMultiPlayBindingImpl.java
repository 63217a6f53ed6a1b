/*
 * Binds a MultiPlayViewModel to view_sp_multi_play by observing three LiveData values. The title
 * sets the title text, the loading flag shows or hides the whole root, and the visible flag swaps
 * the overlays and title against the label. LiveData changes arrive through onFieldChange and
 * model swaps through setViewModel; both set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and recomputes only the groups
 * whose masks match, re-registering each observer as it reads the LiveData.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sports.player.DataBindingIds;
import app.sports.player.ViewIdRes;
import viewmodel.MultiPlayViewModel;

public class SpMultiPlayBindingImpl extends SpMultiPlayBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the dim view is found by id here; mapBindings fills slots 0 to 5 from the views that
    // carry binding expressions.
    sViewsWithIds.put(ViewIdRes.multiview_controller_dim, 6);
  }

  // dirty flag bits: 0x1 title, 0x2 loading, 0x4 visible, 0x8 viewModel, 0x10 invalidate all
  private long mDirtyFlags = -1L;

  public SpMultiPlayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0 to 6, one for each view passed to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SpMultiPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed LiveData slots, matching local field ids 0 to 2 in
    // onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (View) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );

    this.rootLayout.setTag(null);
    this.ivOverlayTop.setTag(null);
    this.ivOverlayBottom.setTag(null);
    this.ivOverlayCenter.setTag(null);
    this.tvTitle.setTag(null);
    this.tvLabel.setTag(null);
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
      // 0x10 is in every mask used by executeBindings (0x19, 0x1a, 0x1c), so a full pass re-reads
      // all three LiveData values and updates every bound view.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is the title, 1 loading and
    // 2 visible. Any other id is not handled and returns false, so no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> viewModelTitle, int fieldId) {
    // Only a change reported with the _all id marks the title bit and returns true so a rebind
    // follows; any other field id leaves the flags untouched.
    if (fieldId == DataBindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<Boolean> viewModelLoading, int fieldId) {
    if (fieldId == DataBindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisible(androidx.lifecycle.LiveData<Boolean> viewModelVisible, int fieldId) {
    if (fieldId == DataBindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      if (DataBindingIds.viewModel == variableId) {
          setViewModel((MultiPlayViewModel) variable);
          return true;
      }
      return false;
  }

  @Override
  public void setViewModel(@Nullable MultiPlayViewModel ViewModel) {
    // The 0x8 bit is in all three masks, so the next pass fetches the new model's LiveData and
    // replaces each observer registration with it. A null model registers null in all three slots.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(DataBindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing in one locked block means a change that arrives mid-pass sets a fresh
      // bit and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelLoadingViewVISIBLEViewGONE0 = 0;
    int viewModelVisibleViewGONEViewVISIBLE0 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
    LiveData<String> viewModelTitle = null;
    String viewModelTitleGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisible = false;
    LiveData<Boolean> viewModelLoading = null;
    int viewModelVisibleViewVISIBLEViewGONE0 = 0;
    LiveData<Boolean> viewModelVisible = null;
    MultiPlayViewModel viewModel = this.viewModel;

    // 0x1f covers the five input bits, and each inner mask is its own bit plus 0x8 and 0x10.
    // Example: only the title LiveData changed, so dirtyFlags is 0x1; only the 0x19 branch runs,
    // and the visibility calls below are skipped.
    if ((dirtyFlags & 0x1fL) != 0) {



        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Called even when the model is null, so slot 0 stops observing a previous model's
                // title.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                // safeUnbox turns both a missing LiveData and a null value into false, so an unset
                // loading flag hides the root.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // Loading true gives VISIBLE; false or unset gives GONE. This is applied to rootLayout
            // below.
            viewModelLoadingViewVISIBLEViewGONE0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelVisible = viewModel.getVisible();
                }
                updateLiveDataRegistration(2, viewModelVisible);


                androidxDatabindingViewDataBindingSafeUnboxViewModelVisible = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisible) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }


            // The two results are always opposites. With visible true, the three overlays and the
            // title get GONE and the label gets VISIBLE; with false or null it is the reverse.
            viewModelVisibleViewGONEViewVISIBLE0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisible) ? (View.GONE) : (View.VISIBLE));
            viewModelVisibleViewVISIBLEViewGONE0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisible) ? (View.VISIBLE) : (View.GONE));
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

            // rootLayout is bindings[0], the layout root, so the loading flag hides the entire
            // view.
            this.rootLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE0);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

            this.ivOverlayTop.setVisibility(viewModelVisibleViewGONEViewVISIBLE0);
            this.ivOverlayBottom.setVisibility(viewModelVisibleViewGONEViewVISIBLE0);
            this.ivOverlayCenter.setVisibility(viewModelVisibleViewGONEViewVISIBLE0);
            this.tvTitle.setVisibility(viewModelVisibleViewGONEViewVISIBLE0);
            this.tvLabel.setVisibility(viewModelVisibleViewVISIBLEViewGONE0);
    }
    if ((dirtyFlags & 0x19L) != 0) {

            // viewModelTitleGet stays null when there is no model, no LiveData or no value yet,
            // and that null is what gets passed to setText.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
    }
  }
}
