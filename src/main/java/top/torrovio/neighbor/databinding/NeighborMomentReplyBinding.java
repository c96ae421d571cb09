/*
 * Declares the binding type for the neighbor_moment_reply layout. It holds final references to
 * sixteen of the layout's views, passed in by a subclass constructor, and a @Bindable
 * MomentReplyViewModel slot that the subclass's setter fills. Static inflate and bind methods
 * create or attach an instance through ViewDataBinding and DataBindingUtil. Without a component
 * argument, they pass DataBindingUtil's default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.CustomLikeView;

import top.torrovio.foundation.widget.UserTagView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.MomentReplyViewModel;

public abstract class NeighborMomentReplyBinding extends ViewDataBinding {

    @NonNull
    public final View baseLine;
    @NonNull
    public final TextView baseTextview;
    @NonNull
    public final TextView baseTextview2;
    @NonNull
    public final TextView baseTextview4;
    @NonNull
    public final androidx.constraintlayout.widget.Group bottomView;
    @NonNull
    public final LinearLayout linearlayout;
    @NonNull
    public final ImageView neighborDetailsReplyImage;
    @NonNull
    public final CustomLikeView neighborDetailsReplyLikeView;
    @NonNull
    public final LinearLayout neighborLeaveMessage;
    @NonNull
    public final UserTagView neighborUsertagview;
    @NonNull
    public final View neighborView3;
    @NonNull
    public final View neighborView4;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TextView origin;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView summary;
    @Bindable
    protected MomentReplyViewModel mMomentReplyFragmentVM;

    protected NeighborMomentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View baseLine, TextView baseTextview, TextView baseTextview2, TextView baseTextview4
        , androidx.constraintlayout.widget.Group bottomView, LinearLayout linearlayout, ImageView neighborDetailsReplyImage
        , CustomLikeView neighborDetailsReplyLikeView, LinearLayout neighborLeaveMessage, UserTagView neighborUsertagview
        , View neighborView3, View neighborView4, NestedScrollView nestedScrollView, TextView origin
        , RecyclerView recycleView, TextView summary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLine = baseLine;
        this.baseTextview = baseTextview;
        this.baseTextview2 = baseTextview2;
        this.baseTextview4 = baseTextview4;
        this.bottomView = bottomView;
        this.linearlayout = linearlayout;
        this.neighborDetailsReplyImage = neighborDetailsReplyImage;
        this.neighborDetailsReplyLikeView = neighborDetailsReplyLikeView;
        this.neighborLeaveMessage = neighborLeaveMessage;
        this.neighborUsertagview = neighborUsertagview;
        this.neighborView3 = neighborView3;
        this.neighborView4 = neighborView4;
        this.nestedScrollView = nestedScrollView;
        this.origin = origin;
        this.recycleView = recycleView;
        this.summary = summary;
    }

    /**
     * A concrete subclass decides how setting the view model marks views for rebinding.
     */
    public abstract void setMomentReplyFragmentVM(@Nullable MomentReplyViewModel MomentReplyFragmentVM);

    @Nullable
    public MomentReplyViewModel getMomentReplyFragmentVM() {
        return mMomentReplyFragmentVM;
    }

    @NonNull
    public static NeighborMomentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot work as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NeighborMomentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.neighbor_moment_reply and returns the binding built
        // for its root view.
        return ViewDataBinding.<NeighborMomentReplyBinding>inflateInternal(inflater, R.layout.neighbor_moment_reply, root, attachToRoot, component);
    }
    @NonNull
    public static NeighborMomentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NeighborMomentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is not attached, and no parent's layout parameters
        // are applied to its root.
        return ViewDataBinding.<NeighborMomentReplyBinding>inflateInternal(inflater, R.layout.neighbor_moment_reply, null, false, component);
    }
    @NonNull
    public static NeighborMomentReplyBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NeighborMomentReplyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a neighbor_moment_reply layout; the cast assumes the
        // binding returned for that layout is of this type.
        return (NeighborMomentReplyBinding)bind(component, view, R.layout.neighbor_moment_reply);
    }
}
