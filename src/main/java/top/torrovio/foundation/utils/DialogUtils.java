/*
 * Shows a debug dialog that overrides the request base URL kept in the static
 * BaseUrlInterceptor.BASE_URL field.
 */
package top.torrovio.foundation.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import okhttp3.HttpUrl;

import top.torrovio.foundation.BuildConfig;
import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;

/**
 * 调试用的弹窗
 */
public class DialogUtils {

    /**
     * 修改接口地址（BaseUrlInterceptor.BASE_URL，替换请求的协议、主机和端口），"恢复默认" 时清空，使用原地址
     */
    public static void showBaseUrlConfig(Context context) {
        EditText editText = new EditText(context);
        editText.setSingleLine();
        // With no override set, the field starts with the build's HTTP_BASE address.
        editText.setText(TextUtils.isEmpty(BaseUrlInterceptor.BASE_URL) ? BuildConfig.HTTP_BASE : BaseUrlInterceptor.BASE_URL);
        editText.setSelection(editText.getText().length());
        FrameLayout container = new FrameLayout(context);
        int padding = DisplayUtil.dpToPx(20);
        // Wraps the input in a padded frame: 20 dp at the sides and 10 dp on top.
        container.setPadding(padding, DisplayUtil.dpToPx(10), padding, 0);
        container.addView(editText);

        new AlertDialog.Builder(context)
                .setTitle("接口地址")
                .setView(container)
                .setPositiveButton("确定", (dialog, which) -> {
                    String url = editText.getText().toString().trim();
                    // HttpUrl.parse returns null for text that is not an http or https URL; the
                    // override is then left as it was, though the dialog still closes.
                    if (HttpUrl.parse(url) == null) {
                        ToastUtil.show(context, "地址格式有误");
                        return;
                    }
                    BaseUrlInterceptor.BASE_URL = url;
                    ToastUtil.show(context, "接口地址已改为 " + url);
                })
                .setNeutralButton("恢复默认", (dialog, which) -> {
                    // An empty override makes the next opening of this dialog prefill HTTP_BASE
                    // again.
                    BaseUrlInterceptor.BASE_URL = "";
                    ToastUtil.show(context, "已恢复默认接口地址");
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
