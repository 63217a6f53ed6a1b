/*
 * Binds one news list row to six variables: a selected flag, a NewsArticle, a click listener,
 * paging parameters, a position and a count. It also binds an included more_item layout. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings copies
 * and clears the flags, derives display values only for the groups whose bits are set, and writes
 * them to the views. Branch bits above 0x80 are added to the local copy during the pass so later
 * steps can tell which case was chosen, and the included layout is executed at the end of every
 * pass.
 */
package app.databinding;

import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import model.NewsArticle;
import app.paging.PageParams;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class NewsItemBinding3 extends NewsItemBinding2 {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The included-layouts table has 13 slots, matching the mapping array. more_item is
        // included under the root (index 0), and its binding goes to slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"more_item"}
            , new int[]{9}
            , new int[]{LayoutRes.more_item});
    }
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-matched views take slots 10 to 12; slots 1 to 9 come from binding tags and the
        // include.
        sViewsWithIds.put(ViewIds.news_item_rect, 10);
        sViewsWithIds.put(ViewIds.news_item_press_divider, 11);
        sViewsWithIds.put(ViewIds.news_item_image, 12);
    }
    
    /**
     * Bit layout: 0x1 more item changed, 0x2 selected, 0x4 item, 0x8 listener, 0x10 position, 0x20
     * extra, 0x40 count, 0x80 full refresh. Higher bits are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public NewsItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewsItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included binding, which onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (MoreItemBinding) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.dateText.setTag(null);
        this.viewCount.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(includedLayout);
        this.commentCount.setTag(null);
        this.likeCount.setTag(null);
        this.footer.setTag(null);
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
        // A pending pass in the included layout also counts, because that layout is executed from
        // this binding's pass.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and is part of every mask tested in
                // executeBindings.
                mDirtyFlags = 128L;
        }
        // The included layout is invalidated as well, so it is fully rebound along with this row.
        includedLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered in the constructor; any other
                // local field id returns false.
                return onChangeMoreItem((MoreItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoreItem(MoreItemBinding MoreItem, int fieldId) {
        // Only a whole-object change (field id 0) marks bit 0x1, and returning true lets the base
        // class request a rebind. No view block below tests 0x1, but the included layout is
        // executed at the end of every pass regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setItem(NewsArticle Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setExtra(PageParams Extra) {
        this.mExtra = Extra;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position's bit 0x10 is also in 0x90, the mask for the likeCount text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // Count's bit 0x40 drives only the likeCount visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during the pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        NewsArticle item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Integer position = mPosition;
        PageParams extra = mExtra;
        java.lang.Integer count = mCount;
        int selectedVisibleGone = 0;
        boolean itemObjectNull = false;
        java.lang.String itemPress = null;
        long itemCommentCount = 0L;
        java.lang.String itemCreateDate = null;
        java.lang.String positionReallyIntegerValueToStringCount = null;
        int extraOffset = 0;
        boolean extraTotalCountOffsetBoolean = false;
        int countIntegerValueEquals2VisibleGone = 0;
        boolean extraOffsetMinusOneEqualsPosition = false;
        android.text.Spanned itemTitleFromHtml = null;
        java.lang.CharSequence itemObjectNullPositionVisibleTitleFromHtml = null;
        int moreItemVisibleGone = 0;

        // safeUnbox treats null as false, so a null selected flag leaves the views VISIBLE; true
        // gives GONE.
        if ((dirtyFlags & 0x82L) != 0) {

            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x82L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read selected.booleanValue() ? View.GONE : View.VISIBLE
                selectedVisibleGone = ((selectedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x84L) != 0) {


                // With a null item the fields keep their defaults: press and create date stay null
                // and the comment count stays 0.
                if (item != null) {
                    // read item.Press
                    itemPress = item.getPress();
                    // read item.CommentCount
                    itemCommentCount = item.getCommentCount();
                    // read item.CreateDate
                    itemCreateDate = item.getCreateDate();
                }


                // read item == null
                itemObjectNull = (item == null);
            // 0x800 marks a null item and 0x400 a non-null one; 0x400 decides below whether the
            // title is parsed.
            if((dirtyFlags & 0x84L) != 0) {
                if(itemObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Shows a one-based number. Position 0 gives "1", and a null position unboxes to 0, so it
        // also gives "1".
        if ((dirtyFlags & 0x90L) != 0) {

                // read (Raw)position + 1
                positionReallyIntegerValueToStringCount = (java.lang.String.valueOf((ViewDataBinding.safeUnbox(position) + 1)));
        }
        // A null extra leaves both offset and total at 0, so 0 < 0 is false and the more item
        // stays hidden.
        if ((dirtyFlags & 0xb0L) != 0) {
            int extraTotalCount = 0;

                if (extra != null) {
                    // read extra.Offset
                    extraOffset = extra.getOffset();
                    // read extra.TotalCount
                    extraTotalCount = extra.getTotalCount();
                }


                // read extra.Offset < extra.TotalCount
                extraTotalCountOffsetBoolean = (extraOffset < extraTotalCount);
            if((dirtyFlags & 0xb0L) != 0) {
                // 0x20000 is set only when the offset is below the total, and it gates the
                // position check below.
                if(extraTotalCountOffsetBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null count unboxes to 0, so likeCount is GONE; only a count of exactly 2 makes it
            // VISIBLE.
            boolean countIntegerValueEquals2 = ViewDataBinding.safeUnbox(count) == 2;
            if((dirtyFlags & 0xc0L) != 0) {
                if(countIntegerValueEquals2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (Raw)count.IntegerValue == 2 ? View.VISIBLE : View.GONE
                countIntegerValueEquals2VisibleGone = ((countIntegerValueEquals2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: offset 20 with position 19 gives 20 - 1 == 19, which is true.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read extra.Offset - 1 == (Raw)position
                extraOffsetMinusOneEqualsPosition = (extraOffset - 1 == ViewDataBinding.safeUnbox(position));
        }
        // Parses the title only for a non-null item, turning its HTML markup into styled text with
        // Html.fromHtml.
        if ((dirtyFlags & 0x400L) != 0) {

                // read Html.fromHtml(item.Title)
                itemTitleFromHtml = Html.fromHtml(item != null ? item.getTitle() : null);
        }
        // A null item gives an empty string instead of parsed text.
        if ((dirtyFlags & 0x84L) != 0) {

                // read item == null ? "" : Html.fromHtml(item.Title)
                itemObjectNullPositionVisibleTitleFromHtml = ((itemObjectNull) ? ("") : (itemTitleFromHtml));
        }
        // Example: offset 20, total 50 and position 19 give VISIBLE. Offset 50 with total 50 gives
        // GONE, because the 0x20000 step was skipped and the position check stayed false.
        if ((dirtyFlags & 0xb0L) != 0) {

                // the more item shows only on the last loaded item while more pages remain
                boolean showMoreItem = extraTotalCountOffsetBoolean && extraOffsetMinusOneEqualsPosition;
            // 0x8000 and 0x4000 only record the outcome; no later step reads them.
            if((dirtyFlags & 0xb0L) != 0) {
                if(showMoreItem) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                moreItemVisibleGone = ((showMoreItem) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on a full refresh only. It passes fixed sizes to ViewUtils and calls setroundrect
        // on the container with "all" and 8.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewUtils.reSizeTextSize(this.titleText, 12.0f);
            ViewUtils.reSizeTextSize(this.dateText, 14.0f);
            ViewUtils.reSizeTextSize(this.viewCount, 12.0f);
            ViewUtils.setroundrect(this.container,"all",8.0f);
            ViewUtils.reSizeTextSize(this.commentCount, 12.0f);
            ViewUtils.reSizeTextSize(this.likeCount, 12.0f);
        }
        // The article fields are written as follows: the comment count to titleText, the parsed
        // title to dateText, the create date to viewCount and press to commentCount. The footer's
        // tag holds the article itself.
        if ((dirtyFlags & 0x84L) != 0) {

            ViewUtils.sporkitextnumber(this.titleText, itemCommentCount);
            TextViewBindingAdapter.setText(this.dateText, itemObjectNullPositionVisibleTitleFromHtml);
            ViewUtils.topastcontents(this.viewCount, itemCreateDate);
            TextViewBindingAdapter.setText(this.commentCount, itemPress);
            this.footer.setTag(item);
        }
        // All three views take the same value from the selected flag.
        if ((dirtyFlags & 0x82L) != 0) {

            this.titleText.setVisibility(selectedVisibleGone);
            this.thumbnail.setVisibility(selectedVisibleGone);
            this.divider.setVisibility(selectedVisibleGone);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Visibility is set on the included layout's root view, so the whole more item shows
            // or hides at once.
            this.includedLayout.getRoot().setVisibility(moreItemVisibleGone);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The likeCount text depends only on position; its visibility depends only on count.
            TextViewBindingAdapter.setText(this.likeCount, positionReallyIntegerValueToStringCount);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.likeCount.setVisibility(countIntegerValueEquals2VisibleGone);
        }
        // 0x88 covers a listener change or a full refresh. The listener goes on the footer, whose
        // tag is the article.
        if ((dirtyFlags & 0x88L) != 0) {

            this.footer.setOnClickListener(clickListener);
        }
        // Runs the included layout's pending bindings within this pass.
        executeBindingsOn(includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Six ids are routed to setters through unchecked casts. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (app.resources2.DataBindingIds.isHideComment == variableId) {
            setSelected((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.newsData == variableId) {
            setItem((NewsArticle) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.pagingdata == variableId) {
            setExtra((PageParams) variable);
        }
        else if (app.resources2.DataBindingIds.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.sortType == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
