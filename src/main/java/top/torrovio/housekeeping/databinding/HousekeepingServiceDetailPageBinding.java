/*
 * Declares the view references and the view model variable for the
 * housekeeping_service_detail_page layout, plus static helpers that inflate or bind that layout.
 * Each helper hands the layout id to the data binding library and casts what it returns to this
 * type. The subclass the library supplies fills the view fields through the constructor and
 * implements setServiceDetailPageVM to push model data into the views.
 */
package top.torrovio.housekeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.ServiceDetailPageViewModel;
import top.torrovio.weblib.TBSWebView;

public abstract class HousekeepingServiceDetailPageBinding extends ViewDataBinding{
    /**
     * Bindable view model that the subclass reads during binding; getServiceDetailPageVM returns
     * it as last set, possibly null.
     */
    @Bindable
    protected ServiceDetailPageViewModel mServiceDetailPageVM;
    /**
     * Every view field is nullable and final, assigned once in the constructor from the views the
     * subclass maps.
     */
    @Nullable
    public final View bottomDivider;
    @Nullable
    public final TextView depositAmount;
    @Nullable
    public final SuperButton depositNow;
    @Nullable
    public final TextView depositText;
    @Nullable
    public final View frame;
    @Nullable
    public final View frameDivider;
    @Nullable
    public final View grayBand;
    @Nullable
    public final TBSWebView richTextContent;
    @Nullable
    public final TBSWebView richTextTips;
    @Nullable
    public final TextView serviceItem;
    @Nullable
    public final TextView serviceItemValue;
    @Nullable
    public final TextView servicePrice;
    @Nullable
    public final TextView servicePriceValue;
    @Nullable
    public final TextView tipsTitle;
    @Nullable
    public final ImageView topBanner;

    /**
     * _localFieldCount is the number of observable slots the subclass uses. The view arguments
     * arrive in the same order as the fields above.
     */
    protected HousekeepingServiceDetailPageBinding(@Nullable Object _bindingComponent, @Nullable View _root, int _localFieldCount, @Nullable View bottomDivider, @Nullable TextView depositAmount, @Nullable SuperButton depositNow, @Nullable TextView depositText, @Nullable View frame, @Nullable View frameDivider, @Nullable View grayBand, @Nullable TBSWebView richTextContent, @Nullable TBSWebView richTextTips, @Nullable TextView serviceItem, @Nullable TextView serviceItemValue, @Nullable TextView servicePrice, @Nullable TextView servicePriceValue, @Nullable TextView tipsTitle, @Nullable ImageView topBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.depositAmount = depositAmount;
        this.depositNow = depositNow;
        this.depositText = depositText;
        this.frame = frame;
        this.frameDivider = frameDivider;
        this.grayBand = grayBand;
        this.richTextContent = richTextContent;
        this.richTextTips = richTextTips;
        this.serviceItem = serviceItem;
        this.serviceItemValue = serviceItemValue;
        this.servicePrice = servicePrice;
        this.servicePriceValue = servicePriceValue;
        this.tipsTitle = tipsTitle;
        this.topBanner = topBanner;
    }

    public ServiceDetailPageViewModel getServiceDetailPageVM() {
        return mServiceDetailPageVM;
    }

    public abstract void setServiceDetailPageVM(@Nullable ServiceDetailPageViewModel serviceDetailPageVM);


    @NonNull
    public static HousekeepingServiceDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HousekeepingServiceDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which binding the library builds, and the result is cast to this
        // type.
        return ((HousekeepingServiceDetailPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.housekeeping_service_detail_page, root, attachToRoot, component));
    }

    @NonNull
    public static HousekeepingServiceDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HousekeepingServiceDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root view is not attached to any container.
        return ((HousekeepingServiceDetailPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.housekeeping_service_detail_page, null, false, component));
    }

    /**
     * Wraps a view already inflated from housekeeping_service_detail_page, using the default
     * component.
     */
    public static HousekeepingServiceDetailPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HousekeepingServiceDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
        return ((HousekeepingServiceDetailPageBinding)bind(component, view, R.layout.housekeeping_service_detail_page));
    }

}
