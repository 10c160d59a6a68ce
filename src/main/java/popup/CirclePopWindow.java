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
    // Horizontal place of the popup against its anchor
    public static final int X_CENTER = 0;
    public static final int X_LEFT = 1;
    public static final int X_RIGHT = 2;
    public static final int X_ALIGN_LEFT = 3;
    public static final int X_ALIGN_RIGHT = 4;
    // Vertical place of the popup against its anchor
    public static final int Y_CENTER = 0;
    public static final int Y_ABOVE = 1;
    public static final int Y_BELOW = 2;
    public static final int Y_ALIGN_TOP = 3;
    public static final int Y_ALIGN_BOTTOM = 4;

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
            case X_RIGHT:
                x += anchor.getWidth();
                break;
            case X_ALIGN_RIGHT:
                x += anchor.getWidth() - width;
                break;
            case X_CENTER:
                x += (anchor.getWidth() - width) / 2;
                break;
            default:
                break;
        }
        return x;
    }

    /** The y offset for showAsDropDown, which starts at the anchor's bottom edge. */
    public int calculateY(View anchor, int yGravity, int height, int offsetY) {
        int y = offsetY;
        switch (yGravity) {
            case Y_ABOVE:
                y -= anchor.getHeight() + height;
                break;
            case Y_ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case Y_ALIGN_BOTTOM:
                y -= height;
                break;
            case Y_CENTER:
                y -= (anchor.getHeight() + height) / 2;
                break;
            default:
                break;
        }
        return y;
    }

    // Removes the dim layer the caller put over the window when the popup opened
    private void clearBackgroundDim() {
        if (backgroundDim && contentView != null && contentView.getContext() instanceof Activity) {
            ((Activity) contentView.getContext()).getWindow().getDecorView().getRootView().getOverlay().clear();
        }
    }
}
