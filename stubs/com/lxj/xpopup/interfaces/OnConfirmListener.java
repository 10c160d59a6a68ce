// Stand-in for XPopup's OnConfirmListener (the library is not served): the callback a confirm popup calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
