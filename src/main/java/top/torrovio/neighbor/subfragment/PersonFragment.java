/*
 * Shows a personal profile page in which a pull-to-refresh layout wraps a NestedScrollView holding
 * a parallax background, a collapsing header area and a list. The header-drag listener and the
 * scroll listener share mScrollY and mOffset. Each one places the parallax view at mOffset -
 * mScrollY, so pull-down and scrolling combine into one translation. Scrolling through the first
 * 221dp fades in a white toolbar background; past that point the toolbar switches to a black
 * title, a dark back icon and dark status-bar text. loadData builds nine entries and an adapter
 * with a header view, and a tap on any item opens the details page.
 */
package top.torrovio.neighbor.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.PersonAdapter;
import top.torrovio.neighbor.databinding.NeighborPersonBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.PersonViewModel;

public class PersonFragment extends BaseSupportFragment<NeighborPersonBinding, PersonViewModel> {

    /**
     * Scroll distance clamped to 0..collapse height, written by the scroll listener and also read
     * by the header-drag listener.
     */
    private int mScrollY = 0;
    /**
     * Half of the refresh header's current pull offset, kept so the scroll listener can add it
     * back in.
     */
    private int mOffset = 0;

    public static PersonFragment newInstance() {
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_person;
    }

    @Override
    protected int getVariable() {
        return BR.PersonFragmentVM;
    }

    @Override
    protected PersonViewModel getModel() {
        return new ViewModelProvider(this).get(PersonViewModel.class);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Dark status text is restored on leaving, since it is switched to light text in
        // onSupportVisible to match the white back icon used at the top of the page.
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarUtil.setStatusTextColor(false, _mActivity);
    }

