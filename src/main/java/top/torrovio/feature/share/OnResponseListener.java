package top.torrovio.feature.share;

/**
 * 微信返回结果
 */
public interface OnResponseListener {

    /**
     * 用户分享成功
     */
    void onSuccess();

    /**
     * 用户分享失败
     * @param msg 错误描述
     */
    void onFail(String msg);

    /**
     * 用户取消分享
     */
    void onCancel();
}
