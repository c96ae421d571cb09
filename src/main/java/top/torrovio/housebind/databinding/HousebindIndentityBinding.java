/*
 * Base binding class for the housebind_indentity layout. It exposes thirteen views as public final
 * fields and a SelectedIdentityViewModel variable. Its static factories either inflate the layout
 * or bind a view that was already inflated. The subclass constructor picks each view out of the
 * mapped layout and passes it here in parameter order. The subclass also drives these views from
 * the view model's LiveData.
 */
package top.torrovio.housebind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.FrameTextView;
import top.torrovio.foundation.widget.PhoneEditText;
import top.torrovio.housebind.R;
import top.torrovio.housebind.viewmodel.SelectedIdentityViewModel;

public abstract class HousebindIndentityBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindType;

  @NonNull
  public final FrameTextView codeValue;

  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final Button commit;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View grayBand;

  @NonNull
  public final EditText houseQrcode;

  @NonNull
  public final TextView left;

  @NonNull
  public final EditText nameValue;

  @NonNull
  public final PhoneEditText phoneValue;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView right;

  /**
   * Read by the subclass both when it computes colours and visibility and when the left or right
   * tab is clicked. While it is null, bound values fall back to 0 and clicks do nothing.
   */
  @Bindable
  protected SelectedIdentityViewModel mIdentityViewModel;

  /**
   * Arguments are stored in declared order. _localFieldCount is the number of observed fields the
   * subclass tracks: three, one for each LiveData of the view model.
   */
  protected HousebindIndentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindType, FrameTextView codeValue, CollapsingAppBar collapsingBar, Button commit,
      View divider, View divider2, View grayBand, EditText houseQrcode, TextView left,
      EditText nameValue, PhoneEditText phoneValue, ImageView qrcode, TextView right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindType = bindType;
    this.codeValue = codeValue;
    this.collapsingBar = collapsingBar;
    this.commit = commit;
    this.divider = divider;
    this.divider2 = divider2;
    this.grayBand = grayBand;
    this.houseQrcode = houseQrcode;
    this.left = left;
    this.nameValue = nameValue;
    this.phoneValue = phoneValue;
    this.qrcode = qrcode;
    this.right = right;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind, so every view
   * driven by it is recomputed.
   */
  public abstract void setIdentityViewModel(SelectedIdentityViewModel identityViewModel);

  public SelectedIdentityViewModel getIdentityViewModel() {
    return mIdentityViewModel;
  }

  /**
   * Inflates into root and attaches only when attachToRoot is true. The overloads without a
   * component use DataBindingUtil's default one.
   */
  public static HousebindIndentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousebindIndentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousebindIndentityBinding>inflateInternal(inflater, R.layout.housebind_indentity, root, attachToRoot, component);
  }

  public static HousebindIndentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousebindIndentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HousebindIndentityBinding>inflateInternal(inflater, R.layout.housebind_indentity, null, false, component);
  }

  /**
   * Binds an existing root of housebind_indentity; the cast relies on the lookup returning this
   * type.
   */
  public static HousebindIndentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousebindIndentityBinding bind(@NonNull View view, @Nullable Object component) {
    return (HousebindIndentityBinding)bind(component, view, R.layout.housebind_indentity);
  }
}
