/*
 * Backs the overseas agreement screen. A view model supplied through setViewModel provides a
 * registration-date LiveData and an agreement StateFlow. Each is re-read when its own bit or the
 * view model bit is set, and their values fill agreementText2 and the checkIcon3 image. The click
 * handler is attached to checkIcon1, checkIcon3 and dividerLine. Bit 16, set by invalidateAll,
 * forces every update, including the one-time text sizes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import agreement.Agreement;
import selsavex.SelsaVexViewModel;
import app.res.ViewIds;
import ralvafen.ToggleImageBinder;
import app.ui.util.ViewUtils;

/**
 * Binds a reg-date LiveData (slot 0) and an agreement state flow (slot 1) from
 * SelsaVexViewModel, plus one click handler.
 */
public class MypageOverseaAgreementBindingImpl extends MypageSelsaVexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.mypage_oversea_agreement_top_layout, 8);
        VIEWS_WITH_IDS.put(ViewIds.mypage_oversea_agreement_top_rect, 9);
        VIEWS_WITH_IDS.put(ViewIds.mypage_policy_oversea_agreement_guide_rect, 10);
        VIEWS_WITH_IDS.put(ViewIds.mypage_policy_oversea_agreement_button_layout, 11);
        VIEWS_WITH_IDS.put(ViewIds.mypage_policy_oversea_agreement_detailed_icon, 12);
    }

    /**
     * The root layout at slot 0 is kept in this class rather than the superclass.
     */
    @NonNull
    private final ConstraintLayout agreementRoot;
    private long dirtyFlags = -1L;

    public MypageOverseaAgreementBindingImpl(@NonNull
                                          DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private MypageOverseaAgreementBindingImpl(DataBindingComponent component, View view,
                                           Object[] objs) {
        // 2 is the number of observed slots: the LiveData at 0 and the StateFlow at 1.
        super(component, view, 2,
                (TextView) objs[2], (ImageView) objs[1],
                (ConstraintLayout) objs[8], (ImageView) objs[9],
                (TextView) objs[4], (ImageView) objs[7],
                (ConstraintLayout) objs[11], (ImageView) objs[12],
                (View) objs[5], (ImageView) objs[10],
                (TextView) objs[3], (TextView) objs[6]);
        this.titleText.setTag(null);
        this.agreementRoot = (ConstraintLayout) objs[0];
        this.agreementRoot.setTag(null);
        this.checkIcon1.setTag(null);
        this.agreementText1.setTag(null);
        this.checkIcon3.setTag(null);
        this.dividerLine.setTag(null);
        this.submitText.setTag(null);
        this.agreementText2.setTag(null);
        setRootTag(view);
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
            // 16 is in every mask of executeBindings (27, 25, 26, 20 and 16), so this refreshes
            // all views.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the registration order in executeBindings; each handler marks
        // work only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeTitle(
                        (androidx.lifecycle.MutableLiveData<String>) object,
                        fieldId);
            case 1:
                return onChangeAgreementStatus(
                        (kotlinx.coroutines.flow.MutableStateFlow<Agreement>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(
            androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        // Bit 1 selects the block that reads getRegDate into agreementText2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAgreementStatus(
            kotlinx.coroutines.flow.MutableStateFlow<Agreement> AgreementStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SelsaVexViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls in masks 25 and 26, so a new view model re-reads and re-registers both
            // sources.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 4 falls only in mask 20, the block that sets the click listeners.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        SelsaVexViewModel viewModel = this.viewModel;

        Agreement agreementStatusNULLFValue3 = null;
        String regDate = null;
        LiveData titleNULLFValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<Agreement> agreementStateNULL3 = null;
        // 27 combines bits 1, 2, 8 and 16, so a change to the click handler alone skips this
        // block.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    titleNULLFValue =
                            viewModel.getRegDate();
                }
                // With a null view model, slot 0 is registered with null, which drops observation
                // of any earlier LiveData.
                updateLiveDataRegistration(0, titleNULLFValue);
                if (titleNULLFValue != null) {
                    regDate = (String) titleNULLFValue
                            .getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    agreementStateNULL3 =
                            viewModel.getAgreementState();
                }
                // The StateFlow is observed through the Kotlin helper, and its updates arrive in
                // onFieldChange as localFieldId 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, agreementStateNULL3);
                if (agreementStateNULL3 != null) {
                    // A null flow leaves the status null, and that null is passed on unchanged to
                    // the toggle binder.
                    agreementStatusNULLFValue3 = agreementStateNULL3
                            .getValue();
                }
            }
        }
        if ((dirtyFlags & 16) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 16f);
            ViewUtils.reSizeTextSize(this.agreementText1, 14f);
            ViewUtils.reSizeTextSize(this.submitText, 12f);
            ViewUtils.reSizeTextSize(this.agreementText2, 12f);
        }
        if ((dirtyFlags & 20) != 0) {
            // One handler serves all three views and receives whichever view was clicked as its
            // argument.
            this.checkIcon1.setOnClickListener(clickHandler);
            this.checkIcon3.setOnClickListener(clickHandler);
            this.dividerLine.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 26) != 0) {
            // ToggleImageBinder chooses checkIcon3's image from the Agreement value, including
            // null.
            ToggleImageBinder.mypageoverseaagreementstatus(this.checkIcon3, agreementStatusNULLFValue3);
        }
        if ((dirtyFlags & 25) != 0) {
            // agreementText2 shows the raw registration-date string; a null string is passed
            // straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementText2, regDate);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only the view model id and the click id are accepted; any other id returns false, and a
        // value of the wrong type fails its cast.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.mypageoverseaviewmodel == variableId) {
            setViewModel((SelsaVexViewModel) variable);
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
