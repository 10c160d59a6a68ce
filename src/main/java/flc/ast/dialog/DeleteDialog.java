/*
 * Shows the dialog_delete layout and sends both its buttons to one onClick. The caller registers a
 * DeleteDialogListener through setListener before the user confirms.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pop.lerong.R;

import flc.ast.databinding.DialogDeleteBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Asks whether to uninstall an app. Cancel only closes; confirm closes and calls the listener.
 */
public class DeleteDialog extends BaseSmartDialog<DialogDeleteBinding> implements View.OnClickListener {
    /**
     * May stay null; confirm then only closes the dialog.
     */
    private DeleteDialogListener listener;

    public DeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    public void initView(View root) {
        mDataBinding.tvDeleteCancel.setOnClickListener(this);
        mDataBinding.tvDeleteConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first for either button, so the listener runs with the dialog already closed.
        dismiss();
        // Cancel, or confirm with no listener set, stops after the dismiss.
        if (v.getId() == R.id.tvDeleteConfirm && listener != null) {
            listener.onConfirm();
        }
    }

    public void setListener(DeleteDialogListener listener) {
        this.listener = listener;
    }

    public interface DeleteDialogListener {
        void onConfirm();
    }
}
