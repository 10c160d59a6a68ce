// Stand-in for the user-system library's ObaCreator (not served): only the callback that receives a ready accessor.
package com.stark.usersys.lib.oss;

public class ObaCreator {

    public interface AccessorCallback {
        void onAccessorReady(OssBucketAccessor accessor);
    }
}
