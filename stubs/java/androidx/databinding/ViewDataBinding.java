// Stand-in for androidx.databinding:databinding-runtime/-adapters (not served): the members the project calls.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

/**
 * Minimal runtime for code emitted by the data-binding compiler (the *BindingImpl classes).
 * androidx.databinding:databinding-runtime is not served by the registry, so this provides the
 * contract those classes compile and run against: tag-based view mapping (layout/..._N, binding_N,
 * ids in sViewsWithIds, &lt;include&gt;s), deferred rebinding, Observable / ObservableList /
 * ObservableMap / LiveData field registration and lifecycle owners.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final int SDK_INT = Build.VERSION.SDK_INT;
    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final LocalObserver[] mLocalFieldObservers;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!mRoot.isAttachedToWindow()) {
                mRoot.removeOnAttachStateChangeListener(ATTACH_LISTENER);
                mRoot.addOnAttachStateChangeListener(ATTACH_LISTENER);
                return;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    private static final View.OnAttachStateChangeListener ATTACH_LISTENER = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewDataBinding binding = getBinding(v);
            if (binding != null) binding.mRebindRunnable.run();
            v.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new LocalObserver[localFieldCount];
        if (Looper.myLooper() == null) {
            throw new IllegalStateException("DataBinding must be created in view's UI Thread");
        }
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object component) {
        if (component == null) return null;
        if (!(component instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of "
                    + "DataBindingComponent.");
        }
        return (DataBindingComponent) component;
    }

    public static int getBuildSdkInt() {
        return SDK_INT;
    }

    // ---- abstract contract implemented by generated code ----
    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ---- root / tags ----
    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) return null;
        Object tag = view.getTag(androidx.databinding.library.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    // ---- rebinding ----
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // the OnStartListener rebinds
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    public void unbind() {
        for (LocalObserver observer : mLocalFieldObservers) {
            if (observer != null) observer.unregister();
        }
    }

    // ---- lifecycle ----
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            if (mOnStartListener == null) mOnStartListener = new OnStartListener(this);
            owner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LocalObserver observer : mLocalFieldObservers) {
            if (observer != null) observer.setLifecycleOwner(owner);
        }
    }

    static final class OnStartListener implements LifecycleObserver {
        private final WeakReference<ViewDataBinding> binding;

        OnStartListener(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            ViewDataBinding b = binding.get();
            if (b != null) b.executePendingBindings();
        }
    }

    // ---- observable fields ----
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistrationInternal(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList<?> observable) {
        return updateRegistrationInternal(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, ObservableMap<?, ?> observable) {
        return updateRegistrationInternal(localFieldId, observable);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistrationInternal(localFieldId, observable);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    protected boolean unregisterFrom(int localFieldId) {
        LocalObserver observer = mLocalFieldObservers[localFieldId];
        if (observer == null) return false;
        observer.unregister();
        mLocalFieldObservers[localFieldId] = null;
        return true;
    }

    private boolean updateRegistrationInternal(int localFieldId, Object observable) {
        if (observable == null) return unregisterFrom(localFieldId);
        LocalObserver current = mLocalFieldObservers[localFieldId];
        if (current != null && current.target == observable) return false;
        unregisterFrom(localFieldId);
        LocalObserver observer = new LocalObserver(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = observer;
        observer.register(mLifecycleOwner);
        return true;
    }

    void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) return; // LiveData re-delivers its value on observe()
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    /** One registration of a local field on an observable thing; holds the binding weakly. */
    private static final class LocalObserver {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Object target;
        private Object callback;
        private LifecycleOwner owner;

        LocalObserver(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        private void changed(Object sender, int fieldId) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                unregister();
            } else {
                b.handleFieldChange(localFieldId, sender, fieldId);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void register(LifecycleOwner lifecycleOwner) {
            if (target instanceof LiveData) {
                owner = lifecycleOwner;
                androidx.lifecycle.Observer<Object> o = value -> changed(target, 0);
                callback = o;
                if (lifecycleOwner != null) ((LiveData<Object>) target).observe(lifecycleOwner, o);
            } else if (target instanceof Observable) {
                Observable.OnPropertyChangedCallback c = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        changed(sender, propertyId);
                    }
                };
                callback = c;
                ((Observable) target).addOnPropertyChangedCallback(c);
            } else if (target instanceof ObservableList) {
                ObservableList.OnListChangedCallback c = new ObservableList.OnListChangedCallback() {
                    @Override public void onChanged(ObservableList sender) { changed(sender, 0); }
                    @Override public void onItemRangeChanged(ObservableList sender, int a, int b) { changed(sender, 0); }
                    @Override public void onItemRangeInserted(ObservableList sender, int a, int b) { changed(sender, 0); }
                    @Override public void onItemRangeMoved(ObservableList sender, int a, int b, int c2) { changed(sender, 0); }
                    @Override public void onItemRangeRemoved(ObservableList sender, int a, int b) { changed(sender, 0); }
                };
                callback = c;
                ((ObservableList) target).addOnListChangedCallback(c);
            } else if (target instanceof ObservableMap) {
                ObservableMap.OnMapChangedCallback c = new ObservableMap.OnMapChangedCallback() {
                    @Override public void onMapChanged(ObservableMap sender, Object key) { changed(sender, 0); }
                };
                callback = c;
                ((ObservableMap) target).addOnMapChangedCallback(c);
            } else {
                throw new IllegalArgumentException("Cannot observe " + target.getClass());
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void unregister() {
            if (callback == null) return;
            if (target instanceof LiveData) {
                ((LiveData<Object>) target).removeObserver((androidx.lifecycle.Observer<Object>) callback);
            } else if (target instanceof Observable) {
                ((Observable) target).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) callback);
            } else if (target instanceof ObservableList) {
                ((ObservableList) target).removeOnListChangedCallback((ObservableList.OnListChangedCallback) callback);
            } else if (target instanceof ObservableMap) {
                ((ObservableMap) target).removeOnMapChangedCallback((ObservableMap.OnMapChangedCallback) callback);
            }
            callback = null;
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (!(target instanceof LiveData) || owner == newOwner) return;
            LiveData<Object> liveData = (LiveData<Object>) target;
            androidx.lifecycle.Observer<Object> o = (androidx.lifecycle.Observer<Object>) callback;
            if (o == null) return;
            if (owner != null) liveData.removeObserver(o);
            owner = newOwner;
            if (newOwner != null) liveData.observe(newOwner, o);
        }
    }

    // ---- inflation helpers used by generated *Binding classes ----
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    protected static void ensureBindingComponentIsNotNull(Class<?> oneOfAdapterClass) {
        // instance adapters are not used; nothing to check
    }

    // ---- view mapping ----
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return; // already owned by another binding
        Object tagObj = view.getTag();
        String tag = tagObj instanceof String ? (String) tagObj : null;
        int boundIndex = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumber(tag, underscore + 1)) {
                boundIndex = Integer.parseInt(tag.substring(underscore + 1));
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumber(tag, BINDING_TAG_PREFIX.length())) {
            boundIndex = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (boundIndex >= 0) {
            if (bindings[boundIndex] == null) bindings[boundIndex] = view;
        } else if (viewsWithIds != null) {
            int id = view.getId();
            if (id > 0) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        int indexInIncludes = (includes != null && boundIndex >= 0 && boundIndex < includes.layouts.length
                && includes.layouts[boundIndex] != null) ? boundIndex : -1;
        int minInclude = 0;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                String layoutName = includedLayoutName(childTag);
                if (layoutName != null && childTag.endsWith("_0")) {
                    int k = indexOf(includes.layouts[indexInIncludes], layoutName, minInclude);
                    if (k >= 0) {
                        minInclude = k + 1;
                        int bindingIndex = includes.indexes[indexInIncludes][k];
                        int layoutId = includes.layoutIds[indexInIncludes][k];
                        int last = lastRootOfMerge(group, i, layoutName);
                        if (last == i) {
                            bindings[bindingIndex] = DataBindingUtil.bind(component, child, layoutId);
                        } else {
                            View[] included = new View[last - i + 1];
                            for (int j = 0; j < included.length; j++) included[j] = group.getChildAt(i + j);
                            bindings[bindingIndex] = DataBindingUtil.bind(component, included, layoutId);
                            i = last;
                        }
                        continue;
                    }
                }
            }
            mapBindings(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** "layout/foo_bar_0" or "layout-land/foo_bar_0" -> "foo_bar". */
    private static String includedLayoutName(String tag) {
        if (!tag.startsWith("layout")) return null;
        int slash = tag.indexOf('/');
        int underscore = tag.lastIndexOf('_');
        if (slash < 0 || underscore <= slash + 1 || !isNumber(tag, underscore + 1)) return null;
        return tag.substring(slash + 1, underscore);
    }

    private static int lastRootOfMerge(ViewGroup group, int first, String layoutName) {
        int last = first;
        for (int i = first + 1; i < group.getChildCount(); i++) {
            Object t = group.getChildAt(i).getTag();
            if (!(t instanceof String) || !layoutName.equals(includedLayoutName((String) t))) break;
            String s = (String) t;
            if (Integer.parseInt(s.substring(s.lastIndexOf('_') + 1)) != i - first) break;
            last = i;
        }
        return last;
    }

    private static int indexOf(String[] names, String name, int from) {
        for (int i = from; i < names.length; i++) {
            if (name.equals(names[i])) return i;
        }
        return -1;
    }

    private static boolean isNumber(String s, int from) {
        if (from >= s.length()) return false;
        for (int i = from; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) return false;
        }
        return true;
    }

    /** Which &lt;include&gt;d layouts hang under which bound view (set up by generated code). */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    // ---- static helpers called from generated executeBindings() ----
    protected static int getColorFromResource(View view, int resourceId) {
        return SDK_INT >= 23 ? view.getContext().getColor(resourceId) : view.getResources().getColor(resourceId);
    }

    protected static android.content.res.ColorStateList getColorStateListFromResource(View view, int resourceId) {
        return SDK_INT >= 23 ? view.getContext().getColorStateList(resourceId)
                : view.getResources().getColorStateList(resourceId);
    }

    protected static android.graphics.drawable.Drawable getDrawableFromResource(View view, int resourceId) {
        return SDK_INT >= 21 ? view.getContext().getDrawable(resourceId) : view.getResources().getDrawable(resourceId);
    }

    protected static <T> T getFromArray(T[] arr, int index) {
        return (arr == null || index < 0 || index >= arr.length) ? null : arr[index];
    }

    public static int safeUnbox(Integer boxed) { return boxed == null ? 0 : boxed; }
    public static long safeUnbox(Long boxed) { return boxed == null ? 0L : boxed; }
    public static short safeUnbox(Short boxed) { return boxed == null ? 0 : boxed; }
    public static byte safeUnbox(Byte boxed) { return boxed == null ? 0 : boxed; }
    public static char safeUnbox(Character boxed) { return boxed == null ? '\u0000' : boxed; }
    public static double safeUnbox(Double boxed) { return boxed == null ? 0.0 : boxed; }
    public static float safeUnbox(Float boxed) { return boxed == null ? 0f : boxed; }
    public static boolean safeUnbox(Boolean boxed) { return boxed != null && boxed; }
}
