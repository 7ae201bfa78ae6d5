package android.databinding;

/**
 * The app's binding component. The app declares no binding adapters that need an instance, so it
 * has no members.
 */
public interface DataBindingComponent {
}
