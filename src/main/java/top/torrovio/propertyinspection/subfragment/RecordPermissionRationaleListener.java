/*
 * Handles the two buttons of a permission rationale dialog. The left button cancels the pending
 * request and the right button continues it; both close the dialog afterwards.
 */
package top.torrovio.propertyinspection.subfragment;

import com.yanzhenjie.permission.RequestExecutor;

import top.torrovio.foundation.widget.MyDialog;

class RecordPermissionRationaleListener implements MyDialog.OnClickBottomListener {
    final PropertyAddPage page;

    final RequestExecutor executor;

    final MyDialog dialog;

    RecordPermissionRationaleListener(PropertyAddPage page, RequestExecutor executor, MyDialog dialog) {
        this.page = page;
        this.executor = executor;
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick() {
        executor.cancel();
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        executor.execute();
        dialog.dismiss();
    }
}
