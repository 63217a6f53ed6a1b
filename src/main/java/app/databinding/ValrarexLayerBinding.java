/*
 * Abstract binding for the valrarex_layer layout. The static inflate and bind overloads resolve
 * that layout through ViewDataBinding and return the result as this type. The overloads without a
 * component pass the library's default component to their deprecated counterparts, which do the
 * work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;

/**
 * Base binding for the valrarex_layer layout. It exposes only its container view.
 */
public abstract class ValrarexLayerBinding extends ViewDataBinding {

	public final ConstraintLayout container;

	/**
	 * _localFieldCount goes to ViewDataBinding unchanged; the container is located and passed in
	 * by the subclass.
	 */
	protected ValrarexLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                             ConstraintLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
	}

	@NonNull
	public static ValrarexLayerBinding inflate(@NonNull LayoutInflater inflater,
	                                         @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot decides whether the inflated tree is added to root; root may be null only
		// when nothing is attached.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ValrarexLayerBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the caller must attach binding.getRoot() to a container
		// itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ValrarexLayerBinding inflate(@NonNull LayoutInflater inflater,
	                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The cast holds only if valrarex_layer produces a ValrarexLayerBinding. Any other binding
		// class fails with ClassCastException.
		return (ValrarexLayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.valrarex_layer, root, attachToRoot, component);
	}

	@NonNull
	@Deprecated
	public static ValrarexLayerBinding inflate(@NonNull LayoutInflater inflater,
	                                         @Nullable Object component) {
		// Behaves like the four-argument overload called with root null and attachToRoot false.
		return (ValrarexLayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.valrarex_layer, null, false, component);
	}

	public static ValrarexLayerBinding bind(@NonNull View view) {
		// Passes the default component, so bindings made here and by inflate use the same
		// component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ValrarexLayerBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of a valrarex_layer layout.
		return (ValrarexLayerBinding) ViewDataBinding.bind(component, view, R.layout.valrarex_layer);
	}
}
