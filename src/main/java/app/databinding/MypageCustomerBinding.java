/*
 * Binds the customer-support page layout to one click listener. setClickListener, called directly
 * or through setVariable, stores the listener, marks bit 0x1 and requests a rebind; invalidateAll
 * marks bit 0x2 for a full refresh. executeBindings snapshots and clears the flags under the lock.
 * It attaches the listener to five views when either bit is set, and it sets text sizes on five
 * labels only on a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class MypageCustomerBinding extends MypageCustomerLayoutBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id-matched views take slots 11 to 20. They follow the root in slot 0 and the ten
        // views filled from binding tags in slots 1 to 10, which gives mapBindings its count of
        // 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.mypage_customer_top_layout, 11);
        sViewsWithIds.put(ViewIds.mypage_customer_top_rect, 12);
        sViewsWithIds.put(ViewIds.mypage_customer_question_rect, 13);
        sViewsWithIds.put(ViewIds.mypage_customer_btn_question, 14);
        sViewsWithIds.put(ViewIds.mypage_customer_email_rect, 15);
        sViewsWithIds.put(ViewIds.mypage_customer_btn_email, 16);
        sViewsWithIds.put(ViewIds.mypage_customer_voice_rect, 17);
        sViewsWithIds.put(ViewIds.mypage_customer_btn_voice, 18);
        sViewsWithIds.put(ViewIds.mypage_customer_nps_rect, 19);
        sViewsWithIds.put(ViewIds.mypage_customer_btn_nps, 20);
    }
    
    /**
     * Starting with every bit set makes the first executeBindings take both branches, so listeners
     * and text sizes are applied once before any setter runs.
     */
    private long mDirtyFlags = -1L;
    
    public MypageCustomerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MypageCustomerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[17]
            );
        // Clears the tags of the views that carry bindings, so mapping tags do not remain for
        // later getTag calls.
        this.icon1.setTag(null);
        this.row1.setTag(null);
        this.row2.setTag(null);
        this.row3.setTag(null);
        this.row4.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.row6.setTag(null);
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
                // Bit 0x2 is the full-refresh bit. On its own it still passes the 0x3 test, so
                // listeners are reapplied along with the text sizes.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks only the listener as changed, so the text-size branch, which needs
            // 0x2, is skipped.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setter that runs during the
            // pass therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x3 covers a listener change (0x1) or a full refresh (0x2). A null listener is passed
        // through as is, which removes any listener set earlier on those five views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon1.setOnClickListener(clickListener);
            this.row1.setOnClickListener(clickListener);
            this.row3.setOnClickListener(clickListener);
            this.row4.setOnClickListener(clickListener);
            this.row6.setOnClickListener(clickListener);
        }
        // Runs only for 0x2, which in practice means the first pass after construction or a pass
        // after any invalidateAll call.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.reSizeTextSize(this.label1, 16.0f);
            ViewUtils.reSizeTextSize(this.label2, 14.0f);
            ViewUtils.reSizeTextSize(this.label3, 14.0f);
            ViewUtils.reSizeTextSize(this.label4, 14.0f);
            ViewUtils.reSizeTextSize(this.label5, 14.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onclick id is accepted. The value is cast to View.OnClickListener, so a value
        // of another type throws ClassCastException. Any other id returns false and leaves state
        // unchanged.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
