/*
 * Composes and publishes a neighborhood post made of text, an optional topic and up to nine
 * images. setupUI wires the image chooser, the text field and a publish button placed in the
 * collapsing toolbar, and updateUI enables that button according to the mode. loadData fills a
 * topic selector from the server. On publish, an RxJava chain reads the chosen topic and images,
 * uploads the images if there are any (otherwise it emits a dataless success response), turns the
 * returned URLs into ordered image entries and posts the moment. mPublishEnqueueCall returns the
 * created entity with result code 12138 and closes the page.
 */
package top.torrovio.neighbor.subfragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.allen.library.SuperButton;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.permission.PermissionDialog;
import top.torrovio.base.widget.NineGridChooseImage;
import top.torrovio.foundation.constants.Constants;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.api.NeighborApi;
import top.torrovio.neighbor.databinding.NeighborPublishMomentBinding;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.PublishMomentViewModel;

public class PublishMomentFragment extends BaseSupportFragment<NeighborPublishMomentBinding, PublishMomentViewModel> {

    /**
     * Assigned in setupUI before the first updateUI call; updateUI dereferences it, so it must not
     * run earlier.
     */
    private SuperButton mPublishButton;
    private int mFixH = 0;
    /**
     * Set once from the arguments in setupUI; it decides which enabling rule updateUI applies.
     */
    private int mMomentMode = 0; //0带图片 1纯文字
    /**
     * Stays 0 when no topic is picked, and is only overwritten when a selection exists.
     */
    private int topicId = 0;


    /**
     * A null or empty list makes the page text-only, with the image chooser hidden.
     */
    public static PublishMomentFragment newInstance(ArrayList<String> imageList) {
        Bundle args = new Bundle();
        args.putStringArrayList("images", imageList);
        PublishMomentFragment fragment = new PublishMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_publish_moment;
    }

    @Override
    protected int getVariable() {
        return BR.PublishMomentFragmentVM;
    }

    @Override
    protected PublishMomentViewModel getModel() {
        return new ViewModelProvider(this).get(PublishMomentViewModel.class);
    }

