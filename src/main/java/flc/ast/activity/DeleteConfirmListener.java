/*
 * Connects the delete dialog's confirm button back to the activity, which uninstalls the row
 * position stored in the PermissionCallback.
 */
package flc.ast.activity;

import flc.ast.dialog.DeleteDialog;

class DeleteConfirmListener implements DeleteDialog.DeleteDialogListener {

    final PermissionCallback callback;

    public DeleteConfirmListener(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        this.callback.activity.uninstallApp(this.callback.position);
    }
}
