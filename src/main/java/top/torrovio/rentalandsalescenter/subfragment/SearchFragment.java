/*
 * Lets the user pick a location, either by choosing a Baidu place suggestion for typed text or by
 * dragging the map, and hands the chosen name and coordinates back to the fragment that opened it.
 * The arguments supply a starting latitude/longitude array and a city, and setupUI wires the
 * suggestion search, map listeners, focus state and keyboard listener. Suggestion clicks and map
 * drags both write into the shared mLatLng array. The view model's mFocus flag switches the search
 * bar between a compact card and an expanded suggestion-list mode, and keyboard show and hide
 * events change that flag.
 */
package top.torrovio.rentalandsalescenter.subfragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.SoftKeyBoardListener;
import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.adapter.SuggestionAdapter;
import top.torrovio.rentalandsalescenter.databinding.RentalandsalescenterSearchBinding;
import top.torrovio.rentalandsalescenter.viewmodel.SearchViewModel;

public class SearchFragment extends BaseSupportFragment<RentalandsalescenterSearchBinding, SearchViewModel> {

  /**
   * Result code passed to setFragmentResult; the opening fragment must check for this value to
   * read the returned bundle.
   */
  public static final int RESULT_CODE = 12354;

  private SuggestionSearch mPoiSearch;

  private SuggestionAdapter mSuggestionAdapter;

  /**
   * Two-element array of latitude then longitude, changed in place. It is filled only from the
   * arguments, so the fragment must be built through newInstance with such an array before setupUI
   * reaches moveMap.
   */
  private double[] mLatLng;

  /**
   * Keyboard height in pixels while the keyboard is shown, reset to 0 when it hides;
   * getInterceptKeyBoard reads it.
   */
  private int mKeyBoardH;

  /**
   * Key of the last clicked suggestion. An empty value means nothing is picked, and the determine
   * button then stays hidden.
   */
  private String mSelectName;

  private String mCity;

  public SearchFragment() {
    mKeyBoardH = 0;
    mSelectName = "";
  }

  static public SearchFragment newInstance(double[] latLng, String city) {
    Bundle bundle = new Bundle();
    bundle.putDoubleArray("latLng", latLng);
    bundle.putString("city", city);
    SearchFragment fragment = new SearchFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rentalandsalescenter_search;
  }

  @Override
  protected int getVariable() {
    return BR.SearchFragmentVM;
  }

  @Override
  protected SearchViewModel getModel() {
    return new ViewModelProvider(this).get(SearchViewModel.class);
  }

