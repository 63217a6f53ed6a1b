/*
 * Concrete binding for a selectable list row that styles itself from a Boolean selected flag and
 * fills its texts from an app.contents.GroupHeader. Three setters, or setVariable with ids 72, 21
 * and 109, store the value, raise bit 0x1, 0x2 or 0x4 and request a rebind. executeBindings reads
 * a snapshot of those bits plus invalidateAll's 0x8 and updates only the matching views. The
 * selected flag picks the check icon, both text colors and the row background, while the group
 * header supplies the count text and the HTML-parsed title and is stored as itemLayout's tag; the
 * listener goes to itemLayout.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;

public class ZaltaRelItemBindingImpl extends PopupdialogContentsgroupSelectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the rect view is found by id, in slot 4 of the 5-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popupdialog_syrotec_select_item_rect, 4);
    }

    public ZaltaRelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ZaltaRelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root, bindings[0], is passed to the parent as one of its views, so this class keeps
        // no separate mboundView0 field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The rect view keeps its tag because it was found by id, not by a binding marker.
        this.checkIcon.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0x9, 0xa, 0xc, 0x8), so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x8L;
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

    /**
     * Unknown ids return false; a wrongly typed value fails the cast, e.g. a String passed for id
     * 72 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setSelectItem((app.contents.GroupHeader) variable);
        }
        else if (109 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A boxed Boolean, so null is allowed and later unboxes to false.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // The OR is done under the same lock executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Bit 0x2 refreshes the count text, the title and the itemLayout tag on the next pass.
     */
    @Override
    public void setSelectItem(@Nullable app.contents.GroupHeader SelectItem) {
        this.selectItem = SelectItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x4 rewires only the row's listener.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * With 0 local fields nothing is observed, so no change is ever routed here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped out under the lock so a setter running during this pass lands in the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Selected = this.selected;
        java.lang.String titleTextBuffReturnSelectItemGetGroupTitle = null;
        int colorPrimaryGetColorFromResourceTitleTextAndroidCol = 0;
        int colorPrimaryGetColorFromResourceSubtitleTextAndr = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int ConvertColorToDrawableItemLayoutColorWhiteColorPrimary = 0;
        int SelectItemGetGroupItemCount = 0;
        android.graphics.drawable.Drawable checkIconContextDrawableIconSyrotecNo = null;
        boolean selected = false;
        Spanned titleTextSpanned = null;
        boolean selectItemGetGroupItemCountGT99 = false;
        app.contents.GroupHeader selectItem = this.selectItem;
        java.lang.String countTextStr = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns null into false, so an unset selection draws the unselected icon,
            // colors and background.
            selected = androidx.databinding.ViewDataBinding.safeUnbox(Selected);
            if((dirtyFlags & 0x9L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // read selected ? @drawable/icon_16_syrotec_select : @drawable/icon_16_syrotec_none
            checkIconContextDrawableIconSyrotecNo = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), selected ? R.drawable.icon_16_syrotec_select : R.drawable.icon_16_syrotec_none);
            // read getColorFromResource(titleText, selected ? @color/color_e11956 : @color/color_222222)
            colorPrimaryGetColorFromResourceTitleTextAndroidCol = androidx.databinding.ViewDataBinding.getColorFromResource(titleText, selected ? R.color.color_e11956 : R.color.color_222222);
            // read getColorFromResource(subtitleText, selected ? @color/color_e11956 : @color/color_222222)
            colorPrimaryGetColorFromResourceSubtitleTextAndr = androidx.databinding.ViewDataBinding.getColorFromResource(subtitleText, selected ? R.color.color_e11956 : R.color.color_222222);
            // read getColorFromResource(itemLayout, selected ? @color/color_fff7fa : @color/color_ffffff)
            ConvertColorToDrawableItemLayoutColorWhiteColorPrimary = androidx.databinding.ViewDataBinding.getColorFromResource(itemLayout, selected ? R.color.color_fff7fa : R.color.color_ffffff);
        }
        // 0xa is selectItem or the invalidate bit; a null selectItem leaves the title null and the
        // count 0, which gives the count text "0" and no title.
        if ((dirtyFlags & 0xaL) != 0) {

                if (selectItem != null) {
                    // read SelectItem.getGroupTitle()
                    titleTextBuffReturnSelectItemGetGroupTitle = selectItem.getGroupTitle();
                    // read SelectItem.getGroupItemCount()
                    SelectItemGetGroupItemCount = selectItem.getGroupItemCount();
                }
                // read Html.fromHtml(SelectItem.getGroupTitle())
            titleTextSpanned = (titleTextBuffReturnSelectItemGetGroupTitle != null) ? Html.fromHtml(titleTextBuffReturnSelectItemGetGroupTitle) : null;
                // read SelectItem.getGroupItemCount() > 99
            selectItemGetGroupItemCountGT99 = SelectItemGetGroupItemCount > 99;
            if ((dirtyFlags & 0xaL) != 0) {
                if((selectItemGetGroupItemCountGT99)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Counts above 99 are capped in the text: 150 gives "99+", 99 gives "99" and 7 gives "7".
        if ((dirtyFlags & 0xaL) != 0) {
                    // read (SelectItem.getGroupItemCount() > 99) ? "99+" : SelectItem.getGroupItemCount()
                    countTextStr = (selectItemGetGroupItemCountGT99) ? "99+" : ((java.lang.Integer)(SelectItemGetGroupItemCount)).toString();
        }

        // batch finished

        if ((dirtyFlags & 0x9L) != 0) {

            // All four selection-dependent values come from the same unboxed flag and are applied
            // together in this block.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconContextDrawableIconSyrotecNo);
            // convertColorToDrawable wraps the resolved color int in a ColorDrawable for the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ConvertColorToDrawableItemLayoutColorWhiteColorPrimary));
            this.titleText.setTextColor(colorPrimaryGetColorFromResourceTitleTextAndroidCol);
            this.subtitleText.setTextColor(colorPrimaryGetColorFromResourceSubtitleTextAndr);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The 0xc mask limits rewiring to listener changes and invalidation; a null listener
            // clears the row's listener.
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Puts the header on the row so a listener receiving this view can get it through
            // getTag(); this also replaces the null tag set in the constructor.
            this.itemLayout.setTag(selectItem);
            // titleText gets the count string, e.g. "99+", and subtitleText the HTML-parsed group
            // title; a null title leaves subtitleText empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, countTextStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, titleTextSpanned);
        }
        // Sizes are set only on invalidation: 12 for titleText and 14 for subtitleText.
        if ((dirtyFlags & 0x8L) != 0) {
            app.ui.util.ViewUtils.reSizeTextSize(titleText, 12f);
            app.ui.util.ViewUtils.reSizeTextSize(subtitleText, 14f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): selectItem
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flags 4-5, 8-13 (0x10L, 0x20L, 0x100L-0x2000L): branches of selected
        flags 6-7 (0x40L, 0x80L): branches of selectItem.groupItemCount > 99
    flag mapping end*/
}
