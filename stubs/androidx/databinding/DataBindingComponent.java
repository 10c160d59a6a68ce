// Stand-in for the data binding runtime's DataBindingComponent (a build with data binding on
// generates it): the bindings only pass it along.
package androidx.databinding;

public interface DataBindingComponent {
}
