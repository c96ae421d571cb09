/*
 * Gives typed access to the fleamarket_publish_secondhand form layout. Its final fields hold a
 * plain edit text, a word-limited edit text, two text views, five plain views, the publish button,
 * a nine-grid image picker and the wrapping frame. It also holds a bindable publish view model,
 * whose setter the concrete subclass provides. Every inflate and bind method routes to
 * ViewDataBinding with R.layout.fleamarket_publish_secondhand, so a binding from any of them
 * carries the same fields.
 */
package top.torrovio.fleamarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridChooseImage;
import top.torrovio.fleamarket.R;
import top.torrovio.fleamarket.viewmodel.PublishSecondhandViewModel;
import top.torrovio.foundation.widget.WordLimitEditText;

public abstract class FleamarketPublishSecondhandBinding extends ViewDataBinding {
  @NonNull
  public final EditText fleamarketEdittext;

  @NonNull
  public final WordLimitEditText fleamarketEdittext2;

  @NonNull
  public final TextView fleamarketTextview2;

  @NonNull
  public final TextView fleamarketTextview3;

  @NonNull
  public final View fleamarketView;

  @NonNull
  public final View fleamarketView2;

  @NonNull
  public final View fleamarketView3;

  @NonNull
  public final View fleamarketView4;

  @NonNull
  public final View fleamarketView5;

  @NonNull
  public final Button publish;

  @NonNull
  public final NineGridChooseImage publishChooseImage;

  /**
   * The wrapping frame is the layout's root view, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout publishWrapper;

  /**
   * Null until setPublishSecondhandFragmentVM runs. The getter returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected PublishSecondhandViewModel mPublishSecondhandFragmentVM;

  /**
   * The subclass passes the views already cast, in this parameter order rather than their slot
   * order. Adding a view therefore means changing this signature and the subclass call together.
   */
  protected FleamarketPublishSecondhandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText fleamarketEdittext, WordLimitEditText fleamarketEdittext2,
      TextView fleamarketTextview2, TextView fleamarketTextview3, View fleamarketView,
      View fleamarketView2, View fleamarketView3, View fleamarketView4, View fleamarketView5,
      Button publish, NineGridChooseImage publishChooseImage, FrameLayout publishWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fleamarketEdittext = fleamarketEdittext;
    this.fleamarketEdittext2 = fleamarketEdittext2;
    this.fleamarketTextview2 = fleamarketTextview2;
    this.fleamarketTextview3 = fleamarketTextview3;
    this.fleamarketView = fleamarketView;
    this.fleamarketView2 = fleamarketView2;
    this.fleamarketView3 = fleamarketView3;
    this.fleamarketView4 = fleamarketView4;
    this.fleamarketView5 = fleamarketView5;
    this.publish = publish;
    this.publishChooseImage = publishChooseImage;
    this.publishWrapper = publishWrapper;
  }

  public abstract void setPublishSecondhandFragmentVM(
      @Nullable PublishSecondhandViewModel publishSecondhandFragmentVM);

  @Nullable
  public PublishSecondhandViewModel getPublishSecondhandFragmentVM() {
    return mPublishSecondhandFragmentVM;
  }

  @NonNull
  public static FleamarketPublishSecondhandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true, the form is added
    // to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FleamarketPublishSecondhandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component is typed as Object. Passing null here behaves like having
    // no component installed.
    return ViewDataBinding.<FleamarketPublishSecondhandBinding>inflateInternal(inflater, R.layout.fleamarket_publish_secondhand, root, attachToRoot, component);
  }

  @NonNull
  public static FleamarketPublishSecondhandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FleamarketPublishSecondhandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets default layout params. The
    // caller must add the root to a container.
    return ViewDataBinding.<FleamarketPublishSecondhandBinding>inflateInternal(inflater, R.layout.fleamarket_publish_secondhand, null, false, component);
  }

  public static FleamarketPublishSecondhandBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FleamarketPublishSecondhandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The base bind is typed as ViewDataBinding, so the
    // result is cast.
    return (FleamarketPublishSecondhandBinding)bind(component, view, R.layout.fleamarket_publish_secondhand);
  }
}
