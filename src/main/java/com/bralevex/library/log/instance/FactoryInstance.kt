package com.bralevex.library.log.instance

import com.bralevex.library.log.parameter.ParameterHolder
import org.koin.dsl.definition.BeanDefinition

/**
 * Builds a new instance on every lookup and keeps none.
 */
class FactoryInstance<T>(override val bean: BeanDefinition<T>) : InstanceFactory2<T> {

    /**
     * created is always true: every lookup builds a new instance.
     */
    override fun <T> get(parameters: () -> ParameterHolder): InstanceResult<T> =
        InstanceResult(create(parameters), true)
}
