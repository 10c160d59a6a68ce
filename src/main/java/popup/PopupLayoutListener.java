/*
 * A one-shot global layout callback for a CirclePopWindow: it copies the content view's laid-out
 * size into the popup's width and height, then moves the showing popup using calculateX and
 * calculateY.
 */
package popup;

import android.view.ViewTreeObserver;

/**
 * Once the popup's content is laid out, takes its real size and moves the shown popup to fit.
 */
public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CirclePopWindow pop;

    public PopupLayoutListener(CirclePopWindow pop) {
        this.pop = pop;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so it acts on the first layout pass only.
        pop.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        pop.width = pop.getContentView().getWidth();
        pop.height = pop.getContentView().getHeight();
        // Only an anchored popup that is still showing is moved; otherwise only the size is
        // stored.
        if (pop.anchored && pop.anchorView != null && pop.popupWindow != null && pop.popupWindow.isShowing()) {
            pop.popupWindow.update(pop.anchorView,
                    pop.calculateX(pop.anchorView, pop.xGravity, pop.width, pop.offsetX),
                    pop.calculateY(pop.anchorView, pop.yGravity, pop.height, pop.offsetY),
                    pop.width, pop.height);
        }
    }
}
