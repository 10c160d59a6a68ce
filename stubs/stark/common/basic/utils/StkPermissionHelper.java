// Stand-in for the maker's permission helper (not served): hands the request on to AndroidUtilCode's
// PermissionUtils; on denial the reason given with reqPermissionDesc is shown as a toast.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Chain permission(), reqPermissionDesc and callback, then call request(); the callback set by
 * then gets onGranted, or onDenied after the toast, and ACallback's default onDenied does nothing.
 */
public class StkPermissionHelper {

    public static Request permission(String... permissions) {
        return new Request(permissions);
    }

    public static class Request {
        private final String[] mPermissions;
        private String mDesc;
        private ACallback mCallback;

        private Request(String[] permissions) {
            mPermissions = permissions;
        }

        public Request reqPermissionDesc(String desc) {
            mDesc = desc;
            return this;
        }

        public Request callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            PermissionUtils.permission(mPermissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    mCallback.onGranted();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(mDesc);
                    mCallback.onDenied();
                }
            }).request();
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
