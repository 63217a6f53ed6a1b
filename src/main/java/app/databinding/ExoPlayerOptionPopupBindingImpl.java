/*
 * Binds an option popup layout to a PopupViewModel and a click listener, keeping the title text in
 * step with the view model's display-mode LiveData. Setters and the LiveData callback only record
 * dirty bits under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views they cover. The display-mode LiveData is watched through
 * local field slot 0, registered while binding, so a value change comes back through onFieldChange
 * and marks bit 1. The constructor ends with invalidateAll, so the first pass writes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import popup2.PopupViewModel;
import app.res.StringResources;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class ExoPlayerOptionPopupBindingImpl extends ExoPlayerOptionPopupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have IDs but no binding tags get fixed slots 3 to 5 in the six-slot array that
    // mapBindings fills. Slots 0 to 2 hold the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.exoplayer_option_popup_contents, 3);
    sViewsWithIds.put(ViewIds.exoplayer_option_popup_contents_rect, 4);
    sViewsWithIds.put(ViewIds.exoplayer_option_popup_list, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to the full-rebind
   * bit 8.
   */
  private long dirtyFlags = -1L;

  public ExoPlayerOptionPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private boolean onOptionIndexChanged(MutableLiveData<Integer> OptionIndex, int fieldId) {
    // Field id 0 is what an observed LiveData reports when its value changes. Returning true tells
    // the caller that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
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
        dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onOptionIndexChanged((MutableLiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public void setViewModel(PopupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a setter called while views are being
    // updated sets fresh bits and triggers another pass, instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    PopupViewModel viewModel = mViewModel;
    // dirty bits: 1 display mode value, 2 click listener, 4 view model, 8 full rebind
    long dirtyFlagsDisplayMode = dirtyFlags & 13;
    boolean viewModelDisplayModeIsResolution = true;
    String titleString = null;
    int displayMode;
    boolean viewModelDisplayModeIsDefaultOption;
    if (dirtyFlagsDisplayMode != 0) {
        LiveData viewModelDisplayMode = viewModel != null ? viewModel.getDisplayMode() : null;
        // Registering slot 0 on every relevant pass moves the observer onto the current view
        // model's LiveData. A null view model passes null, which drops the registration.
        updateLiveDataRegistration(0, viewModelDisplayMode);
        // safeUnbox turns a null value, or a missing LiveData, into 0, so a popup without a view
        // model shows the default title.
        displayMode = ViewDataBinding.safeUnbox(viewModelDisplayMode != null ? (Integer) viewModelDisplayMode.getValue() : null);
        viewModelDisplayModeIsDefaultOption = displayMode == 0;
        if (dirtyFlagsDisplayMode != 0) {
            if (viewModelDisplayModeIsDefaultOption) {
                dirtyFlags |= 128;
            } else {
                dirtyFlags |= 64;
            }
        }
    } else {
        displayMode = 0;
        viewModelDisplayModeIsDefaultOption = false;
    }
    // Bit 64 is set only for a nonzero mode, so the mode-specific title is looked up only then.
    // Mode 1 keeps the resolution title, while any other nonzero mode, such as 2, falls through to
    // the speed title.
    long dirtyFlagsModeTitle = dirtyFlags & 64;
    String modeTitle;
    if (dirtyFlagsModeTitle != 0) {
        if (displayMode != 1) {
            viewModelDisplayModeIsResolution = false;
        }
        if (dirtyFlagsModeTitle != 0) {
            dirtyFlags |= viewModelDisplayModeIsResolution ? 32 : 16;
        }
        modeTitle = titleText.getResources().getString(viewModelDisplayModeIsResolution ? StringResources.popup_title_controller_resolution : StringResources.popup_title_controller_speed);
    } else {
        modeTitle = null;
    }
    long dirtyFlagsTitle = 13 & dirtyFlags;
    if (dirtyFlagsTitle != 0) {
        // Example: mode 0 picks the default title and modeTitle stays null; mode 1 picks the
        // resolution title.
        titleString = viewModelDisplayModeIsDefaultOption ? titleText.getResources().getString(StringResources.popup_title_controller_default) : modeTitle;
    }
    // Mask 10 is bits 2 and 8, so both views get the listener again after setClickListener or a
    // full rebind, even when that listener is null.
    if ((10 & dirtyFlags) != 0) {
        backButton.setOnClickListener(clickListener);
        footer.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 8) != 0) {
        ViewUtils.reSizeTextSize(titleText, 14.0F);
    }
    if (dirtyFlagsTitle != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleString);
    }
  }

  private ExoPlayerOptionPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The literal 1 is the count of observable local fields, matching the single LiveData slot
    // used in executeBindings.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.backButton.setTag(null);
    this.footer.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller the variable does not belong to
        // this layout.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.viewmodel == variableId) {
            setViewModel((PopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
