/*
 * Binds the withdrawal-reason screen. It shows five reason entries taken from WithdrawMemoConfig,
 * marks the selected reason using a counter LiveData from CountViewModel, formats a string into
 * emptyText, and gives one click listener to twelve views. Setters and the counter's change
 * callback set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears
 * them, then updates only the groups whose bits are set. The reason pairs are written to views
 * only on a full rebind, while the selection, the listener and the formatted text each have their
 * own mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.withdraw.binding.MypageBindings;
import com.fensatra.gartevex.R;
import app.withdraw.WithdrawMemoConfig;
import app.ui.util.ViewUtils;
import app.viewmodel3.CountViewModel;

public class WithdrawReasonBinding extends MypageWithdrawReasonBinding  {

    /**
     * No layouts are included here, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Views with ids but no binding expressions (slots 14 to 17), which are still passed to the
     * superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    // Dirty bits: 0x1 selected reason, 0x2 click listener, 0x4 view model,
    // 0x8 withdraw reason, 0x10 full rebind.
    private long mDirtyFlags = -1L;

    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mypage_withdraw_reason_top_layout, 14);
        sViewsWithIds.put(R.id.mypage_withdraw_reason_top_rect, 15);
        sViewsWithIds.put(R.id.mypage_withdraw_reason_scroll, 16);
        sViewsWithIds.put(R.id.mypage_withdraw_reason_rect, 17);
    }

    public WithdrawReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array, and the private constructor casts each slot into the
        // superclass's typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludedLayouts, sViewsWithIds));
    }
    private WithdrawReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single counter LiveData
        // registered as field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0], (TextView) bindings[11], (ImageView) bindings[12]
            , (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[10]
            , (TextView) bindings[13], (ImageView) bindings[6], (ImageView) bindings[4]
            , (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[5]
            , (TextView) bindings[3], (ImageView) bindings[17], (ScrollView) bindings[16]
            , (ConstraintLayout) bindings[14], (ImageView) bindings[15], (TextView) bindings[2]
            );

        // Clears the tags that mapBindings used to locate views; several of these views get reason
        // tags on the first full rebind.
        rootLayout.setTag(null);
        titleText.setTag(null);
        backImage.setTag(null);
        closeImage.setTag(null);
        checkImage.setTag(null);
        arrowImage.setTag(null);
        descriptionText.setTag(null);
        iconImage.setTag(null);
        logoImage.setTag(null);
        nameText.setTag(null);
        countText.setTag(null);
        dateText.setTag(null);
        noticeText.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with just the full-rebind bit, which every mask in
        // executeBindings includes, so the first pass sets everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only local dirty bits decide here, since there is no child binding to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * A counter change on fieldId 0 marks bit 0x1, which reruns the selection section.
     */
    private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData<Integer> CountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

        /**
         * A new view model sets 0x4, which is in the selection mask 0x15. The counter is therefore
         * re-read and the observer moves to the new model's LiveData.
         */
        @Override
        public void setViewModel(@Nullable CountViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(102);
            super.requestRebind();
        }
        /**
         * Bit 0x8 reformats only emptyText.
         */
        @Override
        public void setWithdrawReason(@Nullable String WithdrawReason) {
            this.withdrawReason = WithdrawReason;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(105);
            super.requestRebind();
        }
        /**
         * Bit 0x2 reassigns the listener on all twelve clickable views.
         */
        @Override
        public void setClickListener(@Nullable View.OnClickListener ClickListener) {
            this.clickListener = ClickListener;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(110);
            super.requestRebind();
        }
    /**
     * Snapshots and clears the flags under the lock, so changes made during the pass set fresh
     * bits for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        CountViewModel viewModel = this.viewModel;
        String withdrawReason = this.withdrawReason;
        String needNewAccountText;
        Integer andSoOnTag;
        Integer notComfortableTag;
        Integer notUseTag;
        Integer contentsTooLowTag;
        Integer needNewAccountTag;
        String andSoOnText;
        String notComfortableText;
        String notUseText;
        String contentsTooLowText;

        // Each reason pair holds display text first and an Integer tag second, and a null pair
        // leaves both null. The pairs are read only on a full rebind, since nothing else marks
        // them dirty.
        if ((dirtyFlags & 0x10L) != 0) {
            kotlin.Pair<String, Integer> needNewAccount = WithdrawMemoConfig.WITHDRAW_REASON_NEED_NEW_ACCOUNT;
            kotlin.Pair<String, Integer> andSoOn = WithdrawMemoConfig.WITHDRAW_REASON_AND_SO_ON;
            kotlin.Pair<String, Integer> notComfortable = WithdrawMemoConfig.WITHDRAW_REASON_NOT_COMFORTABLE;
            kotlin.Pair<String, Integer> notUse = WithdrawMemoConfig.WITHDRAW_REASON_NOT_USE;
            kotlin.Pair<String, Integer> contentsTooLow = WithdrawMemoConfig.WITHDRAW_REASON_CONTENTS_TOO_LOW;
            if (needNewAccount != null) {
                needNewAccountTag = needNewAccount.getSecond();
                needNewAccountText = needNewAccount.getFirst();
            } else {
                needNewAccountText = null;
                needNewAccountTag = null;
            }
            if (andSoOn != null) {
                andSoOnText = andSoOn.getFirst();
                andSoOnTag = andSoOn.getSecond();
            } else {
                andSoOnTag = null;
                andSoOnText = null;
            }
            if (notComfortable != null) {
                notComfortableText = notComfortable.getFirst();
                notComfortableTag = notComfortable.getSecond();
            } else {
                notComfortableTag = null;
                notComfortableText = null;
            }
            if (notUse != null) {
                notUseText = notUse.getFirst();
                notUseTag = notUse.getSecond();
            } else {
                notUseTag = null;
                notUseText = null;
            }
            if (contentsTooLow != null) {
                contentsTooLowText = contentsTooLow.getFirst();
                contentsTooLowTag = contentsTooLow.getSecond();
            } else {
                contentsTooLowTag = null;
                contentsTooLowText = null;
            }
        } else {
            needNewAccountText = null;
            needNewAccountTag = null;
            andSoOnTag = null;
            notComfortableTag = null;
            notUseTag = null;
            contentsTooLowTag = null;
            andSoOnText = null;
            notComfortableText = null;
            notUseText = null;
            contentsTooLowText = null;
        }
        // 0x15 is counter, view model or full rebind.
        long selectionDirty = dirtyFlags & 0x15L;
        int selectedReason = 0;
        boolean hasSelection;
        if (selectionDirty != 0) {
            androidx.lifecycle.LiveData viewModelF;
            if (viewModel != null) {
                viewModelF = viewModel.getCounter();
            } else {
                viewModelF = null;
            }
            updateLiveDataRegistration(0, viewModelF);
            // A null view model, LiveData or value unboxes to 0, meaning no selection. Example: a
            // counter of 3 makes hasSelection true, so descriptionText is enabled and each of the
            // five images receives 3; a counter of 0 disables descriptionText.
            selectedReason = ViewDataBinding.safeUnbox(viewModelF != null ? (Integer) viewModelF.getValue() : null);
            hasSelection = selectedReason > 0;
            if (selectionDirty != 0) {
                dirtyFlags |= hasSelection ? 64L : 32L;
            }
        } else {
            hasSelection = false;
        }
        // 0x18 is the reason string or full rebind; the string is passed as the format argument of
        // the resource text shown in emptyText.
        long usernameDirty = dirtyFlags & 0x18L;
        String usernameText = usernameDirty != 0
                ? emptyText.getResources().getString(R.string.mypage_withdraw_reason_username, withdrawReason)
                : null;

        // Each reason gets a text view and an image carrying the same Integer tag. The pairs are:
        // and-so-on on titleText and backImage, contents-too-low on nameText and checkImage,
        // need-new-account on countText and arrowImage, not-comfortable on dateText and iconImage,
        // and not-use on noticeText and logoImage. A click on either view of a pair therefore
        // reaches the listener with a view holding the same tag.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewUtils.reSizeTextSize(titleText, 14.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, andSoOnText);
            this.titleText.setTag(andSoOnTag);
            this.backImage.setTag(andSoOnTag);
            this.checkImage.setTag(contentsTooLowTag);
            this.arrowImage.setTag(needNewAccountTag);
            ViewUtils.reSizeTextSize(descriptionText, 14.0f);
            this.iconImage.setTag(notComfortableTag);
            this.logoImage.setTag(notUseTag);
            ViewUtils.reSizeTextSize(nameText, 14.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, contentsTooLowText);
            this.nameText.setTag(contentsTooLowTag);
            ViewUtils.reSizeTextSize(countText, 14.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, needNewAccountText);
            this.countText.setTag(needNewAccountTag);
            ViewUtils.reSizeTextSize(dateText, 14.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, notComfortableText);
            this.dateText.setTag(notComfortableTag);
            ViewUtils.reSizeTextSize(noticeText, 14.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, notUseText);
            this.noticeText.setTag(notUseTag);
            ViewUtils.reSizeTextSize(emptyText, 24.0f);
        }
        // 0x12 is the listener bit or full rebind; closeImage and descriptionText get the listener
        // but no reason tag.
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.backImage.setOnClickListener(clickListener);
            this.closeImage.setOnClickListener(clickListener);
            this.checkImage.setOnClickListener(clickListener);
            this.arrowImage.setOnClickListener(clickListener);
            this.descriptionText.setOnClickListener(clickListener);
            this.iconImage.setOnClickListener(clickListener);
            this.logoImage.setOnClickListener(clickListener);
            this.nameText.setOnClickListener(clickListener);
            this.countText.setOnClickListener(clickListener);
            this.dateText.setOnClickListener(clickListener);
            this.noticeText.setOnClickListener(clickListener);
        }
        // Passes the selected counter value to each of the five reason images, and enables
        // descriptionText only once a value above zero is selected.
        if ((dirtyFlags & 0x15L) != 0) {
            MypageBindings.mypagewithdrawreasonselect(this.backImage, selectedReason);
            MypageBindings.mypagewithdrawreasonselect(this.checkImage, selectedReason);
            MypageBindings.mypagewithdrawreasonselect(this.arrowImage, selectedReason);
            this.descriptionText.setEnabled(hasSelection);
            MypageBindings.mypagewithdrawreasonselect(this.iconImage, selectedReason);
            MypageBindings.mypagewithdrawreasonselect(this.logoImage, selectedReason);
        }
        // Guarded by the same mask that computed usernameText, so the null default is never
        // written.
        if (usernameDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, usernameText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.mypagewithdrawreasonviewmodel == variableId) {
            setViewModel((CountViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.nickname == variableId) {
            setWithdrawReason((String) variable);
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
