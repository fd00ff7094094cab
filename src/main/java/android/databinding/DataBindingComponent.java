package android.databinding;

/** What the data binding compiler would generate: the app has no binding adapters of its own instance. */
public interface DataBindingComponent {
}
