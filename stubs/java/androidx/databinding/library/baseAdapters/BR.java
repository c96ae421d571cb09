// Stand-in for androidx.databinding:databinding-runtime/-adapters (not served): the members the project calls.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
