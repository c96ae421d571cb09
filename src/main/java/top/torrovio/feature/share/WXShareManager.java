/*
 * Singleton wrapping the WeChat SDK for sharing text, web pages and images and for launching mini
 * programs. startShare shows a bottom sheet of friend and moments targets; a tap maps the target
 * to a WeChat scene, and share dispatches on the parameter subclass to a builder that fills a
 * SendMessageToWX request and sends it through the one api handle. ResponseReceiver listens for
 * ACTION_SHARE_RESPONSE broadcasts carrying a parcelled Response under EXTRA_RESULT and turns them
 * into listener callbacks or a toast. register must run before results can arrive, and unregister
 * undoes it.
 */
package top.torrovio.feature.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.share.entity.ShareTarget;
import top.torrovio.feature.share.params.BaseShareParam;
import top.torrovio.feature.share.params.ShareParamPicture;
import top.torrovio.feature.share.params.ShareParamText;
import top.torrovio.feature.share.params.ShareParamWebPage;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.foundation.utils.ToastUtil;

public class WXShareManager {

    /**
     * Holder idiom: the instance is built on the first getInstance call, when Inner is
     * initialized, and class initialization makes that creation thread-safe.
     */
    private static class Inner {
        private static WXShareManager manager = new WXShareManager();
    }
    /**
     * Used both to create the api handle and to register it, and also read by AppRegister.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";  //微信AppId
    /**
     * 自定义的广播接收器ACTION
     */
    public final static String ACTION_SHARE_RESPONSE = "action_wx_share_response";
    /**
     * 广播接收器提供的额外信息在此KEY上
     */
    public final static String EXTRA_RESULT = "result";
    /**
     * Created once in the constructor with BaseContentProvider.context; register and unregister
     * attach it to and detach it from WeChat.
     */
    private final IWXAPI api;
    /**
     * One listener serves every share; setting a new one replaces the old.
     */
    private OnResponseListener listener;
    /**
     * Null until register runs; calling unregister before that makes unregisterReceiver throw,
     * which the catch block only prints.
     */
    private ResponseReceiver receiver; //在用户响应分享对话框后用此接收处理结果

    //向微信注册并监听分享结果
    public WXShareManager register() {
        api.registerApp(APP_ID);
        receiver = new ResponseReceiver();
        IntentFilter filter = new IntentFilter(ACTION_SHARE_RESPONSE);
        // Registered as not exported, so broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(BaseContentProvider.context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        return this;
    }

