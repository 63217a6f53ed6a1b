/*
 * Binds one single-line news row: the title of a HomeModuleItem, a click listener and the
 * visibility of an included more_item binding held in adView. Five setters each store a value, set
 * their own dirty bit and request a rebind, and 0x40 marks a full invalidation. executeBindings
 * derives extra bits above 0x40 in its local copy of the mask. These bits record whether item is
 * null and whether colorRes sits one below sizeRes, and later blocks branch on them. The included
 * binding is invalidated, checked for pending work and executed together with this one.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.content.HomeModuleItem;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class HomeModuleNewsOneLineItemBindingImpl extends HomeModuleNewsOneLineItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // INCLUDES has 6 slots, the same count given to mapBindings. The more_item layout goes
        // into slot 3, which the constructor casts to MoreItemBinding.
        INCLUDES.setIncludes(0, new String[]{"more_item"}, new int[]{3}, new int[]{LayoutRes.more_item});
        // Views with ids but no expressions land in slots 4 and 5 of the six-slot array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.home_module_news_one_line_dot, 4);
        VIEWS_WITH_IDS.put(ViewIds.home_module_news_one_line_rect, 5);
    }

    /**
     * Bits are 0x1 adView changed, 0x2 item, 0x4 marginRes, 0x8 colorRes, 0x10 clickListener, 0x20
     * sizeRes and 0x40 full invalidation. The field starts with all bits set until the
     * constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;

    public HomeModuleNewsOneLineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeModuleNewsOneLineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot. onFieldChange casts the slot 0 object to
        // MoreItemBinding.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (MoreItemBinding) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        // Slot 3 holds a binding, not a view, so it is made a contained binding of this one
        // instead of having a tag cleared.
        setContainedBinding(this.adView);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (adView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        // Invalidating the child too makes the first pass rebind the included layout, not just
        // this row.
        adView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoreItem((MoreItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreItem(MoreItemBinding MoreItem, int fieldId) {
        // Field id 0 means the included binding reported a change as a whole. That sets bit 0x1,
        // which none of the mask tests in executeBindings include.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setColorRes(@Nullable Integer colorRes) {
        this.colorRes = colorRes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable HomeModuleItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setSizeRes(@Nullable Integer sizeRes) {
        this.sizeRes = sizeRes;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setMarginRes(@Nullable Integer marginRes) {
        this.marginRes = marginRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModuleItem item = this.item;
        java.lang.Integer marginRes = this.marginRes;
        java.lang.Integer colorRes = this.colorRes;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Integer sizeRes = this.sizeRes;
        boolean itemIsNull = false;
        int colorResValue = 0;
        boolean isContainerBg = false;
        Spanned itemIsNullTitlePointer = null;
        int moreItemVisibilityWhenLast = 0;
        java.lang.CharSequence itemIsNullTitle = null;
        int moreItemVisibility = 0;
        // 0x42 is the item bit or full invalidation. The null check is recorded as 0x100 (null) or
        // 0x80 (not null) only in the local mask, which steers the title blocks below.
        if ((dirtyFlags & 0x42L) != 0) {
            // read item == null
            itemIsNull = (item) == (null);
            if (itemIsNull) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // 0x6c is marginRes, colorRes, sizeRes or full invalidation. Any change in the three
        // positions can change the more-item visibility.
        if ((dirtyFlags & 0x6cL) != 0) {
            // safeUnbox turns a null Integer into 0, so unset values compare as 0. With colorRes
            // unset and sizeRes 1, 0 == 1 - 1 holds.
            colorResValue = ViewDataBinding.safeUnbox(colorRes);
            // true when colorRes sits one below sizeRes
            isContainerBg = colorResValue == ViewDataBinding.safeUnbox(sizeRes) - 1;
            if (isContainerBg) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        // 0x80 is set only by the non-null branch above, so a null item skips the HTML parse.
        if ((dirtyFlags & 0x80L) != 0) {
            // read android.text.Html.fromHtml(item.title)
            itemIsNullTitlePointer = Html.fromHtml(item != null ? item.getTitle() : null);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Example: colorRes 4, sizeRes 5 and marginRes 10 give 4 >= 9 false, so the more item
            // is VISIBLE. With marginRes 5, 4 >= 4 is true and it is GONE.
            boolean reachedMarginRes = colorResValue >= ViewDataBinding.safeUnbox(marginRes) - 1;
            dirtyFlags |= reachedMarginRes ? 0x1000L : 0x800L;
            moreItemVisibilityWhenLast = reachedMarginRes ? View.GONE : View.VISIBLE;
        }
        // A null item sets an empty string rather than leaving the previous title in place.
        if ((dirtyFlags & 0x42L) != 0) {
            // read item == null ? "" : android.text.Html.fromHtml(item.title)
            itemIsNullTitle = itemIsNull ? "" : itemIsNullTitlePointer;
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // the more item is only shown on the row right before sizeRes
            moreItemVisibility = isContainerBg ? moreItemVisibilityWhenLast : View.GONE;
        }
        // 0x50 is the listener bit or full invalidation.
        if ((dirtyFlags & 0x50L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The container carries the current item as its tag, so code handling the click can
            // read the item from the clicked view.
            this.container.setTag(item);
            TextViewBindingAdapter.setText(this.titleView, itemIsNullTitle);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            // Only the included layout's root visibility is set here. Its contents are bound by
            // its own bindings.
            this.adView.getRoot().setVisibility(moreItemVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // 0x40 is set only by invalidateAll, so the title size is applied on the first pass
            // and not on every item change.
            ViewUtils.reSizeTextSize(this.titleView, 14.f);
        }
        // Runs adView's pending bindings after this row's own updates.
        ViewDataBinding.executeBindingsOn(this.adView);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.currentPosition == variableId) {
            setColorRes((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setItem((HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.listSize == variableId) {
            setSizeRes((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.originSize == variableId) {
            setMarginRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
