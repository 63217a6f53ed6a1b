/*
 * Keeps a settings popup menu row in sync with its MenuItem. Each setter stores its variable, sets
 * a dirty bit (0x1 menu item, 0x2 click listener, 0x4 everything) and requests a rebind.
 * executeBindings later takes and clears those bits and pushes title, summary, icon drawable, icon
 * size, margin, visibility and summary colour into the views. Edits made in the summary view flow
 * back through summaryWatcher into the item's secondary text, and a click on the root layout
 * reports the current item to the click listener. The dirty-flag field is shared between threads,
 * so each read or write of it sits inside synchronized (this).
 */
package app.player.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.fenvotra.gesture.DataCallback;
import app.sports.player.ColorRes;
import app.sports.player.DataBindingIds;
import app.sports.player.DrawableRes;
import app.view.binding.ViewBindingAdaptersKt;
import app.player.listener.ClickCallbacks;
import app.player.listener.ClickCallbacks.ClickCallback;
import app.player.setting.MenuItem;
import app.player.menu.MenuType;
import androidx.appcompat.content.res.AppCompatResources;
import app.resources.DrawableHelper;

public class PlayerSettingPopupMenuItemBindingImpl extends PlayerSettingPopupMenuItemBinding implements ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root view from binding index 0; it takes the click listener for the whole row.
     */
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Built once in the constructor and attached to the summary view only during a full rebind.
     */
    private InverseBindingListener summaryWatcher;
    /**
     * Bit set of pending changes; zero means the views already match the variables.
     */
    private long dirtyFlags;

    public PlayerSettingPopupMenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps four views into an array indexed 0 root, 1 summary, 2 title, 3 icon, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayerSettingPopupMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // writes text edited in the summary view back to the menu item
        this.summaryWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String summaryTextString = TextViewBindingAdapter.getTextString(summary);
                MenuItem menuItemVal = menuItem;
                // With no menu item bound, the edited text is dropped.
                if (menuItemVal != null) {
                    menuItemVal.setSecondaryText(summaryTextString);
                }
            }
        };
        // Overwritten by invalidateAll at the end of the constructor, which leaves only the
        // full-rebind bit.
        this.dirtyFlags = -1L;
        this.icon.setTag( null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag( null);
        this.title.setTag( null);
        this.summary.setTag( null);
        setRootTag(root);
        // The listener is given this binding as its callback with source id 1; onCallbackClick
        // ignores the id.
        this.clickListener = new ClickCallbacks(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // listener and the watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 0x4 is part of every check in executeBindings that updates a
            // view, so on its own it forces a full update.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int _fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (DataBindingIds.itemClickListener == variableId) {
            setItemClickListener((DataCallback) variable);
            return true;
        } else if (DataBindingIds.menuItem == variableId) {
            setMenuItem((MenuItem) variable);
            return true;
        }
        // Returns false for any other id and leaves the binding unchanged.
        return false;
    }

    @Override
    public void setItemClickListener(DataCallback itemClickListener) {
        // Bit 0x2 alone updates no view in executeBindings, because the click handler reads this
        // field at the moment of the click.
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.itemClickListener);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Both fields are read at click time, so the listener gets the item bound at that moment,
        // which may be null.
        MenuItem menuItem = this.menuItem;
        boolean itemClickListenerJavaLangObjectNull;
        DataCallback itemClickListener = this.itemClickListener;

        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {

            itemClickListener.onData(menuItem);
        }
    }

    @Override
    public void setMenuItem(MenuItem menuItem) {
        // Bit 0x1 makes executeBindings read this item's type, texts and selection state again.
        this.menuItem = menuItem;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.menuItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the pending bits in one locked step, so changes made during the
            // rest of the pass set new bits and request another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemSelected = false;
        MenuItem menuItem = this.menuItem;
        String menuItemSummary = null;
        boolean menuTypeMAIN = false;
        String menuItemTitle = null;
        Drawable iconMenuTypeMAINIconGrayIconChevronRightGray700IconCheck24SelectedGetDrawableIconContextAndroidRDrawableIconChevronRightGray700DrawableDrawable = null;
        float iconMenuTypeMAINHelperDPToF24F16F = 0;
        MenuType iconMenuType = null;
        float iconMenuTypeMAINHelperDPToFF24f = 0;
        int icon1ItemSelectedGoneVISIBLE = 0;
        int icon1ItemSelectedSummaryContextAndroidColorRColorSelectedRed2SummaryContextAndroidColorRColor22Black = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves the type null, so the row is treated as non-main and both texts
            // are bound as null.
            if (menuItem != null) {
                iconMenuType = menuItem.getMenuType();
                menuItemSummary = menuItem.getSecondaryText();
                menuItemTitle = menuItem.getPrimaryText();
            }
            menuTypeMAIN = (iconMenuType) == (MenuType.MAIN);
            if ((dirtyFlags & 0x5L) != 0) {
                // only non-main items need the selection-dependent color and visibility
                if (menuTypeMAIN) {
                    // These bits choose which values are computed below: main items skip the
                    // selection reads, while non-main items get 0x8 (summary colour) and 0x20
                    // (icon visibility).
                    dirtyFlags |= 0x11150L;
                }
                else {
                    dirtyFlags |= 0x88a8L;
                }
            }

            // Main items show a chevron at size 16 and other items a check mark at size 24; the
            // end margin is 24 in both cases.
            iconMenuTypeMAINIconGrayIconChevronRightGray700IconCheck24SelectedGetDrawableIconContextAndroidRDrawableIconChevronRightGray700DrawableDrawable = menuTypeMAIN ? AppCompatResources.getDrawable(this.icon.getContext(), DrawableRes.icon_16_chevron_right_gray_700) : AppCompatResources.getDrawable(this.icon.getContext(), DrawableRes.check_24_selected);
            iconMenuTypeMAINHelperDPToF24F16F = menuTypeMAIN ? 16f : 24f;
            iconMenuTypeMAINHelperDPToFF24f = 24f;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Reached only for non-main items, since bits 0x8 and 0x20 come from the non-main
            // branch; a null item counts as not selected.
            itemSelected = menuItem != null ? menuItem.isSelected() : false;
            if ((dirtyFlags & 0x8L) != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x1L << 10;
                }
                else {
                    dirtyFlags |= 0x1L << 9;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x1L << 14;
                }
                else {
                    dirtyFlags |= 0x1L << 13;
                }
            }

            // Example: a selected non-main item gets color_selected_red2 and a visible check mark,
            // while an unselected one gets color_22_black and its icon is GONE.
            icon1ItemSelectedSummaryContextAndroidColorRColorSelectedRed2SummaryContextAndroidColorRColor22Black = (dirtyFlags & 0x8L) != 0 ? (itemSelected ? getColorFromResource(this.summary, ColorRes.color_selected_red2) : getColorFromResource(this.summary, ColorRes.color_22_black)) : 0;
            icon1ItemSelectedGoneVISIBLE = ((dirtyFlags & 0x20L) != 0 && !itemSelected) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (menuTypeMAIN) {
                // Main items replace both values with a gray summary and a visible chevron,
                // whatever their selection state.
                icon1ItemSelectedSummaryContextAndroidColorRColorSelectedRed2SummaryContextAndroidColorRColor22Black = getColorFromResource(this.summary, ColorRes.color_bb_gray);
                icon1ItemSelectedGoneVISIBLE = View.VISIBLE;
            }
        }
        else {
            // These values are not applied, because the view updates below need bit 0x1 or 0x4.
            icon1ItemSelectedSummaryContextAndroidColorRColorSelectedRed2SummaryContextAndroidColorRColor22Black = 0;
            icon1ItemSelectedGoneVISIBLE = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs on a menu item change or a full rebind; a change of only the click listener
            // leaves the views as they are.
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconMenuTypeMAINIconGrayIconChevronRightGray700IconCheck24SelectedGetDrawableIconContextAndroidRDrawableIconChevronRightGray700DrawableDrawable);
            this.icon.setVisibility(icon1ItemSelectedGoneVISIBLE);
            ViewBindingAdaptersKt.setCustomWidthSize(this.icon, iconMenuTypeMAINHelperDPToF24F16F);

            ViewBindingAdaptersKt.setCustomHeightSize(this.icon, iconMenuTypeMAINHelperDPToF24F16F);

            ViewBindingAdaptersKt.setCustomEndMargin(this.icon, iconMenuTypeMAINHelperDPToFF24f);

            TextViewBindingAdapter.setText(this.title, menuItemTitle);
            TextViewBindingAdapter.setText(this.summary, menuItemSummary);
            this.summary.setTextColor(icon1ItemSelectedSummaryContextAndroidColorRColorSelectedRed2SummaryContextAndroidColorRColor22Black);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Done only on a full rebind, because the listener and the watcher are fixed objects
            // created in the constructor.
            this.rootLayout.setOnClickListener(this.clickListener);

            TextViewBindingAdapter.setTextWatcher(this.summary, null, null, null, summaryWatcher);
        }
    }
}
