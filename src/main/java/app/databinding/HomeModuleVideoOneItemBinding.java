/*
 * Binds one home video item to a card showing a rounded thumbnail, an HTML title, a play-time
 * label and a badge. setHomeItemData and setClickListener store their values and mark dirty bits.
 * executeBindings reads the item's title, contents type and play time, and shows the time and
 * badge layouts only for type code 2. The item is stored as the card's tag, and the listener is
 * attached to the same card.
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
import app.res.ViewIds;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;

public class HomeModuleVideoOneItemBinding extends HomeModuleVideoOneItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The image is matched by id into slot 6. Slots 0 to 5 come from tagged views.
        viewsWithIds.put(ViewIds.home_module_video_one_item_image, 6);
    }

    /**
     * Bits: 0x1 item, 0x2 click listener, 0x4 full invalidation. Inside executeBindings, 0x20 and
     * 0x40 record whether the item is non-null or null, and 0x8 and 0x10 record whether the type
     * code is 2.
     */
    private long dirtyFlags = -1l;

    /**
     * Slot 4 is held in this class rather than in the base binding. It shows the formatted play
     * time.
     */
    private final TextView durationView;

    public HomeModuleVideoOneItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private HomeModuleVideoOneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[2]
        );
        this.homeModuleVideoOneItemImage.setTag(null);
        this.itemLayout.setTag(null);
        this.homeModuleVideoOneItemTxt.setTag(null);
        this.timeLayout.setTag(null);
        this.badgeLayout.setTag(null);
        this.durationView = (TextView) bindings[4];
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The masks 0x5 and 0x6 both include 0x4, so a full invalidation rebinds the item, the
            // listener and the styling in one pass.
            dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    public void setHomeItemData(HomeModuleItem Item) {
        // The views are not updated here. The item is read on the next pass after 0x1 is marked
        // and a rebind is requested.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0X1l;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0X2l;
        }
        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeModuleItem item = this.item;
        View.OnClickListener ClickListener = this.clickListener;
        int getHHourMinSec = 0;
        TypeData itemContentsType = null;
        CharSequence itemTitle = null;
        Spanned htmlItemTitle = null;
        int typeDataGetCodeNumberVisibility = 0;
        boolean contentsTypeNULL = false;
        boolean typeContentsType = false;

        // A null item leaves the play time at 0 and the type null. A null type is treated as code
        // 0.
        if ((dirtyFlags & 0x5l) != 0) {
            if(item != null) {
                // read item.getDuration()
                getHHourMinSec = item.getPlayTimeSec();
                // read item.getContentsType()
                itemContentsType = item.getContentsType();
            }
            // read item == null
            contentsTypeNULL = (item == null);
            if((dirtyFlags & 0x5l) != 0) {
                if(contentsTypeNULL) {
                    dirtyFlags |= 0x40l;
                }
                else {
                    dirtyFlags |= 0x20l;
                }
            }


            // read ((itemContentsType) != (null) ? itemContentsType.getCode() : 0) == (2)
            typeContentsType = ((itemContentsType != null) ? itemContentsType.getCode() : 0) == 2;
            // Example: type code 2 makes the time and badge layouts VISIBLE. Any other code, or no
            // type at all, makes them GONE.
            if((dirtyFlags & 0x5l) != 0) {
                if(typeContentsType) {
                    dirtyFlags |= 0x10l;
                }
                else {
                    dirtyFlags |= 0x8l;
                }
            }


            // read ((itemContentsType) != (null) ? itemContentsType.getCode() : 0) == (2) ? View.VISIBLE : View.GONE
            typeDataGetCodeNumberVisibility = (typeContentsType) ? View.VISIBLE : View.GONE;
        }
        // 0x20 is set in this pass only when the item is non-null, so Html.fromHtml parses the
        // title of a present item only.
        if ((dirtyFlags & 0x20l) != 0) {
            // read item.getTitle()
            // read Html.fromHtml(item.getTitle())
            htmlItemTitle = Html.fromHtml(item != null ? item.getTitle() : null);

        }
        // A null item shows an empty title in place of the HTML result.
        if ((dirtyFlags & 0x5l) != 0) {
            // read item == null ? "" : Html.fromHtml(item.getTitle())
            itemTitle = contentsTypeNULL ? "" : htmlItemTitle;
        }
        // The rounded corners of 8 on all sides and the text sizes of 14 and 12 are applied only
        // on a full invalidation.
        if ((dirtyFlags & 0x4l) != 0) {
            // read thumbnail
            // read "all"
            // read 8.0f
            ViewUtils.setroundrect(this.homeModuleVideoOneItemImage, "all", 8.0f);
            // read titleText
            // read 14.0f
            ViewUtils.reSizeTextSize(this.homeModuleVideoOneItemTxt, 14.0f);
            // read durationView
            // read 12.0f
            ViewUtils.reSizeTextSize(this.durationView, 12.0f);
        }
        // The listener goes on the whole item layout, which is also tagged with the item below.
        if ((dirtyFlags & 0x6l) != 0) {
            // read clickListener
            this.itemLayout.setOnClickListener(ClickListener);
        }
        // With the item stored as the layout's tag, a listener that receives this view can read
        // the item from it.
        if ((dirtyFlags & 0x5l) != 0) {
            // read item
            this.itemLayout.setTag(item);
            // read item == null ? "" : Html.fromHtml(item.getTitle())
            TextViewBindingAdapter.setText(this.homeModuleVideoOneItemTxt, itemTitle);
            // read ((itemContentsType) != (null) ? itemContentsType.getCode() : 0) == (2) ? View.VISIBLE : View.GONE
            this.timeLayout.setVisibility(typeDataGetCodeNumberVisibility);
            // read ((itemContentsType) != (null) ? itemContentsType.getCode() : 0) == (2) ? View.VISIBLE : View.GONE
            this.badgeLayout.setVisibility(typeDataGetCodeNumberVisibility);
            // read item.getDuration()
            ViewUtils.secToHourMinSec(this.durationView, getHHourMinSec);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The homeItemData and onClick ids are handled. Any other id returns false.
        if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setHomeItemData((HomeModuleItem) variable);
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
