/*
 * Shows the market home screen: a two-column grid of 18 empty placeholder items, a floating add
 * button and a toolbar scope selector. The overrides give the base class its layout, binding
 * variable id, view model and collapsing title, and setupUI wires the views. The add button slides
 * off to the right while the list is being dragged and slides back once scrolling stops. Tapping
 * it pushes a PublishSecondhandFragment. The selector's popup is built on its first tap and kept
 * in mRightTopPopWindow, so later taps reuse the same window and its selection.
 */
package top.torrovio.fleamarket.subfragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.fleamarket.BR;
import top.torrovio.fleamarket.R;
import top.torrovio.fleamarket.adapter.FleaListAdapter;
import top.torrovio.fleamarket.databinding.FleamarketHomeBinding;
import top.torrovio.fleamarket.viewmodel.HomeViewModel;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.widget.RightTopPopWindow;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class HomeFragment extends BaseSupportFragment<FleamarketHomeBinding, HomeViewModel> {

    /**
     * Attaches an empty argument bundle; this class reads no arguments from it.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fleamarket_home;
    }

    @Override
    protected int getVariable() {
        return BR.HomeFragmentVM;
    }

    @Override
    protected HomeViewModel getModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so repeated calls while
        // the fragment lives return the same instance.
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Only the item count matters here: every item is an empty string, so the adapter receives
        // 18 identical entries.
        List<String> list = new LinkedList<>();
        for (int i = 0; i < 18; i++) {
            list.add("");
        }
        FleaListAdapter mFleaListAdapter = new FleaListAdapter(list);
        // With a span count of 2, the 18 items fill 9 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2);
        mBinding.recycleView.setLayoutManager(layoutManager);
        mBinding.recycleView.setAdapter(mFleaListAdapter);
        mBinding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.e("newState:" + newState);
                // When scrolling stops, the button returns to its resting offset of 0 over 400 ms.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ObjectAnimator.ofFloat(mBinding.add, "translationX", 0).setDuration(400).start();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // The hide offset is 44 dp plus 25 dp (69 dp), converted as two separate pixel
                    // values. SCROLL_STATE_SETTLING matches neither branch, so after a fling the
                    // button stays hidden until the list is idle.
                    final int translation = DisplayUtil.dpToPx(44) + DisplayUtil.dpToPx(25);
                    ObjectAnimator.ofFloat(mBinding.add, "translationX", translation).setDuration(400).start();
                }
            }
        });

        mBinding.add.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Each accepted click pushes a fresh publishing fragment.
                start(PublishSecondhandFragment.newInstance());
            }
        });
        // Inflating with a null parent ignores the root's XML layout params, so explicit params
        // are set below. The casts require the layout root to be a SuperTextView; any other root
        // throws ClassCastException.
        View leftImageView = LayoutInflater.from(mContext).inflate(R.layout.fleamarket_classification, null);
            leftImageView.setOnClickListener((v) -> {
                // The popup is created once, on the first tap, and later taps reuse it.
                if (mRightTopPopWindow == null) {
                    List<RightTopPopWindow.UI> classification = new LinkedList<>();
                    String[] Strings = new String[]{"本小区", "全平台"};
                    for (int i = 0; i < 2; i++) {
                        RightTopPopWindow.UI ui = new RightTopPopWindow.UI();
                        ui.setTitle(Strings[i]);
                        // Only index 1, the whole-platform entry, starts selected, which matches
                        // the initial center text set below.
                        ui.setSelect(i == 1);
                        classification.add(ui);
                    }
                    mRightTopPopWindow = new RightTopPopWindow(_mActivity, classification);
                    // Each choice copies the chosen title into the toolbar view.
                    mRightTopPopWindow.setPopWindowCall(ui -> ((SuperTextView) leftImageView).setCenterString(ui.getTitle()));
                }
                mRightTopPopWindow.show(leftImageView, 0, 0);
            });
        ((SuperTextView) leftImageView).setGravity(Gravity.RIGHT | Gravity.END);
        ((SuperTextView) leftImageView).setCenterString("全平台");
        // Gives the selector a fixed size of 100 dp by 44 dp, with an 8 dp gap on its right.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(100), DisplayUtil.dpToPx(44));
        layoutParams.rightMargin = DisplayUtil.dpToPx(8);
        leftImageView.setLayoutParams(layoutParams);
        mCollapsingAppBar.addToolbarChildView(leftImageView);
    }

    /**
     * Stays null until the selector is first tapped.
     */
    private RightTopPopWindow mRightTopPopWindow;

    @Override
    protected void loadData() {

    }

    @Override
    protected String getCollapsingTitle() {
        return "跳骚市场";
    }
}
