/*
 * Binds the login dialog layout to a single click listener. The constructor resolves nine views
 * through mapBindings, hands six of them to the PopupDialogKakaoLoginTypeBinding parent, and keeps
 * the frame and two text views privately. setClickListener raises dirty bit 0x1 and invalidateAll
 * raises bit 0x2. executeBindings sizes the text only for bit 0x2, and attaches the listener to
 * closeButton, kakaoLayout and googleLayout whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

@SuppressWarnings("unchecked")
public class KakaoLoginDialogBinding extends PopupDialogKakaoLoginTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 8 of the bindings array; slots 0 to 5 are filled from the
        // views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.popupdialog_kakaologin_rect, 6);
        sViewsWithIds.put(ViewIds.popupdialog_kakaologin_image_login_with_kakaotalk, 7);
        sViewsWithIds.put(ViewIds.popupdialog_kakaologin_image_login_with_kakaoweb, 8);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;

    public KakaoLoginDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private KakaoLoginDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Each looked-up view has its binding tag cleared, and the root then carries this binding
        // through setRootTag.
        this.frameLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.closeButton.setTag(null);
        this.kakaoLayout.setTag(null);
        this.googleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2. A full pass still reapplies the listener, because executeBindings
            // tests it with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // The field is written before the bit is raised, so the next executeBindings reads the new
        // listener.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and resets them under the lock. A change made during
        // binding sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x2L) != 0) {

            app.ui.util.ViewUtils.reSizeTextSize(this.titleView, 15.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.subtitleView, 15.0f);
        }
        // Mask 0x3 covers both the listener bit and the full-invalidate bit. For example, after
        // setClickListener alone dirtyFlags is 0x1: text sizing is skipped, but 0x1 & 0x3 is
        // nonzero, so the listener is rebound. A null listener removes the listener from all three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeButton.setOnClickListener(clickListener);
            this.kakaoLayout.setOnClickListener(clickListener);
            this.googleLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onclick id is accepted. The cast throws ClassCastException if the value is not
        // an OnClickListener, and any other id returns false.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
