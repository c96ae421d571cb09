/*
 * Relays to SplashActivity: it reads the autowired push extra, starts the splash screen with the
 * guide flag, the current version and any extras, then finishes.
 */
package top.torrovio.smarthomeplus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.datasource.preference.PreferencesManager;

/**
 * 启动入口：新版本首次启动显示引导页，通知点击时带上推送内容
 */
public class WelcomeActivity extends BaseSupportActivity {

  @Autowired
  public String notificationExtras;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before notificationExtras is read, because the field stays null until inject copies
    // it from the intent.
    ARouter.getInstance().inject(this);

    Intent intent = new Intent(this, SplashActivity.class);
    // The guide shows whenever the stored code differs from this build, so a fresh install, which
    // reads -1, shows it.
    intent.putExtra("show_guide", PreferencesManager.getInt("version_code", -1) != BuildConfig.VERSION_CODE);
    intent.putExtra("version_code", BuildConfig.VERSION_CODE);
    if (!TextUtils.isEmpty(notificationExtras)) {
      intent.putExtra("notificationExtras", notificationExtras);
    }
    startActivity(intent);
    finish();
    // Passing zero for both animations hides the hop through this screen.
    overridePendingTransition(0, 0);
  }
}
