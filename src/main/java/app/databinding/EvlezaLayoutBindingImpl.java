/*
 * Binds the photo viewer layout to a PhotoDetailViewModel and one click handler. Setting either
 * variable ORs a dirty bit and requests a rebind. Changes in the model's title and selected-item
 * LiveData arrive through onFieldChange as two more bits. executeBindings takes and clears the
 * bits, then re-registers both LiveData sources and rewrites four texts, or reassigns the handler
 * to nine views, depending on which bits are set. mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ViewIds;
import app.contents.ListItem;
import photodetail.PhotoDetailViewModel;

/**
 * Binding of evleza_layout, the photo viewer: the root (slot 0), two plain dividers (slots 1 and 2)
 * and the views found by id. The click handler goes to every control the viewer answers (back,
 * thumbnail list, previous, next, like, share, the contents row). Bits: 0x1 view model, 0x2 click
 * handler, 0x4 full invalidation, 0x8 the view model's title, 0x10 its selected item (whose title,
 * press and date the bottom row shows).
 */
public class EvlezaLayoutBindingImpl extends EvleZaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps a view to its slot, and the slot must match the cast in the constructor.
        // For example, evleza_btn_next goes to slot 8, which is cast to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.evleza_bot_layout, 3);
        sViewsWithIds.put(ViewIds.evleza_divider_cp, 4);
        sViewsWithIds.put(ViewIds.evleza_btn_back, 5);
        sViewsWithIds.put(ViewIds.evleza_btn_thumblist, 6);
        sViewsWithIds.put(ViewIds.evleza_btn_like, 7);
        sViewsWithIds.put(ViewIds.evleza_btn_next, 8);
        sViewsWithIds.put(ViewIds.evleza_btn_prev, 9);
        sViewsWithIds.put(ViewIds.evleza_btn_share, 10);
        sViewsWithIds.put(ViewIds.evleza_top_layout_rect, 11);
        sViewsWithIds.put(ViewIds.evleza_contents_layout, 12);
        sViewsWithIds.put(ViewIds.evleza_layout_pager, 13);
        sViewsWithIds.put(ViewIds.evleza_bot_layout_rect, 14);
        sViewsWithIds.put(ViewIds.evleza_top_layout, 15);
        sViewsWithIds.put(ViewIds.evleza_txt_title, 16);
        sViewsWithIds.put(ViewIds.evleza_txt_contents_title, 17);
        sViewsWithIds.put(ViewIds.evleza_txt_cp, 18);
        sViewsWithIds.put(ViewIds.evleza_txt_count, 19);
        sViewsWithIds.put(ViewIds.evleza_txt_like, 20);
        sViewsWithIds.put(ViewIds.evleza_txt_share, 21);
        sViewsWithIds.put(ViewIds.evleza_txt_createtime, 22);
    }

    private long mDirtyFlags = -1L;

    public EvlezaLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 23 slots: 0 for the root, 1 and 2 for the two dividers that have no id, and 3
        // to 22 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private EvlezaLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, which executeBindings uses for
        // the title and selected-item LiveData.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[3]
                , (View) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (View) bindings[1]
                , (ViewPager2) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[15]
                , (View) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
        );
        ((View) bindings[0]).setTag(null);
        this.dividerMostView.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4, which both masks in executeBindings contain, so the
        // first pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops the other bits. Nothing is lost, because 0x4 alone
            // selects both branches.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller knows the variable was not applied. A value of
        // the wrong type throws ClassCastException at the cast.
        if (app.resources2.DataBindingIds.viewModel == variableId) {
            setItemViewModel((PhotoDetailViewModel) variable);
        } else if (app.resources2.DataBindingIds.onClick == variableId) {
            setItemClickHandler((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItemViewModel(PhotoDetailViewModel itemViewModel) {
        // The field is written outside the lock and only the bit is guarded. The pass that sees
        // the bit reads the field after clearing the flags.
        this.mItemViewModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItemClickHandler(View.OnClickListener itemClickHandler) {
        this.mItemClickHandler = itemClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 with fieldId 0 are accepted, and returning true lets the base
        // class request a rebind. For example, a change to the title LiveData gives localFieldId
        // 0, which sets 0x8.
        if (localFieldId > 1 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x8L : 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together means a setter that runs during this pass sets its bit
            // again and gets another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mItemClickHandler;
        PhotoDetailViewModel viewModel = mItemViewModel;
        // 0x1d is 0x1, 0x4, 0x8 and 0x10, leaving out the handler bit. For example, after only
        // setItemClickHandler the flags are 0x2, and 0x2 & 0x1d is 0, so the texts are left alone.
        if ((dirtyFlags & 0x1dL) != 0) {
            LiveData<String> titleData = viewModel != null ? viewModel.getTitleLiveData() : null;
            // Registering the new LiveData replaces the earlier source, and null removes it, so a
            // cleared view model stops feeding this binding.
            updateLiveDataRegistration(0, titleData);
            TextViewBindingAdapter.setText(this.sortLabelFirst, titleData != null ? titleData.getValue() : null);
            LiveData<ListItem> itemData = viewModel != null ? viewModel.getSelectedItemLiveData() : null;
            updateLiveDataRegistration(1, itemData);
            ListItem item = itemData != null ? itemData.getValue() : null;
            TextViewBindingAdapter.setText(this.sortLabelSecond, item != null ? item.getDetail().getTitle() : null);
            TextViewBindingAdapter.setText(this.sortLabelThird, item != null ? item.getDetail().getPress() : null);
            TextViewBindingAdapter.setText(this.sortCountFourth, item != null ? item.getDetail().getRegisterDate() : null);
        }
        // 0x6 is the handler bit plus the full-invalidation bit. A null handler removes the
        // listener from all nine views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sortIconFirst.setOnClickListener(clickHandler);
            this.sortIconSecond.setOnClickListener(clickHandler);
            this.sortIconThird.setOnClickListener(clickHandler);
            this.sortTypeIcon.setOnClickListener(clickHandler);
            this.sortRowLayout.setOnClickListener(clickHandler);
            this.sortTypeLayout.setOnClickListener(clickHandler);
            this.sortTypeContainer.setOnClickListener(clickHandler);
            this.sortCountSecond.setOnClickListener(clickHandler);
            this.sortCountThird.setOnClickListener(clickHandler);
        }
    }
}
