/*
 * Builds the second-hand publishing screen around a NineGridChooseImage picker capped at six
 * images. The fragment registers itself as the app bar's offset listener and passes appBarHeight
 * plus the current offset to the picker, so the picker's fixed height follows the collapsing bar.
 * The publish view is hidden while an image is dragged and shown again when the drag ends. Each
 * tap on the add cell appends the same fixed image URL.
 */
package top.torrovio.fleamarket.subfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridChooseImage;
import top.torrovio.fleamarket.BR;
import top.torrovio.fleamarket.R;
import top.torrovio.fleamarket.databinding.FleamarketPublishSecondhandBinding;
import top.torrovio.fleamarket.viewmodel.PublishSecondhandViewModel;

public class PublishSecondhandFragment extends BaseSupportFragment<FleamarketPublishSecondhandBinding, PublishSecondhandViewModel> implements AppBarLayout.OnOffsetChangedListener {

    public static PublishSecondhandFragment newInstance() {

        Bundle args = new Bundle();
        PublishSecondhandFragment fragment = new PublishSecondhandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fleamarket_publish_secondhand;
    }

    @Override
    protected int getVariable() {
        return BR.PublishSecondhandFragmentVM;
    }

    @Override
    protected PublishSecondhandViewModel getModel() {
        return new ViewModelProvider(this).get(PublishSecondhandViewModel.class);
    }

    @Override
    protected void setupUI() {
        mBinding.publishChooseImage.init(mBinding.publishWrapper);
        mBinding.publishChooseImage.setImageCount(6);
        // The height is read once, here, and each later offset is added to it.
        appBarHeight = mCollapsingAppBar.getAppBarLayoutHeight();
        mBinding.publishChooseImage.setFixH(appBarHeight);
        // Registering only after appBarHeight is set means every callback adds its offset to the
        // real height rather than to 0.
        mCollapsingAppBar.getAppBarLayout().addOnOffsetChangedListener(this);
        mBinding.publishChooseImage.setDragCallBack(new NineGridChooseImage.DragCallBack() {
            @Override
            public void onStart() {
                mBinding.publish.setVisibility(View.GONE);
            }

            @Override
            public void onEnd() {
                mBinding.publish.setVisibility(View.VISIBLE);
            }

            // Adding and deleting through the drag callback have no effect on this screen.
            @Override
            public void onAdd() {

            }

            @Override
            public void onDel() {

            }
        });

        mBinding.publishChooseImage.setAddClick(new NineGridChooseImage.AddClick() {
            @Override
            public void onAdd() {
                // Every tap appends the identical URL, so repeated taps add duplicate entries.
                mBinding.publishChooseImage.addData("https://media.example/1/richText/img/1573178747162eox.jpg");
            }
        });

    }

    /**
     * Holds 0 until setupUI reads the app bar height.
     */
    int appBarHeight = 0;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Log.e("TAG", "i" + i);
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses. For
        // example, a 200 px bar at offset -120 passes 80.
        mBinding.publishChooseImage.setFixH(appBarHeight + i);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getCollapsingTitle() {
        return "二手";
    }
}
