/*
 * Access counts as full when PermissionUtil grants e()'s permissions, and as partial on API 34 and
 * up when only the user-selected media permission is granted.
 */
package app.gallery

import android.os.Build
import gun0912.tedimagepicker.builder.type.MediaType
import permission.PermissionUtil

fun MediaType.isFullOrPartialAccessGranted(): Boolean = PermissionUtil.isGranted(
    *this.e()
) || this.isPartialAccessGranted()

fun MediaType.isPartialAccessGranted(): Boolean = if (Build.VERSION.SDK_INT >= 34) {
    (PermissionUtil.isGranted("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) && !PermissionUtil.isGranted(
        *this.e()
    )
} else {
    false
}
