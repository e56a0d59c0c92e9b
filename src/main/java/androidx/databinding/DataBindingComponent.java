package androidx.databinding;

/**
 * What the data-binding compiler generates into an app: the component interface of its binding
 * adapters. The app's adapters are all static, so it has no members. ViewDataBinding's
 * constructors name it.
 */
public interface DataBindingComponent {
}
