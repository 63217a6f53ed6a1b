/*
 * Binds a player setting row whose toggle is two-way bound to the view model's auto-play
 * MutableStateFlow. The flow's value sets the toggle, and autoMediaPlayListener writes user
 * changes back into the same flow. The flow is registered as observed field 0, so a new value
 * reaches onAutoPlayChanged, which sets bit 0x1 and lets the framework schedule another
 * executeBindings. The view model and click handler setters each set their own bit and request a
 * rebind. executeBindings reads and clears all bits under the instance lock before touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import player.PlayerSettingAdapters;
import app.res.ViewIds;
import playersetting.PlayerSettingViewModel;
import app.ui.util.ViewUtils;

public class PlayerSettingBinding extends PlayersettingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are found by view id, and slots 0 to 5 are filled by mapBindings from views
        // outside this table.
        viewsWithIds.put(ViewIds.playersetting_playersetting_layout_top_layout, 6);
        viewsWithIds.put(ViewIds.playersetting_playersetting_layout_top_rect, 7);
        viewsWithIds.put(ViewIds.playersetting_playersetting_layout_top_layout_bot_line, 8);
    }

    public PlayerSettingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private PlayerSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used by the auto-play flow at index 0 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatToggleButton) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[7]
        );
        this.iconImage.setTag(null);
        this.settingLayout.setTag(null);
        this.settingTitle.setTag(null);
        this.toggleButton.setTag(null);
        this.descriptionText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // The initial full rebind installs the inverse listener on the toggle; until that pass
        // runs, toggle changes do not reach the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in the 0xb, 0xc and 0x8 masks, so a full rebind redoes every
                // block in executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the auto-play flow registered in executeBindings; no other index is
        // registered, so everything else returns false.
        switch (localFieldId) {
            case 0 :
                return onAutoPlayChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onAutoPlayChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> AutoPlay, int fieldId) {
        // Only field id 0, the whole value, marks the flow dirty, and returning true asks the
        // framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void setViewModel(@Nullable PlayerSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x2 makes the next pass re-read the flow from the new model and move the
        // registration to it; a null model unregisters and leaves autoPlay null.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerSettingViewModel viewModel = mViewModel;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.Boolean autoPlay = null;
        // 0xb covers the flow value, the view model and a full rebind; for example after
        // setClickHandler alone the flags are 0x4, so the flow is neither read nor re-registered.
        if ((dirtyFlags & 0xbL) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> autoPlayFlow = null;
            if (viewModel != null) {
                // read viewModel.getAutoPlay()
                autoPlayFlow = viewModel.getAutoPlay();
            }
            // Registering the current flow, or null, replaces any earlier registration at index 0,
            // so only the bound model's flow can mark this binding dirty.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, autoPlayFlow);
            if (autoPlayFlow != null) {
                autoPlay = autoPlayFlow.getValue();
            }
        }
        // 0xc fires for a click handler change or a full rebind, and one listener is shared by all
        // three views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.iconImage.setOnClickListener(clickHandler);
            this.descriptionText.setOnClickListener(clickHandler);
            this.valueText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewUtils.reSizeTextSize(this.settingTitle, 16.0F);
            // The inverse listener is attached only on a full rebind; it reads mViewModel when the
            // toggle changes, so a new model needs no reattaching.
            PlayerSettingAdapters.setAutoMediaPlayStatus(this.toggleButton, autoMediaPlayListener);
            ViewUtils.reSizeTextSize(this.descriptionText, 12.0F);
            ViewUtils.reSizeTextSize(this.valueText, 14.0F);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs after the listener block, so on a full rebind the listener is already attached
            // when the value is pushed; autoPlay is null when the model or its flow is null, and
            // the adapter receives that null.
            PlayerSettingAdapters.playersettingautomediaplay(this.toggleButton, autoPlay);
        }
    }
    // writes the toggle state back into viewModel.getAutoPlay()
    @NonNull
    private final androidx.databinding.InverseBindingListener autoMediaPlayListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the toggle's current state; with no model or a null flow the change stays only
            // on the view.
            boolean autoPlayNew = PlayerSettingAdapters.getPlayerSettingAutomediaplay(PlayerSettingBinding.this.toggleButton);
            PlayerSettingViewModel viewModel = PlayerSettingBinding.this.mViewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> autoPlayAutoPlay = viewModel.getAutoPlay();
                if (autoPlayAutoPlay != null) {
                    // Setting the flow makes the registered observer report a change, so the
                    // binding reruns and pushes the same value back to the toggle.
                    autoPlayAutoPlay.setValue(autoPlayNew);
                }
            }
        }
    };
    // 0x1: auto play flow, 0x2: viewModel, 0x4: click handler, 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model and onClick ids are accepted; any other id returns false.
        if (app.resources2.DataBindingIds.model == variableId) {
            setViewModel((PlayerSettingViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
