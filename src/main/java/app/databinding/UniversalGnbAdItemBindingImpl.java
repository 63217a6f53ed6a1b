/*
 * Binds an ad item layout to three variables: a BannerItem, an AdBannerState and a click listener.
 * It turns seven ObservableFields of the ad state into view text and visibility. setAdModel,
 * setAdState, setClickListener and the field-change callbacks mark bits in mDirtyFlags under the
 * object lock. executeBindings later takes and clears those flags, recomputes only the values
 * whose bits are set, and writes them to the views. One integer field picks which ad container is
 * shown and sets the root background, while two others together decide whether titleText or
 * ctaText is hidden.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.igaworks.ssp.part.nativead.view.AdPopcornSSPNativeAdTemplate;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ads.banner.AdBannerState;
import app.res.ColorRes;
import app.res.ViewIds;
import app.ads.config.ConfigValues;
import banner3.BannerItem;
import app.ui.util.ViewUtils;

public class UniversalGnbAdItemBindingImpl extends UniversalGnbAdItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageView iconImage2;
    private final ConstraintLayout adPopcornContainer;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor replaces it with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Views with no binding expressions are found by id and placed in slots 14 to 19 of the
        // bindings array; slots 0 to 13 come from views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.universal_gnb_ad_item_admixer_info_rect_layout, 14);
        sViewsWithIds.put(ViewIds.universal_gnb_ad_item_admixer_rect, 15);
        sViewsWithIds.put(ViewIds.universal_gnb_ad_item_admixer_image, 16);
        sViewsWithIds.put(ViewIds.universal_gnb_ad_item_adpopcorn_ad_layout, 17);
        sViewsWithIds.put(ViewIds.universal_gnb_ad_item_adpopcorn_ad_template, 18);
        sViewsWithIds.put(ViewIds.universal_gnb_ad_item_adpopcorn_ad_nam_view, 19);
    }

    public UniversalGnbAdItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private UniversalGnbAdItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 is the number of observable field slots, indexes 0 to 6, that executeBindings
        // registers through updateRegistration.
        super(
                bindingComponent,
                view,
                7,
                (ImageView) bindings[16],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[14],
                (View) bindings[15],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[11],
                (AdPopcornSSPNativeAd) bindings[17],
                (GfpNativeSimpleAdView) bindings[19],
                (AdPopcornSSPNativeAdTemplate) bindings[18],
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[13],
                (ConstraintLayout) bindings[12],
                (ImageView) bindings[9],
                (ImageView) bindings[10]
        );
        // rootLayout, iconImage2 and adPopcornContainer are driven by executeBindings but not
        // exposed by the parent class, so they are kept here as private fields.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconImage2 = (ImageView) bindings[1];
        iconImage2.setTag(null);
        adPopcornContainer = (ConstraintLayout) bindings[8];
        adPopcornContainer.setTag(null);
        // Clears the binding tags the layout left on these views; executeBindings later reuses the
        // tags of bottomLayout, logoImage, badgeImage and arrowIcon to carry the ad model.
        contentLayout.setTag(null);
        bottomLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        ctaText.setTag(null);
        adContainer.setTag(null);
        innerLayout.setTag(null);
        logoImage.setTag(null);
        overlayLayout.setTag(null);
        badgeImage.setTag(null);
        arrowIcon.setTag(null);
        setRootTag(view);
        // Schedules the first full bind, which sets every view from whatever variables exist by
        // then.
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
            // Assigns bit 0x800 instead of ORing it, because every view-writing block in
            // executeBindings tests a mask that already includes that bit.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int index2) {
        // index is the slot passed to updateRegistration: 0 adPosition, 1 ctaText, 2 adDuration, 3
        // adCount, 4 subtitleText, 5 adIndex and 6 headlineText, each read from the ad state. A
        // true result asks the base class to rebind.
        switch (index) {
            case 0:
                return onChangeItemStatus((ObservableField<Integer>) localFieldObject, index2);
            case 1:
                return onChangeItemTitle((ObservableField<String>) localFieldObject, index2);
            case 2:
                return onChangeItemCount((ObservableField<Integer>) localFieldObject, index2);
            case 3:
                return onChangeItemRank((ObservableField<Integer>) localFieldObject, index2);
            case 4:
                return onChangeItemSubtitle((ObservableField<String>) localFieldObject, index2);
            case 5:
                return onChangeItemType((ObservableField<Integer>) localFieldObject, index2);
            case 6:
                return onChangeItemLabel((ObservableField<String>) localFieldObject, index2);
        }
        return false;
    }

    private boolean onChangeItemStatus(ObservableField<Integer> parameter, int index2) {
        // Only property id 0, the whole-value notification an ObservableField sends when it is
        // set, marks bit 0x1; any other id is ignored and no rebind follows.
        if (index2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeItemTitle(ObservableField<String> parameter, int index2) {
        if (index2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeItemCount(ObservableField<Integer> parameter, int index2) {
        if (index2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 0x8 is part of mask 0xa28, so an adCount change reruns the adIndex branch, and that
     * branch decides whether adCount is read at all.
     */
    private boolean onChangeItemRank(ObservableField<Integer> parameter, int index2) {
        if (index2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeItemSubtitle(ObservableField<String> parameter, int index2) {
        if (index2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeItemType(ObservableField<Integer> parameter, int index2) {
        if (index2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeItemLabel(ObservableField<String> parameter, int index2) {
        if (index2 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    @Override
    public void setAdModel(BannerItem adModel) {
        this.adModel = adModel;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setAdData(ConfigValues adData) {
        this.adData = adData;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setAdState(AdBannerState adState) {
        this.adState = adState;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    // Bits 0-6 mark the observed ad state fields, 0x100 the ad model, 0x200 the ad state,
    // 0x400 the click listener and 0x800 a full rebind.
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next one. Bits above 0x800 added below live only in this local copy
        // and carry derived conditions to later blocks.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerItem adModel = this.adModel;
        AdBannerState adState = this.adState;
        View.OnClickListener clickListener = this.clickListener;
        // These defaults, 0 for View.VISIBLE and null for text, reach a view only when the same
        // bits that compute them are set, so a skipped branch never overwrites a view.
        int transitionVisibility = 0;
        String itemTitleGetValue = null;
        boolean itemCountIs1 = false;
        boolean itemCountIs5 = false;
        int iconImageVisibility = 0;
        int adPopcornVisibility = 0;
        int bottomLayoutVisibility = 0;
        int innerLayoutVisibility = 0;
        int overlayLayoutVisibility = 0;
        int backgroundColor = 0;
        String itemSubtitleGetValue = null;
        boolean itemTypeBelow2 = false;
        boolean itemTypeAtLeast2 = false;
        String itemLabelGetValue = null;

        // Mask 0xa7f means the full-rebind bit, the ad-state bit, or any of field bits 0 to 6;
        // each branch below tests 0xa00 plus its own field bits.
        if ((dirtyFlags & 0xa7fL) != 0) {
            if ((dirtyFlags & 0xa01L) != 0) {
                ObservableField<Integer> itemStatus = null;
                if (adState != null) {
                    itemStatus = adState.getAdPosition();
                }
                // Re-pointing slot 0 at the current field, or at null when there is no state,
                // stops change events from a previous state's field from reaching this binding.
                updateRegistration(0, itemStatus);

                // A missing field or value unboxes to 0. Example: adPosition 3 gives View.GONE, 8,
                // for contentLayout, while 1 or null leaves it visible.
                boolean answerIsY = ViewDataBinding.safeUnbox(itemStatus != null ? itemStatus.get() : null) >= 2;

                if ((dirtyFlags & 0xa01L) != 0) {
                    if (answerIsY) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                if (answerIsY) {
                    transitionVisibility = 8;
                } else {
                    transitionVisibility = 0;
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                ObservableField<String> itemTitle = null;
                if (adState != null) {
                    itemTitle = adState.getCtaText();
                }
                updateRegistration(1, itemTitle);

                if (itemTitle != null) {
                    itemTitleGetValue = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                ObservableField<Integer> itemCount = null;
                if (adState != null) {
                    itemCount = adState.getAdDuration();
                }
                updateRegistration(2, itemCount);

                // A null field or value becomes 0, which matches none of the checked values, so
                // every container below is hidden and adContainer becomes invisible.
                int itemCountGetValueInt = ViewDataBinding.safeUnbox(itemCount != null ? itemCount.get() : null);

                // The value selects which of the ad layouts is shown.
                boolean itemCountIsMinus1 = itemCountGetValueInt == -1;
                itemCountIs1 = itemCountGetValueInt == 1;
                boolean itemCountIs2 = itemCountGetValueInt == 2;
                boolean itemCountIs4 = itemCountGetValueInt == 4;
                itemCountIs5 = itemCountGetValueInt == 5;
                boolean itemCountIs6 = itemCountGetValueInt == 6;
                if ((dirtyFlags & 0xa04L) != 0) {
                    if (itemCountIsMinus1) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (itemCountIs1) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xa04L) != 0) {
                    if (itemCountIs1) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xa04L) != 0) {
                    if (itemCountIs2) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xa04L) != 0) {
                    if (itemCountIs4) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xa04L) != 0) {
                    if (itemCountIs5) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xa04L) != 0) {
                    if (itemCountIs6) {
                        dirtyFlags |= 0x800002000L;
                    } else {
                        dirtyFlags |= 0x400001000L;
                    }
                }

                // Example: adDuration -1 shows iconImage2, 1 shows adPopcornContainer, 2
                // bottomLayout, 4 innerLayout and 6 overlayLayout; every other container gets
                // View.GONE, 8.
                if (itemCountIsMinus1) {
                    iconImageVisibility = 0;
                } else {
                    iconImageVisibility = 8;
                }
                if (itemCountIs1) {
                    adPopcornVisibility = 0;
                } else {
                    adPopcornVisibility = 8;
                }
                if (itemCountIs2) {
                    bottomLayoutVisibility = 0;
                } else {
                    bottomLayoutVisibility = 8;
                }
                if (itemCountIs4) {
                    innerLayoutVisibility = 0;
                } else {
                    innerLayoutVisibility = 8;
                }
                // Value 6 picks color_ffffff and any other value picks color_f7f7f7, resolved
                // through rootLayout's context.
                backgroundColor = ViewDataBinding.getColorFromResource(rootLayout,
                        itemCountIs6 ? ColorRes.color_ffffff : ColorRes.color_f7f7f7);
                if (itemCountIs6) {
                    overlayLayoutVisibility = 0;
                } else {
                    overlayLayoutVisibility = 8;
                }
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                ObservableField<String> itemSubtitle = null;
                if (adState != null) {
                    itemSubtitle = adState.getSubtitleText();
                }
                updateRegistration(4, itemSubtitle);

                if (itemSubtitle != null) {
                    itemSubtitleGetValue = itemSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xa28L) != 0) {
                ObservableField<Integer> itemType = null;
                if (adState != null) {
                    itemType = adState.getAdIndex();
                }
                updateRegistration(5, itemType);

                int itemTypeGetValueInt = ViewDataBinding.safeUnbox(itemType != null ? itemType.get() : null);

                // A value below 2 sets derived bit 0x80000000; 2 or more sets 0x40000000 and
                // 0x200000, which are the bits the adCount block tests.
                itemTypeBelow2 = itemTypeGetValueInt < 2;
                itemTypeAtLeast2 = itemTypeGetValueInt >= 2;
                if ((dirtyFlags & 0xa28L) != 0) {
                    if (itemTypeBelow2) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xa28L) != 0) {
                    if (itemTypeAtLeast2) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                ObservableField<String> itemLabel = null;
                if (adState != null) {
                    itemLabel = adState.getHeadlineText();
                }
                updateRegistration(6, itemLabel);

                if (itemLabel != null) {
                    itemLabelGetValue = itemLabel.get();
                }
            }
        }

        boolean itemRankAtLeast2 = false;
        boolean itemRankBelow2 = false;
        // Runs only when adIndex is 2 or more, so with a smaller adIndex adCount is not read and
        // both booleans stay false.
        if ((dirtyFlags & 0x40200000L) != 0) {
            ObservableField<Integer> itemRank = null;
            if (adState != null) {
                itemRank = adState.getAdCount();
            }
            updateRegistration(3, itemRank);

            int itemRankGetValueInt = ViewDataBinding.safeUnbox(itemRank != null ? itemRank.get() : null);

            if ((dirtyFlags & 0x40000000L) != 0) {
                itemRankAtLeast2 = itemRankGetValueInt >= 2;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                itemRankBelow2 = itemRankGetValueInt < 2;
            }
        }

        int adContainerVisibility = 0;
        // Example: adDuration 5 gives View.VISIBLE and 1 gives View.GONE. Any other value has set
        // derived bit 0x10000 above and gives View.INVISIBLE, 4.
        if ((dirtyFlags & 0xa04L) != 0) {
            if (itemCountIs5) {
                adContainerVisibility = 0;
            } else {
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (itemCountIs1) {
                        adContainerVisibility = 8;
                    } else {
                        adContainerVisibility = 4;
                    }
                }
            }
        }

        int titleTextVisibility = 0;
        int ctaTextVisibility = 0;
        if ((dirtyFlags & 0xa28L) != 0) {
            // Example: adIndex 3 with adCount 1 hides ctaText and shows titleText. adIndex 3 with
            // adCount 2 hides titleText and shows ctaText. adIndex 0 skips adCount and hides only
            // titleText.
            boolean hideCtaText = itemTypeAtLeast2 && itemRankBelow2;
            boolean hideTitleText = itemTypeBelow2 || itemRankAtLeast2;
            if ((dirtyFlags & 0xa28L) != 0) {
                if (hideCtaText) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xa28L) != 0) {
                if (hideTitleText) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }

            ctaTextVisibility = hideCtaText ? 8 : 0;
            titleTextVisibility = hideTitleText ? 8 : 0;
        }

        if ((dirtyFlags & 0xa04L) != 0) {
            // The color int is wrapped in a drawable so it can serve as the root background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.iconImage2.setVisibility(iconImageVisibility);
            this.adPopcornContainer.setVisibility(adPopcornVisibility);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            this.adContainer.setVisibility(adContainerVisibility);
            this.innerLayout.setVisibility(innerLayoutVisibility);
            this.overlayLayout.setVisibility(overlayLayoutVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.contentLayout.setVisibility(transitionVisibility);
        }
        // Mask 0xc00 means a listener change or a full rebind. All four views share one listener,
        // and the view handed to it carries the ad model in its tag, set just below.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.bottomLayout.setOnClickListener(clickListener);
            this.logoImage.setOnClickListener(clickListener);
            this.badgeImage.setOnClickListener(clickListener);
            this.arrowIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.bottomLayout.setTag(adModel);
            this.logoImage.setTag(adModel);
            this.badgeImage.setTag(adModel);
            this.arrowIcon.setTag(adModel);
        }
        // Fixed styling applied only on a full rebind: sizes 14, 16 and 14 go through
        // ViewUtils.reSizeTextSize, the subtitle is capped at two lines, and both images get
        // setroundrect with "all" and 8.
        if ((dirtyFlags & 0x800L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, (float) 14.0f);
            this.subtitleText.setMaxLines(2);
            ViewUtils.reSizeTextSize(this.subtitleText, (float) 16.0f);
            ViewUtils.reSizeTextSize(this.ctaText, (float) 14.0f);
            ViewUtils.setroundrect(this.logoImage, "all", (float) 8.0f);
            ViewUtils.setroundrect(this.badgeImage, "all", (float) 8.0f);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            // titleText takes the headlineText value; further down, ctaText takes the value read
            // through getCtaText.
            TextViewBindingAdapter.setText(this.titleText, itemLabelGetValue);
        }
        if ((dirtyFlags & 0xa28L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
            this.ctaText.setVisibility(ctaTextVisibility);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleGetValue);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            TextViewBindingAdapter.setText(this.ctaText, itemTitleGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.bannerData == variableId) {
            setAdModel((BannerItem) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.universalGnbBannerViewModel == variableId) {
            setAdState((AdBannerState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
