/*
 * Compares a server-reported version code with the installed one. Only when the server's is higher
 * does it show a VersionUpgrade dialog configured from the entity.
 */
package top.torrovio.feature.version;

import android.app.Activity;
import android.content.pm.PackageManager;

import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.feature.version.widget.VersionUpgrade;

/**
 * 服务器版本高于已安装版本时弹出更新窗口
 */
public class VersionUtils {

    public static void upgrade(VersionEntity entity, Activity activity) {
        // No dialog is attempted for a missing entity or an activity that is null or finishing.
        if (entity == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Equal codes also skip: server 12 against installed 12 shows nothing, while server 13
        // shows the dialog.
        if (entity.getVersionCode() <= installedVersionCode(activity)) {
            return;
        }
        VersionUpgrade versionUpgrade = new VersionUpgrade(activity);
        // The download file name is built from the version name; for example, "2.1.0" gives
        // "smarthome_2.1.0.apk".
        versionUpgrade.init(entity.isForce(), entity.getContent(), entity.getTitle(), entity.getDownloadUrl(),
                "smarthome_" + entity.getVersionName() + ".apk");
        versionUpgrade.show();
    }

    private static int installedVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
