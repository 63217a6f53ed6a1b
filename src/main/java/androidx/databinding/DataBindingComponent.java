package androidx.databinding;

/**
 * The data-binding component that an app's build makes: the bindings of this app take it in their
 * constructors and use no binding adapter instances through it.
 */
public interface DataBindingComponent {
}
