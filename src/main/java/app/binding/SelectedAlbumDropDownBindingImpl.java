/*
 * Drives the selected-album dropdown from three inputs: the album, the open state and the count
 * format. Each setter stores its value, ORs its own bit into mDirtyFlags, announces the property
 * change and schedules a rebind. executeBindings then takes the flags under the lock and uses bit
 * masks so that each view is updated only when one of its inputs changed. The album controls the
 * layout's visibility, the name text and (with the format) the count text, while the open state
 * picks the arrow drawable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.gallery.MediaCountFormatter;
import app.resources2.DataBindingIds;
import app.resources2.DrawableRes;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;
import androidx.appcompat.content.res.AppCompatResources;
import gun0912.tedimagepicker.model.Album;
import gun0912.tedimagepicker.model.Media;

public class SelectedAlbumDropDownBindingImpl extends SelectedAlbumDropDownBinding {
            private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            /**
             * No id table is used; mapBindings fills slots 0 to 3 itself, and the constructor
             * casts them as root layout, name text, count text and arrow icon.
             */
            private static final SparseIntArray sViewsWithIds = null;
            private final LinearLayout selectedAlbumLayout;
            private final TextView selectedAlbumName;
            private final TextView mediaCountText;
            private final ImageView arrowIcon;
            /**
             * Bits: 0x1 count format, 0x2 open state, 0x4 album, 0x8 full invalidation; -1 at
             * start marks everything dirty.
             */
            private long mDirtyFlags = -1L;
            public SelectedAlbumDropDownBindingImpl(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
            }
            private SelectedAlbumDropDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root, 0);
                this.selectedAlbumLayout = (LinearLayout) bindings[0];
                this.selectedAlbumLayout.setTag(null);
                this.selectedAlbumName = (TextView) bindings[1];
                this.selectedAlbumName.setTag(null);
                this.mediaCountText = (TextView) bindings[2];
                this.mediaCountText.setTag(null);
                this.arrowIcon = (ImageView) bindings[3];
                this.arrowIcon.setTag(null);
                setRootTag(root);
                invalidateAll();
            }

            @Override
            public boolean hasPendingBindings() {
                synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void invalidateAll() {
                synchronized (this) {
                    // Every mask in executeBindings includes 0x8, so this single bit refreshes all
                    // four views on the next pass.
                    mDirtyFlags = 0x8L;
                }
                requestRebind();
            }

            @Override
            protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
                return false;
            }

        @Override
        public void setImageCountFormat(String ImageCountFormat) {
            this.imageCountFormat = ImageCountFormat;
            synchronized (this) {
                // The lock keeps this OR from racing with executeBindings, which reads and clears
                // the word.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(DataBindingIds.imageCountFormat);
            super.requestRebind();
        }
        @Override
        public void setOpened(boolean Opened) {
            this.isOpened = Opened;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            // Tells property-change listeners which variable changed, separately from scheduling
            // this binding's own rebind.
            notifyPropertyChanged(DataBindingIds.isOpened);
            super.requestRebind();
        }
        @Override
        public void setSelectedAlbum(Album SelectedAlbum) {
            this.selectedAlbum = SelectedAlbum;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(DataBindingIds.selectedAlbum);
            super.requestRebind();
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Flags are copied and cleared in one locked step; a setter that runs later sets its
            // bit again and gets its own pass.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            java.lang.String imageCountFormat = this.imageCountFormat;
            boolean isOpened = this.isOpened;
            Album selectedAlbum = this.selectedAlbum;


            java.lang.String androidxDatabindingViewDataBindingSafeUnboxJavaLangStringImageCountFormatMediaCountFormatterGetMediaCountTextImageCountFormatSelectedAlbumGetMediaItemsSizeJavaLangObjectNull = null;
            String selectedAlbum1Name = null;
            java.util.List<Media> selectedAlbumGetMediaItems = null;
            android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIIsOpenedAndroidContentContextGetContextArrowIconGetContextIcArrowDropUpBlack24dpAndroidContentContextGetContextArrowIconGetContextIcArrowDropDownBlack24dp = null;


            boolean selectedAlbumNotNull = false;
            int selectedAlbumGetMediaItemsSize = 0;
            boolean androidxDatabindingViewDataBindingSafeUnboxIIsOpened = false;
            android.content.Context androidxDatabindingViewDataBindingSafeUnboxIIsOpenedArrowIconGetContext = null;

            // 0xd is format, album or full invalidation, the inputs of the count text; for example
            // a new format alone (0x1) recomputes the count but not the name.
            if ((dirtyFlags & 0xdL) != 0) {
                // With no album, or an album whose list is null, the size stays 0 and the
                // formatter receives 0.
                if (selectedAlbum != null) {
                    selectedAlbumGetMediaItems = selectedAlbum.getMediaUris();
                }

                if (selectedAlbumGetMediaItems != null) {
                    selectedAlbumGetMediaItemsSize = selectedAlbumGetMediaItems.size();
                }
                androidxDatabindingViewDataBindingSafeUnboxJavaLangStringImageCountFormatMediaCountFormatterGetMediaCountTextImageCountFormatSelectedAlbumGetMediaItemsSizeJavaLangObjectNull = MediaCountFormatter.getMediaCountText(imageCountFormat, selectedAlbumGetMediaItemsSize);
                // 0xc (album or full) is a subset of 0xd, so this check only runs within that
                // block; it records whether an album is present for the visibility below.
                if ((dirtyFlags & 0xcL) != 0) {
                    selectedAlbumNotNull = selectedAlbum != null;
                }


            }
            // 0xa is open state or full invalidation; setOpened(true) gives flags 0x2, which fails
            // 0xd and 0xc and so updates only the arrow.
            if ((dirtyFlags & 0xaL) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIIsOpened = isOpened;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIIsOpened) {
                        // These bits are added only to the local copy, which is discarded when the
                        // pass ends, so they never reach mDirtyFlags.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // Open selects the up-arrow drawable and closed the down-arrow, both loaded from
                // the arrow icon's own context.
                if (androidxDatabindingViewDataBindingSafeUnboxIIsOpened) {
                    androidxDatabindingViewDataBindingSafeUnboxIIsOpenedArrowIconGetContext = arrowIcon.getContext();
                    androidxDatabindingViewDataBindingSafeUnboxIIsOpenedAndroidContentContextGetContextArrowIconGetContextIcArrowDropUpBlack24dpAndroidContentContextGetContextArrowIconGetContextIcArrowDropDownBlack24dp = AppCompatResources.getDrawable(androidxDatabindingViewDataBindingSafeUnboxIIsOpenedArrowIconGetContext, DrawableRes.ic_arrow_drop_up_black_24dp);
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxIIsOpenedArrowIconGetContext = arrowIcon.getContext();
                    androidxDatabindingViewDataBindingSafeUnboxIIsOpenedAndroidContentContextGetContextArrowIconGetContextIcArrowDropUpBlack24dpAndroidContentContextGetContextArrowIconGetContextIcArrowDropDownBlack24dp = AppCompatResources.getDrawable(androidxDatabindingViewDataBindingSafeUnboxIIsOpenedArrowIconGetContext, DrawableRes.ic_arrow_drop_down_black_24dp);
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (selectedAlbum != null) {
                    // The name stays null when no album is set, so the text view receives null.
                    selectedAlbum1Name = selectedAlbum.getName();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Visibility and name share the 0xc mask because both depend only on the album.
                this.selectedAlbumLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(selectedAlbumNotNull));
                TextViewBindingAdapter.setText(this.selectedAlbumName, selectedAlbum1Name);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.mediaCountText, androidxDatabindingViewDataBindingSafeUnboxJavaLangStringImageCountFormatMediaCountFormatterGetMediaCountTextImageCountFormatSelectedAlbumGetMediaItemsSizeJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // Runs under the same 0xa mask that chose the drawable, so the drawable applied
                // here is always the one just computed.
                ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, androidxDatabindingViewDataBindingSafeUnboxIIsOpenedAndroidContentContextGetContextArrowIconGetContextIcArrowDropUpBlack24dpAndroidContentContextGetContextArrowIconGetContextIcArrowDropDownBlack24dp);
            }
        }
    

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.imageCountFormat == variableId) {
            setImageCountFormat((String) variable);
        }
        else if (app.resources2.DataBindingIds.isOpened == variableId) {
            // Casting a null Object to boolean unboxes it, so a null value for this id throws
            // NullPointerException.
            setOpened((boolean) variable);
        }
        else if (app.resources2.DataBindingIds.selectedAlbum == variableId) {
            setSelectedAlbum((Album) variable);
        }
        else {
            // An id that is not one of the three leaves every field unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }
}
