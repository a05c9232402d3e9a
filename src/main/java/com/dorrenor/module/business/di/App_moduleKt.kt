/*
 * Defines the Koin dependency graph: view models and repositories come from factories, while the
 * HTTP API client, the database and its DAO are singletons. Each factory resolves its single
 * constructor argument from the graph with get(). The modules are collected into one list for
 * starting Koin.
 */
@file:JvmName("App_moduleKt")

package com.dorrenor.module.business.di

import androidx.lifecycle.ViewModel
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.business.model.db.MessageDao
import com.dorrenor.module.business.model.repository.MessageRepository
import com.dorrenor.module.business.model.repository.RegisterRepository
import app.base.core.network.interceptor.FirstInterceptor
import app.base.core.network.interceptor.SecondInterceptor
import app.base.core.network.util.json.MoshiUtil
import cn.dorrenor.library.http.base.SkioHttpClient
import com.dorrenor.module.basecommon.base.BaseApplication
import com.dorrenor.module.basecommon.config.EnvConfig
import com.dorrenor.module.business.model.db.AppDatabase
import com.dorrenor.module.business.viewmodel.MessageViewModel
import com.dorrenor.module.business.viewmodel.RegisterViewModel
import com.dorrenor.module.business.viewmodel.SplashModel
import com.bralevex.library.log.driverinfo.DriverInfoRepository
import com.bralevex.library.log.driverinfo.DriverInfoViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.Module
import org.koin.dsl.module.module

val viewModelModule = module {
    // factory builds a new view model on every request, and bind also registers it under the
    // ViewModel type.
    this.factory { MessageViewModel(get()) }.bind(ViewModel::class)
    this.factory { RegisterViewModel(get()) }.bind(ViewModel::class)
    this.factory { SplashModel(get()) }.bind(ViewModel::class)
    this.factory { DriverInfoViewModel(get()) }.bind(ViewModel::class)
}

val repoModule = module {
    // Repositories are factories too, so every injection point receives its own instance.
    this.factory<MessageRepository> { MessageRepository(get()) }
    this.factory<RegisterRepository> { RegisterRepository(get()) }
    this.factory<DriverInfoRepository> { DriverInfoRepository(get()) }
}


val remoteModule = module {
    //network apis
    this.single<SkioApi> {
        // Built lazily on first resolution, so BaseApplication.appContext and EnvConfig.apiBaseUrl
        // must already be set by then; afterwards the one client is shared.
        SkioHttpClient.Builder(BaseApplication.appContext, EnvConfig.apiBaseUrl)
            .addInterceptor(FirstInterceptor())
            .addInterceptor(SecondInterceptor())
            .setHttpTimeout(10, 10, 10)
            .timeCalibrationEnable(true)
            .setMoshi(MoshiUtil.getMoshi())
            .proxyable(false)
            .showLog(false)
            .build()
            .create(SkioApi::class.java)
    }
}

/**
 * The DAO singleton resolves the AppDatabase singleton, and androidContext() fails unless Koin was
 * started with an Android context.
 */
val localModule = module {
    //database
    this.single { AppDatabase.holder.getDatabase(androidContext()) }
    //dao
    this.single<MessageDao> { get<AppDatabase>().messageDao() }
}
// all modules
val baseModules = listOf(viewModelModule, repoModule, remoteModule, localModule)

/**
 * Returns a new mutable list, so callers can append modules without changing baseModules.
 */
fun copyModules(): MutableList<Module> {
    val modules = ArrayList<Module>()
    modules.addAll(baseModules)
    return modules
}

/**
 * Evaluated once, when this file's top-level properties are initialized.
 */
val modules = copyModules()
