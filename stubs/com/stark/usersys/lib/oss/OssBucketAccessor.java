// Stand-in for the user-system library's OssBucketAccessor (not served): only the type; sign-in is a plain stand-in.
package com.stark.usersys.lib.oss;

public class OssBucketAccessor {
}
