package androidx.databinding;

/** What the data binding compiler emits when no binding adapter needs a component. */
public interface DataBindingComponent {
}
