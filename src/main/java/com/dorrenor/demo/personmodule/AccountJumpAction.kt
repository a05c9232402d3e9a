/*
 * A no-argument function object that navigates to "/person/account" through JumpUtil.gotoPath.
 */
package com.dorrenor.demo.personmodule

import com.bralevex.library.baselibrary.utils.JumpUtil

object AccountJumpAction : () -> Unit{
    override fun invoke() {
        JumpUtil.gotoPath("/person/account")

    }
}
