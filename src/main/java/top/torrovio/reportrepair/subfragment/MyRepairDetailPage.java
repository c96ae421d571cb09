/*
 * Shows the detail of one repair report and lets the user act on it. setupUI copies the repair id
 * from the fragment arguments into the view model and wires the click handlers. loadData then
 * fetches the detail with that id, so it depends on setupUI having run first. Each successful load
 * stores the entity in repairEntity and rebuilds the comment, image, voice and timeline sections,
 * then picks one action for the status buttons; the click handlers read repairEntity back to
 * decide which request to send. The MediaPlayer, isPrepared and the view model's playing flag are
 * shared by loading, playback and the lifecycle callbacks that pause or release the player.
 */
package top.torrovio.reportrepair.subfragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.api.ReportRepairApi;
import top.torrovio.reportrepair.databinding.ReportrepairRcDetailsBinding;
import top.torrovio.reportrepair.entity.ReportDetailEntity;
import top.torrovio.reportrepair.viewmodel.MyReportRepairDetailViewModel;

public class MyRepairDetailPage extends BaseSupportFragment<ReportrepairRcDetailsBinding, MyReportRepairDetailViewModel> {
    /**
     * Animated icon shown while a voice clip plays; voiceIdleDrawable is the still icon restored
     * whenever playback stops or cannot start.
     */
    private AnimationDrawable progress = null;
    private Drawable voiceIdleDrawable = null;
    private MediaPlayer mediaPlayer;
    //是否准备好
    private boolean isPrepared = false;

