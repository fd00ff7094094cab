// Stand-in for HiPermission 1.0.x (me.weyye.hipermission.PermissionItem), written from how
// com.vallerio.box calls it; the real library is not served.
package me.weyye.hipermission;

/** One permission to ask for, with the label and icon the request screen would show. */
public class PermissionItem {

    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.Permission = permission;
        this.PermissionName = permissionName;
        this.PermissionIconRes = permissionIconRes;
    }
}
