/*
 * Holds two mutable relative page paths, one for the agreement page and one for the privacy-policy
 * page.
 */
package com.bralevex.library.baselibrary.constants

object H5UrlConstant {

    var H5_AGREEMENT = "/user-agreement/default/agreement.html"
    var H5_PRIVACY_AGREEMENT = "/user-agreement/default/privacy-policy.html"

}
