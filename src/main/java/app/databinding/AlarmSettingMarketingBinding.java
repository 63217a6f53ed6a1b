/*
 * Binds a marketing-alarm settings layout to an AgreementViewModel and a click listener, and
 * redraws only the views whose inputs changed. The setters and the LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock and updates the matching views. Two agreement LiveData sources read from
 * the view model are observed through registration slots 0 and 1. Whether each source's status
 * equals "agree" sets an icon background, and its whole value goes to a date text. Bit 0x10, set
 * by invalidateAll, also triggers fixed text resizing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class AlarmSettingMarketingBinding extends AlarmsettingMarketingalarmLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots 12 to 19 of the
     * bindings array, so mapBindings can still hand them to the base class constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res.ViewIds.alarmsetting_marketingalarm_top_layout, 12);
        sViewsWithIds.put(app.res.ViewIds.alarmsetting_marketingalarm_top_rect, 13);
        sViewsWithIds.put(app.res.ViewIds.alarmsetting_marketingalarm_agree_title_layout, 14);
        sViewsWithIds.put(app.res.ViewIds.alarmsetting_marketingalarm_agree_title_rect, 15);
        sViewsWithIds.put(app.res.ViewIds.alarmsetting_marketingalarm_agree_private_layout, 16);
        sViewsWithIds.put(app.res.ViewIds.alarmsetting_marketingalarm_agree_private_rect, 17);
        sViewsWithIds.put(app.res.ViewIds.alarmsetting_marketingalarm_receive_marketing_layout, 18);
        sViewsWithIds.put(app.res.ViewIds.alarmsetting_marketingalarm_receive_marketing_rect, 19);
    }
    /**
     * Dirty bits: 0x1 is the slot-0 LiveData, 0x2 the slot-1 LiveData, 0x4 the click handler, 0x8
     * the view model and 0x10 a full refresh. The constructor's invalidateAll call replaces the
     * initial all-ones value with 0x10 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public AlarmSettingMarketingBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once and returns a 20-element array. Slots 12 to 19 come
        // from sViewsWithIds, and the lower slots come from views the layout marks for binding.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AlarmSettingMarketingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used by updateLiveDataRegistration and
        // onFieldChange. The casts must follow the base class constructor's parameter order, which
        // is not the slot order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // Once these views have been located, this clears the binding markers the layout left in
        // their tags, so later tag reads return null.
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.pushText.setTag(null);
        this.emailText.setTag(null);
        this.smsIcon.setTag(null);
        this.nightIcon.setTag(null);
        this.adIcon.setTag(null);
        this.smsRow.setTag(null);
        this.smsSwitchIcon.setTag(null);
        this.smsSwitchText.setTag(null);
        this.nightSwitchText.setTag(null);
        this.adSwitchText.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 and schedules the first executeBindings. Every mask tested there includes
        // 0x10, so every view is filled in.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateLiveDataRegistration: 0 for the
        // first LiveData read in executeBindings and 1 for the second. Any other slot returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAgreeLiveData((androidx.lifecycle.MutableLiveData<agreement.Agreement>) object, fieldId);
            case 1 :
                return onChangeStateLiveData((androidx.lifecycle.MutableLiveData<agreement.Agreement>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgreeLiveData(androidx.lifecycle.MutableLiveData<agreement.Agreement> AgreeLiveData, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports. Returning true after setting
        // bit 0x1 tells the base class to schedule a rebind; other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStateLiveData(androidx.lifecycle.MutableLiveData<agreement.Agreement> StateLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable app.consent2.AgreementViewModel ViewModel) {
        // Bit 0x8 is in both LiveData masks, 0x19 and 0x1a, so a new view model makes
        // executeBindings re-read and re-register both sources.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        // Bit 0x4 only meets mask 0x14, so a new handler re-sets the listeners without re-reading
        // either LiveData.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // views are being updated therefore sets fresh bits for a later pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        app.consent2.AgreementViewModel viewModel = this.viewModel;
        agreement.Agreement agreeLiveDataGet = null;
        agreement.Agreement stateLiveDataGet = null;
        boolean agreeLiveDataAgreementStatusEqualsAgree = false;
        boolean stateLiveDataAgreementStatusEqualsAgree = false;

        // 0x1b is 0x1|0x2|0x8|0x10, which covers any input to either agreement source. When this
        // block is skipped, the agreement locals stay null and the booleans stay false, but the
        // views that use them are written only under the same sub-masks.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is 0x1|0x8|0x10. For example, dirtyFlags 0x8 after setViewModel gives 0x8 here,
            // so this block runs.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<agreement.Agreement> agreeLiveData = null;
                if (viewModel != null) {
                    // read viewModel.adMarketingAgreement
                    agreeLiveData = viewModel.getUplusMarketingAgreement();
                }
                // Registration happens even when the LiveData is null, which drops any observer
                // still attached to a previous view model's LiveData.
                updateLiveDataRegistration(0, agreeLiveData);

                if (agreeLiveData != null) {
                    agreeLiveDataGet = agreeLiveData.getValue();
                }

                java.lang.String agreeLiveDataAgreementStatus = null;
                if (agreeLiveDataGet != null) {
                    agreeLiveDataAgreementStatus = agreeLiveDataGet.getAgreementStatus();
                }
                // A null view model, LiveData, value or status at any step leaves the flag false,
                // so the icon gets the not-agreed background. The match with "agree" is exact and
                // case-sensitive.
                if (agreeLiveDataAgreementStatus != null) {
                    agreeLiveDataAgreementStatusEqualsAgree = agreeLiveDataAgreementStatus.equals("agree");
                }
            }
            // 0x1a is 0x2|0x8|0x10, the second source's counterpart of the block above, registered
            // in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<agreement.Agreement> stateLiveData = null;
                if (viewModel != null) {
                    // read viewModel.marketingAgreement
                    stateLiveData = viewModel.getMarketingAgreement();
                }
                updateLiveDataRegistration(1, stateLiveData);

                if (stateLiveData != null) {
                    stateLiveDataGet = stateLiveData.getValue();
                }

                java.lang.String stateLiveDataAgreementStatus = null;
                if (stateLiveDataGet != null) {
                    stateLiveDataAgreementStatus = stateLiveDataGet.getAgreementStatus();
                }
                if (stateLiveDataAgreementStatus != null) {
                    stateLiveDataAgreementStatusEqualsAgree = stateLiveDataAgreementStatus.equals("agree");
                }
            }
        }
        // 0x14 is 0x4|0x10. A null handler passed here removes the listeners from all five icons.
        if ((dirtyFlags & 0x14L) != 0) {
            this.backIcon.setOnClickListener(clickHandler);
            this.smsIcon.setOnClickListener(clickHandler);
            this.nightIcon.setOnClickListener(clickHandler);
            this.adIcon.setOnClickListener(clickHandler);
            this.smsSwitchIcon.setOnClickListener(clickHandler);
        }
        // Only invalidateAll sets 0x10, so text sizes are applied on the first pass and after
        // later full invalidations, not on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            app.ui.util.ViewUtils.reSizeTextSize(this.titleText, 12.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.pushText, 14.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.emailText, 12.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.smsSwitchText, 12.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.nightSwitchText, 14.0f);
            app.ui.util.ViewUtils.reSizeTextSize(this.adSwitchText, 15.0f);
        }
        // The second source's value and status go to titleText and smsIcon. When the value is
        // missing, the null Agreement is passed on unchanged.
        if ((dirtyFlags & 0x1aL) != 0) {
            app.alarm.AlarmSettingBinder.alarmsettingsetmarketingdate(this.titleText, stateLiveDataGet);
            app.alarm.AlarmSettingBinder.alarmsettingbtnbg(this.smsIcon, stateLiveDataAgreementStatusEqualsAgree);
        }
        // The first source feeds adIcon and smsSwitchText in the same way, under its own mask.
        if ((dirtyFlags & 0x19L) != 0) {
            app.alarm.AlarmSettingBinder.alarmsettingbtnbg(this.adIcon, agreeLiveDataAgreementStatusEqualsAgree);
            app.alarm.AlarmSettingBinder.alarmsettingsetmarketingdate(this.smsSwitchText, agreeLiveDataGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken. A value of the wrong type for a matched id fails at the cast.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.alarmMarketingViewModel == variableId) {
            setViewModel((app.consent2.AgreementViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