    public void unregister() {
        try {
            // Both steps share one try, so if unregisterApp throws, the receiver stays registered.
            api.unregisterApp();
            BaseContentProvider.context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /**
     * 提供直接访问以支持更多的应用方式
     * @return WXAPI对象
     */
    public IWXAPI getApi() {
        return api;
    }

    public WXShareManager() {
        api = WXAPIFactory.createWXAPI(BaseContentProvider.context, APP_ID);
    }

    public static WXShareManager getInstance() {
        return Inner.manager;
    }

    /**
     * Shows the install hint toast and returns false when WeChat is absent, true otherwise.
     */
    public boolean checkWXAppInstalled(){
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("(>_>)请先安装微信~");
            return false;
        }
        return true;
    }

    /**
     * 分享文本消息至微信
     * @param param 分享文本的参数
     * @param scene 分享场景
     */
    public void shareWXText(ShareParamText param, int scene) {
        checkWXAppInstalled();
        String text = param.getContent();
        // Null or empty content stops here with a toast, before any request object is built.
        if (TextUtils.isEmpty(text)){
            ToastUtil.show("分享文本内容不能为空");
            return;
        }

        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = param.getContent();

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same content string fills both the text object and the message description.
        msg.description = param.getContent();

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene;
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * 分享网页消息至微信
     * @param param 分享网页的参数
     * @param scene 分享场景
     */
    public void shareWXWebpage(ShareParamWebPage param, int scene) {
        checkWXAppInstalled();

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = param.getTargetUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = param.getTitle();
        msg.description = param.getContent();
        // The thumbnail is optional: a missing thumb, or one with a null bitmap, leaves the
        // message without one.
        if (param.getThumb() != null) {
            Bitmap bmp = param.getThumb().getBitmap();
            if (bmp != null) {
                msg.setThumbImage(bmp);
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 分享网络图片至微信
     * @param param 分享网络图片的参数
     * @param scene 分享场景
     */
    public void sharePicture(ShareParamPicture param, int scene) {
        checkWXAppInstalled();

        // The full image feeds the image object and is also the source of the 120 by 120 thumbnail
        // encoded below as PNG into thumbData.
        Bitmap thumbImage = param.getImage().getBitmap();
        WXImageObject imgObj = new WXImageObject(thumbImage);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbImage, 120, 120, true);
        // createScaledBitmap can return the same object when the size already matches, as for a
        // 120 by 120 source, so the original is recycled only when a distinct copy was made.
        if (thumbBmp != thumbImage) thumbImage.recycle();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Dispatches on the runtime subclass; any other BaseShareParam type sends nothing.
     */
    private void share(BaseShareParam param, int scene) {
        if (param instanceof ShareParamText) {
            shareWXText((ShareParamText) param, scene);
        } else if (param instanceof ShareParamWebPage) {
            shareWXWebpage((ShareParamWebPage) param, scene);
        } else if (param instanceof ShareParamPicture) {
            sharePicture((ShareParamPicture) param, scene);
        }
    }

    /**
     * 分享微信小程序
     *
     * @param userName  小程序原始id
     * @param path  小程序路径
     * @param shareType 分享的小程序版本0 正式版  / 1 开发版 /2 预览版
     */
    public void shareLaunchMiniProgram(String userName, String path, int shareType) {
        // Unlike the two-argument overload, this one makes no install check, leaves path unset
        // when it is empty, and takes the version from the caller.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = shareType;//分享的小程序版本0 正式版  / 1 开发版 /2 预览版
        api.sendReq(req);
    }


    /**
     * 对应小板块调用
     *
     * @param userName 跳转小程序原始id
     * @param path     跳转小程序路径
     */
    public void shareLaunchMiniProgram(String userName, String path) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("(>_>)请先安装微信~");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版
        api.sendReq(req);
    }


    /**
     * Appends the current time in milliseconds to the type: with a time of 42, "text" gives
     * text42, and a null type gives just 42. Two requests of the same type in the same millisecond
     * get equal values.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //将Bitmap对象转换为byte[]
    private byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The input is recycled only after its bytes are copied out, and only when asked;
        // otherwise the caller keeps ownership.
        if (needRecycle) {
            bmp.recycle();
        }
        return result;
    }

    /**
     * Parcelable snapshot of an SDK BaseResp, so a result can travel as an Intent extra and be
     * read back by ResponseReceiver. The parcel constructor must read values in exactly the order
     * writeToParcel writes them.
     */
    public static class Response extends BaseResp implements Parcelable {

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
        /**
         * These public fields shadow BaseResp's fields of the same names; ResponseReceiver reads
         * errCode through the Response type, so it sees these copies.
         */
        public int errCode;
        public String errStr;
        public String transaction;
        public String openId;
        private int type;
        private boolean checkResult;

        public Response(BaseResp response) {
            errCode = response.errCode;
            errStr = response.errStr;
            transaction = response.transaction;
            openId = response.openId;
            type = response.getType();
            // checkArgs is evaluated once here, and the override below returns the stored answer.
            checkResult = response.checkArgs();
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean checkArgs() {
            return checkResult;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(errCode);
            dest.writeString(errStr);
            dest.writeString(transaction);
            dest.writeString(openId);
            dest.writeInt(type);
            // The boolean is stored as one byte, 1 or 0, matching the readByte() != 0 read back.
            dest.writeByte(checkResult ? (byte) 1 : (byte) 0);
        }

        protected Response(Parcel in) {
            errCode = in.readInt();
            errStr = in.readString();
            transaction = in.readString();
            openId = in.readString();
            type = in.readInt();
            checkResult = in.readByte() != 0;
        }
    }

    /**
     * A non-static inner class, so it reads the manager's current listener each time a broadcast
     * arrives.
     */
    private class ResponseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Response resp;
            try {
                // Unparcelling can throw; the broadcast is then dropped, leaving only the printed
                // stack trace.
                resp = intent.getParcelableExtra(EXTRA_RESULT);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return;
            }
            if (resp == null) {
                return;
            }

            // ERR_OK goes to onSuccess, ERR_USER_CANCEL to onCancel, and any other code to a
            // message for onFail; with no listener set, success and cancel are ignored while
            // failures show a toast.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (listener != null) {
                    listener.onSuccess();
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                if (listener != null) {
                    listener.onCancel();
                }
            } else {
                String message;
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        message = "不支持错误";
                        break;

                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        message = "发送被拒绝";
                        break;

                    // Any other non-OK code, for example ERR_COMM, gets this generic text.
                    default:
                        message = "发送返回";
                        break;
                }

                if (listener != null) {
                    listener.onFail(message);
                    // Returning here skips the toast, so a set listener alone decides how the
                    // failure is shown.
                    return;
                }
                ToastUtil.show("分享失败：" + message);
            }
        }
    }

    /**
     * let's show share content
     */
    public void startShare(final Context context, final BaseShareParam param) {
        // The dialog and grid are rebuilt on every call; param is captured by the click handler
        // and shared only when a target is tapped.
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.feature_bottom_dialog, null);
        RecyclerView recycleView = view.findViewById(R.id.recycle_view);
        recycleView.setLayoutManager(new GridLayoutManager(context, 4));
        GridAdapter adapter = new GridAdapter(getShareTargets());
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            ShareTarget shareTarget = (ShareTarget) adapter1.getItem(position);
            // Defaults to the friends scene, so any media other than WEIXIN_MONMENT goes to a chat
            // session rather than the moments timeline.
            boolean isFriends = true;
            if (SocializeMedia.WEIXIN.equals(shareTarget.getMedia())) {
                isFriends = true;
            } else if (SocializeMedia.WEIXIN_MONMENT.equals(shareTarget.getMedia())) {
                isFriends = false;
            }
            //接下来开始分享
            share(param, isFriends ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
            // The dialog closes once the request has been handed to the share builders, whatever
            // the outcome.
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Insertion order sets grid order: friends first, then moments.
     */
    private List<ShareTarget> getShareTargets() {
        List<ShareTarget> shareTargets = new ArrayList<>();
        shareTargets.add(ShareTarget.create(SocializeMedia.WEIXIN, "好友", R.drawable.foundation_socialize_wechat));
        shareTargets.add(ShareTarget.create(SocializeMedia.WEIXIN_MONMENT, "朋友圈", R.drawable.foundation_socialize_wxcircle));
        return shareTargets;
    }

    /**
     * Binds each target's title and icon resource into the item layout; clicks are wired in
     * startShare.
     */
    class GridAdapter extends BaseQuickAdapter<ShareTarget, BaseViewHolder> {
        public GridAdapter(List<ShareTarget> data) {
            super(R.layout.feature_share_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareTarget item) {
            helper.setText(R.id.title, item.getTitle())
                    .setImageResource(R.id.icon, item.getIconId());
        }
    }
}
