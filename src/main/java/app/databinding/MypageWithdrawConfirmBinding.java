/*
 * Binds a click listener onto a withdrawal-confirmation layout with no observed data. The listener
 * is applied to closeIcon, titleText and subtitleText. A full invalidation sets the text sizes of
 * thirteen text views once. setWithdrawViewModel only stores its argument, while setClickListener
 * marks a dirty bit and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;
import app.ui.util.ViewUtils;
import withdraw.WithdrawViewModel;

/**
 * Dirty bits: 0x2 is the click listener and 0x4 a full invalidation.
 */
public class MypageWithdrawConfirmBinding extends MypageWithdrawConfirmLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id into slots 15 to 18, while slots 0 to 14 come from binding
        // tags.
        sViewsWithIds.put(R.id.mypage_withdraw_confirm_top_layout, 15);
        sViewsWithIds.put(R.id.mypage_withdraw_confirm_top_rect, 16);
        sViewsWithIds.put(R.id.mypage_withdraw_confirm_scroll_rect, 17);
        sViewsWithIds.put(R.id.mypage_withdraw_confirm_rect, 18);
    }

    public MypageWithdrawConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MypageWithdrawConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, so no LiveData is ever registered and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[18]
                , (ImageView) bindings[17]
                , (ConstraintLayout) bindings[15]
                , (ImageView) bindings[16]
        );
        // Clears the binding markers on the fifteen tag-mapped views, including the root
        // contentLayout.
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.reasonOne.setTag(null);
        this.reasonTwo.setTag(null);
        this.reasonThree.setTag(null);
        this.reasonFour.setTag(null);
        this.reasonFive.setTag(null);
        this.reasonSix.setTag(null);
        this.noticeOne.setTag(null);
        this.noticeTwo.setTag(null);
        this.noticeThree.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough because both update masks, 0x6 and 0x4, include it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setWithdrawViewModel(@Nullable WithdrawViewModel WithdrawViewModel) {
        this.mWithdrawViewModel = WithdrawViewModel;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Bit 0x2 re-applies the listeners without re-running the text sizing, which stays tied to
        // 0x4.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a listener set during the pass is picked
        // up by the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // 0x6 covers a listener change or a full invalidation. Passing a null listener removes
        // click handling from the three views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.closeIcon.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only on full invalidation. reasonOne gets 24F while the other twelve views
            // get 14F.
            ViewUtils.reSizeTextSize(this.titleText, 14F);
            ViewUtils.reSizeTextSize(this.subtitleText, 14F);
            ViewUtils.reSizeTextSize(this.reasonOne, 24F);
            ViewUtils.reSizeTextSize(this.reasonTwo, 14F);
            ViewUtils.reSizeTextSize(this.reasonThree, 14F);
            ViewUtils.reSizeTextSize(this.reasonFour, 14F);
            ViewUtils.reSizeTextSize(this.reasonFive, 14F);
            ViewUtils.reSizeTextSize(this.reasonSix, 14F);
            ViewUtils.reSizeTextSize(this.noticeOne, 14F);
            ViewUtils.reSizeTextSize(this.noticeTwo, 14F);
            ViewUtils.reSizeTextSize(this.noticeThree, 14F);
            ViewUtils.reSizeTextSize(this.confirmText, 14F);
            ViewUtils.reSizeTextSize(this.cancelText, 14F);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only the onclick id is accepted and any other id returns false, so setWithdrawViewModel
        // is reached only by a direct call.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
