/*
 * Lets the user pick a product specification and a quantity in a bottom-anchored dialog, then
 * reports the choice through CallBack when the dialog closes. Before showing it, the caller sets
 * it up with init, which takes the spec list and default price, name, image and stock, plus any of
 * setLimitNum, setTempIntent, setCountGone and setCallBack. onCreateView builds the view, shows
 * the defaults and selects a spec by going through onClick. onClick updates the shared fields
 * imageUrl, price2, stock2, specificationName and mFormatId, and enables the buttons. Each button
 * stores an intent code in mDialogIntent and dismisses; onDismiss hands the selection, count and
 * code to CallBack.
 */
package top.torrovio.mall.subfragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import com.allen.library.SuperButton;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.mall.R;
import top.torrovio.mall.entity.ShopEntity;
import top.torrovio.mall.widget.SpecificationCountView;
import top.torrovio.mall.widget.SpecificationFlowLayout;

public class SpecificationDialogFragment extends DialogFragment {

  private View rootView;
  private SpecificationFlowLayout mSpecificationFlowLayout;
  private SpecificationCountView specificationCountView;

  private EditText specification;
  private ImageView image;
  private SuperButton mShoppingCar;
  private SuperButton mBuy;
  private SuperButton mConfirm;
  private ImageView close;
  private TextView nameTextView;
  private TextView priceTextView;
  private TextView stockTextView;

  private List<ShopEntity.SpecListBean> mSpecList;

  private String price2;

  private String specificationName;

  private int stock2;

  /**
   * Starts at -1 until a spec is clicked or setCurrentId runs; onDismiss reads the count and
   * builds the summary text only when this is above 0.
   */
  private int mFormatId = -1;

  private String imageUrl;

  /**
   * Codes passed to CallBack: 0 for close or any other dismissal, 1 for buy, 2 for shopping car,
   * and mTempIntent when confirm is pressed; reset to 0 after each callback.
   */
  private int mDialogIntent = 0;

  /**
   * 0 显示购物车和购买按钮，其他值只显示确认按钮.
   */
  private int mTempIntent;

  private CallBack mCallBack;

  /**
   * Set by setCountGone; hides group and enables confirm without waiting for a spec selection.
   */
  private boolean isGone = false;
  private Group group;

  /**
   * A value of -1 or 0 means no limit. When limitNum is above 0, tempNum holds the counter
   * maximum: the limit capped by the selected spec's stock.
   */
  private int limitNum = -1;
  private int tempNum = -1;