  @Override
  protected void setupUI() {
    //实例化检索实例
    mPoiSearch = SuggestionSearch.newInstance();
    mSuggestionAdapter = new SuggestionAdapter(new LinkedList<SuggestionResult.SuggestionInfo>());
    // Collapses the search mode, records the suggestion's key and point, recentres the map on it
    // and offers the determine button.
    mSuggestionAdapter.setOnItemClickListener((adapter, view, position) -> {
      SuggestionResult.SuggestionInfo info = mSuggestionAdapter.getData().get(position);
      mBaseViewModel.mFocus.setValue(false);
      LatLng pt = info.getPt();
      mSelectName = info.getKey();
      mLatLng[0] = pt.latitude;
      mLatLng[1] = pt.longitude;
      moveMap();
      InputMethodUtil.hideKeyboard(_mActivity);
      mBinding.determine.setVisibility(View.VISIBLE);
    });
    // Returns the current mLatLng rather than a copy of the picked point. The map-finish listener
    // also writes this array, so after a drag it holds the map centre under the old name.
    mBinding.determine.setOnClickListener(view -> {
      Bundle bundle = new Bundle();
      bundle.putString("name", mSelectName);
      bundle.putDoubleArray("latLng", mLatLng);
      setFragmentResult(RESULT_CODE, bundle);
      _mActivity.onBackPressedSupport();
    });
    mBinding.recycleView.setAdapter(mSuggestionAdapter);
    //添加建议查询监听事件，查询建议结果包含在参数OnGetSuggestionResultListener的回调函数onGetSuggestionResult中
    mPoiSearch.setOnGetSuggestionResultListener(res -> {
      LogUtil.e("===");
      //处理建议查询结果
      List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();
      mSuggestionAdapter.setNewData(allSuggestions);
    });
    // Runs before moveMap below, which needs mLatLng to be set.
    if (getArguments() != null) {
      mLatLng = getArguments().getDoubleArray("latLng");
      mCity = getArguments().getString("city", "山东");
    }
    mBinding.mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
      @Override
      public void onMapStatusChangeStart(MapStatus mapStatus) {
      }

      @Override
      public void onMapStatusChangeStart(MapStatus status, int reason) {
      }

      @Override
      public void onMapStatusChange(MapStatus mapStatus) {

      }

      // Fires after every camera move settles, including the animation started by moveMap. It
      // bounces the indicator and takes the map centre as the selected point, leaving mSelectName
      // unchanged.
      @Override
      public void onMapStatusChangeFinish(MapStatus status) {
        startAnimation();
        mLatLng[0] = status.target.latitude;
        mLatLng[1] = status.target.longitude;
      }
    });

    // Places the zoom controls left of and above the scale bar. For example, on a 1080px-wide
    // screen at density 3 with a 200px-wide scale bar, x = 1080 − 45 − 200 = 835. The y value
    // leaves 153dp plus the scale height above the bottom.
    mBinding.mapView.getMap().setOnMapLoadedCallback(() -> {
      int[] screenSize = ScreenUtils.getScreenSize(mContext);
      int scaleControlViewHeight = mBinding.mapView.getScaleControlViewHeight();
      int scaleControlViewWidth = mBinding.mapView.getScaleControlViewWidth();
      int x = screenSize[0] - DisplayUtil.dpToPx(15) - scaleControlViewWidth;
      int y = screenSize[1] - DisplayUtil.dpToPx(25 + 128) - scaleControlViewHeight;
      mBinding.mapView.setZoomControlsPosition(new Point(x, y));
    });


    // Initial centring on the argument coordinates at zoom 16.
    moveMap();

    // In expanded mode the button only collapses the search, showing determine if a name is
    // picked; in compact mode it leaves the screen.
    mBinding.close.setOnClickListener(view -> {
      if (mBaseViewModel.mFocus.getValue()) {
        mBaseViewModel.mFocus.setValue(false);
        if (!TextUtils.isEmpty(mSelectName)) {
          mBinding.determine.setVisibility(View.VISIBLE);
        } else {
          mBinding.determine.setVisibility(View.GONE);
        }
      } else {
        _mActivity.onBackPressedSupport();
      }
    });
    // Lays out the search bar for each focus value. Compact mode is 64dp tall with 6dp side
    // margins. Expanded mode is 50dp tall with 16dp margins and an extra 8dp from the top.
    mBaseViewModel.mFocus.observe(this, (Observer<Boolean>) focus -> {
      int searchHeight, topMash = 0, left;
      if (!focus) {
        mBinding.close.setBackgroundResource(R.drawable.foundation_prompt_backgournd);
        mBinding.searchInput.setBackgroundResource(R.drawable.foundation_prompt_backgournd);
        mBinding.searchImage.setVisibility(View.VISIBLE);
        searchHeight = DisplayUtil.dpToPx(64);

        mBinding.search.setBackground(null);
        mBinding.line.setVisibility(View.GONE);
        mBinding.recycleView.setVisibility(View.GONE);
        left = DisplayUtil.dpToPx(6);
      } else {
        mBinding.close.setBackground(null);
        mBinding.searchInput.setBackground(null);
        mBinding.searchImage.setVisibility(View.GONE);
        searchHeight = DisplayUtil.dpToPx(50);

        GradientDrawable drawable = GradientDrawableUtils.getDrawable(0xFFF4F4F4, 0, DisplayUtil.dpToPx(4));
        mBinding.search.setBackground(drawable);
        mBinding.recycleView.setVisibility(View.VISIBLE);
        mBinding.line.setVisibility(View.VISIBLE);
        // Starts the list below the bar: status bar + 50dp bar + 24dp gap.
        mBinding.recycleView.setPadding(0, getStatusBarHeight() + searchHeight + DisplayUtil.dpToPx(24), 0, 0);

        left = DisplayUtil.dpToPx(16);
        topMash += DisplayUtil.dpToPx(8);
      }
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.search.getLayoutParams();
      layoutParams.leftMargin = left;
      layoutParams.rightMargin = left;
      layoutParams.topMargin = getStatusBarHeight() + topMash;
      layoutParams.height = searchHeight;
      mBinding.search.setLayoutParams(layoutParams);

      //修改顶部按钮大小
      LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.close.getLayoutParams();
      // Keeps the close button square at the bar height.
      linearParams.width = searchHeight;
      linearParams.height = searchHeight;
      mBinding.close.setLayoutParams(linearParams);
    });

    // Sets the compact layout at start. It also makes mFocus non-null before the close and
    // keyboard-hide handlers unbox getValue().
    mBaseViewModel.mFocus.setValue(false);
    mBinding.inputEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        String keyWord = editable.toString();
        if (!TextUtils.isEmpty(keyWord)) {
          mPoiSearch.requestSuggestion((new SuggestionSearchOption())
              .city(mCity)
              .keyword(keyWord)
              .citylimit(false));
        } else {
          mSuggestionAdapter.setNewData(new LinkedList<>());
        }
        mSelectName = "";
        mBinding.determine.setVisibility(View.GONE);
      }
    });

    // Showing the keyboard enters expanded mode. Hiding it shows determine only if a suggestion is
    // picked and the search is already collapsed.
    SoftKeyBoardListener.setListener(_mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override
      public void keyBoardShow(int height) {
        mKeyBoardH = height;
        mBaseViewModel.mFocus.setValue(true);
        mBinding.determine.setVisibility(View.GONE);
      }

      @Override
      public void keyBoardHide(int height) {
        mKeyBoardH = 0;
        if (!TextUtils.isEmpty(mSelectName) && !mBaseViewModel.mFocus.getValue()) {
          mBinding.determine.setVisibility(View.VISIBLE);
        } else {
          mBinding.determine.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Moves the indicator up 50px and back down once over 600ms, so it bounces after each map move.
   */
  private void startAnimation() {
    ValueAnimator anim = ObjectAnimator.ofInt(new int[]{0, -50, 0});
    anim.setDuration(600);
    anim.setRepeatCount(0);
    anim.addUpdateListener(anim1 -> {
      int curVal = (Integer) anim1.getAnimatedValue();
      mBinding.indicator.setTranslationY(curVal);
    });
    anim.start();
  }

  /**
   * Reads the current mLatLng and animates the map to it at a fixed zoom of 16.
   */
  private void moveMap() {
    LatLng latLng = new LatLng(mLatLng[0], mLatLng[1]);
    MapStatus.Builder builder = new MapStatus.Builder();
    builder.target(latLng).zoom(16.0f);
    mBinding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
  }

  @Override
  public int getInterceptKeyBoard(MotionEvent ev) {
    if (mKeyBoardH > 0 && ev.getRawY() < mKeyBoardH) {
      InputMethodUtil.hideKeyboard(_mActivity);
      return 2;
    }
    return 1;
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mPoiSearch.destroy();
    SoftKeyBoardListener.fixInputMethodManagerLeak(mContext);
  }
}
