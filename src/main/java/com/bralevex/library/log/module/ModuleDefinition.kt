package com.bralevex.library.log.module

import com.bralevex.library.log.koin.KoinContext
import org.koin.dsl.definition.BeanDefinition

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
     * Only the path is printed; definitions and includes are left out, so two modules with the
     * same path print alike.
     */
    override fun toString(): String = "ModuleDefinition[$path]"

}
