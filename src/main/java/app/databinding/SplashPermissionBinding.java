/*
 * Binds a permission screen's texts and layouts to one click listener. mapBindings fills 21 slots,
 * of which 13 to 20 are located by id and passed on unchanged. The listener is set on the title
 * text only, and a full refresh sets the sizes of twelve text views. dirtyFlags uses 0x1 for a
 * listener change and 0x2 for a full refresh, and the constructor's invalidateAll makes the first
 * pass a full one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class SplashPermissionBinding extends SplashPermissionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout2;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.splash_permission_top_rect, 13);
        viewsWithIds.put(ViewIds.splash_permission_scrollview, 14);
        viewsWithIds.put(ViewIds.splash_permission_scroll_rect, 15);
        viewsWithIds.put(ViewIds.splash_permission_selectable_permission_layout, 16);
        viewsWithIds.put(ViewIds.splash_permission_alarm_image_layout, 17);
        viewsWithIds.put(ViewIds.splash_permission_selectable_media_permission_layout, 18);
        viewsWithIds.put(ViewIds.splash_permission_media_image_layout, 19);
        viewsWithIds.put(ViewIds.splash_permission_permission_info_layout, 20);
    }

    public SplashPermissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 is the root, 1 to 12 are tagged texts, and 13 to 20 come from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private SplashPermissionBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindingComponents) {
        // Arguments follow the base class field order, not slot order; for example, the first is
        // slot 17 and the second slot 12. Swapping any two hands views to the wrong fields.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindingComponents[17]
                , (TextView) bindingComponents[12]
                , (TextView) bindingComponents[5]
                , (TextView) bindingComponents[6]
                , (ConstraintLayout) bindingComponents[19]
                , (TextView) bindingComponents[7]
                , (TextView) bindingComponents[3]
                , (TextView) bindingComponents[4]
                , (TextView) bindingComponents[8]
                , (TextView) bindingComponents[10]
                , (ConstraintLayout) bindingComponents[20]
                , (View) bindingComponents[15]
                , (ScrollView) bindingComponents[14]
                , (ConstraintLayout) bindingComponents[18]
                , (TextView) bindingComponents[2]
                , (TextView) bindingComponents[11]
                , (TextView) bindingComponents[9]
                , (ConstraintLayout) bindingComponents[16]
                , (TextView) bindingComponents[1]
                , (View) bindingComponents[13]
        );

        this.rootLayout2 = (ConstraintLayout) bindingComponents[0];
        // Tags are cleared for the root and the twelve tagged texts; the views found by id are
        // left alone.
        this.rootLayout2.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.permissionText.setTag(null);
        this.itemTitleText.setTag(null);
        this.itemDescText.setTag(null);
        this.itemStatusText.setTag(null);
        this.confirmText.setTag(null);
        this.cancelText.setTag(null);
        this.footerTitleText.setTag(null);
        this.footerDescText.setTag(null);
        this.footerLinkText.setTag(null);
        this.agreeText.setTag(null);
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
            // 0x2 is in both the 0x3 and 0x2 masks, so a full refresh reattaches the listener and
            // resizes every text.
            dirtyFlags = 0x2L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = this.clickListener;
        // 0x3 = listener change (0x1) or full refresh (0x2); only the title text receives the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Most texts get 14; the confirm, cancel, footer description and link texts get 12,
            // and the agree text gets 24.
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.messageText, 14.0f);
            ViewUtils.reSizeTextSize(this.permissionText, 14.0f);
            ViewUtils.reSizeTextSize(this.itemTitleText, 14.0f);
            ViewUtils.reSizeTextSize(this.itemDescText, 14.0f);
            ViewUtils.reSizeTextSize(this.itemStatusText, 14.0f);
            ViewUtils.reSizeTextSize(this.confirmText, 12.0f);
            ViewUtils.reSizeTextSize(this.cancelText, 12.0f);
            ViewUtils.reSizeTextSize(this.footerTitleText, 14.0f);
            ViewUtils.reSizeTextSize(this.footerDescText, 12.0f);
            ViewUtils.reSizeTextSize(this.footerLinkText, 12.0f);
            ViewUtils.reSizeTextSize(this.agreeText, 24.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
