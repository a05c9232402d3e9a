// Stands in for Koin 1.0 (org.koin:koin-androidx-viewmodel 1.0.2), which no registry serves: LifecycleOwner.viewModel().
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bralevex.library.log.parameter.getProvider
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

/**
 * The owner's T on the first read: kept in the owner's ViewModelStore, built by Koin when the
 * store does not hold one yet.
 */
inline fun <reified T : ViewModel> LifecycleOwner.viewModel(): Lazy<T> = lazy { getViewModelByClass(T::class) }

fun <T : ViewModel> LifecycleOwner.getViewModelByClass(clazz: KClass<T>): T {
    val factory = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            StandAloneContext.koinContext.get(modelClass.kotlin, getProvider())
    }
    return ViewModelProvider(this as ViewModelStoreOwner, factory).get(clazz.java)
}
