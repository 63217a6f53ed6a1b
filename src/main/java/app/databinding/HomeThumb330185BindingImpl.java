/*
 * Binds a home thumbnail card from a home module item and a click listener. The setters mark bit 1
 * (item) or bit 2 (listener) and request a rebind. executeBindings then shows or hides the card by
 * content type, sets the HTML-rendered title and formatted play time, and attaches the listener.
 * Full invalidation (bit 4) also applies rounded corners and text sizes.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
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
import app.typedata.TypeData;
import app.ui.util.ViewUtils;

public class HomeThumb330185BindingImpl extends HomeThumb330185Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two views looked up by id fill slots 5 and 6 of the 7-slot bindings array.
        sViewsWithIds.put(app.res.ViewIds.home_thumb_330_185_image, 5);
        sViewsWithIds.put(app.res.ViewIds.home_thumb_330_185_title_bg, 6);
    }

    @NonNull
    private final TextView mDurationText;
    @NonNull
    private final TextView mTitleText;
    /**
     * Bits: 1 item, 2 listener, 4 full invalidation; higher bits are set only on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags;

    public HomeThumb330185BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeThumb330185BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[6], (ConstraintLayout) bindings[3]);
        this.mDirtyFlags = -1;
        this.itemLayout.setTag(null);
        this.mDurationText = (TextView) bindings[4];
        this.mDurationText.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.textLayout.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable HomeModuleItem Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeModuleItem item3 = this.item;
        View.OnClickListener clickListener2 = this.clickListener;
        CharSequence titleText = null;
        boolean itemIsNull = false;
        int itemLayoutVisibility;
        int itemGetContentsVideoPlayTimeSec;
        int thumbnailVisibility;
        // 5 covers a changed item or full invalidation.
        if ((5 & j) != 0) {
            TypeData itemShowType;
            if (item3 != null) {
                itemGetContentsVideoPlayTimeSec = item3.getPlayTimeSec();
                itemShowType = item3.getContentsType();
            } else {
                itemShowType = null;
                itemGetContentsVideoPlayTimeSec = 0;
            }
            itemIsNull = item3 == null;
            if ((5 & j) != 0) {
                if (itemIsNull) {
                    // 64 marks a null item and 32 a present one; 32 later gates HTML parsing, so
                    // the title is parsed only when there is an item.
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            // Content type code 2 shows the card; a null item or null type counts as code 0.
            boolean isShown = (itemShowType != null ? itemShowType.getCode() : 0) == 2;
            if ((5 & j) != 0) {
                if (isShown) {
                    j |= 272;
                } else {
                    j |= 136;
                }
            }
            // Code 2 makes both views VISIBLE (0). Any other code makes the item layout GONE (8)
            // but the thumbnail only INVISIBLE (4), so the thumbnail keeps its space.
            itemLayoutVisibility = isShown ? 0 : 8;
            thumbnailVisibility = isShown ? 0 : 4;
        } else {
            itemLayoutVisibility = 0;
            thumbnailVisibility = 0;
            itemGetContentsVideoPlayTimeSec = 0;
        }
        Spanned spanned = (32 & j) != 0 ? Html.fromHtml(item3 != null ? item3.getTitle() : null) : null;
        if ((5 & j) != 0) {
            // A null item sets the title to an empty string, so old text is not left behind.
            titleText = itemIsNull ? "" : spanned;
        }
        if ((5 & j) != 0) {
            this.thumbnail.setVisibility(thumbnailVisibility);
            // The text layout holds the current item as its tag and is also the view that receives
            // the click listener.
            this.textLayout.setTag(item3);
            this.itemLayout.setVisibility(itemLayoutVisibility);
            TextViewBindingAdapter.setText(this.mTitleText, titleText);
            ViewUtils.secToHourMinSec(this.mDurationText, itemGetContentsVideoPlayTimeSec);
        }
        if ((6 & j) != 0) {
            this.textLayout.setOnClickListener(clickListener2);
        }
        // Full invalidation only: rounds all corners with 8.0f and sets text sizes.
        if ((4 & j) != 0) {
            ViewUtils.setroundrect(this.textLayout, "all", 8.0f);
            ViewUtils.reSizeTextSize(this.mTitleText, 16.0f);
            ViewUtils.reSizeTextSize(this.mDurationText, 12.0f);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setItem((HomeModuleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
