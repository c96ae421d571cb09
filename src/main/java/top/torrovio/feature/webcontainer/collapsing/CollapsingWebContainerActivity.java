/*
 * Hosts the collapsing web page: ARouter fills the url, str and type fields from the intent, they
 * are copied into a Bundle, and that Bundle becomes the arguments of the single root
 * CollapsingWebFragment.
 */
package top.torrovio.feature.webcontainer.collapsing;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;

public class CollapsingWebContainerActivity extends BaseSupportActivity
{
	public String url;

	public String str;//text

	public String type;//用于标题

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ARouter.getInstance().inject(this);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("str", str);
		bundle.putString("type", type);
		setContentView(R.layout.feature_main);
		// On recreation the fragment manager restores the existing fragment, so loading another
		// root here would add a duplicate.
		if (savedInstanceState != null)
		{
			return;
		}
		loadRootFragment(R.id.container, CollapsingWebFragment.newInstance(bundle));
	}
}
