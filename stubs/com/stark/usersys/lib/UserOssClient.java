// Stand-in for the user-system library's UserOssClient (not served): takes a ready accessor and tells its callback.
package com.stark.usersys.lib;

import com.stark.usersys.lib.oss.OssBucketAccessor;

public class UserOssClient {

    OssBucketAccessor accessor;

    public interface Callback {
        void onResult(OssBucketAccessor accessor);
    }

    // The client keeps the accessor that has become ready and hands it to the waiting callback.
    public static void handleAccessor(UserOssClient client, Callback callback, OssBucketAccessor accessor) {
        client.accessor = accessor;
        callback.onResult(accessor);
    }
}
