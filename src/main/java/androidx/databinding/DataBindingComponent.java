package androidx.databinding;

/**
 * The app's binding component type, which the data-binding build step generates into each app (the
 * runtime library leaves it out). No binding adapter here needs a component, so it has no members.
 */
public interface DataBindingComponent {
}
