/*
 * Binds a home banner item layout to a BannerItem, a click listener and two strings, setting text,
 * visibility, tags and listeners on its views. Each setter stores its value, sets one dirty bit
 * under the lock and requests a rebind. executeBindings takes and clears the bits and touches only
 * views whose own bit or the full-rebind bit 16 is set. Nothing is observed, so onFieldChange
 * returns false and every change must arrive through a setter. The banner is set as the tag of the
 * three clickable views, so the banner travels with whichever of them is clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import banner3.BannerItem;
import app.res.ViewIds;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;

public class GlobalHomeBannerImageItemBinding extends GlobalHomeBannerItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views that have IDs but no binding tags take slots 6 and 7 of the eight-slot array filled by
    // mapBindings. Slots 0 to 5 hold the tagged views.
    sViewsWithIds.put(ViewIds.globalhome_banner_image_item_offset_view, 6);
    sViewsWithIds.put(ViewIds.globalhome_banner_image_item_scrollview, 7);
  }

  /**
   * Bits are 1 for mTitle, 2 for mSubtitle, 4 for the click listener, 8 for the banner and 16 for
   * a full rebind. Bits 32 to 1024 only record which branch each visibility took.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public GlobalHomeBannerImageItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setBanner(BannerItem Banner) {
    this.mBanner = Banner;
    synchronized(this) {
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(144);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // mTitle is shown in subtitleText, mSubtitle in titleText
    String subtitle = mTitle;
    String title = mSubtitle;
    View.OnClickListener clickListener = mClickListener;
    BannerItem banner = mBanner;
    // Mask 17 covers a change to mTitle or a full rebind.
    long dirtyFlagsSubtitle = dirtyFlags & 17;
    int subtitleVisibility;
    if (dirtyFlagsSubtitle != 0) {
        // Null and empty both count as length 0, so setTitle(null) or setTitle("") hides
        // subtitleText with GONE, while any non-empty text shows it.
        boolean subtitleLengthGreaterThan0 = (subtitle != null ? subtitle.length() : 0) > 0;
        if (dirtyFlagsSubtitle != 0) {
            dirtyFlags |= subtitleLengthGreaterThan0 ? 256 : 128;
        }
        subtitleVisibility = subtitleLengthGreaterThan0 ? View.VISIBLE : View.GONE;
    } else {
        // This placeholder 0 is never applied, since the matching view update runs only under the
        // same mask.
        subtitleVisibility = 0;
    }
    long dirtyFlagsTitle = dirtyFlags & 18;
    int titleVisibility;
    if (dirtyFlagsTitle != 0) {
        boolean titleLengthGreaterThan0 = (title != null ? title.length() : 0) > 0;
        if (dirtyFlagsTitle != 0) {
            dirtyFlags |= titleLengthGreaterThan0 ? 64 : 32;
        }
        titleVisibility = titleLengthGreaterThan0 ? View.VISIBLE : View.GONE;
    } else {
        titleVisibility = 0;
    }
    long dirtyFlagsBanner = dirtyFlags & 24;
    int contentVisibility;
    if (dirtyFlagsBanner != 0) {
        // A null banner or a null channel type counts as code 0 and so hides the overlay.
        TypeData bannerAdChannelType = banner != null ? banner.getAdChannelType() : null;
        // the content overlay is shown only for channel type code 2
        boolean bannerAdChannelTypeCodeEqual2 = (bannerAdChannelType != null ? bannerAdChannelType.getCode() : 0) == 2;
        if (dirtyFlagsBanner != 0) {
            dirtyFlags |= bannerAdChannelTypeCodeEqual2 ? 1024 : 512;
        }
        contentVisibility = bannerAdChannelTypeCodeEqual2 ? View.VISIBLE : View.GONE;
    } else {
        contentVisibility = 0;
    }
    // Mask 20 reapplies the one listener to all three clickable views when the listener changes or
    // on a full rebind.
    if ((dirtyFlags & 20) != 0) {
        thumbnail.setOnClickListener(clickListener);
        contentLayout.setOnClickListener(clickListener);
        bannerImage.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 24) != 0) {
        thumbnail.setTag(banner);
        contentLayout.setVisibility(contentVisibility);
        contentLayout.setTag(banner);
        bannerImage.setTag(banner);
    }
    // These calls run only on a full rebind, normally once from the constructor's invalidateAll,
    // not on each data change.
    if ((dirtyFlags & 16) != 0) {
        ViewUtils.setroundrect(thumbnail, "all", 8.0F);
        ViewUtils.reSizeTextSize(titleText, 20.0F);
        ViewUtils.reSizeTextSize(subtitleText, 14.0F);
    }
    if ((dirtyFlags & 18) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, title);
        titleText.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 17) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, subtitle);
        subtitleText.setVisibility(subtitleVisibility);
    }
  }

  private GlobalHomeBannerImageItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields, since no LiveData or observable object is watched.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (View) bindings[6]
        , (ScrollView) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[5]
        );
    this.thumbnail.setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.bannerImage.setTag(null);
    // The root layout is not among the superclass constructor arguments, so this class keeps its
    // own reference to clear its tag.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id subTitle reaches setTitle and so, through mTitle, ends up in
        // subtitleText. Likewise, the id title ends up in titleText.
        if (app.resources2.DataBindingIds.banndrData == variableId) {
            setBanner((BannerItem) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.subTitle == variableId) {
            setTitle((String) variable);
        }
        else if (app.resources2.DataBindingIds.title == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
