// Stand-in for the interface that the data binding compiler generates into every app that uses data
// binding. The app declares no binding adapters that need a component, so it is empty, as the
// generated one is then.
package androidx.databinding;

public interface DataBindingComponent {
}
