/*
 * Implements the home layout binding: a static table assigns 33 view ids to slots 4 through 36 of
 * a 37-slot array, mapBindings fills that array from the inflated tree, and the private
 * constructor casts each slot into the typed fields of MainmoduleFragmentHomeBinding. Slots 0 to 3
 * hold views placed without an id entry, two of which are kept in private fields here. The
 * dirty-flag word, guarded by synchronized blocks, reports pending work; setting the HomeViewModel
 * only stores it, and executeBindings writes no views.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

public class MainmoduleFragmentHomeBindingImpl extends MainmoduleFragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 0 to 3 have no entry: they hold the root LinearLayout, a ConstraintLayout,
        // neighborSay and scoreHall, which mapBindings places by their binding tags instead of by
        // id.
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.quick_notice, 5);
        sViewsWithIds.put(R.id.neighbor_header, 6);
        sViewsWithIds.put(R.id.score_header, 7);
        sViewsWithIds.put(R.id.barView, 8);
        sViewsWithIds.put(R.id.smart_layout, 9);
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.slider_menu_banner, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.db_cardview, 13);
        sViewsWithIds.put(R.id.mainmodule_imageview2, 14);
        sViewsWithIds.put(R.id.db, 15);
        sViewsWithIds.put(R.id.db2, 16);
        sViewsWithIds.put(R.id.temp_cardview, 17);
        sViewsWithIds.put(R.id.mainmodule_imageview3, 18);
        sViewsWithIds.put(R.id.temp, 19);
        sViewsWithIds.put(R.id.db3, 20);
        sViewsWithIds.put(R.id.pm_cardview, 21);
        sViewsWithIds.put(R.id.pmmainmodule_imageview3, 22);
        sViewsWithIds.put(R.id.pm, 23);
        sViewsWithIds.put(R.id.pm_holder, 24);
        sViewsWithIds.put(R.id.pmdb3, 25);
        sViewsWithIds.put(R.id.middle_ad_image_card_view, 26);
        sViewsWithIds.put(R.id.middle_ad_image, 27);
        sViewsWithIds.put(R.id.middle_ad_left_icon_card_view, 28);
        sViewsWithIds.put(R.id.middle_ad_left_icon, 29);
        sViewsWithIds.put(R.id.space, 30);
        sViewsWithIds.put(R.id.middle_ad_right_icon_card_view, 31);
        sViewsWithIds.put(R.id.middle_ad_right_icon, 32);
        sViewsWithIds.put(R.id.neighbor_recyclerView, 33);
        sViewsWithIds.put(R.id.score_recyclerView, 34);
        sViewsWithIds.put(R.id.indicator, 35);
        sViewsWithIds.put(R.id.tablayout_placeholder, 36);
    }
    /**
     * The views in slots 0 and 1 get no public field; the constructor reads them only to clear
     * their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public MainmoduleFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 must exceed the largest index in sViewsWithIds, which is 36, because mapBindings
        // sizes the array from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private MainmoduleFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument pulls a slot by index: for example R.id.score_recyclerView maps to 34, and
        // bindings[34] becomes the scoreRecyclerView argument as a ScrollRecyclerView. A view of
        // another type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.BarView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.view.View) bindings[4]
            , (top.torrovio.base.gridlayoutmanager.PageIndicatorView) bindings[35]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.view.View) bindings[6]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[33]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (top.torrovio.foundation.widget.ScrollRecyclerView) bindings[34]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.Space) bindings[30]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setTag(null) removes the binding tag that mapBindings read for slot placement.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.neighborSay.setTag(null);
        this.scoreHall.setTag(null);
        // Ties the root view to this binding so later lookups on that view return this instance.
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a rebind, which only clears them again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidateAll or
            // since construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.homeViewModule is handled; a non-null object of another type under that id
        // throws ClassCastException, and any other id returns false.
        if (BR.homeViewModule == variableId) {
            setHomeViewModule((top.torrovio.mainmodule.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHomeViewModule(@Nullable top.torrovio.mainmodule.viewmodel.HomeViewModel HomeViewModule) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mHomeViewModule = HomeViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, the local field count being 0, so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
