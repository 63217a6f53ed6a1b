/*
 * Binds one talk list row: a TalkItem sets the text and visibility of the row's views, and one
 * click listener is shared by three of them. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and touches
 * only the views whose bits are set. Bit 0x1 tracks the click handler, 0x2 the item and 0x4 a full
 * invalidation. The item is also stored as the tag of three views, so a listener can read it back
 * with getTag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import velvitro.VelviTroBinder;
import app.res.StringResources;
import app.res.ViewIds;
import app.talk.TalkItem;
import app.ui.util.ViewUtils;

public class CheerTalkItemBindingImpl extends VelviTroItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The more-options image is found by view id, not by binding tag, and goes into slot 6 of
        // the array built by mapBindings.
        sViewsWithIds.put(ViewIds.cheer_talk_item_img_more, 6);
    }

    public CheerTalkItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills seven slots: slot 6 from the id table
        // above, the others from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheerTalkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, which frees the tag
        // for the item set in executeBindings.
        this.layoutPrimary.setTag(null);
        this.textViewPrimary.setTag(null);
        this.layoutSecondary.setTag(null);
        this.textViewSecondary.setTag(null);
        this.layoutTertiary.setTag(null);
        this.textViewTertiary.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, because every mask tested in executeBindings
            // contains 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields or LiveData, so no change is ever handled
        // here and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TalkItem item) {
        this.mViewModel = item;
        synchronized(this) {
            // Bit 0x2 makes the next pass read both flags of the item again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // marks a bit for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.reportTalkShowStatus ? hide message : show message
        String itemReportTalkShowStatusString = null;
        // item
        TalkItem item = this.mViewModel;
        // item != null ? item.reportTalkShowStatus : false
        boolean itemReportTalkShowStatus = false;
        // item != null ? item.endOfList : false
        boolean itemEndOfList = false;
        // clickHandler
        View.OnClickListener clickHandler = this.mClickHandler;

        int layoutTertiaryEndOfListVISIBLEGONE = 0;


        // Mask 0x6 is the item bit or the full bit. With a null item both flags stay false, so the
        // text shows the show-message string and layoutPrimary is GONE.
        if((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.reportTalkShowStatus
                itemReportTalkShowStatus = item.isReportTalkShowStatus();
                // read item.endOfList
                itemEndOfList = item.isEndOfList();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemReportTalkShowStatus) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemEndOfList) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Example: reportTalkShowStatus true picks cheer_talk_list_hide_msg and false picks
            // cheer_talk_list_show_msg, loaded through the text view's resources.
            itemReportTalkShowStatusString = this.textViewPrimary.getResources().getString(
            ((itemReportTalkShowStatus) ? (StringResources.cheer_talk_list_hide_msg) : (StringResources.cheer_talk_list_show_msg)));

            // Whatever the local's name says, the visibility applied to layoutPrimary follows
            // endOfList: true gives VISIBLE and false gives GONE.
            layoutTertiaryEndOfListVISIBLEGONE = ((itemEndOfList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item clears the tags of all three views.
            this.layoutPrimary.setTag(item);
            this.layoutPrimary.setVisibility(layoutTertiaryEndOfListVISIBLEGONE);
            TextViewBindingAdapter.setText(this.textViewPrimary, itemReportTalkShowStatusString);
            VelviTroBinder.setVelviTroShowMsgBtnVisible(this.textViewPrimary, item);
            this.textViewPrimary.setTag(item);
            this.layoutSecondary.setTag(item);
            VelviTroBinder.makecheertalkmsg(this.textViewSecondary, item);
        }
        // Mask 0x5 is the click bit or the full bit. The same listener goes on all three views,
        // and a null handler removes it from them.
        if((dirtyFlags & 0x5L) != 0) {

            this.layoutPrimary.setOnClickListener(clickHandler);
            this.textViewPrimary.setOnClickListener(clickHandler);
            this.layoutSecondary.setOnClickListener(clickHandler);
        }
        // Only a full invalidation reaches this block, so text sizes are set at construction and
        // after invalidateAll, not on every item change.
        if((dirtyFlags & 0x4L) != 0) {

            ViewUtils.reSizeTextSize(this.textViewPrimary, 12.0f);
            ViewUtils.reSizeTextSize(this.textViewSecondary, 12.0f);
            ViewUtils.reSizeTextSize(this.textViewTertiary, 12.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two ids handled here. A value of the wrong type fails the cast
        // with a ClassCastException.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.talkData == variableId) {
            setViewModel((TalkItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
