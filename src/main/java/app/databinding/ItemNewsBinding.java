/*
 * Binds a news list item, which includes a nested more-item layout, from a HomeModuleItem, a like
 * flag, three integers and a click listener. Each setter stores its value, ORs its own dirty bit
 * and requests a rebind; invalidateAll sets 0x80 and also invalidates the nested binding.
 * executeBindings snapshots the bits, derives intermediate booleans and records each outcome as a
 * higher local bit that later steps test. It then sets the title text, root tag and listener, and
 * the visibility of the content views and the nested more item. Last, it runs the nested binding's
 * pending work.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.content.HomeModuleItem;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;

public class ItemNewsBinding extends HomeNewsDefaultBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: index 6 is the included more_item layout inside the root at index
        // 0, and indices 7 and 8 are views found by id.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0
            , new String[] {"more_item"}
            , new int[] {6}
            , new int[] {LayoutRes.more_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_module_news_default_image, 7);
        sViewsWithIds.put(ViewIds.home_module_news_default_rect, 8);
    }
    @NonNull
    private final ImageView mDefaultImage;

    @NonNull
    private final ConstraintLayout mContentLayout;

    private long mDirtyFlags = -1L;

    public ItemNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one local field id, 0, which onFieldChange routes to the
        // nested binding.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (MoreItemBinding) bindings[6]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.infoLayout.setTag(null);
        // Makes this binding the container of the nested more-item binding.
        setContainedBinding(moreItem);
        this.videoLayout.setTag(null);
        this.lengthView.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[3];
        this.mContentLayout.setTag(null);
        this.mDefaultImage = (ImageView) bindings[4];
        this.mDefaultImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeMoreItem(MoreItemBinding moreItem, int fieldId) {
        // fieldId 0 is data binding's catch-all field id, so any whole-object change notified by
        // the nested binding sets bit 0x1 and leaves this binding with pending work.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding's pending work counts too, because executeBindings ends by running
        // it.
        if (moreItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of each input mask tested in executeBindings (0xa8, 0xd2, 0xa0,
                // 0x84 and 0x80), so a full invalidation recomputes every derived value.
                mDirtyFlags = 0x80L;
        }
        moreItem.invalidateAll();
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

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setTeamItem(@Nullable HomeModuleItem teamItem) {
        this.teamItem = teamItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLiked(@Nullable Boolean liked) {
        this.liked = liked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.viewCount = position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setViewCount(@Nullable Integer viewCount) {
        this.position = viewCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        Integer position = this.position;
        View.OnClickListener clickListenerObj = this.clickListener;
        Boolean liked = this.liked;
        Integer viewCount = this.viewCount;
        HomeModuleItem teamItem = this.teamItem;
        Integer count = this.count;

        boolean notLiked;
        // 0xa8 is the liked bit 0x8, the item bit 0x20 or the initial 0x80; safeUnbox turns a null
        // liked into false, so null counts as not liked.
        if ((dirtyFlags & 0xa8L) != 0) {
            // read !androidx.databinding.ViewDataBinding.safeUnbox(liked)
            notLiked = !safeUnbox(liked);
            if ((dirtyFlags & 0xa8L) != 0) {
                if (notLiked) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            notLiked = false;
        }

        boolean isLastShown;
        int countValue;
        // 0xd2 combines the bits of all three integer setters (0x2, 0x10, 0x40) with the initial
        // 0x80; null integers unbox to 0.
        if ((dirtyFlags & 0xd2L) != 0) {
            int viewCountValue = safeUnbox(viewCount);
            countValue = safeUnbox(count);
            // Example: count 4 and viewCount 5 make isLastShown true, which sets 0x20000 and
            // selects the visibility computed from position below.
            isLastShown = countValue == viewCountValue - 1;
            if ((dirtyFlags & 0xd2L) != 0) {
                if (isLastShown) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            isLastShown = false;
            countValue = 0;
        }

        boolean teamItemNull;
        if ((dirtyFlags & 0xa0L) != 0) {
            // read (teamItem == null)
            teamItemNull = teamItem == null;
            if ((dirtyFlags & 0xa0L) != 0) {
                if (teamItemNull) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            teamItemNull = false;
        }

        // the "more" item is hidden once every item has been shown
        int moreVisibility;
        if ((dirtyFlags & 0x20000L) != 0) {
            // Only evaluated when isLastShown set 0x20000. Example: count 4 with position 6 gives
            // 4 >= 5, false, so the more item stays VISIBLE; with position 5 it is GONE.
            boolean allShown = countValue >= safeUnbox(position) - 1;
            if ((dirtyFlags & 0x20000L) != 0) {
                dirtyFlags |= allShown ? 0x2000L : 0x1000L;
            }
            moreVisibility = allShown ? View.GONE : View.VISIBLE;
        }
        else {
            moreVisibility = 0;
        }

        CharSequence teamItemTitle;
        int videoVisibility;
        // 0x500 is 0x100 (item present) or 0x400 (liked): the title is parsed only for a present
        // item, and the content type is read only when liked.
        if ((dirtyFlags & 0x500L) != 0) {
            // read Html.fromHtml(teamItem.title)
            teamItemTitle = (dirtyFlags & 0x100L) != 0 ? Html.fromHtml(teamItem != null ? teamItem.getTitle() : null) : null;
            if ((dirtyFlags & 0x400L) != 0) {
                TypeData teamItemContentsType;
                if (teamItem != null) {
                    // read teamItem.contentsType
                    teamItemContentsType = teamItem.getContentsType();
                }
                else {
                    teamItemContentsType = null;
                }
                // read teamItem.contentsType.code == 2
                boolean isVideo = (teamItemContentsType != null ? teamItemContentsType.getCode() : 0) == 2;
                if ((dirtyFlags & 0x400L) != 0) {
                    dirtyFlags |= isVideo ? 0x8000L : 0x4000L;
                }
                videoVisibility = isVideo ? View.VISIBLE : View.GONE;
            }
            else {
                videoVisibility = 0;
            }
        }
        else {
            videoVisibility = 0;
            teamItemTitle = null;
        }

        long dirtyFlagsTeamItem = (dirtyFlags & 0xa0L);
        // read (teamItem == null) ? "" : Html.fromHtml(teamItem.title)
        CharSequence lengthText = dirtyFlagsTeamItem != 0 ? (teamItemNull ? "" : teamItemTitle) : null;
        long dirtyFlagsAndTeamItemNullOrLiked = (dirtyFlags & 0xa8L);
        // Not liked overrides the content-type result and hides both views; when liked, the
        // content-type result stands. Example: liked with a null item gives code 0, so both are
        // GONE.
        if (dirtyFlagsAndTeamItemNullOrLiked != 0) {
            if (notLiked) {
                videoVisibility = View.GONE;
            }
        }
        else {
            videoVisibility = 0;
        }
        long dirtyFlagsAndCountNullOrViewCountNull2 = (dirtyFlags & 0xd2L);
        // When isLastShown is false the more item is GONE outright; only the last shown item can
        // display it, and then only if the position check above allows.
        int moreItemVisibility = dirtyFlagsAndCountNullOrViewCountNull2 != 0 ? (isLastShown ? moreVisibility : View.GONE) : 0;
        // 0x84 is the listener bit 0x4 or the initial pass.
        if ((dirtyFlags & 0x84L) != 0) {
            this.rootLayout.setOnClickListener(clickListenerObj);
        }
        if (dirtyFlagsTeamItem != 0) {
            this.rootLayout.setTag(teamItem);
            TextViewBindingAdapter.setText(this.lengthView, lengthText);
        }
        // One-time styling, applied only on a pass after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewUtils.setroundrect(this.infoLayout, "all", 6f);
            ViewUtils.reSizeTextSize(this.lengthView, 14f);
        }
        if (dirtyFlagsAndCountNullOrViewCountNull2 != 0) {
            this.moreItem.getRoot().setVisibility(moreItemVisibility);
        }
        if (dirtyFlagsAndTeamItemNullOrLiked != 0) {
            this.mContentLayout.setVisibility(videoVisibility);
            this.mDefaultImage.setVisibility(videoVisibility);
        }
        // Runs the nested more-item binding's own pending bindings within this pass, after its
        // root visibility has been set above.
        executeBindingsOn(this.moreItem);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Each layout variable id is routed to the setter written here, for example
        // currentPosition to setCount and originSize to setViewCount; unknown ids return false.
        if (app.resources2.DataBindingIds.currentPosition == variableId) {
            setCount((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setTeamItem((HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.isCanShowPlayBtn == variableId) {
            setLiked((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.listSize == variableId) {
            setPosition((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.originSize == variableId) {
            setViewCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
