/*
 * Binds a start-page setting row to a title, a subtitle and a click listener. Each setter stores
 * its value in the base class, sets its own dirty bit (title 0x1, listener 0x2, subtitle 0x4;
 * invalidateAll uses 0x8) and requests a rebind. executeBindings takes and clears the flags, then
 * updates only the views whose inputs changed. The listener and the subtitle tag go on the
 * container, and titleText is handed to MypageBindings with both strings. subtitleText is shown
 * only when subtitle equals title, and text sizes are set only on a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.withdraw.binding.MypageBindings;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class MypageSettingStartpageBinding extends MypageSettingstartpageItemBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is matched by id, to slot 3. Slots 1 and 2 come from binding tags and
        // slot 0 is the root, so four slots are mapped.
        sViewsWithIds.put(ViewIds.mypage_setting_startpage_image, 3);
    }
    
    private long mDirtyFlags = -1L;
    
    public MypageSettingStartpageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MypageSettingStartpageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tags; the container's tag is later reused to hold the subtitle.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of every mask tested in executeBindings
                // (0xd, 0xa, 0xc, 0x8), so every bound view is updated.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // setTitle stores into the base's title and setSubtitle into its subtitle;
        // executeBindings reads them back from there.
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1, which only the 0xd test includes. A title change therefore refreshes titleText
     * and the subtitle visibility, but not the listener or the container tag.
     */
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xc, so a subtitle change updates the visibility, the
            // MypageBindings call and the container tag.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String subtitle = this.subtitle;
        boolean javaLangStringEqualsTitleFalseTitleInvisibleGoneTitleVisible = false;
        int subtitleTitleInvisibleGone = 0;
        // 0xd covers a title change, a subtitle change or a full refresh. With a null subtitle the
        // comparison stays false. For example, title "A" with subtitle "A" gives true, and title
        // null with subtitle "A" gives false.
        if ((dirtyFlags & 0xdL) != 0) {



                if (subtitle != null) {
                    // read subtitle.equals(title)
                    javaLangStringEqualsTitleFalseTitleInvisibleGoneTitleVisible = subtitle.equals(title);
                }
            // Bits 0x10 and 0x20 record which branch was taken; no later step reads them.
            if((dirtyFlags & 0xdL) != 0) {
                if(javaLangStringEqualsTitleFalseTitleInvisibleGoneTitleVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read subtitle.equals(title) ? View.VISIBLE : View.GONE
                subtitleTitleInvisibleGone = ((javaLangStringEqualsTitleFalseTitleInvisibleGoneTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa covers a listener change or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Stores the subtitle string as the container's tag, so a click listener that receives
            // the container can read it back with getTag.
            this.container.setTag(subtitle);
        }
        // Runs on a full refresh only, passing sizes 14 and 16 to ViewUtils.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.subtitleText, 16.0f);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes titleText with the subtitle and title as they are, nulls included.
            // subtitleText becomes VISIBLE when the two strings are equal and GONE otherwise.
            MypageBindings.mypagesettingstartpagecodevalue(this.titleText, subtitle, title);
            this.subtitleText.setVisibility(subtitleTitleInvisibleGone);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Three ids are routed to setters through unchecked casts. A value of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.selectCodeValue == variableId) {
            setTitle((String) variable);
        }
        else if (app.resources2.DataBindingIds.welriTiaValue == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
