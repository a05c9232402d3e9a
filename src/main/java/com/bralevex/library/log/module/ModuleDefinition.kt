/*
 * Collects the bean definitions of one module path. factory and single capture the reified type
 * and pass it to provide, which builds a BeanDefinition carrying this module's path and override
 * flag and appends it to definitions. get resolves an instance through the held koinContext
 * instead of this module's own list.
 */
package com.bralevex.library.log.module

import com.bralevex.library.log.koin.KoinContext
import com.bralevex.library.log.parameter.getProvider
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Definition
import kotlin.reflect.KClass

/**
 * module定义的描述，包括definition定义，持有koinContext的引用以及当前module包括的子module
 *
 */
class ModuleDefinition(val path: String, val overridable: Boolean, val eagerLoad: Boolean, val koinContext: KoinContext) {

    /**
     * definitions的集合
     */
    val definitions: ArrayList<BeanDefinition<*>> = arrayListOf()
    /**
     * 包含的子module
     */
    val includes: ArrayList<ModuleDefinition> = arrayListOf()

    /**
     * 声明factory：每次获取都新建一个实例
     */
    inline fun <reified T : Any> factory(noinline definition: Definition<T>): BeanDefinition<T> =
        provide(T::class, BeanDefinition.Kind.Factory, definition)

    /**
     * 声明single：第一次获取时创建，之后一直用同一个实例
     */
    inline fun <reified T : Any> single(noinline definition: Definition<T>): BeanDefinition<T> =
        provide(T::class, BeanDefinition.Kind.Single, definition)

    /**
     * Duplicates are not checked; each call appends in declaration order and returns the bean for
     * further setup.
     */
    fun <T : Any> provide(clazz: KClass<T>, kind: BeanDefinition.Kind, definition: Definition<T>): BeanDefinition<T> {
        val bean = BeanDefinition(primaryType = clazz, kind = kind, path = path, allowOverride = overridable, definition = definition)
        definitions += bean
        return bean
    }

    /**
     * 从koinContext获取T的实例
     */
    inline fun <reified T : Any> get(): T = koinContext.get(T::class, getProvider())

    /**
     * Only the path is shown, not the definitions or includes.
     */
    override fun toString(): String = "ModuleDefinition[$path]"

}
