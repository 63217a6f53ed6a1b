/*
 * Styles a settings menu row from a MenuItem, copies edits in the secondary text view back into
 * the item, and reports row clicks. The setters mark 0x1 for menuItem and 0x2 for
 * itemClickListener, and invalidateAll sets 0x4. executeBindings splits rows into MAIN rows, which
 * show a chevron, and other rows, whose check icon and secondary color follow isSelected. The root
 * layout gets a ClickCallbacks listener built with this object and id 1, and onCallbackClick hands
 * the current item to the callback.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sports.player.DataBindingIds;

public class SettingMenuItemBindingImpl extends SettingMenuItemBinding implements app.player.listener.ClickCallbacks.ClickCallback {

    /**
     * There are no included layouts or id lookups, so all four views are found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and attached to the root layout during a full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;
    // writes text edited in secondaryText back to the menu item
    private androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current text as a String. When an item is bound it writes the text
            // into the item, and with no item the edit is dropped.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondaryText);
            app.player.setting.MenuItem item = SettingMenuItemBindingImpl.this.menuItem;
            if (item != null) {
                item.setSecondaryText(text);
            }
        }
    };


    public SettingMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are: 0 the root layout, 1 the secondary text, 2 the primary text and 3
        // the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the listener exists before the first pass attaches it.
        rootClickListener = new app.player.listener.ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches the styling mask 0x5 and the listener mask 0x4.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id changes nothing and returns false. A wrong value type throws at
        // the cast.
        boolean variableSet = true;
        if (DataBindingIds.itemClickListener == variableId) {
            setItemClickListener((app.fenvotra.gesture.DataCallback) variable);
        }
        else if (DataBindingIds.menuItem == variableId) {
            setMenuItem((app.player.setting.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable app.fenvotra.gesture.DataCallback ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            // No mask in executeBindings tests this bit, because onCallbackClick reads the
            // listener field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setMenuItem(@Nullable app.player.setting.MenuItem MenuItem) {
        this.menuItem = MenuItem;
        synchronized(this) {
            // Redoes all the row's text and styling. The selection color and check visibility
            // follow through the derived bits set inside executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.menuItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by a concurrent setter
            // carry into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.player.setting.MenuItem menuItem = this.menuItem;
        java.lang.String menuItemGetSecondaryText = null;
        java.lang.String menuItemGetPrimaryText = null;
        boolean isMainMenu = false;
        float iconEndMargin = 0.0f;
        android.graphics.drawable.Drawable iconDrawable = null;
        int primaryTextColor = 0;
        float iconSize = 0.0f;

        if ((dirtyFlags & 0x5L) != 0) {
            app.player.menu.MenuType menuType = null;
            // A null item leaves menuType null, so the row is styled as a non-MAIN row with null
            // texts.
            if (menuItem != null) {
                menuType = menuItem.getMenuType();
                menuItemGetSecondaryText = menuItem.getSecondaryText();
                menuItemGetPrimaryText = menuItem.getPrimaryText();
            }
            isMainMenu = menuType == app.player.menu.MenuType.MAIN;
            if((dirtyFlags & 0x5L) != 0) {
                // marks the bits of every expression that depends on the menu type
                if(isMainMenu) {
                    dirtyFlags |= 0x11550L;
                }
                else {
                    dirtyFlags |= 0x8aa8L;
                }
            }
            // For example, a MAIN row gets a size 16 chevron with end margin 34 and white primary
            // text. Any other row gets a size 24 check icon, end margin 30 and dark primary text.
            iconEndMargin = isMainMenu ? 34.0f : 30.0f;
            iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), isMainMenu ? app.sports.player.DrawableRes.icon_16_chevron_right_gray_900 : app.sports.player.DrawableRes.check_24_selected_red_700);
            primaryTextColor = isMainMenu ? androidx.databinding.ViewDataBinding.getColorFromResource(primaryText, app.sports.player.ColorRes.color_white) : androidx.databinding.ViewDataBinding.getColorFromResource(primaryText, app.sports.player.ColorRes.color_22_black);
            iconSize = isMainMenu ? 16.0f : 24.0f;
        }
        int secondaryTextColor = 0;
        int selectedIconVisibility = 0;

        // Runs only when the non-MAIN branch above set 0x80 or 0x200, because setters never set
        // those bits. MAIN rows therefore skip the selection lookup.
        if ((dirtyFlags & 0x280L) != 0) {
            boolean menuItemIsSelected = false;
            if (menuItem != null) {
                menuItemIsSelected = menuItem.isSelected();
            }
            // 0x80 guards the secondary text color and 0x200 guards the check icon's visibility.
            // The non-MAIN branch sets both together.
            if((dirtyFlags & 0x80L) != 0) {
                if(menuItemIsSelected) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(menuItemIsSelected) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                // A selected non-MAIN row gets red secondary text, and an unselected one gets
                // white.
                secondaryTextColor = menuItemIsSelected ? androidx.databinding.ViewDataBinding.getColorFromResource(secondaryText, app.sports.player.ColorRes.color_selected_red) : androidx.databinding.ViewDataBinding.getColorFromResource(secondaryText, app.sports.player.ColorRes.color_white);
            }
            if((dirtyFlags & 0x200L) != 0) {
                // A selected row shows its check (0, View.VISIBLE), and an unselected row hides it
                // (8, View.GONE).
                selectedIconVisibility = menuItemIsSelected ? 0 : 8;
            }
        }
        int iconVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // MAIN rows override the secondary color with gray whatever their selection, and
            // always show their chevron.
            if (isMainMenu) {
                secondaryTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(secondaryText, app.sports.player.ColorRes.color_99_gray);
            }
            iconVisibility = isMainMenu ? 0 : selectedIconVisibility;
        }
        else {
            secondaryTextColor = 0;
        }

        // Texts, colors, icon and sizes are rewritten together whenever the item bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            this.icon.setVisibility(iconVisibility);
            app.view.binding.ViewBindingAdaptersKt.setCustomWidthSize(this.icon, iconSize);
            app.view.binding.ViewBindingAdaptersKt.setCustomHeightSize(this.icon, iconSize);
            app.view.binding.ViewBindingAdaptersKt.setCustomEndMargin(this.icon, iconEndMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, menuItemGetPrimaryText);
            this.primaryText.setTextColor(primaryTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, menuItemGetSecondaryText);
            this.secondaryText.setTextColor(secondaryTextColor);
        }
        // Runs only on a full refresh. On the first pass the texts above are set before the
        // watcher is attached, so the initial secondary text is not written back into the item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
            // With only the inverse listener given, setTextWatcher calls textAttrChanged after
            // each change to secondaryText's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryText, null, null, null, textAttrChanged);
        }
    }

    @Override
    public final void onCallbackClick(int callbackId, android.view.View view) {
        // Both fields are read at click time, so the callback receives whichever item is bound
        // then, which may be null. callbackId and view are ignored, and a null callback makes the
        // click do nothing.
        app.player.setting.MenuItem menuItem = this.menuItem;
        app.fenvotra.gesture.DataCallback itemClickListener = this.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onData(menuItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
