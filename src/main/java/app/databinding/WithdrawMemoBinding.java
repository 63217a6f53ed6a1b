/*
 * Binds the withdrawal memo screen to a WithdrawMemo model and a click listener. It observes two
 * LiveData from the model. The first is the memo text, whose length without line breaks and spaces
 * decides whether countText is enabled. The second is a keyboard-visibility Boolean that picks
 * countText's background drawable. Observed changes come in through onFieldChange, set a dirty bit
 * and request a rebind; executeBindings then takes and clears the bits, recomputes only the
 * branches whose masks match and applies the results to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import config.AppConstants;
import app.res.DrawableRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import withdraw.WithdrawMemo;

public class WithdrawMemoBinding extends MypageWithdrawMemoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 come from these ids; slots 0 to 4, including the MotionLayout root at 0,
        // come from binding tags.
        sViewsWithIds.put(ViewIds.mypage_withdraw_memo_top_layout, 5);
        sViewsWithIds.put(ViewIds.mypage_withdraw_memo_top_rect, 6);
        sViewsWithIds.put(ViewIds.mypage_withdraw_memo_scroll, 7);
        sViewsWithIds.put(ViewIds.mypage_withdraw_memo_rect, 8);
        sViewsWithIds.put(ViewIds.mypage_withdraw_memo_edit_layout, 9);
    }

    private long mDirtyFlags = -1L;

    public WithdrawMemoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, matching the ten views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WithdrawMemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: LiveData slot 0 for the memo text and slot 1 for keyboard visibility.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        this.backButton.setTag(null);
        this.mypageWithdrawMemoEdit.setTag(null);
        this.countText.setTag(null);
        // The root here is a MotionLayout, so its tag is cleared along with the four bound child
        // views.
        this.motionLayout.setTag(null);
        this.submitText.setTag(null);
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
            // 0x10 alone matches the masks 0x14, 0x19, 0x1a and 0x10, so a full invalidation
            // redoes the listeners, text sizes, background and enabled state.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the memo text and slot 1 the keyboard LiveData, the same ids passed to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeStringLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBooleanLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStringLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> StringLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the memo text dirty; other ids
        // return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBooleanLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMemo(@Nullable WithdrawMemo Memo) {
        this.memo = Memo;
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1a, so a new memo makes the next pass re-read and
            // re-observe both of its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        android.view.View.OnClickListener clickListener = this.clickListener;
        WithdrawMemo memo = this.memo;
        boolean memoTextLengthAtLeastMin = true;
        java.lang.Boolean memoRectStyleValue = null;
        android.graphics.drawable.Drawable countTextBackground = null;
        int memoMemoTextLength = 0;

        // 0x1b is the union of the two model branches; a listener-only change (0x4) skips every
        // LiveData read.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData memoMemoText = null;
                java.lang.String memoMemoTextValue = null;

                if (memo != null) {
                    // read memo.getMemoText()
                    memoMemoText = memo.getMemo();
                }
                // Registering the new LiveData, or null, replaces the observer on any earlier one,
                // so the old memo's text no longer triggers rebinds.
                updateLiveDataRegistration(0, memoMemoText);

                if (memoMemoText != null) {
                    // read memo.getMemoText().getValue()
                    memoMemoTextValue = (java.lang.String) memoMemoText.getValue();
                }
                // line breaks and spaces do not count towards the memo length
                if (memoMemoTextValue != null) {
                    memoMemoTextValue = memoMemoTextValue.replace("\n", "");
                }
                if (memoMemoTextValue != null) {
                    memoMemoTextValue = memoMemoTextValue.replace(" ", "");
                }
                if (memoMemoTextValue != null) {
                    // For example, the text a b, newline, c becomes abc with length 3; a null
                    // model, LiveData or value leaves the length at 0.
                    memoMemoTextLength = memoMemoTextValue.length();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData memoRectStyle = null;

                if (memo != null) {
                    // read memo.getRectStyle()
                    memoRectStyle = memo.getKeyboardVisible();
                }
                updateLiveDataRegistration(1, memoRectStyle);

                if (memoRectStyle != null) {
                    // read memo.getRectStyle().getValue()
                    memoRectStyleValue = (java.lang.Boolean) memoRectStyle.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or value takes the
                // selector_common_btn branch.
                boolean memoRectStyleUnboxed = ViewDataBinding.safeUnbox(memoRectStyleValue);
                if(memoRectStyleUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(memoRectStyleUnboxed) {
                        // A visible keyboard picks selector_common_rect; a hidden or unknown one
                        // picks selector_common_btn.
                        countTextBackground = AppCompatResources.getDrawable(this.countText.getContext(), DrawableRes.selector_common_rect);
                }
                else {
                        countTextBackground = AppCompatResources.getDrawable(this.countText.getContext(), DrawableRes.selector_common_btn);
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read memo.getMemoText().getValue().length() < AppConstants.WITHDRAW_MEMO_MIN_LENGTH
            if (memoMemoTextLength < AppConstants.WITHDRAW_MEMO_MIN_LENGTH) {
                memoTextLengthAtLeastMin = false;
            }
            if(memoTextLengthAtLeastMin) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        else {
            memoTextLengthAtLeastMin = false;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // backButton and countText receive the same listener instance; a null listener removes
            // click handling from both.
            this.backButton.setOnClickListener(clickListener);
            this.countText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ViewUtils.reSizeTextSize(this.mypageWithdrawMemoEdit, 14.0f);
            ViewUtils.reSizeTextSize(this.countText, 14.0f);
            ViewUtils.reSizeTextSize(this.submitText, 24.0f);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Uses the same mask as the branch that computed the drawable, so it never applies the
            // null placeholder left when that branch was skipped.
            ViewBindingAdapter.setBackground(this.countText, countTextBackground);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // countText also received the click listener above, and a disabled view does not fire
            // click events, so while the memo is too short its clicks do not reach the listener.
            this.countText.setEnabled(memoTextLengthAtLeastMin);
        }
    }
    /* flag mapping
        flag 0 (0x1L): memo.getMemoText()
        flag 1 (0x2L): memo.getRectStyle()
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): memo
        flag 4 (0x10L): null
        flag 5 (0x20L): memo.getRectStyle().getValue() ? selector_common_rect : selector_common_btn
        flag 6 (0x40L): memo.getRectStyle().getValue() ? selector_common_rect : selector_common_btn
        flag 7 (0x80L): memo.getMemoText().getValue().length() < AppConstants.WITHDRAW_MEMO_MIN_LENGTH ? false : true
        flag 8 (0x100L): memo.getMemoText().getValue().length() < AppConstants.WITHDRAW_MEMO_MIN_LENGTH ? false : true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.mypagewithdrawmemoviewmodel == variableId) {
            // The memo is registered under the mypagewithdrawmemoviewmodel id; passing a value
            // that is not a WithdrawMemo throws ClassCastException.
            setMemo((WithdrawMemo) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
