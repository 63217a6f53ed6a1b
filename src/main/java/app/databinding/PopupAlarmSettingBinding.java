/*
 * Binds an alarm-setting popup: one click listener is shared by two text views, and four text
 * views get fixed sizes. Bit 0x1 marks a new click handler and 0x2 a full invalidation.
 * executeBindings touches only the views whose mask contains a set bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class PopupAlarmSettingBinding extends PopupdialogAlarmsettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.popup_alarmsetting_main_layout, 5);
        // Slots 5 and 6 are found by view id, and slots 0 to 4 by binding tag.
        sViewsWithIds.put(ViewIds.popup_alarmsetting_rect, 6);
    }
    /**
     * The root FrameLayout is not a superclass field, so it is kept here to clear its binding tag.
     */
    private final FrameLayout mRootFrame;

    public PopupAlarmSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopupAlarmSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (TextView) bindings[1]
            );
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.textViewPrimary.setTag(null);
        this.textViewSecondary.setTag(null);
        this.textViewTertiary.setTag(null);
        this.textViewQuaternary.setTag(null);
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
            // Both masks used in executeBindings contain 0x2, so it alone rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // On the next pass a null handler removes the listener from both text views.
        this.mClickHandler = clickHandler;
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
        // localize variables for thread safety
        // clickHandler
        View.OnClickListener clickHandler = this.mClickHandler;



        // Mask 0x3 is the click bit or the full bit. Both text views share one listener, which
        // receives the clicked View as its argument.
        if((dirtyFlags & 0x3L) != 0) {

            this.textViewPrimary.setOnClickListener(clickHandler);
            this.textViewSecondary.setOnClickListener(clickHandler);
        }
        // Only on a full invalidation do the four text views get sizes 14, 14, 14 and 18, in that
        // order.
        if((dirtyFlags & 0x2L) != 0) {

            ViewUtils.reSizeTextSize(this.textViewPrimary, 14.0f);
            ViewUtils.reSizeTextSize(this.textViewSecondary, 14.0f);
            ViewUtils.reSizeTextSize(this.textViewTertiary, 14.0f);
            ViewUtils.reSizeTextSize(this.textViewQuaternary, 18.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onclick id is accepted; any other id returns false.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
