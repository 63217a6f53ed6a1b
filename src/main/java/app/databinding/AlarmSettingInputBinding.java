/*
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots those bits and re-reads just the LiveData whose own bit, the
 * viewModel bit or the init bit is set. It re-registers each of them for change callbacks and
 * finally writes the derived values to the views. The title's emptiness drives the buttons'
 * enabled state, firstChecked drives colors and confirm/cancel visibility, secondChecked drives
 * the underline, and category picks the hint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.res.ColorRes;
import app.res.StringResources;
import app.ui.util.ViewUtils;
import app.viewmodel4.VelviTroViewModel;

/**
 * Binds an input dialog whose hint, colors, button visibility and enabled state follow
 * VelviTroViewModel LiveData. Five views share one click handler.
 */
public class AlarmSettingInputBinding extends InputTextDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout mRoot;

    public AlarmSettingInputBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root FrameLayout, and indices 1 to 7 are the views handed to
        // the superclass in its argument order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlarmSettingInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local field ids, 0 to 3, that updateLiveDataRegistration uses in
        // executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.EditText) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.popupdialogInputtext.setTag(null);
        this.inputContainer.setTag(null);
        this.inputUnderline.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.buttonContainer.setTag(null);
        this.buttonDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the init bit, and every executeBindings block tests a mask containing it, so
            // the pass after this call recomputes every view property.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // holds viewModel.getTitle(), 1 getCategory(), 2 getFirstChecked() and 3
        // getSecondChecked(). Any other id returns false, which tells the framework no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHintLiveData((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeTextLiveData((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeEnabledLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVisibleLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHintLiveData(MutableLiveData<String> HintLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change a LiveData observer reports. Bit 0x1 reruns the
            // title block through mask 0x61, and returning true makes the framework request a
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTextLiveData(MutableLiveData<String> TextLiveData, int fieldId) {
        switch (fieldId) {
            // Sets 0x2, the bit the hint block tests through mask 0x62.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(MutableLiveData<Boolean> EnabledLiveData, int fieldId) {
        switch (fieldId) {
            // Sets 0x4, which reruns the colors and confirm/cancel visibility through mask 0x64.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisibleLiveData(MutableLiveData<Boolean> VisibleLiveData, int fieldId) {
        switch (fieldId) {
            // Sets 0x8, which reruns only the underline visibility through mask 0x68.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        // The field is written before the bit is set, so the pass triggered by requestRebind reads
        // the new handler. Bit 0x10 reruns only the listener block, mask 0x50.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setViewModel(VelviTroViewModel ViewModel) {
        // Bit 0x20 is in every LiveData mask (0x61, 0x62, 0x64, 0x68), so a new viewModel makes
        // the next pass re-read and re-register all four LiveData objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by callbacks during this pass survive
            // for the next one. The branch bits ORed in below change only this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        boolean viewModelFirstCheckedLiveDataGetValue2 = false;
        java.lang.String viewModelTitleLiveDataGetValue10 = null;
        java.lang.String viewModelHintLiveDataGetValue3 = null;
        int viewModelFirstCheckedLiveDataGetValueViewBackingViewIdColorColor22 = 0;
        int viewModelFirstCheckedLiveDataGetValueViewBackingViewIdColorColor31 = 0;
        boolean viewModelSecondCheckedLiveDataGetValue5 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStringLengthViewModelTitleLiveDataLength80 = false;
        int viewModelFirstCheckedLiveDataGetValueViewVISIBLEViewGONE4 = 0;
        boolean viewModelTitleLiveDataLengthG = false;
        int viewModelFirstCheckedLiveDataGetValueViewGONEViewVISIBLE6 = 0;
        VelviTroViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<Boolean> viewModelFirstCheckedLiveData = null;
        androidx.lifecycle.LiveData<String> viewModelCategoryLiveData = null;
        androidx.lifecycle.LiveData<String> viewModelTitleLiveData = null;
        androidx.lifecycle.LiveData<Boolean> viewModelSecondCheckedLiveData = null;
        int viewModelFirstCheckedLiveDataGetValueViewVISIBLEViewGONE4Viewbuttoncancel = 0;
        boolean viewModelTitleLiveDataLengthGreater = false;
        java.lang.String viewModelCategoryLiveDataGetValueCategoryVelviTro9 = null;

        // Mask 0x61 is title, viewModel and init. A null viewModel, null LiveData or null value
        // all count as length 0. Example: title "" or null gives true, so both buttons are
        // disabled; title "ab" gives length 2, false, so they are enabled.
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel != null ? viewModel.getTitle() : null
            viewModelTitleLiveData = ((viewModel != null) ? viewModel.getTitle() : null);

            // Binds local id 0 to this LiveData, replacing any earlier one; passing null just
            // drops the observation.
            updateLiveDataRegistration(0, viewModelTitleLiveData);
            // read viewModel.getTitle().getValue()
            viewModelTitleLiveDataGetValue10 = viewModelTitleLiveData != null ? viewModelTitleLiveData.getValue() : null;
            // read viewModel.getTitle().getValue().length() == 0
            androidxDatabindingViewDataBindingSafeUnboxStringLengthViewModelTitleLiveDataLength80 = ((viewModelTitleLiveDataGetValue10 != null) ? viewModelTitleLiveDataGetValue10.length() : 0) == 0;
        if((dirtyFlags & 0x61L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxStringLengthViewModelTitleLiveDataLength80) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
            // read !(viewModel.getTitle().getValue().length() == 0)
            viewModelTitleLiveDataLengthG = !androidxDatabindingViewDataBindingSafeUnboxStringLengthViewModelTitleLiveDataLength80;
        }
        // Mask 0x64 is firstChecked, viewModel and init. safeUnbox turns a null Boolean into
        // false, so a missing viewModel gives the unchecked look.
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel != null ? viewModel.getFirstChecked() : null
            viewModelFirstCheckedLiveData = ((viewModel != null) ? viewModel.getFirstChecked() : null);

            updateLiveDataRegistration(2, viewModelFirstCheckedLiveData);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getFirstChecked().getValue())
            viewModelFirstCheckedLiveDataGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelFirstCheckedLiveData != null ? viewModelFirstCheckedLiveData.getValue() : null));
        if((dirtyFlags & 0x64L) != 0) {
            if(viewModelFirstCheckedLiveDataGetValue2) {
                    dirtyFlags |= 0x15100L;
            }
            else {
                    dirtyFlags |= 0xa880L;
            }
        }
            // read viewModelFirstCheckedLiveDataGetValue ? color_222222 : color_ffffff for inputContainer
            viewModelFirstCheckedLiveDataGetValueViewBackingViewIdColorColor22 = androidx.databinding.ViewDataBinding.getColorFromResource(this.inputContainer, viewModelFirstCheckedLiveDataGetValue2 ? ColorRes.color_222222 : ColorRes.color_ffffff);
            // read viewModelFirstCheckedLiveDataGetValue ? color_ffffff : color_222222 for popupdialogInputtext
            viewModelFirstCheckedLiveDataGetValueViewBackingViewIdColorColor31 = androidx.databinding.ViewDataBinding.getColorFromResource(this.popupdialogInputtext, viewModelFirstCheckedLiveDataGetValue2 ? ColorRes.color_ffffff : ColorRes.color_222222);
            // read viewModelFirstCheckedLiveDataGetValue ? View.INVISIBLE : View.VISIBLE
            viewModelFirstCheckedLiveDataGetValueViewVISIBLEViewGONE4 = viewModelFirstCheckedLiveDataGetValue2 ? View.INVISIBLE : View.VISIBLE;
            // read viewModelFirstCheckedLiveDataGetValue ? View.VISIBLE : View.GONE
            viewModelFirstCheckedLiveDataGetValueViewGONEViewVISIBLE6 = viewModelFirstCheckedLiveDataGetValue2 ? View.VISIBLE : View.GONE;
        }
        // Mask 0x68 is secondChecked, viewModel and init. A null Boolean unboxes to false, which
        // hides the underline with GONE.
        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel != null ? viewModel.getSecondChecked() : null
            viewModelSecondCheckedLiveData = ((viewModel != null) ? viewModel.getSecondChecked() : null);

            updateLiveDataRegistration(3, viewModelSecondCheckedLiveData);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSecondChecked().getValue())
            viewModelSecondCheckedLiveDataGetValue5 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSecondCheckedLiveData != null ? viewModelSecondCheckedLiveData.getValue() : null));
        if((dirtyFlags & 0x68L) != 0) {
            if(viewModelSecondCheckedLiveDataGetValue5) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
            // read viewModelSecondCheckedLiveDataGetValue ? View.VISIBLE : View.GONE
            viewModelFirstCheckedLiveDataGetValueViewVISIBLEViewGONE4Viewbuttoncancel = viewModelSecondCheckedLiveDataGetValue5 ? View.VISIBLE : View.GONE;
        }
        // Mask 0x62 = category | viewModel | full. A null category compares false, so anything
        // other than exactly "velviTro" gets the gartevex talk hint.
        if ((dirtyFlags & 0x62L) != 0) {
            // read viewModel != null ? viewModel.getCategory() : null
            viewModelCategoryLiveData = ((viewModel != null) ? viewModel.getCategory() : null);

            // Registers category under local id 1, whose callback sets bit 0x2.
            updateLiveDataRegistration(1, viewModelCategoryLiveData);
            // read viewModel.getCategory().getValue()
            viewModelCategoryLiveDataGetValueCategoryVelviTro9 = viewModelCategoryLiveData != null ? viewModelCategoryLiveData.getValue() : null;
            // read viewModel.getCategory().getValue().equals("velviTro")
            viewModelTitleLiveDataLengthGreater = (viewModelCategoryLiveDataGetValueCategoryVelviTro9 != null) ? viewModelCategoryLiveDataGetValueCategoryVelviTro9.equals("velviTro") : false;
        if((dirtyFlags & 0x62L) != 0) {
            if(viewModelTitleLiveDataLengthGreater) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
            // read the cheer talk hint for "velviTro", the gartevex talk hint otherwise
            viewModelHintLiveDataGetValue3 = viewModelTitleLiveDataLengthGreater ? this.popupdialogInputtext.getResources().getString(StringResources.cheer_talk_hint) : this.popupdialogInputtext.getResources().getString(StringResources.gartevex_talk_hint);
        }
        // Mask 0x50 is clickHandler and init. A null handler replaces any listener set earlier
        // with null on all five views.
        if ((dirtyFlags & 0x50L) != 0) {

            this.inputContainer.setOnClickListener(clickHandler);
            this.confirmText.setOnClickListener(clickHandler);
            this.cancelText.setOnClickListener(clickHandler);
            this.buttonContainer.setOnClickListener(clickHandler);
            this.buttonDivider.setOnClickListener(clickHandler);
        }
        // Runs only when the hint was computed above under the same mask, so the hint is always
        // one of the two resource strings here.
        if ((dirtyFlags & 0x62L) != 0) {

            this.popupdialogInputtext.setHint(viewModelHintLiveDataGetValue3);
        }
        // Worked case: firstChecked true gives a color_222222 container, color_ffffff text,
        // confirmText INVISIBLE and cancelText VISIBLE. False gives the reverse colors,
        // confirmText VISIBLE and cancelText GONE, so exactly one of the two buttons shows.
        if ((dirtyFlags & 0x64L) != 0) {

            this.popupdialogInputtext.setTextColor(viewModelFirstCheckedLiveDataGetValueViewBackingViewIdColorColor31);
            ViewBindingAdapter.setBackground(this.inputContainer, Converters.convertColorToDrawable(viewModelFirstCheckedLiveDataGetValueViewBackingViewIdColorColor22));
            this.confirmText.setVisibility(viewModelFirstCheckedLiveDataGetValueViewVISIBLEViewGONE4);
            this.cancelText.setVisibility(viewModelFirstCheckedLiveDataGetValueViewGONEViewVISIBLE6);
        }
        // The enabled state comes from the title, not the category, and both buttons share the
        // same value.
        if ((dirtyFlags & 0x61L) != 0) {

            this.confirmText.setEnabled(viewModelTitleLiveDataLengthG);
            this.cancelText.setEnabled(viewModelTitleLiveDataLengthG);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.inputUnderline.setVisibility(viewModelFirstCheckedLiveDataGetValueViewVISIBLEViewGONE4Viewbuttoncancel);
        }
        // Init-only: the sizes and the three-line cap are applied on the pass after invalidateAll,
        // not on LiveData or setter changes.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewUtils.reSizeTextSize(this.popupdialogInputtext, 14.0f);
            this.popupdialogInputtext.setMaxLines(3);
            ViewUtils.reSizeTextSize(this.confirmText, 12.0f);
            ViewUtils.reSizeTextSize(this.cancelText, 12.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.category
        flag 2 (0x4L): viewModel.firstChecked
        flag 3 (0x8L): viewModel.secondChecked
        flag 4 (0x10L): clickHandler
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flags 7, 8, 11-16: branches of viewModel.firstChecked
        flags 9-10: branches of viewModel.title being empty
        flags 17-18: branches of viewModel.category equal to "velviTro"
        flags 19-20: branches of viewModel.secondChecked
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // variableId values come from DataBindingIds. Any other id returns false, and a variable
        // of the wrong type throws ClassCastException at the cast.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.popupInputTextViewModel == variableId) {
            setViewModel((VelviTroViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
