/*
 * Abstract binding for the home_module_banner layout, keeping its image, root and title views and
 * three bound values: a HomeModule, a HomeModuleItem and a click listener. inflate and bind
 * resolve the layout through ViewDataBinding and cast the result. A concrete subclass implements
 * the setters and fills the protected fields that the getters read back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;
import app.model.content.HomeModuleItem;
import app.home4.HomeModule;

public abstract class HomeModuleBannerBinding extends ViewDataBinding {

	public final ImageView bannerImage;

	public final ConstraintLayout bannerRoot;

	public final TextView bannerTitle;

	/**
	 * Each of these three fields stays null until the matching setter in the subclass stores a
	 * value; the getters return them as stored.
	 */
	protected HomeModule mUiModel;

	protected HomeModuleItem mPresenter;

	protected View.OnClickListener mClickListener;

	/**
	 * The subclass passes in the views after locating them in the inflated tree; this constructor
	 * only keeps references.
	 */
	protected HomeModuleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                                  ImageView bannerImage, ConstraintLayout bannerRoot, TextView bannerTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bannerImage = bannerImage;
		this.bannerRoot = bannerRoot;
		this.bannerTitle = bannerTitle;
	}

	public abstract void setUiModel(HomeModule uiModel);

	public abstract void setPresenter(HomeModuleItem presenter);

	public abstract void setClickListener(View.OnClickListener clickListener);

	@NonNull
	public static HomeModuleBannerBinding inflate(@NonNull LayoutInflater inflater,
	                                              @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component so callers need not supply one; the deprecated overload does
		// the actual inflation.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static HomeModuleBannerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static HomeModuleBannerBinding inflate(@NonNull LayoutInflater inflater,
	                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (HomeModuleBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_module_banner, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static HomeModuleBannerBinding inflate(@NonNull LayoutInflater inflater,
	                                              @Nullable Object component) {
		// No parent is given and nothing is attached, so the caller must add binding.getRoot() to
		// a container itself.
		return (HomeModuleBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_module_banner, null, false, component);
	}

	public static HomeModuleBannerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static HomeModuleBannerBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds an already inflated home_module_banner view; the cast fails with
		// ClassCastException if that layout maps to another binding class.
		return (HomeModuleBannerBinding) ViewDataBinding.bind(component, view, R.layout.home_module_banner);
	}

    @androidx.annotation.Nullable
    public HomeModule getUiModel() {
        return mUiModel;
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getPresenter() {
        return mPresenter;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
