// Stand-in for the androidx.databinding runtime (not served by any registry here).
package androidx.databinding;

/**
 * Carries the instance binding adapters of an app. This app has none, so it is only a parameter
 * type.
 */
public interface DataBindingComponent {
}
