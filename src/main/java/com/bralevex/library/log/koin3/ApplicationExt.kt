package com.bralevex.library.log.koin3

import android.app.Application
import com.bralevex.library.log.instance.InstanceFactory
import com.bralevex.library.log.instance.InstanceRegistry
import com.bralevex.library.log.module.ModuleDefinition
import com.bralevex.library.log.parameter.emptyParameters

/**
 * Resolve Application
 */
fun ModuleDefinition.getApplication(): Application = rootKoin.instanceRegistry.resolve(
        InstanceFactory("", Application::class, null, emptyParameters())) as Application
