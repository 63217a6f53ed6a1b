/*
 * Binds a maintenance inspection card: the view model's check-period LiveData is observed in slot
 * 0 and formatted into textViewPrimary. Text sizes are set only on a full invalidation. Bit 0x1
 * marks a LiveData change, 0x2 a new view model and 0x4 invalidateAll. executeBindings reads the
 * period again when any of the three is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import maintenance.InspectionViewModel;
import app.maintenance.MaintenanceDateFormatter;
import app.period.CheckPeriod;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class MaintenanceInspectionBinding extends MaintenanceLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are found by id into slots 5 to 7. Slots 0 to 4 come from the layout's
        // binding tags.
        sViewsWithIds.put(ViewIds.maintenance_inspection_image, 5);
        sViewsWithIds.put(ViewIds.maintenance_inspection_date, 6);
        sViewsWithIds.put(ViewIds.maintenance_date_divider, 7);
    }

    public MaintenanceInspectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MaintenanceInspectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local observable slot is used for the check-period LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.textViewPrimary.setTag(null);
        this.textViewSecondary.setTag(null);
        this.textViewTertiary.setTag(null);
        this.textViewQuaternary.setTag(null);
        this.layoutSecondary.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings, and field id 0 means its
                // value changed.
                return onChangeInspectionDate((androidx.lifecycle.MutableLiveData<CheckPeriod>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInspectionDate(androidx.lifecycle.MutableLiveData<CheckPeriod> InspectionDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable InspectionViewModel ViewModel) {
        // Bit 0x2 makes the next pass call getCheckPeriod on the new view model and register its
        // LiveData again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        InspectionViewModel viewModel = this.mViewModel;
        // viewModel.inspectionDate
        androidx.lifecycle.LiveData<CheckPeriod> viewModelInspectionDate = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        CheckPeriod viewModelInspectionDateGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model the LiveData stays null, slot 0 is unregistered and the
            // formatter receives a null period.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                    // read viewModel.inspectionDate
                    viewModelInspectionDate = viewModel.getCheckPeriod();
            }
            // Keeps slot 0 observing the current LiveData. A different instance moves the
            // observer, and null removes it. No change is delivered until a lifecycle owner is
            // set.
            updateLiveDataRegistration(0, viewModelInspectionDate);


            if (viewModelInspectionDate != null) {
                // read viewModel.inspectionDate value
                viewModelInspectionDateGet = viewModelInspectionDate.getValue();
            }
        }
        // Only on a full invalidation do the four text views get sizes 12, 12, 14 and 28, in that
        // order.
        if((dirtyFlags & 0x4L) != 0) {

            ViewUtils.reSizeTextSize(this.textViewPrimary, 12.0f);
            ViewUtils.reSizeTextSize(this.textViewSecondary, 12.0f);
            ViewUtils.reSizeTextSize(this.textViewTertiary, 14.0f);
            ViewUtils.reSizeTextSize(this.textViewQuaternary, 28.0f);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 covers all three bits, so the date text is written again after a value
            // change, a new view model or a full invalidation.
            MaintenanceDateFormatter.maintenancedateinfo(this.textViewPrimary, viewModelInspectionDateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the maintenanceviewmodel id is accepted, and the value must be an
        // InspectionViewModel or null.
        if (app.resources2.DataBindingIds.maintenanceviewmodel == variableId) {
            setViewModel((InspectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
