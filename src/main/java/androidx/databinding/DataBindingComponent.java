package androidx.databinding;

/**
 * Generated per app by the data-binding compiler, which this build does not run (no annotation
 * processing); the app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
