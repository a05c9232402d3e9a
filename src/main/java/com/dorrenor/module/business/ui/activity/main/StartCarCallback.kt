/*
 * When invoked, calls goOnlineFor on the MainActivity held by its StartCarClickAction.
 */
package com.dorrenor.module.business.ui.activity.main

internal class StartCarCallback(private val action: StartCarClickAction): () -> Unit {
    override fun invoke() {
        action.activity.goOnlineFor()
    }
}
