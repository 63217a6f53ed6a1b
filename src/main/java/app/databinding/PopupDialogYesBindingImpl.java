/*
 * Concrete binding that copies texts from a dialog.PopupBuilder into four TextViews, hides two of
 * them when their text is empty, and attaches the click listener to titleText. setClickListener
 * and setPopupData, or setVariable with ids 110 and 118, store a value, raise a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. Bit 0x4 comes from invalidateAll, so the fixed text
 * sizing runs on the first pass and after any full invalidation but not on ordinary setter
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;

public class PopupDialogYesBindingImpl extends PopupDialogYesBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression; they take slots 5 and 6 of the bindings
        // array, after the tagged views at 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popupdialog_yes_main_layout, 5);
        sViewsWithIds.put(R.id.popupdialog_yes_rect, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills a 7-slot array: tagged views by their tag
     * index, the two id-only views at 5 and 6.
     */
    public PopupDialogYesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing here is observed; each cast must match the view type
     * in the layout or construction throws ClassCastException.
     */
    private PopupDialogYesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing tags removes the markers mapBindings used to find these views; the main layout
        // and rect view are left alone because they were found by id.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.yesText.setTag(null);
        this.noText.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first binding pass so the views get their texts, visibility and sizes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, and 0x4 is part of every mask executeBindings tests
                // (0x6, 0x5 and 0x4), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings has taken the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for setting a variable by id; ids this layout doesn't declare return false so
     * the caller can tell the value was ignored, and a wrongly typed value throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (118 == variableId) {
            setPopupData((dialog.PopupBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written first, then the bit is ORed in under the same lock that executeBindings
     * uses to read and clear the flags.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change before the rebind is scheduled.
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setPopupData(@Nullable dialog.PopupBuilder PopupData) {
        this.popupData = PopupData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    /**
     * Always false: with 0 local fields no LiveData or observable field is registered, so nothing
     * should arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one synchronized step means a setter called during this
        // pass raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String popupDataBuffReturnPopupDataGetTitle = null;
        java.lang.String popupDataBuffReturnPopupDataGetMessage = null;
        int yesTextVISIBLEYesTextLengthEqualsGONE = 0;
        int noTextVISIBLENoTextLengthEqualsGONE = 0;
        java.lang.String popupDataBuffReturnPopupDataGetYesText = null;
        int yesTextLength = 0;
        boolean NoTextLengthEquals0 = false;
        int noTextLength = 0;
        boolean yesTextLengthEquals0 = false;
        java.lang.String popupDataBuffReturnPopupDataGetNoText = null;
        dialog.PopupBuilder popupData = this.popupData;

        // 0x6 is popupData (0x2) or the full-invalidate bit (0x4); when popupData is null all four
        // strings stay null and both lengths stay 0, so noText and yesText end up GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if (popupData != null) {
                    // The clicked view (titleText) shows the button's text; yesText, hidden when
                    // empty, the title.
                    popupDataBuffReturnPopupDataGetTitle = popupData.getYesText();
                    // read PopupData.getMessage()
                    popupDataBuffReturnPopupDataGetMessage = popupData.getMessage();
                    popupDataBuffReturnPopupDataGetYesText = popupData.getTitle();
                    // read PopupData.getNoText()
                    popupDataBuffReturnPopupDataGetNoText = popupData.getNoText();
                }
                // read PopupData.getYesText().length()
                yesTextLength = (popupDataBuffReturnPopupDataGetYesText != null)? popupDataBuffReturnPopupDataGetYesText.length():(int) 0;
                // read PopupData.getNoText().length()
                noTextLength = (popupDataBuffReturnPopupDataGetNoText != null)? popupDataBuffReturnPopupDataGetNoText.length():(int) 0;
                // read PopupData.getYesText().length() == 0
                yesTextLengthEquals0 = yesTextLength == 0;
                // read PopupData.getNoText().length() == 0
                NoTextLengthEquals0 = noTextLength == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if((yesTextLengthEquals0)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if((NoTextLengthEquals0)) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read PopupData.getNoText().length() == 0 ? View.GONE : View.VISIBLE
                noTextVISIBLENoTextLengthEqualsGONE = NoTextLengthEquals0?android.view.View.GONE:android.view.View.VISIBLE;
                // read PopupData.getYesText().length() == 0 ? View.GONE : View.VISIBLE
                yesTextVISIBLEYesTextLengthEqualsGONE = yesTextLengthEquals0?android.view.View.GONE:android.view.View.VISIBLE;
        }

        // TextViewBindingAdapter.setText skips the update when the new text matches what the view
        // already shows, so a rebind with unchanged strings leaves the views as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: getNoText() returning "" gives length 0, so noText becomes View.GONE and is
            // also given the empty text.
            this.noText.setVisibility(noTextVISIBLENoTextLengthEqualsGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noText, popupDataBuffReturnPopupDataGetNoText);
            this.yesText.setVisibility(yesTextVISIBLEYesTextLengthEqualsGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesText, popupDataBuffReturnPopupDataGetYesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, popupDataBuffReturnPopupDataGetMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, popupDataBuffReturnPopupDataGetTitle);
        }
        // 0x5 is the clickListener bit (0x1) plus the full-invalidate bit; a null listener removes
        // any earlier one from titleText.
        if ((dirtyFlags & 0x5L) != 0) {

            this.titleText.setOnClickListener(clickListener);
        }
        // Runs only when 0x4 is pending; title and message get size 14, yesText and noText size
        // 18.
        if ((dirtyFlags & 0x4L) != 0) {
            app.ui.util.ViewUtils.reSizeTextSize(this.titleText, 14f);
            app.ui.util.ViewUtils.reSizeTextSize(this.yesText, 18f);
            app.ui.util.ViewUtils.reSizeTextSize(this.noText, 18f);
            app.ui.util.ViewUtils.reSizeTextSize(this.messageText, 14f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): popupData
        flag 2 (0x4L): null
        flag 3 (0x8L): binding.popupData.yesText.length == 0? View.GONE : View.VISIBLE
        flag 4 (0x10L): binding.popupData.yesText.length == 0? View.GONE : View.VISIBLE
        flag 5 (0x20L): binding.popupData.noText.length == 0? View.GONE : View.VISIBLE
        flag 6 (0x40L): binding.popupData.noText.length == 0? View.GONE : View.VISIBLE
    flag mapping end*/
}
