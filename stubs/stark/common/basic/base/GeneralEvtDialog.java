// Stand-in for the maker's general two-button dialog (not served): a title, a message, a left and a
// right button; each button runs its listener (if any) and closes the dialog.
package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class GeneralEvtDialog extends AlertDialog {
    private final Builder mBuilder;

    private GeneralEvtDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        setTitle(builder.title);
        setMessage(builder.content);
        setButton(BUTTON_NEGATIVE, builder.leftBtnText != null ? builder.leftBtnText
                : builder.context.getString(android.R.string.cancel), (d, which) -> onBtnClick(which, builder.leftBtnListener));
        setButton(BUTTON_POSITIVE, builder.rightBtnText != null ? builder.rightBtnText
                : builder.context.getString(android.R.string.ok), (d, which) -> onBtnClick(which, builder.rightBtnListener));
    }

    private void onBtnClick(int which, View.OnClickListener listener) {
        // AlertDialog closes itself after the button's listener.
        if (listener != null) {
            listener.onClick(getButton(which));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder.rightBtnTextColor != null) {
            getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mBuilder.rightBtnTextColor);
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String leftBtnText;
        private String rightBtnText;
        private Integer rightBtnTextColor;
        private View.OnClickListener leftBtnListener;
        private View.OnClickListener rightBtnListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
