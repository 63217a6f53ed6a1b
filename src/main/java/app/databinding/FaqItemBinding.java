/*
 * Binds an FAQ entry's subject to the title TextView of a four-view layout. setViewModel stores
 * the FaqData and sets bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings reads and clears those bits under the object's lock and updates only what they
 * cover. setVariable forwards the faqData variable id to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import faq.FaqData;

public class FaqItemBinding extends FaqItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views are found by id rather than by binding tag. The values are their slots in
        // the array from mapBindings, so slots 2 and 3 become the two image views passed to the
        // parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.faq_item_bot_rect, 2);
        sViewsWithIds.put(ViewIds.faq_item_more, 3);
    }

    public FaqItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    private FaqItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
        );
        // Slots 0 and 1 were located through binding tags. Those tags are cleared once mapping is
        // done.
        this.title.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies the text size as well as
        // the subject.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable FaqData viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelFaqSubject = null;
        FaqData viewModel = this.viewModel;

        // Mask 0x3 covers both a new view model and a full refresh. With a null view model the
        // subject stays null, and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.faqSubject
                    viewModelFaqSubject = viewModel.getFaqSubject();
                }
        }


        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on the full-refresh bit 0x2. The size is applied once after construction
            // or invalidateAll, not on every setViewModel call.
            ViewUtils.reSizeTextSize(this.title, 14f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelFaqSubject);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (app.resources2.DataBindingIds.faqData == variableId) {
            setViewModel((FaqData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
