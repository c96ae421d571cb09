/*
 * Shows one praise or complaint record, titled by the "type" argument and loaded by the "id"
 * argument. loadData fetches the detail and turns its image URLs into grid items inside the
 * stream. It then shows or hides the evaluation list, image grid, voice card, timeline and comment
 * button based on the data. Voice playback uses one MediaPlayer field together with isPrepared and
 * the view model's playing flag, which drives the voice animation. The comment button opens
 * EvaluationPage for a result, and a needRefresh result reloads this page and clears a flag on the
 * list page.
 */
package top.torrovio.praise.subfragment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.praise.BR;
import top.torrovio.praise.R;
import top.torrovio.praise.adapter.EvaluationAdapter;
import top.torrovio.praise.api.PraiseApi;
import top.torrovio.praise.databinding.PraiseRcDetailsBinding;
import top.torrovio.praise.entity.PraiseDetailEntity;
import top.torrovio.praise.viewmodel.MyPraiseDetailViewModel;

public class MyPraiseDetailPage extends BaseSupportFragment<PraiseRcDetailsBinding, MyPraiseDetailViewModel> {

    /**
     * Record id read from the arguments in setupUI and used in the detail request.
     */
    private int mid;
    private int mType;
    private AnimationDrawable progress = null; //播放动画
    private Drawable voiceDrawable = null; //未播放时的图标
    /**
     * Replaced on each detail load that has audio. releasePlay stops it, releases it and sets it
     * to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only by the prepared listener and cleared by releasePlay. playVoice starts playback only
     * while it is true, so taps before preparation finishes start nothing.
     */
    private boolean isPrepared = false;//判断是否加载完毕

