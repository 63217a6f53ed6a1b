/*
 * Binds one channel tab: its title text, a background drawable, the title color and the icon
 * visibility, the last three chosen by whether the channel's type code equals the position value.
 * The channel, position and click handler setters each set one dirty bit and request a rebind.
 * executeBindings derives all three selection-based properties from one comparison and applies
 * them in the same pass. Bit 0x10 from invalidateAll also fixes the title text size.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.fensatra.gartevex.R;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;
import broadcast.BroadcastChannel;
import androidx.appcompat.content.res.AppCompatResources;

public class HomeTabItemBinding extends MatchdetailChannelItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public HomeTabItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }
    private HomeTabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; slot 1 is the icon view, slot 0 the container and slot 2 the
        // title.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                );
        this.channelIcon.setTag(null);
        this.channelContainer.setTag(null);
        this.channelTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
// Invalidate all binding.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every update mask (0x1c, 0x11, 0x14, 0x10), so a full
                // invalidate refreshes all of them.
                mDirtyFlags = 0x10L;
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
    public void setChannel(BroadcastChannel channel) {
        this.channel = channel;
        synchronized(this) {
            // Bit 0x4 reaches both the selection styling (mask 0x1c) and the title text and tag
            // (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            // Bit 0x8 only changes the selection styling; the name and tag stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x1 reaches only the container listener (mask 0x11).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setIndex(Integer Index) {
        this.mChannelIndex = Index;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        BroadcastChannel channel = this.channel;
        Integer position = this.position;
        Drawable channelBackground = null;
        int channelIconVisibility = 0;
        int channelTitleColor = 0;
        String channelName = null;

        if ((dirtyFlags & 0x1cL) != 0) {
                int channelCode = 0;

                if (channel != null) {
                    // A null channel gives code 0, so with no channel and no position both sides
                    // are 0 and the tab shows as selected.
                    channelCode = channel.getChannelType();
                }
                // A null position unboxes to 0.
                int positionValue = safeUnbox(position);
            // the tab whose type code equals the current position is the selected one
            boolean isSelectedChannel = channelCode == positionValue;
            if((dirtyFlags & 0x1cL) != 0) {
                if(isSelectedChannel) {
                        dirtyFlags |= 0x540L;
                }
                else {
                        dirtyFlags |= 0x2a0L;
                }
            }

                // E.g. channel type 3 at position 3 gets bg_4e4e4e_c_13, a visible icon and
                // color_ffffff; at position 1 it gets bg_2f2f2f_c_13, a GONE icon and
                // color_999999.
                channelBackground = AppCompatResources.getDrawable(this.channelContainer.getContext(),
                        isSelectedChannel ? R.drawable.bg_4e4e4e_c_13 : R.drawable.bg_2f2f2f_c_13);
                channelIconVisibility = isSelectedChannel ? View.VISIBLE : View.GONE;
                channelTitleColor = isSelectedChannel
                        ? getColorFromResource(this.channelTitle, R.color.color_ffffff)
                        : getColorFromResource(this.channelTitle, R.color.color_999999);

                // The name is read only when the channel bit or the full-invalidate bit is set; a
                // position-only change leaves channelName null, and the text block (mask 0x14) is
                // then skipped too.
                if ((dirtyFlags & 0x14L) != 0 && channel != null) {
                    channelName = channel.getName();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.channelIcon.setVisibility(channelIconVisibility);
            // The icon, background and title color are applied together from the one comparison.
            ViewBindingAdapter.setBackground(this.channelContainer, channelBackground);
            this.channelTitle.setTextColor(channelTitleColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.channelContainer.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The container that receives clicks also carries the channel as its tag.
            this.channelContainer.setTag(channel);
            TextViewBindingAdapter.setText(this.channelTitle, channelName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidate.
            ViewUtils.reSizeTextSize(this.channelTitle, 12.0f);
        }
    }
    // bits of the bindings that still have to be applied
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id names differ from the setters, e.g. currentChannelCode goes to setPosition; an
        // unknown id returns false.
        if (app.resources2.DataBindingIds.broadcastdata == variableId) {
            setChannel((BroadcastChannel) variable);
        }
        else if (app.resources2.DataBindingIds.currentChannelCode == variableId) {
            setPosition((Integer) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
