/*
 * Adds a short toast shortcut callable on any Activity.
 */
@file:JvmName("TpExtensKt")

package com.bralevex.library.takephoto.util

import android.app.Activity
import android.widget.Toast

fun Activity.toast(text: String) {
	Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
