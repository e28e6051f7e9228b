package android.databinding;

/**
 * What the data-binding compiler generates for this app: no binding adapter here is an instance
 * method, so the component has no members.
 */
public interface DataBindingComponent {
}