  /**
   * Runs on every start: pins the window to the bottom at full width and 540dp tall, with a
   * transparent window background so the rounded white rootView background shows.
   */
  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.gravity = Gravity.BOTTOM;
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = DisplayUtil.dpToPx(540);
    window.setAttributes(params);
    Drawable bgDrawable = new ColorDrawable(Color.TRANSPARENT);
    window.setBackgroundDrawable(bgDrawable);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // rootView is kept across calls, so a reused view must be detached from its old parent before
    // it is returned, because a view cannot have two parents.
    if (rootView != null) {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    } else {
      // First creation: inflate the layout, give it 10dp rounded corners, bind the views and show
      // the values from init; all three buttons stay disabled until a spec is chosen.
      rootView = inflater.inflate(R.layout.mall_specification, null);
      GradientDrawable drawable = GradientDrawableUtils.getDrawable(
          Color.WHITE, Color.TRANSPARENT, DisplayUtil.dpToPx(10));
      rootView.setBackground(drawable);
      initView();
      show(imageUrl, price2, specificationName, stock2);
      mBuy.setEnabled(false);
      mShoppingCar.setEnabled(false);
      mConfirm.setEnabled(false);
    }
    // Visibility is recomputed on every call, so a later setTempIntent takes effect when the
    // dialog is shown again.
    if (mTempIntent == 0) {
      mConfirm.setVisibility(View.GONE);
      mShoppingCar.setVisibility(View.VISIBLE);
      mBuy.setVisibility(View.VISIBLE);
    } else {
      mConfirm.setVisibility(View.VISIBLE);
      mShoppingCar.setVisibility(View.GONE);
      mBuy.setVisibility(View.GONE);
    }
    if (isGone) {
      group.setVisibility(View.GONE);

      mConfirm.setEnabled(true);
      show(imageUrl, price2, specificationName, stock2);
    }
    // Selects the first spec whose status is 1. For statuses [0,2,0], init has already changed the
    // first entry to 1, so that entry is selected here; if no entry has status 1, the buttons stay
    // disabled.
    if (mSpecList != null) {
      for (ShopEntity.SpecListBean specListBean : mSpecList) {
        if (specListBean.getStatus() == 1) {
          onClick(specListBean);
          break;
        }
      }
    }
    // Slides the sheet up every time the view is returned.
    slideToUp(rootView);
    return rootView;
  }

  public void setTempIntent(int aTempIntent) {
    this.mTempIntent = aTempIntent;
  }

  public void setCountGone() {
    isGone = true;
  }

  private void initView() {

    mSpecificationFlowLayout = rootView.findViewById(R.id.mall_specificationflowlayout);
    specificationCountView = rootView.findViewById(R.id.specificationCountView);
    image = rootView.findViewById(R.id.image);
    priceTextView = rootView.findViewById(R.id.price);
    specification = rootView.findViewById(R.id.specification);
    stockTextView = rootView.findViewById(R.id.stock);
    mShoppingCar = rootView.findViewById(R.id.shopping_car);
    mBuy = rootView.findViewById(R.id.buy);
    mConfirm = rootView.findViewById(R.id.confirm);
    close = rootView.findViewById(R.id.close);
    group = rootView.findViewById(R.id.group);
    close.setOnClickListener(v -> {
      mDialogIntent = 0;
      dismiss();
    });
    mShoppingCar.setOnClickListener(v -> {
      mDialogIntent = 2;
      dismiss();
    });
    mBuy.setOnClickListener(v -> {
      mDialogIntent = 1;
      dismiss();
    });
    mConfirm.setOnClickListener(view -> {
      mDialogIntent = mTempIntent;
      dismiss();
    });
    mSpecificationFlowLayout.setClick(o -> onClick((ShopEntity.SpecListBean) o));
    mSpecificationFlowLayout.addItem(mSpecList);
  }

  /**
   * Stores the clicked spec's fields, then recomputes the cap as min(limitNum, stock) when a limit
   * is set. With limit 5 and stock 3, tempNum is 3; with stock 10, it is 5. With no limit, tempNum
   * is not touched and show uses the stock.
   */
  private void onClick(ShopEntity.SpecListBean specListBean) {
    String thumbnail = specListBean.getThumbnail();
    int stock = specListBean.getStock();
    String priceNumber = specListBean.getPrice();
    this.imageUrl = thumbnail;
    this.stock2 = stock;
    this.price2 = priceNumber;

    if (limitNum > 0) {
      tempNum = limitNum;
      if (tempNum > stock) {
        tempNum = stock;
      }
    }

    this.specificationName = specListBean.getName();
    this.mFormatId = specListBean.getSpecId();
    show(thumbnail, priceNumber, specificationName, stock);
    mBuy.setEnabled(true);
    mShoppingCar.setEnabled(true);
    mConfirm.setEnabled(true);
  }

  /**
   * A null or empty list returns early and leaves every field unchanged. Otherwise, if no entry
   * has status 1, the first entry with status 0 is changed to 1 in the caller's own list so that
   * onCreateView selects it.
   */
  public void init(List<ShopEntity.SpecListBean> aSpecListBeanList, String aPrice2, String aSpecificationName, String aImageUrl, int aStock2) {
    if (ObjectUtils.isEmpty(aSpecListBeanList)) {
      return;
    }
    int index = -1;
    boolean flag = true;
    for (int i = 0; i < aSpecListBeanList.size(); i++) {
      if (aSpecListBeanList.get(i).getStatus() == 0 && index < 0) {
        index = i;
      }
      if (aSpecListBeanList.get(i).getStatus() == 1) {
        flag = false;
      }
    }
    if (flag && index >= 0) {
      aSpecListBeanList.get(index).setStatus(1);
    }
    this.mSpecList = aSpecListBeanList;
    this.price2 = aPrice2;
    this.imageUrl = aImageUrl;
    this.specificationName = aSpecificationName;
    this.stock2 = aStock2;
  }

  /**
   * Overwritten by the next onClick.
   */
  public void setCurrentId(int currentId) {
    this.mFormatId = currentId;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getPrice() {
    return price2;
  }

  public String getSpecName() {
    return specificationName;
  }

  public int getSpecId() {
    return mFormatId;
  }

  /**
   * specificationCountView is only bound in initView, so this needs onCreateView to have run.
   */
  public int getNum() {
    return specificationCountView.getCount();
  }

  /**
   * Renders a rounded image with a default placeholder, the stock label and the price with a yen
   * sign. The spec name is written only when it is non-empty, so otherwise the previous text
   * stays. With a limit set, the counter maximum is tempNum instead of the stock. If no spec has
   * been clicked yet, tempNum is still -1 and becomes limitNum, whatever the stock is.
   */
  private void show(String aImageUrl, String aPrice2, String aSpecificationName, int aStock2) {
    GlideImgManager.loadRoundedCornersImg(getContext(), R.drawable.base_default_180, aImageUrl, this.image, 4);
    this.price2 = aPrice2;
    this.stockTextView.setText("库存:" + aStock2);
    this.priceTextView.setText("￥" + aPrice2);
    if (!TextUtils.isEmpty(aSpecificationName)) {
      specification.setText(aSpecificationName);
    }

    this.imageUrl = aImageUrl;
    if (limitNum > 0) {
      if (tempNum < 0) {
        tempNum = limitNum;
      }
      aStock2 = tempNum;
    }

    specificationCountView.setData(1, aStock2, 1);
  }

  /**
   * Moves the view from one own height below its place up to its place over 400ms; the fill flags
   * keep it at the end position.
   */
  public static void slideToUp(View view) {
    Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f,
        Animation.RELATIVE_TO_SELF, 0.0f);

    slide.setDuration(400);
    slide.setFillAfter(true);
    slide.setFillEnabled(true);
    view.startAnimation(slide);

    slide.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  /**
   * Runs for every dismissal, including close and back. With no spec chosen (mFormatId 0 or less),
   * the callback gets an empty summary and count 0; otherwise the summary joins the spec name and
   * the counter value.
   */
  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    if (mCallBack != null) {
      String showText = "";
      int count = 0;
      if (mFormatId > 0) {
        count = specificationCountView.getCount();
        showText = "已选 : " + this.specificationName + "，x" + count;
      }
      mCallBack.onItemClick(this.specificationName, showText, price2, mFormatId, count, mDialogIntent);
      mDialogIntent = 0;
    }
  }

  public int getLimitNum() {
    return limitNum;
  }

  public void setLimitNum(int limitNum) {
    this.limitNum = limitNum;
  }

  public CallBack getCallBack() {
    return mCallBack;
  }

  public void setCallBack(CallBack callBack) {
    mCallBack = callBack;
  }

  /**
   * Invoked once per dismissal, but only if it was set through setCallBack.
   */
  public interface CallBack {

    void onItemClick(String aSpecName, String aShowText, String aPrice2, int aFormatId, int aCount, int aDialogIntent);
  }
}
