/*
 * The three outcomes of a permission request: granted, denied, or denied with do-not-ask-again.
 */
package com.bralevex.library.permission;

public enum PermissionResultCode {

    PERMISSION_GRANTED(0), PERMISSION_DENIED(1), PERMISSION_DENIED_AND_DO_NOT_ASK_AGAIN(2);

    PermissionResultCode(int code) {
    }
}
