/*
 * Shows the subject of a loaded FAQ entry in a title view and wires a click handler to an icon
 * view. The view model's result LiveData is registered in observable slot 0, so a new value
 * reaches onFieldChange and sets bit 0x1. setFaq and setClickHandler set bits 0x2 and 0x4 and
 * request a rebind. executeBindings takes and clears the flags, then reruns only the parts whose
 * mask they hit.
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
import androidx.lifecycle.LiveData;

import app.faq.FaqViewModel;
import app.res.ViewIds;
import faq.FaqData;

/**
 * Binding of mypage_faq_detail_layout: the header (back button, the question's subject from the
 * loaded faq) and the container the answer page's web view goes into. Bits: 0x1 loaded faq
 * changed, 0x2 view model, 0x4 click handler, 0x8 full invalidation.
 */
public class MypageFaqDetailBinding extends MypageFaqDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.mypage_faq_detail_btn_back, 2);
        sViewsWithIds.put(ViewIds.mypage_faq_detail_faq_title, 3);
        sViewsWithIds.put(ViewIds.mypage_faq_detail_top_layout, 4);
        sViewsWithIds.put(ViewIds.mypage_faq_detail_top_rect, 5);
        sViewsWithIds.put(ViewIds.mypage_faq_detail_webview_layout, 6);
    }

    private long mDirtyFlags = -1L;

    public MypageFaqDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size. Slot 0 is the root, which only has its tag cleared and is
        // not kept in a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MypageFaqDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots. Only slot 0 is used, by the LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[6]
        );
        ((View) bindings[0]).setTag(null);
        this.attachmentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in both masks 0xb and 0xc, so a full invalidation rebinds the title and
            // the click handler.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (app.resources2.DataBindingIds.viewModel == variableId) {
            setFaq((FaqViewModel) variable);
        } else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFaq(FaqViewModel faq) {
        this.mFaq = faq;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0, a value change of the registered LiveData, marks the title
        // dirty. Any other call returns false and changes nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaqViewModel faq = this.mFaq;
        View.OnClickListener clickHandler = this.mClickHandler;
        // Mask 0xb is 0x8 | 0x2 | 0x1. For example, after setFaq the flags are 0x2: 0x2 & 0xb is
        // nonzero, so the LiveData is registered again and the title set. 0x2 & 0xc is 0, so the
        // click listener is left as it was.
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<FaqData> result = faq != null ? faq.getResultState() : null;
            // Registering null when there is no view model detaches slot 0 from the LiveData it
            // watched before, so an old view model stops triggering rebinds.
            updateLiveDataRegistration(0, result);
            FaqData data = result != null ? result.getValue() : null;
            // A missing view model, LiveData value or subject sets the title to null.
            TextViewBindingAdapter.setText(this.questionTitle, data != null ? data.getFaqSubject() : null);
        }
        // Mask 0xc is 0x8 | 0x4, so the handler is set on the first pass and after each
        // setClickHandler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.questionIcon.setOnClickListener(clickHandler);
        }
    }
}
