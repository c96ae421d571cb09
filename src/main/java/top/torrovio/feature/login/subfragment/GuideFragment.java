/*
 * Plays a bundled raw video on a loop in a square sized to the screen width, and offers two ways
 * on: the login screen or guest entry. setupUI builds the resource URI, points the frame retriever
 * at it and reads the "main_exist" flag. loadData depends on both of those values being set first.
 * It shows the video's first frame as a placeholder and hides it once the player reports an info
 * event. The visibility callbacks pause and resume playback and bring the placeholder back each
 * time the fragment reappears.
 */
package top.torrovio.feature.login.subfragment;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureFragmentGuideBinding;
import top.torrovio.feature.login.viewmodel.GuideViewModule;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class GuideFragment extends BaseSupportFragment<FeatureFragmentGuideBinding, GuideViewModule> {
    /**
     * Read from the arguments by getBundle and passed on unchanged to LoginFragment and
     * ARouterNavigator.intent; it stays false if there are no arguments.
     */
    public boolean mainExist;
    private Uri mVideoPath;

    /**
     * Can only return frames after setupUI calls setDataSource on it, so loadData must run after
     * setupUI.
     */
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();

    /**
     * The flag is stored under "main_exist" in the arguments, the same key getBundle reads back.
     */
    public static GuideFragment newInstance(boolean mainExist) {
        Bundle args = new Bundle();
        args.putBoolean("main_exist", mainExist);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.guideViewModule;
    }

    @Override
    protected boolean needAddTopEmptyPXView() {
        return true;
    }

    @Override
    protected GuideViewModule getModel() {
        return new ViewModelProvider(this).get(GuideViewModule.class);
    }

    @Override
    protected void loadData() {
        try {
            // Index 0 of getScreenWH is used as the width; on a 1080 px wide screen, both the
            // placeholder and the video become 1080 x 1080.
            int width = DisplayUtil.getScreenWH(_mActivity)[0];
            // Show the first video frame as a placeholder until playback renders
            Bitmap bmp = mmr.getFrameAtTime(0);
            mBinding.firstFrame.setImageBitmap(bmp);

            // The cast needs the placeholder's parent to be a ConstraintLayout; setting its height
            // to the width makes it square.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.firstFrame.getLayoutParams();
            layoutParams.height = width;
            mBinding.firstFrame.setLayoutParams(layoutParams);

            mBinding.videoView.setVideoURI(mVideoPath);
            // When playback completes, the listener resets the same URI and starts again, so the
            // video loops from its start.
            mBinding.videoView.setOnCompletionListener(player -> {
                mBinding.videoView.setVideoURI(mVideoPath);
                mBinding.videoView.start();
            });
            mBinding.videoView.requestFocus();
            mBinding.videoView.start();
            // Registered after start(), so these hooks reach the MediaPlayer once it is prepared.
            mBinding.videoView.setOnPreparedListener(player -> {

                // Any info event hides the placeholder; returning false leaves the event unhandled
                // for other listeners.
                player.setOnInfoListener((player1, what, extra) -> {
                    mBinding.firstFrame.setVisibility(View.GONE);
                    return false;
                });
                // Keep the video square, sized to the screen width
                player.setOnVideoSizeChangedListener((player1, width1, height1) -> {
                    // The reported size is ignored and width x width is forced on the surface and
                    // the view; setMeasure belongs to the custom video view.
                    mBinding.videoView.getHolder().setFixedSize(width, width);
                    mBinding.videoView.setMeasure(width, width);
                    mBinding.videoView.requestLayout();
                });
                player.start();
                player.setLooping(true);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_fragment_guide;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        mVideoPath = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + mContext.getPackageName() + "/" + R.raw.welcom_video);
        mmr.setDataSource(mContext, mVideoPath);
        // Runs before the click listeners are set, so both buttons forward the flag from the
        // arguments.
        getBundle();
        mBinding.featureLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                start(LoginFragment.newInstance(mainExist));
            }
        });

        mBinding.featureLoginGuest.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The guest path navigates onward and then finishes the host activity.
                ARouterNavigator.intent(mainExist);
                _mActivity.finish();
            }
        });
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The placeholder comes back on every return to view and covers the video until the next
        // info event.
        mBinding.firstFrame.setVisibility(View.VISIBLE);
        if (!mBinding.videoView.isPlaying()) {
            mBinding.videoView.start();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Paired with onSupportVisible, which resumes playback only if the video is not already
        // playing.
        mBinding.videoView.pause();
    }


    public void getBundle() {
        if (getArguments() != null) {
            mainExist = getArguments().getBoolean("main_exist");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Playback is stopped first, then suspend releases the video view's player.
        mBinding.videoView.stopPlayback();
        mBinding.videoView.suspend();
    }
}
