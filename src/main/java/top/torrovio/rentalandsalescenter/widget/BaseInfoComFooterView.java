/*
 * Builds a vertical form footer from one inflated layout: a description box with a live "n/200"
 * counter, a sortable photo grid, a map whose settled centre becomes the stored location, and a
 * search link. Events leave through ClickCall as ("search", "") and ("add_pic", photo count). Call
 * init(boolean) to choose editing or read-only, setNestedScrollView so map drags are not taken by
 * the scroll view, and setData to fill existing values. The getters read the results back.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.interfaces.ClickCall;

public class BaseInfoComFooterView extends LinearLayout implements BGASortableNinePhotoLayout.Delegate {

  private BGASortableNinePhotoLayout mPhotoPicker;
  private TextureMapView mMapView;
  private EditText mDetails;
  private TextView mDetailsTip;
  private NestedScrollView mNestedScrollView;
  private TextView mSearch;
  private ClickCall mClickCall;
  private ImageView mIndicator;
  /**
   * When false, map moves no longer update mLatLng and the add-photo callback is suppressed.
   */
  private boolean mCanEdit = true;
  /**
   * Holds latitude at index 0 and longitude at 1. It stays {0, 0} until the map settles in edit
   * mode or setData supplies an array.
   */
  private double[] mLatLng = {0, 0};

  public BaseInfoComFooterView(Context context) {
    super(context);
    init();
  }

  public BaseInfoComFooterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setOrientation(LinearLayout.VERTICAL);
    View inflate = LayoutInflater.from(getContext()).inflate(R.layout.rentalandsalescenter_base_com_footer, null);
    mDetails = inflate.findViewById(R.id.details);
    mSearch = inflate.findViewById(R.id.search);
    mDetailsTip = inflate.findViewById(R.id.details_tip);
    mMapView = inflate.findViewById(R.id.map);
    mPhotoPicker = inflate.findViewById(R.id.photo_picker);
    mIndicator = inflate.findViewById(R.id.indicator);
    mPhotoPicker.setDelegate(this);
    // mClickCall is read at click time, so setClickCall must have run before the user taps search.
    mSearch.setOnClickListener(v -> mClickCall.onClick("search", ""));
    // While a finger is on the map, the scroll view is told not to intercept, so drags pan the
    // map; ACTION_UP hands control back. Nothing happens if no scroll view has been set.
    mMapView.getMap().setOnMapTouchListener(m -> {
      if (mNestedScrollView == null) {
        return;
      }
      if (m.getAction() == MotionEvent.ACTION_UP) {
        mNestedScrollView.requestDisallowInterceptTouchEvent(false);
      } else {
        mNestedScrollView.requestDisallowInterceptTouchEvent(true);
      }
    });
    mMapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
      @Override
      public void onMapStatusChangeStart(MapStatus mapStatus) {

      }

      @Override
      public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

      }

      @Override
      public void onMapStatusChange(MapStatus mapStatus) {

      }

      // Only the end of a move is used. In edit mode the indicator bounces and the new centre is
      // stored.
      @Override
      public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (mCanEdit) {
          startAnimation();
          mLatLng[0] = mapStatus.target.latitude;
          mLatLng[1] = mapStatus.target.longitude;
        }
      }
    });
    // Shows "0/200" before any text is typed; afterTextChanged then updates it with the current
    // length.
    setTextCount(0);
    mDetails.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        int length = editable.length();
        setTextCount(length);
      }
    });
    addView(inflate);
  }

  /**
   * Read-only mode locks the description box, hides the indicator and freezes the photo grid. Both
   * modes set mCanEdit, which the map and photo callbacks check.
   */
  public void init(boolean canEdit) {
    mCanEdit = canEdit;
    if (!canEdit) {
      mDetails.setEnabled(false);
      mDetails.setFocusable(false);
      mDetails.setFocusableInTouchMode(false);
      mDetails.setCursorVisible(false);
      mIndicator.setVisibility(GONE);
      mPhotoPicker.setEditable(false);
    } else {
      mIndicator.setVisibility(VISIBLE);
      mPhotoPicker.setEditable(true);
    }
  }

  /**
   * An empty desc or pics leaves those fields as they are. A non-null latLng is kept as the same
   * array, not a copy, is marked if showMarker is set, and the map animates to it at zoom 16.
   */
  public void setData(double[] latLng, String desc, ArrayList<String> pics, boolean showMarker) {
    if (!TextUtils.isEmpty(desc)) {
      mDetails.setText(desc);
    }
    if (!ObjectUtils.isEmpty(pics)) {
      mPhotoPicker.addMoreData(pics);
    }
    if (latLng != null) {
      mLatLng = latLng;
      LatLng latLng1 = new LatLng(latLng[0], latLng[1]);
      if (showMarker) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.rentalandsalescenter_location_red);
        MarkerOptions option = new MarkerOptions().position(latLng1).icon(bitmap);
        mMapView.getMap().addOverlay(option);
      }
      MapStatus.Builder builder1 = new MapStatus.Builder();
      builder1.target(latLng1).zoom(16.0f);
      mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
    }
  }

  public String getDesc() {
    return mDetails.getText().toString();
  }

  public ArrayList<String> getImageList() {
    return mPhotoPicker.getData();
  }

  /**
   * Returns the stored array itself, so later map moves in edit mode write into the array the
   * caller holds.
   */
  public double[] getLatLng() {
    return mLatLng;
  }

  public TextureMapView getMapView() {
    return mMapView;
  }

  public void addData(ArrayList<String> list) {
    mPhotoPicker.addMoreData(list);
  }

  /**
   * 向上抖动
   */
  private void startAnimation() {
    // Moves the indicator 50 px up and back over 600 ms, playing once.
    ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, -50, 0);
    valueAnimator.setDuration(600);
    valueAnimator.setRepeatCount(0);
    valueAnimator.addUpdateListener(valueAnimator1 -> {
      int animatedValue = (int) valueAnimator1.getAnimatedValue();
      mIndicator.setTranslationY(animatedValue);
    });
    valueAnimator.start();
  }

  /**
   * Formats the counter as the length over a fixed 200.
   */
  private void setTextCount(int textCount) {
    mDetailsTip.setText(textCount + "/200");
  }

  public void setClickCall(ClickCall clickCall) {
    mClickCall = clickCall;
  }

  private void setFocusable(EditText editText) {
    editText.setFocusable(false);
    editText.setFocusableInTouchMode(false);
  }

  public void setNestedScrollView(NestedScrollView nestedScrollView) {
    mNestedScrollView = nestedScrollView;
  }

  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

  }

  /**
   * Reports the grid's getItemCount as a string, but only when the view is editable and a
   * ClickCall is set.
   */
  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
    if (mClickCall != null && mCanEdit) {
      mClickCall.onClick("add_pic", String.valueOf(sortableNinePhotoLayout.getItemCount()));
    }
  }

  /**
   * Removes the photo right away, and no callback tells the owner.
   */
  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    sortableNinePhotoLayout.removeItem(position);
  }

  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

  }

  public String verification() {
    return "";
  }
}
