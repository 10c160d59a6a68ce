// Stand-in for the user-system UI's UserCenterModifyNickDialog (not served): only its listener type.
package com.stark.usersysui.lib.usercenter;

public class UserCenterModifyNickDialog {

    public interface Listener {
    }
}