    /**
     * Stores the title type and record id under "type" and "id" for getTitle and setupUI.
     */
    public static MyPraiseDetailPage newInstance(int type, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);
        MyPraiseDetailPage myPraiseDetailPage = new MyPraiseDetailPage();
        myPraiseDetailPage.setArguments(bundle);
        return myPraiseDetailPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.praise_rc_details;
    }

    @Override
    protected int getVariable() {
        return BR.detailViewModel;
    }

    @Override
    protected MyPraiseDetailViewModel getModel() {
        return new ViewModelProvider(this).get(MyPraiseDetailViewModel.class);
    }

    @Override
    protected void loadData() {

        // flatMap runs before onSuccess. It wraps each image URL in a NineGridView.UI whose getUrl
        // and getOriginal both return that same string, stores the list on the entity for the
        // grid, and passes the response on unchanged with Observable.just.
        enqueue(getApi(PraiseApi.class).detail(mid).flatMap(praiseDetailEntityResponseBean -> {
            if (CollectionUtil.isNotNull(praiseDetailEntityResponseBean)) {
                PraiseDetailEntity praiseDetailEntity = praiseDetailEntityResponseBean.getData();
                List<NineGridView.UI> list = new ArrayList<>();
                for (String s : praiseDetailEntity.getImageList()) {
                    list.add(new NineGridView.UI() {
                        @Override
                        public String getUrl() {
                            return s;
                        }

                        @Override
                        public String getOriginal() {
                            return s;
                        }
                    });
                }
                praiseDetailEntity.setImageUIList(list);
            }
            return Observable.just(praiseDetailEntityResponseBean);
        }), new NetWorkDelegate.BaseEnqueueCall<PraiseDetailEntity>() {
            @Override
            public void onSuccess(ResponseBean<PraiseDetailEntity> responseBean) {
                if (CollectionUtil.isNotNull(responseBean)) {
                    PraiseDetailEntity data = responseBean.getData();
                    // Keeps the entity in the view model, where the voice click later reads the
                    // audio URL and the status click reads the complaint id.
                    mBaseViewModel.entity.setValue(data);

                    boolean commented = data.getComplaint().isCommented();
                    //评价模块
                    mBinding.evaluationLayout.setVisibility(commented ? View.VISIBLE : View.GONE);
                    if (commented) {
                        EvaluationAdapter adapter = new EvaluationAdapter(data.getComplaint().getEvaluateList());
                        mBinding.evaluationRecycle.setAdapter(adapter);
                        mBinding.evaluationRecycle.setHasFixedSize(true);
                        mBinding.evaluationRecycle.setNestedScrollingEnabled(false);
                    }
                    //图片模块
                    if (!ObjectUtils.isEmpty(data.getImageList())) {
                        mBinding.imageGridLayout.setVisibility(View.VISIBLE);
                        mBinding.imageGridLayout.setImageList(data.getImageUIList(), true);
                    } else {
                        mBinding.imageGridLayout.setVisibility(View.GONE);
                    }
                    //录音模块
                    if (!TextUtils.isEmpty(data.getAudio())) {
                        mBinding.voiceCardLayout.setVisibility(View.VISIBLE);
                        // Drops any earlier player before creating a new one, so a reload after
                        // commenting does not leave the old player alive. It also resets
                        // isPrepared until the new source is ready.
                        releasePlay();
                        mediaPlayer = new MediaPlayer();
                        try {
                            //得到具体的路径
                            mediaPlayer.setDataSource(data.getAudio());
                            //准备播放
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(mediaPlayer1 -> {
                                // getDuration returns milliseconds, and integer division
                                // truncates, so 12500 ms shows as 12".
                                int duration = mediaPlayer.getDuration();
                                int seconds = duration / 1000;
                                mBinding.voiceTime.setText(seconds + "\"");
                                isPrepared = true;
                            });
                        } catch (IOException e) {
                            ToastUtil.show(e.getMessage());
                        }
                    } else {
                        mBinding.voiceCardLayout.setVisibility(View.GONE);
                    }
                    //时间线模块
                    if (!CollectionUtil.isEmpty(data.getProcessLogList())) {
                        // The gray band and line view are shown or hidden together with the
                        // timeline data.
                        mBinding.grayBand.setVisibility(View.VISIBLE);
                        mBinding.lineView.setVisibility(View.VISIBLE);
                        mBinding.timeRecycle.setList(responseBean.getData().getProcessLogList());
                    } else {
                        mBinding.grayBand.setVisibility(View.GONE);
                        mBinding.lineView.setVisibility(View.GONE);
                    }
                    // Whether the comment button appears and what it says both come from the
                    // server data.
                    if (data.isShowCommentBtn()) {
                        mBinding.divider.setVisibility(View.VISIBLE);
                        mBinding.status.setVisibility(View.VISIBLE);
                        mBinding.status.setText(data.getCommentBtnName());
                    } else {
                        mBinding.divider.setVisibility(View.GONE);
                        mBinding.status.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<PraiseDetailEntity> errorResult) {
                ToastUtil.show(errorResult.getMsg());
            }
        }, false);
    }

    @Override
    protected void setupUI() {

        mid = ResourceUtil.getBundleInt(getArguments(), "id");
        // The cast requires this drawable to be an animation list. The playing observer starts and
        // stops it.
        progress = (AnimationDrawable) ContextCompat.getDrawable(mContext, R.drawable.praise_progress_voice);
        voiceDrawable = ContextCompat.getDrawable(mContext, R.drawable.foundation_voice_03);
        mediaPlayer = new MediaPlayer();
        mBinding.voiceImage.setImageDrawable(voiceDrawable);
        mBinding.voiceCardLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Ignores taps while audio is playing, so playback is not restarted partway
                // through.
                if (mBaseViewModel.playing.getValue()) {
                    return;
                }
                mBinding.voiceImage.setImageDrawable(progress);
                playVoice(mBaseViewModel.entity.getValue().getAudio());
            }
        });
        // true starts the frame animation. false stops it and restores the static icon. The flag
        // is set by playVoice, the completion listener and onDestroyView.
        mBaseViewModel.playing.observe(this, aBoolean -> {
            if (aBoolean) {
                progress.start();
            } else {
                progress.stop();
                mBinding.voiceImage.setImageDrawable(voiceDrawable);
            }
        });
        mBinding.status.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                PraiseDetailEntity praiseDetailEntity = mBaseViewModel.entity.getValue();
                if (praiseDetailEntity != null) {
                    // Request code 12110 matches the one EvaluationPage.back sends with its
                    // result.
                    startForResult(EvaluationPage.newInstance(praiseDetailEntity.getComplaint().getId()), 12110);
                }
            }
        });
    }

    @Override
    protected String getTitle() {
        // Type 1 selects the praise_complaint_detail string, and any other value selects
        // praise_praise_detail.
        mType = ResourceUtil.getBundleInt(getArguments(), "type");
        if (mType == 1) {
            return ResourceUtil.getString(R.string.praise_complaint_detail);
        }
        return ResourceUtil.getString(R.string.praise_praise_detail);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only this page's request code with needRefresh true triggers a reload. Other results, or
        // a null bundle, are ignored.
        if (requestCode == 12110 && data != null && data.getBoolean("needRefresh", false)) {
            loadData();
            updatePrePage();
        }
    }

    private void updatePrePage() {
        // Looks up the list page in the fragment stack and clears its mDataInit flag. Nothing
        // happens if it is not in the stack.
        PraiseComplaintsListPage praiseComplaintsListPage = findFragment(PraiseComplaintsListPage.class);
        if (praiseComplaintsListPage != null) {
            praiseComplaintsListPage.mDataInit = false;
        }
    }

    /**
     * 播放音频
     *
     * @param url 音频地址
     */
    private void playVoice(String url) {
        try {
            //设置监听
            mediaPlayer.setOnCompletionListener(mp -> {
                //播放完成回调这个
                mBaseViewModel.playing.setValue(false);
            });

            // The url argument is only checked for emptiness. The player already got its source in
            // loadData, and playback starts only once preparation has finished.
            if (!TextUtils.isEmpty(url) && isPrepared) {
                //开始播放
                mediaPlayer.start();
                mBaseViewModel.playing.setValue(true);
            }
        } catch (Exception e) {
            ToastUtil.show(getString(R.string.foundation_voice_play_fail));
        }
    }

    private void releasePlay() {
        if (mediaPlayer != null) {
            // stop is called only after preparation, since MediaPlayer rejects stop in some
            // earlier states. release runs in every case.
            if (isPrepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPrepared = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the player with the view and resets playing so the next view starts idle.
        releasePlay();
        mBaseViewModel.playing.setValue(false);
    }
}
