/*
 * Binds a popup dialog layout to a PopupBuilder and a click listener. The builder supplies the
 * title, confirm and cancel texts, and the cancel text is hidden when it is empty. The setters set
 * dirty bits and request a rebind. executeBindings takes and clears those bits and updates the
 * texts, the visibility and the listener by mask, with invalidateAll's bit 0x4 also applying fixed
 * text sizes. No LiveData or observable fields are registered, so only setter calls and
 * invalidations lead to rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class PopupDialogInfoBinding extends PopupdialogInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.popupdialog_info_main_layout, 4);
        sViewsWithIds.put(app.res.ViewIds.popupdialog_info_rect, 5);
        sViewsWithIds.put(app.res.ViewIds.popupdialog_info_image_contents, 6);
        sViewsWithIds.put(app.res.ViewIds.popupdialog_info_btn_layout, 7);
    }
    /**
     * The root FrameLayout is not among the base class's views, so this class keeps its own
     * reference in order to clear its binding tag.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Dirty bits: 0x1 is the click handler, 0x2 the PopupBuilder and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public PopupDialogInfoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupDialogInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no LiveData is registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable dialog.PopupBuilder ViewModel) {
        // The builder is stored in the base class field viewModel. Bit 0x2 meets mask 0x6, which
        // refreshes all three texts and the cancel visibility.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleText = null;
        java.lang.String viewModelConfirmText = null;
        java.lang.String viewModelCancelText = null;
        int viewModelCancelTextLength = 0;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        dialog.PopupBuilder viewModel = this.viewModel;
        int viewModelCancelTextLengthInt0ViewGONEViewVISIBLE = 0;

        // 0x6 is 0x2|0x4: a new builder or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        viewModelTitleText = viewModel.getTitleText();
                        viewModelConfirmText = viewModel.getConfirmText();
                        viewModelCancelText = viewModel.getCancelText();
                    }

                    // A null cancel text keeps the length at 0, so both null and "" give GONE,
                    // while any non-empty cancel text gives VISIBLE.
                    if (viewModelCancelText != null) {
                        viewModelCancelTextLength = viewModelCancelText.length();
                    }

                // read viewModel.cancelText.length() == 0
                boolean viewModelCancelTextLengthInt0 = viewModelCancelTextLength == 0;
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelCancelTextLengthInt0) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read viewModel.cancelText.length() == 0 ? View.GONE : View.VISIBLE
                viewModelCancelTextLengthInt0ViewGONEViewVISIBLE = ((viewModelCancelTextLengthInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            app.ui.util.ViewUtils.reSizeTextSize(this.confirmText, 14.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.cancelText, 18.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.titleText, 14.0f);
        }
        // The texts and the cancel visibility are written together. A null builder clears all
        // three texts and hides the cancel view.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, viewModelConfirmText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, viewModelCancelText);
            this.cancelText.setVisibility(viewModelCancelTextLengthInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        // 0x5 is 0x1|0x4. Only the confirm view receives the handler; no listener is set on the
        // cancel view here.
        if ((dirtyFlags & 0x5L) != 0) {
            this.confirmText.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The popupData id maps to setModel and the onclick id to setClickHandler; other ids
        // return false.
        if (app.resources2.DataBindingIds.popupData == variableId) {
            setModel((dialog.PopupBuilder) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
