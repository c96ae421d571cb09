/*
 * Activity for the housekeeper screen. It sets the root layout and loads HousekeeperHome into
 * R.id.container only when no such fragment is already there, so a recreated activity does not
 * stack a second copy.
 */
package top.torrovio.housekeeper;

import android.os.Bundle;

import androidx.annotation.Nullable;

import top.torrovio.base.activity.BaseSupportActivity;

public class HouseKeeperActivity extends BaseSupportActivity {
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.housekeeper_root);

    if (findFragment(HousekeeperHome.class) == null) {
      loadRootFragment(R.id.container, HousekeeperHome.newInstance());
    }
  }
}