    @Override
    protected void setupUI() {
        setFixStatusBarToolbar(mBinding.toolbar, "");
        mFixStatusBarToolbar.setBackImg(R.drawable.foundation_return_white);
        ViewGroup.LayoutParams params = mBinding.refreshLayout.getLayoutParams();
        ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight();
        mBinding.refreshLayout.setLayoutParams(params);

        mBinding.refreshLayout.setEnableHeaderTranslationContent(true);// 下拉时内容跟随平移
        mBinding.refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        // Places the collapsing content below the background area; e.g. at density 2 with a 48 px
        // status bar: 442 - 48 - 72 = 322 px of top padding.
        int collapsePadding = DisplayUtil.dpToPx(221) - getStatusBarHeight() - DisplayUtil.dpToPx(36);
        mBinding.collapse.setPadding(0, collapsePadding, 0, 0);
        // MATCH_PARENT width and 565dp height, shifted up by 169dp so part of the background sits
        // above the visible frame.
        FrameLayout.LayoutParams parallaxLayoutParams = new FrameLayout.LayoutParams(-1, DisplayUtil.dpToPx(565));
        parallaxLayoutParams.topMargin = -DisplayUtil.dpToPx(169);
        mBinding.parallax.setLayoutParams(parallaxLayoutParams);

        mBinding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh ends after a fixed 3000 ms delay; nothing is reloaded.
                refreshLayout.finishRefresh(3000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Halving gives a slower parallax, e.g. a 200 px pull sets mOffset to 100, so the
                // background moves down 100 px minus the current scroll. Percent is capped at 1,
                // so toolbar alpha stays in 0..1 and reaches 0 at full header height.
                mOffset = offset / 2;
                mBinding.parallax.setTranslationY(mOffset - mScrollY);
                mBinding.toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        mBinding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Holds the previous callback's value, so the branch below is chosen by where the
            // scroll was, not where it is now.
            private int lastScrollY = 0;
            private int collapseHeight = DisplayUtil.dpToPx(221);
            // Masking drops the alpha byte so the listener can OR in its own alpha computed from
            // scroll.
            private int toolbarColor = ContextCompat.getColor(_mActivity, R.color.foundation_color_ffffff) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example at density 2 (collapseHeight 442): scrollY 300 gives toolbar alpha
                // 300/442 ≈ 0.68 and background alpha byte 255*300/442 = 173. When the previous
                // value reaches 442, later callbacks take the else branch, which stores the raw
                // scrollY, so moving back below 442 switches to the fading branch one callback
                // later.
                if (lastScrollY < collapseHeight) {
                    scrollY = Math.min(collapseHeight, scrollY);
                    mScrollY = scrollY > collapseHeight ? collapseHeight : scrollY;
                    mBinding.toolbar.setAlpha(mScrollY * 1f / collapseHeight);
                    mBinding.toolbar.setBackgroundColor(((255 * mScrollY / collapseHeight) << 24) | toolbarColor);
                    mBinding.parallax.setTranslationY(mOffset - mScrollY);
                    // While collapsing, the title is empty and the white back icon and light
                    // status text are kept.
                    mFixStatusBarToolbar.setTitle("");
                    mFixStatusBarToolbar.setBackImg(R.drawable.foundation_return_white);
                    StatusBarUtil.setStatusTextColor(false, _mActivity);
                } else {
                    StatusBarUtil.setStatusTextColor(true, _mActivity);
                    // Fully collapsed state: black title text, dark back icon and dark status-bar
                    // text.
                    mFixStatusBarToolbar.setTitle("张无忌");
                    mFixStatusBarToolbar.setBackImg(R.drawable.foundation_return);
                    mFixStatusBarToolbar.setTitleColor(Color.BLACK);
                }
                lastScrollY = scrollY;
            }
        });
    }


    @Override
    protected void loadData() {
        List<WeChatMomentEntity> list = new LinkedList<>();

        String[] mImg = new String[]{"https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1574125811&di=392e187df71477085ceccd764746431a&src=http://hbimg.b0.upaiyun.com/968138011448e4a2e156e6ab87dfe0f2ed0a9b9df8dc-dKEOLQ_fw658"
                , "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573642509314&di=bf401ab977a1de7be8f2970b1836907c&imgtype=0&src=http%3A%2F%2Fattach.bbs.miui.com%2Fforum%2F201610%2F31%2F220326i5mr29s2q100kkip.jpeg"
                , "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573642509314&di=7bfd7895d3fe874f3b7c1fa2f5d188e9&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201702%2F05%2F20170205172921_uyMQF.jpeg"
                , "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574135895339&di=e7c7e3485768ab79cf81db359304a851&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2Fee7b88130a7debaecbcacc1bf01f419a5c7b950048af8-0oIIpv_fw658"
                , "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574135895339&di=869bdf31d382adff113aa518fe6f41df&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F821a87c1c6e23f7a097b86dd4647f1a48be303671d2b8-dKL3Uh_fw658"
                , "http://img.jk51.com/img_jk51/133469075.jpeg"
                , "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1693212567,586777457&fm=15&gp=0.jpg"
                , "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2983930550,2610725599&fm=15&gp=0.jpg"
                , "http://img.jk51.com/img_jk51/133469076.jpeg"
        };
        Random random = new Random();
        // Nine entries are created with default field values and added to the list.
        for (int i = 0; i < 9; i++) {
            WeChatMomentEntity tmp = new WeChatMomentEntity();

            List<String> photo = new LinkedList<>();
            int type = random.nextInt(3);
            type = 1;
            if (type == 1) {
                int rand = random.nextInt(9);
                int totle = rand + 1;
                for (int i1 = 0; i1 < totle; i1++) {
                    photo.add(mImg[i]);
                }
            }

            list.add(tmp);
        }

        // Turning off the list's own nested scrolling lets the outer NestedScrollView scroll the
        // whole page and drive the listener above.
        mBinding.recycleView.setNestedScrollingEnabled(false);
        PersonAdapter adapter = new PersonAdapter(list);
        // Inflating with a null parent means the header root's XML layout_* attributes are not
        // applied.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.neighbor_person_header, null);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Rapid repeat taps are dropped, so the details page is not pushed twice; every item
            // opens it with argument 0, whatever its position.
            if(NoDoubleClickListener.isFastClick()){
                return;
            }
            start(MomentDetailsFragment.newInstance(0));
        });
        mBinding.recycleView.setAdapter(adapter);
    }



}
