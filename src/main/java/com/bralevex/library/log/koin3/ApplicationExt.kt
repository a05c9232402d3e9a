package com.bralevex.library.log.koin3

import android.app.Application
import com.bralevex.library.log.module.ModuleDefinition

/**
 * Resolve Application
 */
fun ModuleDefinition.getApplication(): Application = get()
