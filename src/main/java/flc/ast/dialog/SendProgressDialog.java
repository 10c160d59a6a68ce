/*
 * Shows a progress bar while `TransferableSendManager` sends items. `initView` registers the
 * dialog as the manager's send listener and sets an empty per-item callback. The dialog does not
 * start the send itself. `dismiss()` is blocked until every item is done. At that point, the
 * dialog closes and marks the owning `FileSendShowQrActivity` as finished sending before making it
 * go back.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pop.lerong.R;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.bean.ChildBean;
import flc.ast.databinding.DialogProgressStyleBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class SendProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding> implements TransferableSendManager.ISendListener {


    private int mCurrentType;
    private List<ChildBean> mChildBeans;
    public boolean hasSuccess;
    private SendProgressListener listener;

    public SendProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_progress_style;
    }

    @Override
    public void initView(View root) {
        mChildBeans = new ArrayList<>();
        mDataBinding.tvTitle.setText(R.string.file_transfer_text);
        TransferableSendManager sendManager = TransferableSendManager.getInstance();
        // Registration happens when the view is built, so the dialog must be shown before the send
        // produces progress.
        sendManager.setSendListener(this);
        sendManager.setSendListener1(new TransferableSendManager.ISendListener1() {
            @Override
            public void onCompleteItem(Transferable transferable, boolean b) {

            }
        });
    }

    @Override
    public void onCompleteCount(int total, int completeCount) {
        // The maximum is set again on every update, because this listener has no separate total
        // callback.
        mDataBinding.progressBar.setMax(total);
        mDataBinding.progressBar.setProgress(completeCount);
        if (completeCount == total) {
            // This must be set before `dismiss()`, because the override ignores the call while it
            // is false.
            hasSuccess = true;
            dismiss();
            if (listener != null) {
                // The listener must be a `FileSendShowQrActivity.SendShowFinishListener`, because
                // it is cast to one. The `hasGoFileSend` flag is set before `onBackPressed()` so
                // the activity sees it while handling the back action.
                FileSendShowQrActivity.SendShowFinishListener finishListener = (FileSendShowQrActivity.SendShowFinishListener) listener;
                finishListener.activity.hasGoFileSend = true;
                finishListener.activity.onBackPressed();
            }
        }
    }

    @Override
    public void dismiss() {
        // Only close once the transfer has finished
        if (!hasSuccess) {
            return;
        }
        super.dismiss();
    }


    public void setListener(SendProgressListener listener) {
        this.listener = listener;
    }

    public interface SendProgressListener {

    }
}
