// Stands in for Koin 1.0 (org.koin:koin-android 1.0.2), which no registry serves: ComponentCallbacks.startKoin / inject.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import com.bralevex.library.log.parameter.ParameterHolder
import com.bralevex.library.log.parameter.getProvider
import org.koin.dsl.module.Module
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext

/**
 * Starts Koin with [modules] and declares [androidContext] (and, for an Application, the
 * Application too) so that definitions can ask for it.
 */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>) {
    StandAloneContext.startKoin(modules)
    StandAloneContext.loadKoinModules(listOf(module {
        single { androidContext }
        if (androidContext is Application) single<Application> { androidContext }
    }))
}

/**
 * Resolves T from Koin on the first read, with the given parameters.
 */
inline fun <reified T : Any> ComponentCallbacks.inject(
    noinline parameters: () -> ParameterHolder = getProvider()
): Lazy<T> = lazy { StandAloneContext.koinContext.get(T::class, parameters) }
