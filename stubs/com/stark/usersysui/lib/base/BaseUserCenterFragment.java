// Stand-in for the user-system UI's BaseUserCenterFragment (not served): a plain fragment; sign-in is a plain stand-in.
package com.stark.usersysui.lib.base;

import android.app.Fragment;

public class BaseUserCenterFragment extends Fragment {

    // The user centre's confirm popup: with sign-in a plain stand-in there is no account to act on.
    public static void handleConfirm() {
    }
}
