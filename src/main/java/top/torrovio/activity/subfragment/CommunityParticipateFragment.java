/*
 * Shows an enrollment form for one activity and sends it to ActivityApi.saveEnroll. loadData
 * fetches the user's communities for the activity and either fills the community field, shows a
 * blocking tip, or leaves the field open to a picker that is CommunityListFragment, started for a
 * result. Five text watchers and the child switch write into the status array, and each change
 * reruns updateCommitBtn. That method colours the commit button and records in currentTips the
 * first field that is still missing. The commit handler reads currentTips: it either toasts that
 * field's tip or builds and sends the request. A successful response replaces this flow with
 * MyActivityPage.
 */
package top.torrovio.activity.subfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.activity.BR;
import top.torrovio.activity.CommunityActivityFragment;
import top.torrovio.activity.R;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.databinding.ActivityCommunityParticipateBinding;
import top.torrovio.activity.entity.MyCommunityEntity;
import top.torrovio.activity.viewmodel.CommunityParticipateViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.SoftKeyBoardListener;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class CommunityParticipateFragment extends BaseSupportFragment<ActivityCommunityParticipateBinding, CommunityParticipateViewModel> {
    /**
     * Read from the arguments in setupUI; used both to fetch communities and in the enroll
     * request.
     */
    private int activityId;
    private StatusLayoutManager mLayoutManager;
    /**
     * Key into tips of the first field that blocks commit, or -1 when the form is complete.
     */
    private int currentTips = -1;
    /**
     * Keys 0 to 4 stand for community, name, phone, people and the child switch. Because the keys
     * are contiguous from 0, the index-based setValueAt and valueAt land on the same key.
     */
    private SparseArray<Boolean> status = new SparseArray<>();
    private SparseArray<String> tips = new SparseArray<>();
    /**
     * Shared slot for the child switch in status and tips, and the watcher position for the
     * child-count field.
     */
    private final int CHILD_POSITION = 4;
    public static CommunityParticipateFragment newInstance(int activityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        CommunityParticipateFragment fragment = new CommunityParticipateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_participate;
    }

    @Override
    protected int getVariable() {
        return BR.CommunityParticipateFragmentVM;
    }

    @Override
    protected CommunityParticipateViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityParticipateViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The error view's child click retries loadData; empty and custom clicks do nothing.
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.nestedScrollView)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }

                    @Override
                    public void onEmptyChildClick(View view) {
                    }
                })
                .build();
        mLayoutManager.showLoadingLayout();
        Bundle bundle = getArguments();
        // Must be read before loadData runs, since the community request uses it.
        activityId = bundle.getInt("activityId");
        setCollapsingAppBar(mBinding.collapsingBar, getResources().getString(R.string.activity_participate));
        // Starts with every field marked missing, so commit opens grey and points to the community
        // tip.
        initTipsAndStatus();
        // Turning the switch on lifts the child label 40dp and shrinks it, then reveals the
        // child-count field. Turning it off moves the label back from wherever it currently sits.
        mBinding.switchBtn.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                translateFromBottom2Top(0, -DisplayUtil.dpToPx(40) , 200);
            } else {
                translateFromTop2Bottom(mBinding.activityHasBabyText.getTranslationY(), 0, 200);
            }
            // Only the switch writes this slot; the child-count watcher just reruns the check.
            status.setValueAt(CHILD_POSITION, isChecked);
            updateCommitBtn();
        });
        // The commit button is hidden while the soft keyboard is up and shown again when it
        // closes.
        SoftKeyBoardListener.setListener(_mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mBinding.commit.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                mBinding.commit.setVisibility(View.VISIBLE);
            }
        });
        // Watcher positions must match the status keys; position 5 (remark) is ignored by
        // afterTextChanged because it is optional.
        mBinding.communityValue.addTextChangedListener(new MyTextWatcher(0));
        mBinding.nameValue.addTextChangedListener(new MyTextWatcher(1));
        mBinding.phoneValue.addTextChangedListener(new MyTextWatcher(2));
        mBinding.peopleValue.addTextChangedListener(new MyTextWatcher(3));
        mBinding.activityHasBabyValue.addTextChangedListener(new MyTextWatcher(CHILD_POSITION));
        mBinding.remarkValue.addTextChangedListener(new MyTextWatcher(5));


        mBinding.commit.setShapeSelectorNormalColor(getResources().getColor(R.color.mainColor));
        mBinding.commit.setShapeSelectorPressedColor(getResources().getColor(R.color.hoverMainColor));
        mBinding.commit.setShapeSelectorDisableColor(getResources().getColor(R.color.foundation_color_CACACA));
        mBinding.commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Commit stays clickable while grey; it shows the tip for the first missing field
                // instead of sending. Example: community and name filled but phone empty gives
                // currentTips 2 and the phone tip.
                if (currentTips != -1) {
                    ToastUtil.show(tips.get(currentTips));
                } else {
                    // The people field is only known to be non-empty here, so parseInt gets text
                    // that the watchers have already seen.
                    ParamsBuilder.Builder builder = ParamsBuilder.builder()
                            .put("activityId", activityId)
                            .put("communityId", mCurrentSelectCId)
                            .put("enrollNum", Integer.parseInt(mBinding.peopleValue.getText().toString().trim()))
                            .put("enrollRemark", mBinding.remarkValue.getText().toString().trim())
                            .put("hasChild", mBinding.switchBtn.getSwitchIsChecked())
                            .put("name", mBinding.nameValue.getText().toString().trim())
                            .put("phone", mBinding.phoneValue.getPhoneText());
                    // childNum is added only when the switch is on and the count field has text.
                    if (mBinding.switchBtn.getSwitchIsChecked()) {
                        if (!TextUtils.isEmpty(mBinding.activityHasBabyValue.getText().toString().trim())) {
                            builder.put("childNum", Integer.parseInt(mBinding.activityHasBabyValue.getText().toString().trim()));
                        }
                    }
                    enqueue(getApi(ActivityApi.class).saveEnroll(builder.buildBody()), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                        @Override
                        public void onSuccess(ResponseBean<Void> responseBean) {
                            if (responseBean.getCode() == ResponseBean.SUCCESS_CODE) {
                                // On success the stack is popped back to
                                // CommunityActivityFragment, that fragment included, and
                                // MyActivityPage is started in its place.
                                startWithPopTo(MyActivityPage.newInstance(), CommunityActivityFragment.class, true);
                            } else {
                                ToastUtil.show(responseBean.getMsg());
                            }

                        }
                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<Void> responseBean) {
                            ToastUtil.show(responseBean.getMsg());
                        }
                    }, false);
                }
            }
        });
        mBinding.communityValue.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With exactly one community that is also selectable, loadData has already fixed
                // the choice, so the field does not open the picker.
                if (mEntitySparseArray.size() == 1 && mEntities.size() == 1) {
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    // A previously chosen community is marked selected so the list opens with it
                    // checked. With no choice yet, any stale selected flags on selectable entities
                    // are cleared.
                    if (mCurrentSelectCId > 0) {
                        for (MyCommunityEntity entity : mEntities) {
                            if (entity.isSelectable()) {
                                if (entity.getCommunityId() == mCurrentSelectCId) {
                                    entity.setSelected(true);
                                    break;
                                }
                            }
                        }
                    } else {
                        for (MyCommunityEntity entity : mEntities) {
                            if (entity.isSelectable()) {
                                if (entity.isSelected()) {
                                    entity.setSelected(false);
                                }
                            }

                        }
                    }
                    // The same list object is handed over, so flags set here appear in the picker.
                    // Request code 12138 is matched in onFragmentResult.
                    bundle.putSerializable("entity", (Serializable) mEntities);
                    startForResult(CommunityListFragment.newInstance(bundle), 12138);
                }
            }
        });
    }
    /**
     * Community id sent as communityId; 0 until loadData or the picker sets it.
     */
    private int mCurrentSelectCId;
    private List<MyCommunityEntity> mEntities = new ArrayList<>();
    /**
     * Maps a position in mEntities to that entity, for selectable entities only. Its size decides
     * how the community field behaves.
     */
    private SparseArray<MyCommunityEntity> mEntitySparseArray = new SparseArray<>();

    @Override
    protected void loadData() {
        enqueue(getApi(ActivityApi.class).getMyCommunityList(activityId), new NetWorkDelegate.BaseEnqueueCall<List<MyCommunityEntity>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<MyCommunityEntity>> responseBean) {
                // A failed fetch shows the error layout and a dialog whose right button leaves
                // this page.
                mLayoutManager.showErrorLayout();
                showDialog(responseBean.getMsg());
            }
            @Override
            public void onSuccess(ResponseBean<List<MyCommunityEntity>> responseBean) {
                if (CollectionUtil.isNotNull(responseBean)) {
                    // The fetched list replaces mEntities before it is indexed into
                    // mEntitySparseArray.
                    mEntities = responseBean.getData();
                    for (int i = 0;i < mEntities.size();i++) {
                        MyCommunityEntity entity = mEntities.get(i);
                        if (entity.isSelectable()) {
                            mEntitySparseArray.put(i, entity);
                        }
                    }
                    // With no selectable community and a single entry, the field shows that name
                    // without the arrow, and its tip explains why the user cannot enroll.
                    if (mEntitySparseArray.size() == 0) {
                        //活动看得见，但是任意一个都不能参加
                        if (mEntities.size() == 1) {
                            mBinding.jump.setVisibility(View.GONE);
                            mBinding.communityValue.setPadding(DisplayUtil.dpToPx(16), 0, 0, 0);
                            mBinding.communityValue.setText(mEntities.get(0).getCommunityName());
                            showDialog(mEntities.get(0).getTips());
                        }
                    } else if (mEntitySparseArray.size() == 1) {
                        //至少有一个是能参加的
                        if (mEntities.size() == 1) {
                            mBinding.jump.setVisibility(View.GONE);
                            mBinding.communityValue.setPadding(DisplayUtil.dpToPx(16), 0, 0, 0);
                            MyCommunityEntity entity = mEntitySparseArray.valueAt(0);
                            if (!entity.isSelectable()) {
                                showDialog(entity.getTips());
                                return;
                            }
                            mCurrentSelectCId = entity.getCommunityId();
                            mBinding.communityValue.setText(entity.getCommunityName());
                        } else {
                            mBinding.jump.setVisibility(View.VISIBLE);
                            mBinding.communityValue.setPadding(DisplayUtil.dpToPx(16), 0, DisplayUtil.dpToPx(16), 0);
                        }
                    } else {
                        mBinding.jump.setVisibility(View.VISIBLE);
                        mBinding.communityValue.setPadding(DisplayUtil.dpToPx(16), 0, DisplayUtil.dpToPx(16), 0);
                    }
                    // Every branch that does not return reaches the success layout, including the
                    // case of no selectable community among several.
                    mLayoutManager.showSuccessLayout();
                } else {
                    mLayoutManager.showEmptyLayout();
                    // Passing null makes showDialog fall back to the generic no-community text.
                    showDialog(null);
                }
            }
        }, false);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The picker's result code and this page's request code must both match before the choice
        // is applied.
        if (resultCode == CommunityListFragment.RESULT_CODE) {
            if (requestCode == 12138 && data != null) {
                MyCommunityEntity entity = (MyCommunityEntity) data.getSerializable("entity");
                if (entity != null) {
                    // Setting the text fires the community watcher, which marks slot 0 filled and
                    // rechecks commit.
                    mBinding.communityValue.setText(entity.getCommunityName());
                    mCurrentSelectCId = entity.getCommunityId();
                }
            }
        }
    }

    private void showDialog(String tips) {
        // An empty or null tip is replaced by the default no-community message.
        String msg = TextUtils.isEmpty(tips) ? getString(R.string.activity_community_no) : tips;
        ViewUtil.showDialogTip(_mActivity, msg, true, true, getString(R.string.activity_tips), new MyDialog.OnClickBottomListener() {
            @Override
            public void onRightClick() {
                // The right button leaves the page, so every dialog shown here doubles as an exit.
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * Ties an input to a key in status. Only positions below 5 take part, and the child-count
     * position reruns the check without writing its slot.
     */
    public class MyTextWatcher implements TextWatcher {
        private int position;

        public MyTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (this.position < 5) {
                if(position != CHILD_POSITION) {
                    status.setValueAt(this.position, !TextUtils.isEmpty(s.toString()));
                }
                updateCommitBtn();
            }
        }
    }

    /**
     * Scans status in key order and stops at the first blocking field. Slot 4 blocks only when the
     * switch is on and the child count is empty; every other slot blocks when it is false. When
     * nothing blocks, currentTips becomes -1 and the button turns to the main colour; otherwise it
     * turns grey.
     */
    private void updateCommitBtn() {
        boolean isDisable = false;
        for (int i = 0;i < status.size();i++) {
            if (i == CHILD_POSITION) {
                if (status.get(i)) {
                    if (TextUtils.isEmpty(mBinding.activityHasBabyValue.getText().toString())) {
                        isDisable = true;
                        currentTips = i;
                        break;
                    }
                }
            } else {
                if (!status.get(i)) {
                    isDisable = true;
                    currentTips = i;
                    break;
                }
            }
        }
        if (!isDisable) {
            mBinding.commit.setShapeSolidColor(getResources().getColor(R.color.mainColor));
            currentTips = -1;
        } else {
            mBinding.commit.setShapeSolidColor(getResources().getColor(R.color.foundation_color_CACACA));
        }
        // Applies the solid colour just set; without this call the new colour would not show.
        mBinding.commit.setUseShape();
    }

    private void initTipsAndStatus() {
        // Set to 0 up front, though updateCommitBtn recomputes it straight away from the all-false
        // status.
        currentTips = 0;
        tips.put(0, getResources().getString(R.string.activity_community_tip));
        tips.put(1, getResources().getString(R.string.activity_name_tip));
        tips.put(2, getResources().getString(R.string.foundation_concat_phone_tip));
        tips.put(3, getResources().getString(R.string.activity_people_tip));
        tips.put(CHILD_POSITION, getResources().getString(R.string.activity_has_baby_tip));
        status.put(0, false);
        status.put(1, false);
        status.put(2, false);
        status.put(3, false);
        status.put(CHILD_POSITION, false);
        updateCommitBtn();
    }


    private void translateFromBottom2Top(float from, float to, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.activityHasBabyText, "translationY", from, to);
        ValueAnimator animator2 = ValueAnimator.ofFloat(1f, 0.8f);
        animator2.addUpdateListener(animation -> {
            float i = (float) animation.getAnimatedValue();
            // Scales a 20sp size by the animated factor rounded to two decimals. For example, 0.8
            // gives round(80) = 80, so the size is spToPx(20) * 80 / 100.
            mBinding.activityHasBabyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.spToPx(20) * Math.round(i * 100) / 100);
        });
        animatorSet.play(animator).with(animator2);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The count field appears only after the label has moved out of its way.
                mBinding.activityHasBabyValue.setVisibility(View.VISIBLE);
            }
        });
        animatorSet.start();
    }

    private void translateFromTop2Bottom(float from, float to, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.activityHasBabyText, "translationY", from, to);
        ValueAnimator animator2 = ValueAnimator.ofFloat(0.8f, 1f);
        animator2.addUpdateListener(animation -> {
            float i = (float) animation.getAnimatedValue();
            mBinding.activityHasBabyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.spToPx(20) * Math.round(i * 100) / 100);
        });
        animatorSet.play(animator).with(animator2);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The count field is hidden at the start, so the label slides back over empty
                // space.
                mBinding.activityHasBabyValue.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }
}
