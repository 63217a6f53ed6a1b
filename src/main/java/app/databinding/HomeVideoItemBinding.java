/*
 * Binds one video row. Five setters store their values and set dirty bits, and executeBindings,
 * scheduled by requestRebind, repeats only the view updates whose bits are set. It writes the
 * video's view count, date, duration, HTML title and subtitle into text views. A true selected
 * hides the play icon, shadow and one text view. The progress binding's root is shown only on the
 * row at one less than the paging offset, and only while the offset is below the total. progress
 * is a contained binding, so invalidation, pending checks and execution are forwarded to it.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.paging.PageParams;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import content.Content;

public class HomeVideoItemBinding extends VideoItemBinding {

	    private static final ViewDataBinding.IncludedLayouts INCLUDES;
	    private static final SparseIntArray VIEW_ID_MAP;
	    static {
	        // Fifteen binding slots. The include under the view in slot 1 places a more_item
	        // layout binding in slot 10.
	        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
	        INCLUDES.setIncludes(
	            1
	            , new String[]{"more_item"}
	            , new int[]{10}
	            , new int[]{LayoutRes.more_item});
	        // Views that have ids but no binding expressions get slots 11 to 14, so the
	        // constructor can pass them to the superclass.
	        VIEW_ID_MAP = new SparseIntArray();
	        VIEW_ID_MAP.put(ViewIds.video_item_rect, 11);
	        VIEW_ID_MAP.put(ViewIds.video_item_image, 12);
	        VIEW_ID_MAP.put(ViewIds.home_thumb_162_97_play_image, 13);
	        VIEW_ID_MAP.put(ViewIds.video_item_video_length_layout, 14);
	    }
    /**
     * Bits: 0x1 the observed included binding changed, 0x2 selected, 0x4 video, 0x8 clickHandler,
     * 0x10 position, 0x20 thumbnail, 0x40 full refresh. During one pass executeBindings adds bits
     * 0x80 to 0x4000 to record which branch each value took. The field starts at -1, so work is
     * pending even before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills all fifteen slots using INCLUDES and VIEW_ID_MAP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_ID_MAP));
    }
    private HomeVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed. The slot indices follow INCLUDES and VIEW_ID_MAP, so a
        // layout change that moves a view must move its index here too.
        super(bindingComponent, root, 1
            , (ImageView) bindings[13]
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[8]
            , (MoreItemBinding) bindings[10]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[14]
            );
        // Clears the tags inflation left on views that carry binding expressions. Views with ids
        // only are not touched.
        this.titleText.setTag(null);
        this.playIcon.setTag(null);
        this.infoLayout.setTag(null);
        this.durationText.setTag(null);
        this.shadowView.setTag(null);
        this.bottomLayout.setTag(null);
        // Registers progress as contained, so its changes propagate through this binding.
        setContainedBinding(this.progress);
        this.overlayLayout.setTag(null);
        this.viewCountText.setTag(null);
        this.dateText.setTag(null);
        this.channelText.setTag(null);
        setRootTag(root);
        // Forces the first pass to run every update, including the one-time sizing under 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Also invalidates the contained binding, so a full refresh reaches its views too.
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the contained binding counts as pending here, even when this binding's
        // own flags are zero.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSelected(Boolean Selected) {
        // Each setter stores its value, sets its bit under the lock, notifies observers of its
        // property id, then requests a rebind. The bit must be set before requestRebind so the
        // scheduled pass sees it.
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setVideo(Content Video) {
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setThumbnail(PageParams Thumbnail) {
        this.thumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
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
        // A fieldId of 0 marks 0x1 and returns true, which asks the framework to rebind. Other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.selected;
        Content video = this.video;
        View.OnClickListener clickHandler = this.clickHandler;
        Integer position = this.position;
        PageParams thumbnail = this.thumbnail;

        // 0x42 covers a selected change or a full refresh. safeUnbox turns a null selected into
        // false, so null keeps the three views visible. Example: true gives GONE and records
        // 0x100, and false gives VISIBLE and records 0x80.
        long selectedFlags = dirtyFlags & 0x42L;
        int selectedVisibility;
        if (selectedFlags != 0) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            selectedVisibility = selectedValue ? View.GONE : View.VISIBLE;
        }
        else {
            selectedVisibility = 0;
        }

        long videoFlags = dirtyFlags & 0x44L;
        boolean videoNull;
        long duration;
        Spanned subTitle;
        long viewCount;
        String regDate;
        // With a null video, zero counts and null strings are still written, so a reused row is
        // cleared rather than keeping the previous video's values. 0x400 records null and 0x200
        // non-null.
        if (videoFlags != 0) {
            videoNull = video == null;
            if (videoFlags != 0) {
                if (videoNull) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            String subTitleHtml;
            if (video != null) {
                duration = video.getPlayTimeSec();
                subTitleHtml = video.getSubTitle();
                viewCount = video.getViewCount();
                regDate = video.getRegDate();
            }
            else {
                viewCount = 0;
                subTitleHtml = null;
                regDate = null;
                duration = 0;
            }
            subTitle = subTitleHtml != null ? Html.fromHtml(subTitleHtml) : null;
        }
        else {
            viewCount = 0;
            subTitle = null;
            regDate = null;
            duration = 0;
            videoNull = false;
        }

        // 0x70 covers position, thumbnail or a full refresh. A null thumbnail counts as offset 0
        // and total 0, so hasMore is false. Example: offset 20 and total 50 give hasMore true and
        // bit 0x4000. Offset 50 and total 50 give false and bit 0x2000.
        long thumbnailFlags = dirtyFlags & 0x70L;
        int offset;
        boolean hasMore;
        if (thumbnailFlags != 0) {
            int totalCount;
            if (thumbnail != null) {
                offset = thumbnail.getOffset();
                totalCount = thumbnail.getTotalCount();
            }
            else {
                totalCount = 0;
                offset = 0;
            }
            hasMore = offset < totalCount;
            if (thumbnailFlags != 0) {
                if (hasMore) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            hasMore = false;
            offset = 0;
        }

        // The title is parsed only when this pass found a non-null video through bit 0x200.
        // Otherwise it stays null.
        Spanned title = (dirtyFlags & 0x200L) != 0 ? Html.fromHtml(video != null ? video.getTitle() : null) : null;

        // The more item shows only on the last loaded row while more rows remain.
        boolean showMore = true;
        if ((dirtyFlags & 0x4000L) != 0) {
            // Continuing the example, offset 20 becomes 19, so only the row at position 19 keeps
            // showMore. safeUnbox maps a null position to 0, which matches when the offset is 1.
            offset--;
            if (offset != ViewDataBinding.safeUnbox(position)) {
                showMore = false;
            }
        }
        else {
            showMore = false;
        }

        CharSequence titleValue = null;
        // A null video shows an empty string rather than null. Otherwise the parsed title is used.
        if ((dirtyFlags & 0x44L) != 0) {
            titleValue = videoNull ? "" : title;
        }

        long moreFlags = dirtyFlags & 0x70L;
        int moreVisibility;
        if (moreFlags != 0) {
            // A false hasMore hides the view even if the position matched earlier. 0x1000 and
            // 0x800 record shown and hidden.
            if (!hasMore) {
                showMore = false;
            }
            if (moreFlags != 0) {
                dirtyFlags |= showMore ? 0x1000L : 0x800L;
            }
            moreVisibility = showMore ? View.VISIBLE : View.GONE;
        }
        else {
            moreVisibility = 0;
        }

        // Runs only when 0x40 is set, so text sizing and rounded corners are applied after
        // invalidateAll and never repeated by an ordinary setter change.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 12.0F);
            ViewUtils.reSizeTextSize(this.durationText, 12.0F);
            ViewUtils.setroundrect(this.bottomLayout, "all", 8.0F);
            ViewUtils.reSizeTextSize(this.viewCountText, 14.0F);
            ViewUtils.reSizeTextSize(this.dateText, 12.0F);
            ViewUtils.reSizeTextSize(this.channelText, 12.0F);
        }
        // View names do not match their data. titleText shows the view count, durationText the
        // date, viewCountText the title, dateText the duration and channelText the subtitle.
        if ((dirtyFlags & 0x44L) != 0) {
            ViewUtils.sporkitextnumber(this.titleText, viewCount);
            ViewUtils.topastcontents(this.durationText, regDate);
            this.overlayLayout.setTag(video);
            TextViewBindingAdapter.setText(this.viewCountText, titleValue);
            ViewUtils.secToHourMinSec(this.dateText, duration);
            TextViewBindingAdapter.setText(this.channelText, subTitle);
        }
        // All three views share one visibility derived from selected.
        if ((dirtyFlags & 0x42L) != 0) {
            this.titleText.setVisibility(selectedVisibility);
            this.playIcon.setVisibility(selectedVisibility);
            this.shadowView.setVisibility(selectedVisibility);
        }
        // A position or thumbnail change, or a full refresh, updates the visibility of the
        // progress binding's root.
        if ((dirtyFlags & 0x70L) != 0) {
            this.progress.getRoot().setVisibility(moreVisibility);
        }
        // The listener goes on overlayLayout, whose tag was set to the current video above. A null
        // handler removes any earlier listener.
        if ((dirtyFlags & 0x48L) != 0) {
            this.overlayLayout.setOnClickListener(clickHandler);
        }
        // Called on every pass, so pending changes in the contained binding are applied together
        // with this one.
        executeBindingsOn(progress);

    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Matches generated ids from DataBindingIds: isHideComment feeds setSelected, videoData
        // setVideo, onclick setClickHandler, position setPosition and pagingdata setThumbnail. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (app.resources2.DataBindingIds.isHideComment == variableId) {
            setSelected((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.videoData == variableId) {
            setVideo((Content) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.pagingdata == variableId) {
            setThumbnail((PageParams) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
