/*
 * Builds one instance per scope and registers itself with that Scope on construction so the scope
 * can find it later. get creates through the inherited create only while the cached value is null
 * and reports whether it did.
 */
package com.bralevex.library.log.instance

import com.bralevex.library.log.core.LoggerHolder
import com.bralevex.library.log.parameter.ParameterHolder
import com.bralevex.library.log.scope.Scope
import org.koin.dsl.definition.BeanDefinition

class ScopedInstance<T>(bean: BeanDefinition<T>, val scope: Scope) :
    InstanceFactory2<T> {
    override val bean: BeanDefinition<T> = bean

    init {
        scope.addHolder(this)
    }

    private var instance: T? = null

    override fun <T> create(parameters: () -> ParameterHolder): T = super.create(parameters)

    /**
     * After reset, the next get builds a fresh instance.
     */
    fun reset() {
        instance = null
    }

    override fun <T> get(parameters: () -> ParameterHolder): InstanceResult<T> {
        val toCreate = instance == null
        if (toCreate) instance = create(parameters)
        LoggerHolder.logger.debug("[Scope] get '$instance' from $scope")
        return InstanceResult(instance as T, toCreate)
    }

}
