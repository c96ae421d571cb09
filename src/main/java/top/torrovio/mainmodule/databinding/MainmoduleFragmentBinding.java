package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;
import top.torrovio.mainmodule.widget.LottieImageView;

/**
 * Binding for the mainmodule_fragment layout. It holds the fragment container, four
 * LottieImageView tab buttons, the key ImageView, and the mainModel variable.
 */
public abstract class MainmoduleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The field name is spelled as in the layout id. Renaming it means changing the layout id too,
   * along with every caller.
   */
  @NonNull
  public final LottieImageView mainmoduleActvity;

  @NonNull
  public final LottieImageView mainmoduleHome;

  @NonNull
  public final ImageView mainmoduleKey;

  @NonNull
  public final LottieImageView mainmoduleMine;

  @NonNull
  public final LottieImageView mainmoduleNeighbor;

  /**
   * Kept for the getter. Whether setting it updates views depends on the Impl.
   */
  @Bindable
  protected MainModuleViewModel mMainModel;

  /**
   * The constructor's parameter order must match the argument order used by the Impl, because each
   * argument is cast to the type in that position.
   */
  protected MainmoduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LottieImageView mainmoduleActvity,
      LottieImageView mainmoduleHome, ImageView mainmoduleKey, LottieImageView mainmoduleMine,
      LottieImageView mainmoduleNeighbor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.mainmoduleActvity = mainmoduleActvity;
    this.mainmoduleHome = mainmoduleHome;
    this.mainmoduleKey = mainmoduleKey;
    this.mainmoduleMine = mainmoduleMine;
    this.mainmoduleNeighbor = mainmoduleNeighbor;
  }

  /**
   * The Impl supplies this. It is the only way to set the model besides setVariable.
   */
  public abstract void setMainModel(@Nullable MainModuleViewModel mainModel);

  @Nullable
  public MainModuleViewModel getMainModel() {
    return mMainModel;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is false, the caller must add
   * the returned root to the parent.
   */
  @NonNull
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mainmodule_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainmoduleFragmentBinding>inflateInternal(inflater, R.layout.mainmodule_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and doesn't attach, so the caller must place the root view itself.
   */
  @NonNull
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mainmodule_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MainmoduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainmoduleFragmentBinding>inflateInternal(inflater, R.layout.mainmodule_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated mainmodule_fragment layout. A view from any other
   * layout makes the cast fail.
   */
  public static MainmoduleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if compilation fails
   * for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MainmoduleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this binding's layout.
    return (MainmoduleFragmentBinding)bind(component, view, R.layout.mainmodule_fragment);
  }
}
