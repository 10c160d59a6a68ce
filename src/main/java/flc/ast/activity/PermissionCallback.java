/*
 * Runs after the delete-packages permission request. On grant it shows the delete confirmation
 * dialog, carrying the activity and tapped row so that confirming can uninstall that row.
 */
package flc.ast.activity;

import flc.ast.dialog.DeleteDialog;

import stark.common.basic.utils.StkPermissionHelper;

class PermissionCallback extends StkPermissionHelper.ACallback {

    final CollectApkFileActivity activity;

    /**
     * Row position captured when the delete request started.
     */
    final int position;

    public PermissionCallback(CollectApkFileActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onGranted() {
        DeleteDialog dialog = new DeleteDialog(this.activity.mContext);
        dialog.setListener(new DeleteConfirmListener(this));
        dialog.show();
    }
}
