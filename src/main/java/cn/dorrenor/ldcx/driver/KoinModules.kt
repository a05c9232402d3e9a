/*
 * Groups dependency definitions for view models, repositories, the HTTP API and the local
 * database, and exposes them as a list of module builders. Definitions fetch what they need
 * through get(); for example, the dao reads the database instance.
 */
package cn.dorrenor.ldcx.driver

import androidx.lifecycle.ViewModel
import com.dorrenor.module.basecommon.SkioApi
import com.dorrenor.module.basecommon.db.AppDatabase
import com.dorrenor.module.basecommon.db.MessageDao
import com.bralevex.library.http.base.VenusHttpClientHelper
import com.bralevex.library.log.driverinfo.DriverInfoRepository
import com.bralevex.library.log.driverinfo.DriverInfoViewModel
import com.bralevex.library.log.interceptor.ResultCodeInterceptor
import com.bralevex.library.log.koin2.createCacheDefinition
import com.bralevex.library.log.koin3.getApplication
import com.bralevex.library.log.message.MessageViewModel
import com.bralevex.library.log.message.OrderWorkViewModel
import com.bralevex.library.log.message2.MessageRepository
import com.bralevex.library.log.module.ModuleDefinition
import com.bralevex.library.util.json.MoshiFactory

private val lifecycleModule = createCacheDefinition {
  //ViewModel
  factory { MessageViewModel(get()) } bind ViewModel::class
  // Each view model is also bound to ViewModel, so it can be looked up by that base type as well
  // as by its own.
  factory { DriverInfoViewModel(get()) } bind ViewModel::class
  factory { OrderWorkViewModel(get()) } bind ViewModel::class
}

private val repositoryModule = createCacheDefinition {
  //Repository
  factory { MessageRepository(get()) }
  factory { DriverInfoRepository(get()) }
}

private val apiModule = createCacheDefinition {
  //数据服务层
  single<SkioApi> {
    VenusHttpClientHelper.getInstance()
      .getBaseBuilder()
      .addInterceptor(ResultCodeInterceptor())
      .setHttpTimeout(10, 10, 10)
      .setMoshi(MoshiFactory.build())
      .build()
      .create(SkioApi::class.java)
  }
}

private val databaseModule = createCacheDefinition {
  //数据库
  single<AppDatabase> { AppDatabase.getInstance(getApplication()) }
  // Fetches the AppDatabase single, so the dao comes from that shared database instance.
  single<MessageDao> { get<AppDatabase>().getMessageDao() }
}

private val allModules = listOf(
  lifecycleModule,
  repositoryModule,
  apiModule,
  databaseModule
)

/**
 * This must stay below allModules, because top-level properties initialize in file order and
 * allModules would otherwise still be null here.
 */
val modules: List<() -> ModuleDefinition> = copyModules()

fun copyModules(): List<() -> ModuleDefinition> {
  // Builds a new list on each call, so callers that change it leave allModules untouched.
  val list = ArrayList<() -> ModuleDefinition>()
  list.addAll(allModules)
  return list
}
