/*
 * Adapts DramaCheckPermissionActivity.PermissionCallback to a PermissionResult by forwarding both
 * outcomes to it. A null target makes each call a no-op.
 */
package com.syvetor.drama.router

import com.syvetor.drama.permission.DramaCheckPermissionActivity
import unnamed.PermissionResult

class PermissionResultCallback(val callback: PermissionResult?) :
    DramaCheckPermissionActivity.PermissionCallback {
    override fun onRejected() {
        callback?.onRejected()
    }

    override fun onAllowed() {
        callback?.onAllowed()
    }
}
