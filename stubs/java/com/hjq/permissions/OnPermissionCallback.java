// Stand-in for XXPermissions 13.x (com.hjq.permissions.OnPermissionCallback), written from how
// com.vallerio.box calls it; the real library is not served.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       whether the system will no longer ask for them
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
