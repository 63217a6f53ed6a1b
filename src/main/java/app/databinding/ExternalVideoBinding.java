/*
 * Binds an external video card: a thumbnail with a click listener, a title whose text size is set
 * once, and a YouTube player view shown or hidden from the type code found in the video item's
 * profile-data LiveData. executeBindings registers that LiveData as observed field 0, so a later
 * value change sets bit 0x1 through onFieldChange and triggers a new pass. The setters own bits
 * 0x2 and 0x4, and bit 0x8 from invalidateAll forces all updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.fensatra.gartevex.R;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;
import content.Content;
import user.profile.UserProfileViewModel;

public class ExternalVideoBinding extends ExternalVideoLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views are mapped by id only, with no bound value: the top layout at slot 4 and the
        // top rect at slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.externalvideo_layout_top_layout, 4);
        sViewsWithIds.put(R.id.externalvideo_layout_top_rect, 5);
    }

    public ExternalVideoBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , sIncludes, sViewsWithIds));
    }
    private ExternalVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the profile-data LiveData, handled in onFieldChange case 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[5]
                , (YouTubePlayerView) bindings[3]
                );
        // Tags are cleared after mapping; none of these views gets a new tag in this class.
        this.videoThumbnail.setTag(null);
        this.videoContainer.setTag(null);
        this.videoTitle.setTag(null);
        this.youTubePlayerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
// Invalidate all binding.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in masks 0xd, 0xa and 0x8, so this one bit refreshes every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 reaches only the thumbnail listener block (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setVideoItem(UserProfileViewModel VideoItem) {
        this.mVideoItem = VideoItem;
        synchronized(this) {
            // Bit 0x4 reaches only the visibility block (mask 0xd), since the profile data is all
            // that is read from the item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is only registered with the item's profile-data LiveData, which the cast
                // relies on.
                return onChangeDataLiveData((androidx.lifecycle.MutableLiveData<Content>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataLiveData(androidx.lifecycle.MutableLiveData<Content> DataLiveData, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; setting bit 0x1 reruns the
        // visibility block on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        androidx.lifecycle.LiveData dataLiveData = null;
        int androidxDatabindingViewDataBindingSafeUnboxVideoItemProfileDataTypedataCode = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVideoItemProfileDataTypedataCode1 = false;
        int videoItemVisible = 0;
        UserProfileViewModel videoItem = mVideoItem;
        Content videoItemProfileData = null;
        TypeData videoItemProfileDataTypedata = null;

        if ((dirtyFlags & 0xdL) != 0) {

                if (videoItem != null) {
                    // read videoItem.profileData
                    dataLiveData = videoItem.getProfileData();
                }
                // Registration runs even when the item is null; passing null unhooks the previous
                // item's LiveData, so its later values no longer trigger rebinds.
                updateLiveDataRegistration(0, dataLiveData);

                if (dataLiveData != null) {
                    // read videoItem.profileData's current value
                    videoItemProfileData = (Content) dataLiveData.getValue();
                }

                if (videoItemProfileData != null) {
                    videoItemProfileDataTypedata = videoItemProfileData.getVod();
                }
                if (videoItemProfileDataTypedata != null) {
                    androidxDatabindingViewDataBindingSafeUnboxVideoItemProfileDataTypedataCode = videoItemProfileDataTypedata.getCode();
                }

            // Any missing link among item, LiveData, value and vod leaves the code at 0 and so
            // gives GONE; a code of 2 also gives GONE.
            androidxDatabindingViewDataBindingSafeUnboxVideoItemProfileDataTypedataCode1 = androidxDatabindingViewDataBindingSafeUnboxVideoItemProfileDataTypedataCode == 1;
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVideoItemProfileDataTypedataCode1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the player is shown only for type code 1
                videoItemVisible = androidxDatabindingViewDataBindingSafeUnboxVideoItemProfileDataTypedataCode1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null listener leaves the thumbnail with no click handler.
            this.videoThumbnail.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate; the title's text itself is not bound here.
            ViewUtils.reSizeTextSize(this.videoTitle, 16.0f);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // GONE rather than INVISIBLE, so a hidden player takes no layout space.
            this.youTubePlayerView.setVisibility(videoItemVisible);
        }
    }
    // bits of the bindings that still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than onClick and externalvideoViewModel return false and leave the binding
        // unchanged.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.externalvideoViewModel == variableId) {
            setVideoItem((UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
