/*
 * Binds one HomeModuleItem and a click listener to a thumbnail card with an image, title,
 * subtitle, play-time footer and badge. The setters record a dirty bit and request a rebind.
 * executeBindings reads the item once, renders its HTML title, applies the helper's text colours,
 * and shows the badge, footer and play time only for contents type code 2. A styling step that
 * runs only on invalidation rounds the container's corners and rescales the text sizes. No fields
 * are observed, so only the setters and invalidateAll trigger work.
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
import app.model.content.HomeModuleItem;
import home.helper.HomeModuleHelper;
import app.res.ViewIds;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;

public class HomeThumbBinding extends HomeThumb162x97Binding {

    /**
     * Null because this layout includes no child layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The image view has no binding expression and is found by id, into slot 8 of 9.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;
    private final TextView mboundView5;
    // dirty flag
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_thumb_162_97_image, 8);
    }

    public HomeThumbBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[4]
        );
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.badge.setTag(null);
        this.infoLayout.setTag(null);
        this.titleText.setTag(null);
        this.footer.setTag(null);
        // mboundView0 comes from slot 2, not from the root in slot 0, and it is hidden together
        // with the badge and footer.
        this.mboundView0 = (ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit, which lies inside both the 0x5 and 0x6 masks. So the
            // item and listener bindings are recomputed and the styling step also runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(HomeModuleItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModuleItem item = mItem;
        View.OnClickListener clickListener = mClickListener;
        Object titleTextValue = null;
        boolean itemIsNull = false;
        int itemPlayTimeSec = 0;
        int playInfoVisibility = 0;

        // 0x5 means the item was set or the binding was invalidated; the item is read only under
        // this mask.
        if ((dirtyFlags & 0x5L) != 0) {
            TypeData itemContentsType = null;
            if (item != null) {
                // read item.playTimeSec
                itemPlayTimeSec = item.getPlayTimeSec();
                // read item.contentsType
                itemContentsType = item.getContentsType();
            }
            // A null item leads to 0x40 and a non-null item to 0x20. The 0x20 bit is what lets the
            // HTML title below be parsed.
            itemIsNull = item == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemIsNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // the badge and play time are shown only for contents type code 2
            boolean showPlayInfo = ((itemContentsType != null) ? itemContentsType.getCode() : 0) == 2;
            if ((dirtyFlags & 0x5L) != 0) {
                if (showPlayInfo) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (!showPlayInfo) {
                playInfoVisibility = View.GONE;
            }
        }
        long clickDirtyFlags = dirtyFlags & 0x6L;
        // Parses only when 0x20 was set, that is when the item was non-null in this pass.
        Spanned itemTitleHtmlFromHtml = ((dirtyFlags & 0x20L) != 0)
                ? Html.fromHtml((item != null) ? item.getTitle() : null) : null;
        long itemDirtyFlags = dirtyFlags & 0x5L;
        if (itemDirtyFlags != 0) {
            // Example: a null item yields an empty title, while an item titled "<b>Hi</b>" yields
            // a bold "Hi".
            titleTextValue = itemIsNull ? "" : itemTitleHtmlFromHtml;
        }
        // Runs only on invalidation, which includes construction, so the styling is applied per
        // invalidateAll rather than per item.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.setroundrect(this.container, "all", 8.0f);
            ViewUtils.reSizeTextSize(this.subtitleText, 14.0f);
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.mboundView5, 12.0f);
        }
        if (itemDirtyFlags != 0) {
            // The title and subtitle colours both come from this helper, which is given the same
            // item each time.
            HomeModuleHelper.homemodulechecknewstextcolor(this.subtitleText, item);
            // One visibility value drives badge, footer and mboundView0 together.
            this.badge.setVisibility(playInfoVisibility);
            // The item is stored as the tag of the clickable info layout, so a listener that
            // receives that view can read the item back from it.
            this.infoLayout.setTag(item);
            TextViewBindingAdapter.setText(this.titleText, (CharSequence) titleTextValue);
            HomeModuleHelper.homemodulechecknewstextcolor(this.titleText, item);
            this.footer.setVisibility(playInfoVisibility);
            this.mboundView0.setVisibility(playInfoVisibility);
            // Passed even when the footer is GONE. With a null item the value stays 0.
            ViewUtils.secToHourMinSec(this.mboundView5, itemPlayTimeSec);
        }
        if (clickDirtyFlags != 0) {
            // 0x6 means the listener was set or the binding was invalidated. A null listener
            // clears any listener set earlier.
            this.infoLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other returns false without changing state.
        if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setItem((HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
