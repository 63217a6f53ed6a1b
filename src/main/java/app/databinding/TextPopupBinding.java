/*
 * Binds a layout with a root ConstraintLayout and one text view, and has no bindable variables.
 * The constructor maps both views, hands the text view to the parent, clears tags and invalidates.
 * The only binding work is resizing the text to 14 when invalidation bit 0x1 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.util.ViewUtils;

public class TextPopupBinding extends VideoListEmptyItemBinding {

    // Include 레이아웃 정보(없음)
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views: mapBindings fills a 2-slot array itself, with slot 0 the root and slot 1
     * the text.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // DataBinding 관리 변수들 변수재 사용하지 말일
    private long mDirtyFlags = ~ 0x00;

    // View들
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;                    // 전체 레이아웃

    // 생성자
    private TextPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and the slot-1 text view to the parent.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);

        super.setRootTag(root);
        // Sets bit 0x1 so the first pass applies the text size.
        invalidateAll();
    }

    // 생성자
    public TextPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View v) {
        this(bindingComponent, v, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, v, 2, sIncludes, sViewsWithIds));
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
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 제너레이트된 코드에서 오는데 아직 이코드가 용도가 무엇인지 잘 모르겠음(required?)
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so a later invalidation starts a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.reSizeTextSize(this.emptyText, 14.0F);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id without storing the value, since this binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
}
