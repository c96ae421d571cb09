/*
 * Turns a list of denied Android permissions into a short user message. The message is shown as a
 * MyDialog when AndPermission reports a permission as always denied; that dialog's right button
 * opens this app's system settings page. Otherwise the message is shown as a toast.
 */
package top.torrovio.base.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;

/**
 * Description：权限弹窗.
 */
public class PermissionDialog {

    public static void permissionDialog(List<String> deniedPermissionsList, Context context) {
        StringBuilder builder = new StringBuilder();
        // A null or empty list still yields one generic line, so the message is never empty.
        if (null != deniedPermissionsList && deniedPermissionsList.size() > 0) {
            for (String deniedPermission : deniedPermissionsList) {
                // Each denied entry adds one line. Any unrecognised permission adds the same
                // generic line, so two unknown permissions produce that line twice.
                if (deniedPermission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    builder.append("存储权限申请失败\n");
                } else if (deniedPermission.equals(Manifest.permission.CAMERA)) {
                    builder.append("相机权限申请失败\n");
                } else if (deniedPermission.equals(Manifest.permission.RECORD_AUDIO)) {
                    builder.append("录音权限申请失败\n");
                } else {
                    builder.append("应用申请失败\n");
                }
            }
        } else {
            builder.append("应用申请失败\n");
        }
        String message = builder.toString();
        // Every appended line ends in a newline, so this test always passes and only the trailing
        // newline is cut. For example, CAMERA plus RECORD_AUDIO gives two lines with no newline
        // after the second.
        if (message.lastIndexOf("\n") != -1) {
            message = message.substring(0, message.length() - 1);
        }

        if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissionsList)) {
            MyDialog myDialog = new MyDialog(context);
            myDialog.setLeftTextColor(R.color.foundation_color_8F8F8F);
            myDialog.setContent(message)
                .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                .setRightText(ResourceUtil.getString(R.string.foundation_manual))
                .setBottomListener(new MyDialog.OnClickBottomListener() {
                    @Override
                    public void onRightClick() {
                        // open this app's system settings page
                        Intent intent = new Intent();
                        // The settings action combined with a "package:<this app>" URI targets
                        // this app's own details page.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }

                    @Override
                    public void onLeftClick() {
                    }
                });
            myDialog.show();
        } else {
            ToastUtil.show(message);
        }
    }
}
