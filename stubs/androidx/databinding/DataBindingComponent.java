// Stand-in for androidx.databinding.DataBindingComponent, which the data binding tool writes for each
// app; this app's binding adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
