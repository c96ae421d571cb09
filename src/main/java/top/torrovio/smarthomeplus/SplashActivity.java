/*
 * Launch screen that starts two background requests and then picks the first page to show. The ad
 * request stores a downloaded ad image path and countdown under preference keys, and the token
 * request refreshes the stored token for a logged-in user. Both answer on the main thread after
 * onCreate has already read the ad key, so a newly fetched ad only takes effect on a later launch.
 * If the show_guide extra is true or absent, the guide pager shows and the version_code extra is
 * saved. Otherwise a stored ad leads to the launch fragment, and no ad leads straight to the main
 * page.
 */
package top.torrovio.smarthomeplus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.glide.GlideDownloadListener;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.entity.AdvertisementEntity;
import top.torrovio.feature.login.entity.TokenEntity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.BaseObserver;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.utils.DisplayUtil;

public class SplashActivity extends BaseSupportActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.app_main);
    setSwipeBackEnable(false);

    this.getSassAd();
    this.updateToken();

    String ad = PreferencesManager.getString("ad");

    Intent intent = this.getIntent();
    if (intent == null) {
      if (!TextUtils.isEmpty(ad)) {
        setFragmentAnimator(new DefaultVerticalAnimator());
        loadRootFragment(R.id.container, LaunchFragment.newInstance(new Bundle()), true, true);
      } else {
        this.gotoPage(null);
      }
    } else {
      // The extra defaults to true, so an intent without it shows the guide; version_code is saved
      // as -1 when it is missing.
      boolean showGuide = intent.getBooleanExtra("show_guide", true);
      int newVC = intent.getIntExtra("version_code", -1);
      if (showGuide) {
        loadRootFragment(R.id.container, SplashFragment.newInstance());
        PreferencesManager.putObject("version_code", newVC);
      } else {
        if (!TextUtils.isEmpty(ad)) {
          setFragmentAnimator(new DefaultVerticalAnimator());
          loadRootFragment(R.id.container, LaunchFragment.newInstance(intent.getExtras()), true, true);
        } else {
          this.gotoPage(intent.getExtras());
        }
      }
    }
  }

  private void updateToken() {
    // A user id of zero or less counts as not logged in; the Observable is still built but is
    // never subscribed.
    int userId = ServiceFactory.getInstance().getAccountService().getUserId();

    Observable<ResponseBean<TokenEntity>> token = NetWorkManager.getInstance().getApiService(LoginApi.class).getToken();
    if (userId > 0) {
      token.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TokenEntity>() {
        @Override
        protected void onSuccess(ResponseBean<TokenEntity> bean) {
          // A response not marked successful leaves the stored token unchanged, and failures are
          // ignored entirely.
          if (bean.isSuccess()) {
            TokenEntity data = bean.getData();
            ServiceFactory.getInstance().getAccountService().updateToken(data.getToken());
          }
        }

        @Override
        protected void onFailure(Throwable throwable, ResponseBean<TokenEntity> bean) {

        }
      });
    }
  }

  private void getSassAd() {
    int[] screenWH = DisplayUtil.getScreenWH(this);
    if (screenWH.length == 2) {
      // A non-positive width becomes 1080 and a non-positive height becomes 1920 before the ad
      // request is made.
      if (screenWH[0] <= 0) {
        screenWH[0] = 1080;
      }
      if (screenWH[1] <= 0) {
        screenWH[1] = 1920;
      }
    } else {
      screenWH[0] = 1080;
      screenWH[1] = 1920;
    }
    NetWorkManager.getInstance().getApiService(LoginApi.class).getSassAd(screenWH[0], screenWH[1]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<AdvertisementEntity>() {
      @Override
      protected void onSuccess(ResponseBean<AdvertisementEntity> bean) {
        AdvertisementEntity entity = bean.getData();
        // An empty answer clears the ad key, so the next launch skips the launch fragment and goes
        // straight to the main page.
        if (entity == null || TextUtils.isEmpty(entity.getFilePath())) {
          PreferencesManager.removeKey("ad");
          return;
        }
        // The ad becomes available only after its image has downloaded; the path reported by the
        // listener and the server's duration are then stored together.
        GlideImgManager.loadImageWithListener(BaseContentProvider.context, entity.getFilePath(), null, new GlideDownloadListener() {
          @Override
          public void onSuc(Bitmap bitmap, String entityPath) {
            PreferencesManager.putObject("ad", entityPath);
            PreferencesManager.putObject("count_down", entity.getDuration());
          }

          @Override
          public void onFail() {
            PreferencesManager.removeKey("ad");
          }
        });
      }

      @Override
      protected void onFailure(Throwable throwable, ResponseBean<AdvertisementEntity> bean) {
        // A failed request also clears the key, so the previous ad is not shown on the next
        // launch.
        PreferencesManager.removeKey("ad");
      }
    });
  }

  /**
   * Opens the main page with the given extras, which may be null, and closes the splash; the zero
   * transition values remove any animation between them.
   */
  private void gotoPage(Bundle bundle) {
    ARouterNavigator.navigationMain(bundle);
    finish();
    overridePendingTransition(0, 0);
  }
}
