// Stand-in for androidx.databinding:databinding-runtime/-adapters (not served): the members the project calls.
package androidx.databinding;

/**
 * Normally generated into the app module by the databinding compiler; it carries getters only
 * for instance (non-static) binding adapters, of which this code base has none.
 */
public interface DataBindingComponent {
}
