/*
 * Binds a popup layout with a message text, a right-hand icon, a bubble layout and a pointer
 * image. The constructor maps the inflated views into an array, passes four of them to the parent
 * binding and keeps the root, then invalidates so the first pass runs. setClickListener stores the
 * listener and sets dirty bit 0x1, while invalidateAll replaces all flags with 0x2.
 * executeBindings takes and clears the flags under the object lock. It attaches the listener to
 * the right icon when either bit is set, and resizes the message text to 12 only on a full
 * invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensatra.gartevex.R;
import app.ui.util.ViewUtils;

/**
 * 데이터 제공 정보 팝업 바인더
 */

public class PopupGartevexDataProvideBinding extends GartevexDataProvideInfoPopupItemBinding {

    // 1. mDirtyFlags: View들을 valid check하기 위한 변수들
    private long mDirtyFlags = ~ 0x00;

    // 2. Views
    // 2.1 RootLayout
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 서브 Views
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the bubble layout goes to slot 3 and the
     * pointer image to slot 4, matching the casts in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.popup_sporkidataprovide_layout, 3);                          // BubbleLayout
        sViewsWithIds.put(R.id.popup_sporkidataprovide_bubble_point, 4);                    // BubblePoint
    }

    /**
     * Constructor: View들을 연결
     * */
    public PopupGartevexDataProvideBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View v) {
        // mapBindings fills a 5-slot array from the root view; slots not listed in sViewsWithIds
        // are located by mapBindings from the layout itself.
        this(bindingComponent, v, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, v, 5, sIncludes, sViewsWithIds));
    }

    /**
     * 생성자: View들을 초기화
     * */
    private PopupGartevexDataProvideBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Passes 0 observable fields and the views in slots 4, 2, 3 and 1 to the parent, in the
        // parent's parameter order, so each slot must stay paired with the matching parameter.
        super(bindingComponent, root, 0 ,
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.TextView) bindings[1]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the views this binding writes to.
        this.rootLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.messageText.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        super.setRootTag(root);
        // Marks the full-invalidation bit so the first executeBindings applies both the listener
        // and the text size.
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
        synchronized (this) {
            // Assigns rather than ORs, so earlier flags, including the all-ones start value, are
            // replaced by the single bit 0x2; executeBindings still applies the listener because
            // its 0x3 mask includes 0x2.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Returns false for every field: the constructor registers 0 observable fields, so no field
     * change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 제너레이트된 코드에서 오는데 아직 이코드가 용도가 무엇인지 잘 모르겠음(required?)
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // change made during a pass is not lost between the read and the clear.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the numeric property id before scheduling the rebind.
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so changes made after this point mark a
        // new pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        View.OnClickListener clickListener = this.clickListener;
        // 0x3 means listener changed or full invalidation; a null listener is passed through and
        // clears the icon's click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rightIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.reSizeTextSize(this.messageText, 12.0F);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onClick id is accepted; any other id returns false so the caller knows the
        // variable does not belong here.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