    /**
     * The id is stored under the "repair_type" key and setupUI reads it back from that same key as
     * the repair id, so both places must change together.
     */
    public static MyRepairDetailPage newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("repair_type", id);
        MyRepairDetailPage page = new MyRepairDetailPage();
        page.setArguments(bundle);
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reportrepair_rc_details;
    }

    @Override
    protected int getVariable() {
        return BR.detailViewModel;
    }

    @Override
    protected MyReportRepairDetailViewModel getModel() {
        return new ViewModelProvider(this).get(MyReportRepairDetailViewModel.class);
    }

    @Override
    protected void loadData() {
        enqueue(getApi(ReportRepairApi.class).getRepairDetail(mBaseViewModel.repairId.getValue()), new NetWorkDelegate.BaseEnqueueCall<ReportDetailEntity>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<ReportDetailEntity> responseBean) {
                // On failure only the server message is shown; the page keeps whatever it
                // displayed before.
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<ReportDetailEntity> responseBean) {
                ReportDetailEntity entity = responseBean.getData();
                // A null data payload leaves every view and repairEntity unchanged.
                if (entity != null) {
                    mBaseViewModel.repairEntity.setValue(entity);
                    boolean commented = entity.getRepair().isCommented();
                    // The comment group is shown only for commented repairs; an empty score name
                    // keeps the name view's existing text instead of clearing it.
                    mBinding.commentGroup.setVisibility(commented ? View.VISIBLE : View.GONE);
                    if (commented) {
                        mBinding.starView.setRating(entity.getRepair().getCommentScore());
                        if (!TextUtils.isEmpty(entity.getRepair().getCommentScoreName())) {
                            mBinding.name.setText(entity.getRepair().getCommentScoreName());
                        }
                        // Empty comment content hides the text view rather than showing a blank
                        // line.
                        if (TextUtils.isEmpty(entity.getRepair().getCommentContent())) {
                            mBinding.evaluationContent.setVisibility(View.GONE);
                        } else {
                            mBinding.evaluationContent.setVisibility(View.VISIBLE);
                            mBinding.evaluationContent.setText(entity.getRepair().getCommentContent());

                        }
                    }

                    // Each image URL string is wrapped in an ImageListBean for the grid; a list
                    // that ObjectUtils.isEmpty reports as empty hides the grid.
                    if (!ObjectUtils.isEmpty(entity.getImageList())) {
                        mBinding.imageGridLayout.setVisibility(View.VISIBLE);
                        List<ReportDetailEntity.ImageListBean> images = new ArrayList<>();
                        for (String str : entity.getImageList()) {
                            images.add(new ReportDetailEntity.ImageListBean(str));
                        }
                        mBinding.imageGridLayout.setImageList(images, true);
                    } else {
                        mBinding.imageGridLayout.setVisibility(View.GONE);
                    }
                    //语音
                    if (!TextUtils.isEmpty(entity.getAudio())) {
                        mBinding.voiceCardLayout.setVisibility(View.VISIBLE);
                        // Drops the player from setupUI or a previous load and resets isPrepared,
                        // so a reload cannot play old audio and playVoice refuses to start until
                        // the new source is prepared.
                        releasePlay();
                        mediaPlayer = new MediaPlayer();
                        try {
                            mediaPlayer.setDataSource(entity.getAudio());
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(mp -> {
                                //准备成功
                                int duration = mediaPlayer.getDuration() / 1000;
                                // getDuration is in milliseconds and the integer division
                                // truncates to whole seconds: 65400 ms gives 65, shown as 65".
                                mBinding.voiceTime.setText(duration + "\"");
                                // Only after this flag is set will playVoice start the player.
                                isPrepared = true;
                            });
                        } catch (IOException e) {
                            // If the source cannot be set, the card stays visible but isPrepared
                            // stays false, so a click only restores the idle icon.
                            ToastUtil.show(e.getMessage());
                        }
                    } else {
                        mBinding.voiceCardLayout.setVisibility(View.GONE);
                    }

                    mBinding.timeRecycle.setList(entity.getProcessLogList());
                    // Turns off nested scrolling so the timeline list does not scroll on its own
                    // inside the page.
                    mBinding.timeRecycle.setNestedScrollingEnabled(false);

                    // The flags are checked in a fixed order (reminder, then comment, then pay)
                    // and only the first true one sets the buttons; status2's click handler checks
                    // the same order, so its action matches its label.
                    if (entity.isCanReminder()) {
                        //可催办
                        mBinding.repairPay.setVisibility(View.GONE);
                        mBinding.status2.setBackground(ResourceUtil.getDrawable(R.drawable.foundation_frame_ec684b_stroke));
                        mBinding.status2.setText(ResourceUtil.getString(R.string.reportrepair_reminder));
                        mBinding.status2.setTextColor(ResourceUtil.getColor(R.color.foundation_color_EC684B));
                        mBinding.status2.setVisibility(View.VISIBLE);
                    } else if (entity.isShowCommentBtn()) {
                        mBinding.repairPay.setVisibility(View.GONE);
                        mBinding.status2.setBackground(ResourceUtil.getDrawable(R.drawable.foundation_frame_f8a300_stroke));
                        mBinding.status2.setText(ResourceUtil.getString(R.string.reportrepair_comment));
                        mBinding.status2.setVisibility(View.VISIBLE);
                    } else if (entity.isShowPayBtn()) {
                        // Only this state shows repairPay and relabels status1 as cancel-pay;
                        // status1's click handler acts only in this state.
                        mBinding.repairPay.setVisibility(View.VISIBLE);
                        mBinding.status2.setBackground(ResourceUtil.getDrawable(R.drawable.foundation_frame_f8a300_stroke));
                        mBinding.status1.setText(ResourceUtil.getString(R.string.reportrepair_cancel_pay));
                        mBinding.status2.setText(ResourceUtil.getString(R.string.reportrepair_pay));
                        mBinding.status2.setVisibility(View.VISIBLE);
                    } else {
                        // With no action available, the divider and both action views are hidden.
                        mBinding.divider.setVisibility(View.GONE);
                        mBinding.status2.setVisibility(View.GONE);
                        mBinding.repairPay.setVisibility(View.GONE);
                    }
                }
            }
        }, false);
    }

    @Override
    protected void setupUI() {
        int repairType = ResourceUtil.getBundleInt(getArguments(), "repair_type");
        mBaseViewModel.repairId.setValue(repairType);

        progress = (AnimationDrawable) ContextCompat.getDrawable(mContext, R.drawable.reportrepair_progress_voice);
        voiceIdleDrawable = ContextCompat.getDrawable(mContext, R.drawable.foundation_voice_03);
        // Placeholder player; loadData releases it and creates a new one when the detail has
        // audio.
        mediaPlayer = new MediaPlayer();
        mBinding.voiceImage.setImageDrawable(voiceIdleDrawable);
        mBinding.voiceCardLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Clicks are ignored while playing is true, so start is not called again during
                // playback.
                if (mBaseViewModel.playing.getValue()) {
                    return;
                }
                // The icon switches to the animation before playVoice; playVoice switches it back
                // to idle if playback cannot start.
                mBinding.voiceImage.setImageDrawable(progress);
                playVoice(mBaseViewModel.repairEntity.getValue().getAudio());
            }
        });
        // This observer alone drives the icon: true starts the animation, false stops it and shows
        // the idle icon, and every path that ends playback sets false.
        mBaseViewModel.playing.observe(this, playing -> {
            if (playing) {
                progress.start();
            } else {
                progress.stop();
                mBinding.voiceImage.setImageDrawable(voiceIdleDrawable);
            }
        });

        mBinding.status1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // status1 triggers a cancel only in the pay state; in other states the click does
                // nothing.
                if (mBaseViewModel.repairEntity.getValue().isShowPayBtn()) {
                    cancel();
                }
            }
        });
        mBinding.status2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mBaseViewModel.repairEntity.getValue().isCanReminder()) {
                    remind();
                } else if (mBaseViewModel.repairEntity.getValue().isShowCommentBtn()) {
                    // Opens the evaluation page with request code 12110; onFragmentResult reloads
                    // when that page returns needRefresh as true.
                    startForResult(RepairEvaluationPage.newInstance(mBaseViewModel.repairId.getValue()), 12110);
                } else if (mBaseViewModel.repairEntity.getValue().isShowPayBtn()) {
                    pay();
                }
            }
        });
    }

    private void pay() {
        enqueue(getApi(ReportRepairApi.class).pay(mBaseViewModel.repairId.getValue()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<Object> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Object> responseBean) {
                // The response data's toString becomes the voucherCode, and the pay activity is
                // started with request code 12100, the code onFragmentResult handles.
                ARouter.getInstance().build("/pay/PayMainActivity")
                        .withString("voucherCode", responseBean.getData().toString())
                        .navigation(_mActivity, 12100);
            }
        });
    }

    private void cancel() {
        enqueue(getApi(ReportRepairApi.class).cancel(mBaseViewModel.repairId.getValue()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<Object> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Object> responseBean) {
                // A cancel changes the repair's state, so the detail is reloaded and the list
                // page's mDataInit flag is cleared.
                ToastUtil.show(responseBean.getMsg());
                loadData();
                updatePrePage();
            }
        });
    }

    private void remind() {
        enqueue(getApi(ReportRepairApi.class).remind(mBaseViewModel.repairId.getValue()), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<Object> responseBean) {
                ToastUtil.show(responseBean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Object> responseBean) {
                // A reminder only reloads this page; the list page flag is left alone.
                ToastUtil.show(responseBean.getMsg());
                loadData();
            }
        });
    }

    @Override
    protected String getTitle() {
        return getString(R.string.reportrepair_detail_page);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pausing and seeking to 0 makes the next play start from the beginning; setting playing
        // to false makes the observer stop the animation.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mBaseViewModel.playing.setValue(false);
            mediaPlayer.pause();
            mediaPlayer.seekTo(0);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Returning from the evaluation page refreshes only if it reported needRefresh as true; a
        // null bundle counts as no refresh.
        if (requestCode == 12110) {
            if (data != null && data.getBoolean("needRefresh", false)) {
                loadData();
                updatePrePage();
            }
        }
        if (requestCode == 12100) {
            // Result 12111 reloads. Result 12112 pops back to RRSelectorPage if it is in the stack
            // and otherwise finishes the activity. Any other result code does nothing.
            if (resultCode == 12111) {
                loadData();
                updatePrePage();
            } else if (resultCode == 12112) {
                if (findFragment(RRSelectorPage.class) != null) {
                    popTo(RRSelectorPage.class, false);
                } else {
                    _mActivity.finish();
                }
            }
        }
    }

    /**
     * @Description: 播放语音
     */
    private void playVoice(String url) {
        try {
            if (!TextUtils.isEmpty(url) && isPrepared && mediaPlayer != null) {
                //注册播放完成回调
                mediaPlayer.setOnCompletionListener(mp -> {
                    mBaseViewModel.playing.setValue(false);
                });
                mediaPlayer.start();
                mBaseViewModel.playing.setValue(true);
            } else {
                // An empty url, a player that is not prepared, or a null player only undoes the
                // icon switch made by the click handler.
                mBinding.voiceImage.setImageDrawable(voiceIdleDrawable);
            }

        } catch (Exception e) {
            // Any exception from start shows a generic failure toast, and playing is never set to
            // true.
            ToastUtil.show(getString(R.string.foundation_voice_play_fail));
        }
    }

    /**
     * 释放播放器
     */
    private void releasePlay() {
        if (mediaPlayer != null) {
            // stop is called only once the player is prepared; release and nulling happen either
            // way.
            if (isPrepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The flag is reset even when there was no player, so playVoice stays blocked until a new
        // source is prepared.
        isPrepared = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player along with the view and clears playing so the flag is not left true
        // after the view is gone.
        releasePlay();
        mBaseViewModel.playing.setValue(false);
    }

    private void updatePrePage() {
        // After a change to this repair, clears mDataInit on the list page if it is in the
        // fragment stack.
        MyReportRepairListPage listPage = findFragment(MyReportRepairListPage.class);
        if (listPage != null) {
            listPage.mDataInit = false;
        }
    }

}
