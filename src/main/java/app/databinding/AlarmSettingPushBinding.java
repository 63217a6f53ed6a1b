/*
 * Binds the push-alarm settings screen to a SettingsViewModel and one click handler. The screen
 * has thirteen text labels, eight icon buttons, a root row and sixteen layout and rect views
 * located by ID. Five consent LiveData values (ad, push, sms, email, night) each drive the
 * background of one icon through AlarmSettingBinder.alarmsettingbtnbg, and all eight icons get the
 * same click listener. Setters and change callbacks only set bits. executeBindings snapshots those
 * bits, reads and re-registers just the LiveData whose masks hit, applies the matching icon
 * backgrounds and, on the init pass only, resizes every label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.alarm.AlarmSettingBinder;
import app.consent2.SettingsViewModel;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class AlarmSettingPushBinding extends PushAlarmLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps sixteen view IDs to slots 22 to 37 so mapBindings places those views by ID. The
     * constructor clears tags only on the views in slots 0 to 21.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_top_layout, 22);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_top_rect, 23);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_night_title_layout, 24);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_night_title_rect, 25);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_night_layout, 26);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_night_rect, 27);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_news_title_layout, 28);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_news_title_rect, 29);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_notice_news_layout, 30);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_notice_news_rect, 31);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_match_layout, 32);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_match_rect, 33);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_team_layout, 34);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_team_rect, 35);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_mykbo_layout, 36);
        sViewsWithIds.put(ViewIds.alarmsetting_pushalarm_mykbo_rect, 37);
    }

    public AlarmSettingPushBinding(DataBindingComponent bindingComponent, View root) {
        // 38 is the slot count: 0 is the root, 1 to 21 are the bound views, and 22 to 37 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private AlarmSettingPushBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local field ids, 0 to 4, registered in executeBindings. The slot
        // order of the arguments has to match the superclass constructor's parameter order.
        super(bindingComponent, root, 5
                , (ImageView) bindings[1]
                , (ImageView) bindings[14]
                , (ImageView) bindings[12]
                , (ImageView) bindings[21]
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (ImageView) bindings[18]
                , (ImageView) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[32]
                , (ImageView) bindings[33]
                , (TextView) bindings[11]
                , (TextView) bindings[20]
                , (ConstraintLayout) bindings[36]
                , (ImageView) bindings[37]
                , (TextView) bindings[19]
                , (ConstraintLayout) bindings[28]
                , (ImageView) bindings[29]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[26]
                , (ImageView) bindings[27]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[24]
                , (ImageView) bindings[25]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[30]
                , (ImageView) bindings[31]
                , (TextView) bindings[8]
                , (TextView) bindings[17]
                , (ConstraintLayout) bindings[34]
                , (ImageView) bindings[35]
                , (TextView) bindings[15]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[22]
                , (ImageView) bindings[23]
        );
        // Clears the binding tags on the 22 views in slots 0 to 21, root row included.
        this.alarmIcon1.setTag(null);
        this.alarmIcon2.setTag(null);
        this.alarmIcon3.setTag(null);
        this.alarmIcon4.setTag(null);
        this.alarmIcon5.setTag(null);
        this.alarmIcon6.setTag(null);
        this.alarmIcon7.setTag(null);
        this.alarmIcon8.setTag(null);
        this.alarmRow1.setTag(null);
        this.alarmLabel1.setTag(null);
        this.alarmLabel2.setTag(null);
        this.alarmLabel3.setTag(null);
        this.alarmLabel4.setTag(null);
        this.alarmLabel5.setTag(null);
        this.alarmLabel6.setTag(null);
        this.alarmLabel7.setTag(null);
        this.alarmLabel8.setTag(null);
        this.alarmLabel9.setTag(null);
        this.alarmLabel10.setTag(null);
        this.alarmLabel11.setTag(null);
        this.alarmLabel12.setTag(null);
        this.alarmLabel13.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the init bit from invalidateAll, means the views are out of
            // date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the init bit and appears in every mask in executeBindings, so the pass after
            // this call reapplies the listeners, all five backgrounds and the label sizes.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot used in updateLiveDataRegistration: 0 adConsent, 1
        // pushConsent, 2 smsConsent, 3 emailConsent and 4 nightConsent. So onChangeMasterLiveData
        // reacts to adConsent, onChangeAlarmOnLiveData to pushConsent, and so on in order.
        switch (localFieldId) {
            case 0 :
                return onChangeMasterLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeAlarmOnLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeNoticeLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeNewsLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeNightLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMasterLiveData(MutableLiveData<Boolean> MasterLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a whole-value LiveData change. Bit 0x1 reruns the adConsent read and
            // icon 7's background through mask 0xa1, and returning true requests a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAlarmOnLiveData(MutableLiveData<Boolean> AlarmOnLiveData, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 reruns pushConsent and icon 2 through mask 0xa2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoticeLiveData(MutableLiveData<Boolean> NoticeLiveData, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 reruns smsConsent and icon 6 through mask 0xa4.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNewsLiveData(MutableLiveData<Boolean> NewsLiveData, int fieldId) {
        switch (fieldId) {
            // Bit 0x8 reruns emailConsent and icon 5 through mask 0xa8.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNightLiveData(MutableLiveData<Boolean> NightLiveData, int fieldId) {
        switch (fieldId) {
            // Bit 0x10 reruns nightConsent and icon 4 through mask 0xb0.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        // Bit 0x20 is in all five consent masks, so a new viewModel re-reads and re-registers
        // every consent LiveData. With null, each read yields null, every registration is dropped,
        // and every icon gets the false background.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        // Bit 0x40 pairs with the init bit in mask 0xc0, so only the listener block reruns.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by callbacks while the views are
            // being updated are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAdConsentLiveDataGetValue1 = false;
        boolean viewModelPushConsentLiveDataGetValue3 = false;
        boolean viewModelSmsConsentLiveDataGetValue5 = false;
        boolean viewModelEmailConsentLiveDataGetValue7 = false;
        boolean viewModelNightConsentLiveDataGetValue9 = false;
        androidx.lifecycle.LiveData<Boolean> viewModelAdConsentLiveData = null;
        androidx.lifecycle.LiveData<Boolean> viewModelPushConsentLiveData = null;
        androidx.lifecycle.LiveData<Boolean> viewModelSmsConsentLiveData = null;
        androidx.lifecycle.LiveData<Boolean> viewModelEmailConsentLiveData = null;
        androidx.lifecycle.LiveData<Boolean> viewModelNightConsentLiveData = null;
        // The fields are copied into locals once, so a setter call during this pass takes effect
        // on the next one.
        SettingsViewModel viewModel = mViewModel;
        View.OnClickListener clickHandler = mClickHandler;

        // Example: an adConsent change sets 0x1. 0x1 & 0xa1 is nonzero, so this block runs, while
        // 0x1 & 0xa2 is zero and pushConsent is not read again.
        if ((dirtyFlags & 0xa1L) != 0) {
            // read viewModel != null ? viewModel.getAdConsent() : null
            viewModelAdConsentLiveData = ((viewModel != null) ? viewModel.getAdConsent() : null);

            // Binds local id 0 to adConsent, replacing the earlier registration; a null LiveData
            // only drops it.
            updateLiveDataRegistration(0, viewModelAdConsentLiveData);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAdConsent().getValue())
            viewModelAdConsentLiveDataGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAdConsentLiveData != null ? viewModelAdConsentLiveData.getValue() : null));
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // read viewModel != null ? viewModel.getPushConsent() : null
            viewModelPushConsentLiveData = ((viewModel != null) ? viewModel.getPushConsent() : null);

            // Registers pushConsent under id 1, whose callback sets bit 0x2.
            updateLiveDataRegistration(1, viewModelPushConsentLiveData);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPushConsent().getValue())
            viewModelPushConsentLiveDataGetValue3 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelPushConsentLiveData != null ? viewModelPushConsentLiveData.getValue() : null));
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // read viewModel != null ? viewModel.getSmsConsent() : null
            viewModelSmsConsentLiveData = ((viewModel != null) ? viewModel.getSmsConsent() : null);

            updateLiveDataRegistration(2, viewModelSmsConsentLiveData);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSmsConsent().getValue())
            viewModelSmsConsentLiveDataGetValue5 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSmsConsentLiveData != null ? viewModelSmsConsentLiveData.getValue() : null));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // read viewModel != null ? viewModel.getEmailConsent() : null
            viewModelEmailConsentLiveData = ((viewModel != null) ? viewModel.getEmailConsent() : null);

            updateLiveDataRegistration(3, viewModelEmailConsentLiveData);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEmailConsent().getValue())
            viewModelEmailConsentLiveDataGetValue7 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEmailConsentLiveData != null ? viewModelEmailConsentLiveData.getValue() : null));
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // read viewModel != null ? viewModel.getNightConsent() : null
            viewModelNightConsentLiveData = ((viewModel != null) ? viewModel.getNightConsent() : null);

            updateLiveDataRegistration(4, viewModelNightConsentLiveData);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getNightConsent().getValue())
            viewModelNightConsentLiveDataGetValue9 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelNightConsentLiveData != null ? viewModelNightConsentLiveData.getValue() : null));
        }
        // Icons 1, 3 and 8 get this listener but no consent background from this binding.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.alarmIcon1.setOnClickListener(clickHandler);
            this.alarmIcon2.setOnClickListener(clickHandler);
            this.alarmIcon3.setOnClickListener(clickHandler);
            this.alarmIcon4.setOnClickListener(clickHandler);
            this.alarmIcon5.setOnClickListener(clickHandler);
            this.alarmIcon6.setOnClickListener(clickHandler);
            this.alarmIcon7.setOnClickListener(clickHandler);
            this.alarmIcon8.setOnClickListener(clickHandler);
        }
        // Each icon update sits behind the same mask as its read, so a value is applied only in
        // the pass that computed it. Otherwise the default false would overwrite that icon.
        if ((dirtyFlags & 0xa2L) != 0) {

            AlarmSettingBinder.alarmsettingbtnbg(this.alarmIcon2, viewModelPushConsentLiveDataGetValue3);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            AlarmSettingBinder.alarmsettingbtnbg(this.alarmIcon4, viewModelNightConsentLiveDataGetValue9);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            AlarmSettingBinder.alarmsettingbtnbg(this.alarmIcon5, viewModelEmailConsentLiveDataGetValue7);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            AlarmSettingBinder.alarmsettingbtnbg(this.alarmIcon6, viewModelSmsConsentLiveDataGetValue5);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            AlarmSettingBinder.alarmsettingbtnbg(this.alarmIcon7, viewModelAdConsentLiveDataGetValue1);
        }
        // Init-only: label sizes are set on the pass after invalidateAll. Labels 2, 4, 7, 10 and
        // 12 get 14, label 13 gets 15, and the rest get 12.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewUtils.reSizeTextSize(this.alarmLabel1, 12.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel2, 14.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel3, 12.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel4, 14.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel5, 12.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel6, 12.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel7, 14.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel8, 12.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel9, 12.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel10, 14.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel11, 12.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel12, 14.0f);
            ViewUtils.reSizeTextSize(this.alarmLabel13, 15.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adConsent
        flag 1 (0x2L): viewModel.pushConsent
        flag 2 (0x4L): viewModel.smsConsent
        flag 3 (0x8L): viewModel.emailConsent
        flag 4 (0x10L): viewModel.nightConsent
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): clickHandler
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from DataBindingIds. Unknown ids return false, and a variable of the wrong type
        // throws ClassCastException at the cast.
        if (app.resources2.DataBindingIds.alarmSettingViewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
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
