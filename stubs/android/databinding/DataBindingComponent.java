// Stands in for the Android data binding runtime (android.databinding.DataBindingComponent), which is
// not served.
package android.databinding;

public interface DataBindingComponent {
}
