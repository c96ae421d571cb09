package top.torrovio.message;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import top.torrovio.base.adapter.FragmentAdapter;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageFragmentMainModuleBinding;
import top.torrovio.message.entity.CheckCountEntity;
import top.torrovio.message.interfaces.BadgeCallBack;
import top.torrovio.message.subfragment.NoticeMessageListFragment;
import top.torrovio.message.subfragment.SystemMessageListFragment;
import top.torrovio.message.viewmodel.MainModuleViewModel;

public class MessageMainModuleFragment extends BaseSupportFragment<MessageFragmentMainModuleBinding, MainModuleViewModel>
{
    private final String[] mTitles = {"系统消息", "互动消息"};

    SystemMessageListFragment mSystemMessageListFragment;
    NoticeMessageListFragment mNoticeMessageListFragment;

    boolean mExistSystemRead = false;
    boolean mExistNoticeRead = false;

    private FragmentAdapter<BaseSupportFragment> adapter;
    private int mCurrentPage = 0;

    public static MessageMainModuleFragment newInstance()
    {
        Bundle args = new Bundle();
        MessageMainModuleFragment fragment = new MessageMainModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MessageMainModuleFragment newInstance(int page)
    {
        Bundle args = new Bundle();
        args.putInt("page", page);
        MessageMainModuleFragment fragment = new MessageMainModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable()
    {
        return BR.mainModuleViewModel;
    }

    @Override
    protected MainModuleViewModel getModel()
    {
        return new ViewModelProvider(this).get(MainModuleViewModel.class);
    }

    @Override
    protected void loadData()
    {
        getMsgCount();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.message_fragment_main_module;
    }

    @Override
    protected void setupUI()
    {
        if (getArguments() != null)
        {
            mCurrentPage = getArguments().getInt("page", 0);
        }
        mCollapsingAppBar.setRightText("全部已读", view -> {
            final int currentItem = mBinding.pager.getCurrentItem();
            enqueue(currentItem == 0 ? getApi(MessageApi.class).noticeReadAll() : getApi(MessageApi.class).msgReadAll(), new NetWorkDelegate.BaseEnqueueCall<Void>()
            {
                @Override
                public void onSuccess(ResponseBean<Void> response)
                {
                    if (currentItem == 0)
                    {
                        mSystemMessageListFragment.clear();
                        mExistSystemRead = false;
                        mBinding.tabs.hideBadge(0);
                    }
                    else
                    {
                        mNoticeMessageListFragment.clear();
                        mExistNoticeRead = false;
                        mBinding.tabs.hideBadge(1);
                    }
                    mCollapsingAppBar.setRightTextVisible(false);
                }

                @Override
                public void onFailure(Throwable throwable, ResponseBean<Void> message)
                {
                    ToastUtil.show(message.getMsg());
                }
            }, false);
        });
        adapter = new FragmentAdapter<>(getChildFragmentManager());
        mSystemMessageListFragment = SystemMessageListFragment.newInstance();
        mSystemMessageListFragment.setBadgeCallBack(new BadgeCallBack()
        {
            @Override
            public void calc(int count)
            {
                getMsgCount();
            }

            @Override
            public void count(int count, boolean read)
            {
                getMsgCount();
            }
        });
        mNoticeMessageListFragment = NoticeMessageListFragment.newInstance();
        mNoticeMessageListFragment.setBadgeCallBack(new BadgeCallBack()
        {
            @Override
            public void calc(int count)
            {
                getMsgCount();
            }

            @Override
            public void count(int count, boolean read)
            {
                getMsgCount();
            }
        });
        adapter.addFragment(mSystemMessageListFragment, mTitles[0]);
        adapter.addFragment(mNoticeMessageListFragment, mTitles[1]);
        mBinding.pager.setAdapter(adapter);
        mBinding.tabs.setDefaultPosition(mCurrentPage);
        mBinding.pager.setmIsCanScroll(false);
        mBinding.tabs.setLayoutWeight(0);
        mBinding.tabs.setSmoothScroll(false);
        mBinding.tabs.setAutoHideBadge(false);
        mBinding.tabs.setViewPager(mBinding.pager);
        mBinding.tabs.move(mCurrentPage, false);
        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                if (position == 0)
                {
                    mCollapsingAppBar.setRightTextVisible(mExistSystemRead);
                }
                else
                {
                    mCollapsingAppBar.setRightTextVisible(mExistNoticeRead);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    private void getMsgCount()
    {
        enqueue(getApi(MessageApi.class).getCheckCount(), new NetWorkDelegate.BaseEnqueueCall<CheckCountEntity>()
        {
            @Override
            public void onSuccess(ResponseBean<CheckCountEntity> response)
            {

                CheckCountEntity entity = response.getData();
                mExistNoticeRead = entity.isExistUnreadUserMsg();
                mExistSystemRead = entity.isExistUnreadUserSysMsg();
                if (mExistSystemRead)
                {
                    mBinding.tabs.addBadge(0);
                }
                else
                {
                    mBinding.tabs.hideBadge(0);
                }
                if (mExistNoticeRead)
                {
                    mBinding.tabs.addBadge(1);
                }
                else
                {
                    mBinding.tabs.hideBadge(1);
                }
                if (mBinding.pager.getCurrentItem() == 0)
                {
                    mCollapsingAppBar.setRightTextVisible(mExistSystemRead);
                }
                else
                {
                    mCollapsingAppBar.setRightTextVisible(mExistNoticeRead);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<CheckCountEntity> message)
            {

            }
        }, false);
    }

    // Switches to the given tab and refreshes its list
    public void updatePage(int position)
    {
        if (mBinding.tabs.getCurrentPosition() != position)
        {
            mBinding.tabs.moveToPosition(position);
        }
        SmartRefreshCommonFragment fragment = getFragmentByType(position);
        if (!fragment.mDataInit)
        {
            fragment.onLazyInitView(null);
        }
        fragment.onRefresh();
    }

    private SmartRefreshCommonFragment getFragmentByType(int position)
    {
        return (position == 0 ? ((SystemMessageListFragment) adapter.getItem(position)) : ((NoticeMessageListFragment) adapter.getItem(position)));
    }

    @Override
    protected String getCollapsingTitle()
    {
        return "消息";
    }
}
