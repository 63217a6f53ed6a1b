/*
 * Styles the settings menu panel for two contexts, popup and full panel, from one Boolean, and
 * shows the title text. The setters mark 0x1 for fromPopup and 0x2 for the title, and 0x4 means
 * refresh everything. executeBindings consumes the flags and recomputes only what changed,
 * applying it through view methods and custom adapters. Both masks include 0x4, so the bind the
 * constructor forces applies the styling and the text together.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sports.player.DataBindingIds;

public class SettingMenuBindingImpl extends SettingMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The frame found by id takes slot 4 of the bindings array, after the four tagged views.
        sViewsWithIds = new SparseIntArray();
        // the close button frame has an id but no bound expressions
        sViewsWithIds.put(app.sports.player.ViewIdRes.fl_close_btn, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The top layout and the close icon are bound here, but no public field exposes them.
     */
    @NonNull
    private final android.widget.ImageView closeIcon;

    public SettingMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: 0 the top layout, 1 the title, 2 the close icon, 3 the menu list and
        // 4 the frame found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The public root field receives slot 4, the frame, not slot 0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the tagged views have their tag cleared. The frame was found by id, so its tag is
        // left alone.
        this.rootLayout.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[2];
        this.closeIcon.setTag(null);
        this.menuList.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks, so the next pass recomputes the styling and the
                // title.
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
        if (DataBindingIds.title == variableId) {
            setTitle((String) variable);
        }
        else if (DataBindingIds.fromPopup == variableId) {
            setFromPopup((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.titleText = Title;
        synchronized(this) {
            // Sets only the title bit, so changing the text does not redo the styling work.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.title);
        super.requestRebind();
    }
    @Override
    public void setFromPopup(@Nullable Boolean FromPopup) {
        this.fromPopup = FromPopup;
        synchronized(this) {
            // Sets only the fromPopup bit, which triggers the styling block but not the text
            // update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.fromPopup);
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
        java.lang.Boolean fromPopup = this.fromPopup;
        java.lang.String titleText = this.titleText;
        float menuListBottomMargin = 0.0f;
        float closeIconEndMargin = 0.0f;
        float closeIconSize = 0.0f;
        android.graphics.drawable.Drawable closeIconDrawable = null;
        float menuListTopMargin = 0.0f;
        int titleTextColor = 0;
        float titleTopMargin = 0.0f;
        int titleTextStyle = 0;
        float titleTextSize = 0.0f;
        float closeIconTopMargin = 0.0f;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null fromPopup unboxes to false and gets the full-panel styling.
            boolean popup = ViewDataBinding.safeUnbox(fromPopup);
            if((dirtyFlags & 0x5L) != 0) {
                // marks the bits of every expression that depends on fromPopup
                if(popup) {
                    dirtyFlags |= 0x555550L;
                }
                else {
                    dirtyFlags |= 0x2aaaa8L;
                }
            }
            // Each styled value picks between two constants. For example, popup true gives a close
            // icon of size 16 with end margin 24 and top margin 26, title size 14, style 0 in
            // gray, and list margins of 10 top and 14 bottom. False gives 24, 30, 30, 16, style 1
            // in white, 12 and 0.
            closeIconTopMargin = popup ? 26.0f : 30.0f;
            titleTextStyle = popup ? 0 : 1;
            menuListTopMargin = popup ? 10.0f : 12.0f;
            // The color is resolved from resources against the title view each time this block
            // runs.
            titleTextColor = popup ? androidx.databinding.ViewDataBinding.getColorFromResource(title, app.sports.player.ColorRes.color_99_gray) : androidx.databinding.ViewDataBinding.getColorFromResource(title, app.sports.player.ColorRes.color_white);
            menuListBottomMargin = popup ? 14.0f : 0.0f;
            titleTopMargin = popup ? 24.0f : 31.0f;
            closeIconSize = popup ? 16.0f : 24.0f;
            closeIconEndMargin = popup ? 24.0f : 30.0f;
            // The drawable is loaded through AppCompatResources with the close icon's context,
            // using the gray 16 icon for a popup and the white 24 icon otherwise.
            closeIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(closeIcon.getContext(), popup ? app.sports.player.DrawableRes.icon_16_closed_gray_900 : app.sports.player.DrawableRes.icon_24_closed_white);
            titleTextSize = popup ? 14.0f : 16.0f;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeIcon, closeIconDrawable);
            app.view.binding.ViewBindingAdaptersKt.setCustomEndMargin(this.closeIcon, closeIconEndMargin);
            app.view.binding.ViewBindingAdaptersKt.setCustomTopMargin(this.closeIcon, closeIconTopMargin);
            // The same size is written to width and height, so the icon stays square.
            app.view.binding.ViewBindingAdaptersKt.setCustomWidthSize(this.closeIcon, closeIconSize);
            app.view.binding.ViewBindingAdaptersKt.setCustomHeightSize(this.closeIcon, closeIconSize);
            app.view.binding.ViewBindingAdaptersKt.setCustomTopMargin(this.menuList, menuListTopMargin);
            app.view.binding.ViewBindingAdaptersKt.setCustomBottomMargin(this.menuList, menuListBottomMargin);
            this.title.setTextColor(titleTextColor);
            app.view.binding.ViewBindingAdaptersKt.setCustomTextStyle(this.title, titleTextStyle);
            app.view.binding.ViewBindingAdaptersKt.setCustomTextSize(this.title, titleTextSize);
            app.view.binding.ViewBindingAdaptersKt.setCustomTopMargin(this.title, titleTopMargin);
        }
        // The text is set only when the title bit or the full-refresh bit is set. A null titleText
        // is passed to TextViewBindingAdapter.setText as is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
