/*
 * Typed binding for the neighbor_moment_details layout, holding 23 final view references and a
 * nullable MomentDetailsViewModel slot. The concrete subclass locates every view and hands them
 * all to the constructor in one call, and callers then reach the views through these fields.
 * Static inflate overloads inflate the layout with or without a parent, and bind wraps a view
 * already inflated from it. Each path resolves a binding component, using DataBindingUtil's
 * default when none is passed.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.CustomLikeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.MomentDetailsViewModel;

public abstract class NeighborMomentDetailsBinding extends ViewDataBinding {
    /**
     * baseLine, neighborView3 and neighborView4 are typed as plain View, so only View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View baseLine;

    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references at once,
     * so those views are shown or hidden through the group.
     */
    @NonNull
    public final Group bottomView;

    @NonNull
    public final TextView leaveMessage;

    @NonNull
    public final ConstraintLayout neighborConstraintlayout;

    @NonNull
    public final TextView neighborDetailsAddr;

    @NonNull
    public final TextView neighborDetailsContent;

    @NonNull
    public final TextView neighborDetailsDel;

    @NonNull
    public final ImageView neighborDetailsImage;

    @NonNull
    public final LinearLayout neighborDetailsLeaveLayout;

    @NonNull
    public final CustomLikeView neighborDetailsLikeView;

    @NonNull
    public final TextView neighborDetailsName;

    @NonNull
    public final TextView neighborDetailsName4;

    @NonNull
    public final TextView neighborTextview6;

    @NonNull
    public final UserTagView neighborUsertagview;

    @NonNull
    public final View neighborView3;

    @NonNull
    public final View neighborView4;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final NineGridView ninegridlayout;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * A second Group, separate from bottomView, so the two sets of referenced views can be shown
     * or hidden independently.
     */
    @NonNull
    public final Group topGroup;

    @NonNull
    public final ImageView topImg;

    /**
     * Bindable slot for the view model; it stays null until setMomentDetailsFragmentVM runs, so
     * callers of the getter must handle null.
     */
    @Bindable
    protected MomentDetailsViewModel mMomentDetailsFragmentVM;

    /**
     * Arguments come in the fields' alphabetical order, not layout order. Many share a type (seven
     * TextView, three View, and two each of Group, ImageView and ConstraintLayout), so a swapped
     * pair still compiles and silently binds the wrong view.
     */
    protected NeighborMomentDetailsBinding(Object _bindingComponent, View _root
        , int _localFieldCount, View baseLine, Group bottomView, TextView leaveMessage
        , ConstraintLayout neighborConstraintlayout, TextView neighborDetailsAddr
        , TextView neighborDetailsContent, TextView neighborDetailsDel
        , ImageView neighborDetailsImage, LinearLayout neighborDetailsLeaveLayout
        , CustomLikeView neighborDetailsLikeView, TextView neighborDetailsName
        , TextView neighborDetailsName4, TextView neighborTextview6
        , UserTagView neighborUsertagview, View neighborView3, View neighborView4
        , NestedScrollView nestedScrollView, NineGridView ninegridlayout, RecyclerView recycleView
        , ConstraintLayout rootLayout, SmartRefreshLayout smartLayout, Group topGroup
        , ImageView topImg) {
        // The superclass is set up first; the assignments below only copy references and do no
        // view work.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLine = baseLine;
        this.bottomView = bottomView;
        this.leaveMessage = leaveMessage;
        this.neighborConstraintlayout = neighborConstraintlayout;
        this.neighborDetailsAddr = neighborDetailsAddr;
        this.neighborDetailsContent = neighborDetailsContent;
        this.neighborDetailsDel = neighborDetailsDel;
        this.neighborDetailsImage = neighborDetailsImage;
        this.neighborDetailsLeaveLayout = neighborDetailsLeaveLayout;
        this.neighborDetailsLikeView = neighborDetailsLikeView;
        this.neighborDetailsName = neighborDetailsName;
        this.neighborDetailsName4 = neighborDetailsName4;
        this.neighborTextview6 = neighborTextview6;
        this.neighborUsertagview = neighborUsertagview;
        this.neighborView3 = neighborView3;
        this.neighborView4 = neighborView4;
        this.nestedScrollView = nestedScrollView;
        this.ninegridlayout = ninegridlayout;
        this.recycleView = recycleView;
        this.rootLayout = rootLayout;
        this.smartLayout = smartLayout;
        this.topGroup = topGroup;
        this.topImg = topImg;
    }

    /**
     * The subclass stores the view model here; null is accepted.
     */
    public abstract void setMomentDetailsFragmentVM(@Nullable MomentDetailsViewModel momentDetailsFragmentVM);

    @Nullable
    public MomentDetailsViewModel getMomentDetailsFragmentVM() {
        return mMomentDetailsFragmentVM;
    }

    @NonNull
    public static NeighborMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether root receives the inflated view
        // or only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeighborMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated path that takes an explicit component; the layout id fixes which layout file
        // is inflated.
        return ViewDataBinding.<NeighborMomentDetailsBinding>inflateInternal(inflater, R.layout.neighbor_moment_details, root, attachToRoot, component);
    }

    @NonNull
    public static NeighborMomentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeighborMomentDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root view is detached and has no
        // layout parameters taken from a parent.
        return ViewDataBinding.<NeighborMomentDetailsBinding>inflateInternal(inflater, R.layout.neighbor_moment_details, null, false, component);
    }

    public static NeighborMomentDetailsBinding bind(@NonNull View view) {
        // Resolves the default component first, then delegates to the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NeighborMomentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view of this layout and narrows it to this type.
        return (NeighborMomentDetailsBinding)bind(component, view, R.layout.neighbor_moment_details);
    }
}
