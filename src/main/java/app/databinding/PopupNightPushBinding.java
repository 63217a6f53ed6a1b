/*
 * Binds a popup with title, message, confirm and cancel texts to a click listener. The listener
 * goes on the title and message texts, and a full refresh sets all four text sizes. dirtyFlags
 * uses 0x1 for a listener change and 0x4 for a full refresh, and the constructor's invalidateAll
 * makes the first pass a full one. setViewModel stores the reference only, and executeBindings
 * reads nothing from it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;
import app.viewmodel4.AgreementViewModel;

public class PopupNightPushBinding extends PopupdialogNightPushPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final FrameLayout pushLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.popup_night_push_main_layout, 5);
        viewsWithIds.put(ViewIds.popup_night_push_rect, 6);
    }

    public PopupNightPushBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots; the main layout (5) and the rect view (6) are found by id, the rest by
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private PopupNightPushBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindingComponents) {
        // No observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindingComponents[4]
                , (TextView) bindingComponents[3]
                , (ConstraintLayout) bindingComponents[5]
                , (TextView) bindingComponents[2]
                , (View) bindingComponents[6]
                , (TextView) bindingComponents[1]
        );

        this.pushLayout = (FrameLayout) bindingComponents[0];
        // The root frame is kept in a private field; its tag and those of the four texts are
        // cleared after mapBindings used them.
        this.pushLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit, which the 0x5 mask also covers, so the listener is
            // reattached on that pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AgreementViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = this.clickListener;
        // 0x5 = listener change (0x1) or full refresh (0x4). The same listener instance is
        // attached to both texts.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setOnClickListener(ClickListener);
            this.messageText.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The title, message and confirm texts get 14 and the cancel text gets 18.
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.messageText, 14.0f);
            ViewUtils.reSizeTextSize(this.confirmText, 14.0f);
            ViewUtils.reSizeTextSize(this.cancelText, 18.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.viewModel == variableId) {
            setViewModel((AgreementViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
