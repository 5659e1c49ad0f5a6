package androidx.databinding;

/**
 * The component handed to the generated bindings. The app's layouts use no binding adapter that
 * needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
