package android.databinding;

/**
 * Generated per app by the data-binding compiler. The app declares no binding adapters that
 * need instances, so the component has no getters; callers only pass it along.
 */
public interface DataBindingComponent {
}
