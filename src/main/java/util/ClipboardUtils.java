package util;

public class ClipboardUtils {

    public static void copyToClipboard(CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text);
    }
}
