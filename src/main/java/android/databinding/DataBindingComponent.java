package android.databinding;

/**
 * The component that the data-binding compiler would generate; no layout declares binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
