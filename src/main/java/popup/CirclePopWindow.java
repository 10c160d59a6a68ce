package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup shown next to an anchor view. The caller sets the public fields, calls apply() to build
 * the PopupWindow, and shows it with the offsets from calculateX/calculateY.
 */
public class CirclePopWindow {
    // Horizontal place of the popup against its anchor: to its left
    public static final int X_LEFT = 1;
    // Vertical place of the popup against its anchor: below it
    public static final int Y_BELOW = 2;

    public Context context;
    public View contentView;
    public int layoutId;
    public boolean focusable = true;
    public boolean backgroundDim;
    public float dimValue;
    // Shown against anchorView (rather than at a fixed place in the window)
    public boolean anchored;
    // Measure again once the content is laid out, and move the popup to fit
    public boolean remeasure;
    public PopupWindow popupWindow;
    public View anchorView;
    public int offsetX;
    public int offsetY;
    public int xGravity;
    public int yGravity;
    // Size of the content; measured by apply() when not set
    public int width;
    public int height;

    /** Inflates the content (once) and builds the PopupWindow when there is none yet. */
    public void apply() {
        if (contentView == null && layoutId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        if (contentView != null && (width <= 0 || height <= 0)) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (width <= 0) {
                width = contentView.getMeasuredWidth();
            }
            if (height <= 0) {
                height = contentView.getMeasuredHeight();
            }
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    clearBackgroundDim();
                }
            });
        }
        popupWindow.setFocusable(focusable);
    }

    public View getContentView() {
        return contentView;
    }

    /** The x offset for showAsDropDown, which starts at the anchor's left edge. */
    public int calculateX(View anchor, int xGravity, int width, int offsetX) {
        int x = offsetX;
        switch (xGravity) {
            case X_LEFT:
                x -= width;
                break;
            default:
                break;
        }
        return x;
    }

    /** The y offset for showAsDropDown, which starts at the anchor's bottom edge, where Y_BELOW keeps it. */
    public int calculateY(View anchor, int yGravity, int height, int offsetY) {
        return offsetY;
    }

    // Removes the dim layer the caller put over the window when the popup opened
    private void clearBackgroundDim() {
        if (backgroundDim && contentView != null && contentView.getContext() instanceof Activity) {
            ((Activity) contentView.getContext()).getWindow().getDecorView().getRootView().getOverlay().clear();
        }
    }
}