    @Override
    protected void setupUI() {
        setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.neighbor_publish_title));
        mBinding.neighborContent.setHint(R.string.neighbor_publish_have);

        mBinding.publishChooseImage.init(mBinding.publishWrapper);
        mBinding.publishChooseImage.setImageCount(9);

        // Must run after setCollapsingAppBar, which creates mCollapsingAppBar.
        mFixH = mCollapsingAppBar.getAppBarLayoutHeight();
        mBinding.publishChooseImage.setFixH(mFixH);
        mPublishButton = getPublishBtn();
        mPublishButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Nothing runs until enqueue subscribes; the topic and image list are read at that
                // moment.
                Observable<ResponseBean<WeChatMomentEntity>> publishObservable =
                        Observable.create((ObservableOnSubscribe<List<String>>) emitter -> {
                            TopicEntity.Data selectItem = (TopicEntity.Data) mBinding.neighborTopic.getSelectItem();
                            if(selectItem != null){
                                topicId = selectItem.getTopicId();
                            }
                            // Emits a single list; each later step handles that one item.
                            emitter.onNext(mBinding.publishChooseImage.getData());
                        }).flatMap((Function<List<String>, ObservableSource<ResponseBean<FileUrlEntity>>>) list -> {
                            if (!ObjectUtils.isEmpty(list)) {//有图片
                                return ObservableUtils.createUpLoadFile(ObjectUtils.stringToFiles(list), Constants.FilePathType.IMAGE, _mActivity);
                            } else {
                                // A success bean with no data lets the next step skip imageList
                                // and publish text only.
                                return Observable.create(emitter -> {
                                    ResponseBean<FileUrlEntity> responseBean = new ResponseBean<>();
                                    responseBean.setCode(ResponseBean.SUCCESS_CODE);
                                    responseBean.setMsg("未选择图片");
                                    emitter.onNext(responseBean);
                                });
                            }

                        })
                        .flatMap((Function<ResponseBean<FileUrlEntity>, ObservableSource<ResponseBean<WeChatMomentEntity>>>) fileUrlEntityResponseBean -> {
                            FileUrlEntity imgData = fileUrlEntityResponseBean.getData();
                            ParamsBuilder.Builder paramsBuilder = getComParamsBuilder();
                            if (imgData != null) {
                                List<Map<String, Object>> imgs = new LinkedList<>();
                                LinkedList<String> urlList = imgData.getUrl();
                                // URLs keep the upload response's order, e.g. [a, b] becomes
                                // [{path:a, showOrder:0}, {path:b, showOrder:1}].
                                for (int i = 0; i < urlList.size(); i++) {
                                    Map<String, Object> tmp = new HashMap<>();
                                    tmp.put("path", urlList.get(i));
                                    tmp.put("showOrder", i);
                                    imgs.add(tmp);
                                }
                                paramsBuilder.put("imageList", imgs);
                            }
                            LogUtil.e("开始发布!");
                            return getApi(NeighborApi.class).publishMoment(paramsBuilder.buildBody());
                        });
                // Success and failure are handled by mPublishEnqueueCall.
                enqueue(publishObservable, mPublishEnqueueCall);
            }
        });
        mCollapsingAppBar.addToolbarChildView(mPublishButton);

        mBinding.publishChooseImage.setAddClick(() -> {
            // Both storage write and camera must be granted; if either is denied, the permission
            // dialog is shown instead of the picker.
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,};
            AndPermission.with((Context) mContext)
                    .runtime()
                    .permission(permissions)
                    .onGranted(data -> {
                        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "SmartPlus");
                        BGAPhotoPickerActivity.IntentBuilder intentBuilder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity)
                                .cameraFileDir(takePhotoDir)// 拍照后照片的存放目录
                                .maxChooseCount(mBinding.publishChooseImage.getImageCount() - mBinding.publishChooseImage.getData().size()) // 图片选择张数的最大值
                                .pauseOnScroll(false); // 滚动列表时是否暂停加载图片
                        // Request code 10001 is matched in onActivityResult.
                        startActivityForResult(intentBuilder.build(), 10001);
                    })
                    .onDenied(data -> PermissionDialog.permissionDialog(data, _mActivity))
                    .start();
        });

        mBinding.publishChooseImage.setDragCallBack(new NineGridChooseImage.DragCallBack() {
            @Override
            public void onDel() {
                // Removing or adding images can change whether publishing is allowed, so the
                // button state is re-checked.
                updateUI();
            }

            @Override
            public void onAdd() {
                updateUI();
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onStart() {

            }
        });
        // 有数据
        if (getArguments() != null) {
            // newInstance always sets arguments, so the mode is decided here; without arguments it
            // stays 0.
            ArrayList<String> stringArrayList = getArguments().getStringArrayList("images");
            if (ObjectUtils.isEmpty(stringArrayList)) {//编辑纯文字
                mBinding.publishChooseImage.setVisibility(View.GONE);
                mMomentMode = 1;
            } else {//编辑带图片
                mBinding.publishChooseImage.addData(stringArrayList);
                mMomentMode = 0;
            }
        }

        //显示地址
        mBaseViewModel.mAddr.setValue(ServiceFactory.getInstance().getCommunityService().communityName().getValue());

        // Sets the initial button state; the content listener below re-checks it on every text
        // change.
        updateUI();
        mBinding.neighborContent.setChangedListener(s -> updateUI());

    }


    @Override
    protected void loadData() {
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        Observable<ResponseBean<TopicEntity>> topicListObservable = getApi(NeighborApi.class).getTopicList(communityId);
        NetWorkDelegate.BaseEnqueueCall<TopicEntity> baseEnqueueCall = new NetWorkDelegate.BaseEnqueueCall<TopicEntity>() {
            @Override
            public void onSuccess(ResponseBean<TopicEntity> topicEntityResponseBean) {
                // Titles are wrapped in # marks in place, so the same objects passed to addItem
                // carry the decorated text.
                List<TopicEntity.Data> list1 = topicEntityResponseBean.getData().getList();
                if(!ObjectUtils.isEmpty(list1)){
                    for (TopicEntity.Data data : list1) {
                        data.setTitle("#" + data.getTitle() + "#");
                    }
                    mBinding.neighborTopic.addItem(topicEntityResponseBean.getData().getList());
                    // The topic heading is shown only when at least one topic came back.
                    mBinding.neighborTopicTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<TopicEntity> topicEntityResponseBean) {
                // Failure is only logged; the selector stays empty and its heading hidden.
                LogUtil.e(topicEntityResponseBean.toString());
            }
        };
        enqueue(topicListObservable, baseEnqueueCall, false);

    }

    /**
     * 发布
     */
    private NetWorkDelegate.BaseEnqueueCall<WeChatMomentEntity> mPublishEnqueueCall = new NetWorkDelegate.BaseEnqueueCall<WeChatMomentEntity>() {
        @Override
        public void onSuccess(ResponseBean<WeChatMomentEntity> responseBean) {
            Intent intent = new Intent();
            intent.putExtra("entity", responseBean.getData());
            _mActivity.setResult(12138, intent);
            // The entity is delivered both as the activity result and as the fragment result, with
            // the same code, before the page is popped.
            setFragmentResult(12138, intent.getExtras());
            _mActivity.onBackPressedSupport();
        }

        @Override
        public void onFailure(Throwable throwable, ResponseBean<WeChatMomentEntity> responseBean) {
            LogUtil.e(responseBean.toString());
            // Shows the server's message to the user.
            ToastUtil.show(responseBean.getMsg());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives null data, which is ignored.
        if (data != null) {
            if (requestCode == 10001) {
                // 获取选择照片的返回结果集在 onActivityResult 方法中调用 BGAPhotoPickerActivity.getSelectedPhotos(data)
                ArrayList<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
                // New photos are appended; the picker's max count keeps the total within the nine
                // slots.
                mBinding.publishChooseImage.addData(photos);
            }
        }
    }

    /**
     * @return ParamsBuilder.Builder
     */
    private ParamsBuilder.Builder getComParamsBuilder() {
        // Read at publish time: the community id, the current text and the last selected topicId.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        ParamsBuilder.Builder paramsBuilder = ParamsBuilder.builder()
                .put("communityId", communityId) //int	小区id
                .put("content", mBinding.neighborContent.getValue()) //String	发布内容
                .put("topicId", topicId) //int	话题id
                ;
        return paramsBuilder;
    }

    /**
     * 设置发表按钮是否可用
     */
    public void updateUI() {
        // Image mode needs both non-empty text and at least one image; text-only mode needs only
        // text. E.g. text with no images: disabled in mode 0, enabled in mode 1.
        if (mMomentMode == 0) {
            if (TextUtils.isEmpty(mBinding.neighborContent.getValue()) || ObjectUtils.isEmpty(mBinding.publishChooseImage.getData())) {
                mPublishButton.setEnabled(false);
            } else {
                mPublishButton.setEnabled(true);
            }
        } else {
            if (!TextUtils.isEmpty(mBinding.neighborContent.getValue())) {
                mPublishButton.setEnabled(true);
            } else {
                mPublishButton.setEnabled(false);
            }
        }
    }

    public SuperButton getPublishBtn() {
        SuperButton superButton = new SuperButton(mContext);
        superButton.setTextColor(Color.WHITE);
        superButton.setTextSize(12);
        superButton.setText(ResourceUtil.getString(R.string.neighbor_publish));
        superButton.setShapeSolidColor(getResources().getColor(R.color.mainColor));
        superButton.setShapeSelectorNormalColor(getResources().getColor(R.color.mainColor));
        superButton.setShapeSelectorDisableColor(getResources().getColor(R.color.foundation_color_CACACA));
        superButton.setShapeCornersRadius(2f);
        // The selector must be on for the disabled gray to show while updateUI turns the button
        // off.
        superButton.setShapeUseSelector(true);
        superButton.setUseShape();

        // A fixed 60x34 dp button with a 16dp right margin inside the toolbar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(60), DisplayUtil.dpToPx(34));
        layoutParams.rightMargin = DisplayUtil.dpToPx(16);
        superButton.setLayoutParams(layoutParams);
        return superButton;
    }
}
