// Stands in for Koin 1.0 (org.koin:koin-android 1.0.2), which no registry serves: ModuleDefinition.androidContext().
package org.koin.android.ext.koin

import android.content.Context
import com.bralevex.library.log.module.ModuleDefinition

/**
 * The Context that startKoin declared.
 */
fun ModuleDefinition.androidContext(): Context = get()
