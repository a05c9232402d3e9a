// Stands in for Koin 1.0 (org.koin:koin-core 1.0.2), which no registry serves: org.koin.dsl.definition.BeanDefinition.
package org.koin.dsl.definition

import com.bralevex.library.log.parameter.ParameterHolder
import kotlin.reflect.KClass

/**
 * The block that builds an instance; it runs with the lookup's parameters as receiver.
 */
typealias Definition<T> = ParameterHolder.() -> T

/**
 * One declaration of a module: the type it is declared as, the types it can be found under
 * (primaryType plus those added by bind), the path of its module and how its instances are kept.
 */
class BeanDefinition<out T>(
    val name: String = "",
    val primaryType: KClass<*>,
    val kind: Kind,
    val path: String = "",
    val allowOverride: Boolean = false,
    val definition: Definition<T>
) {

    var types: List<KClass<*>> = listOf(primaryType)

    /**
     * Attributes of the definition; "scope" holds the id of the scope a definition lives in.
     */
    val attributes = HashMap<String, Any>()

    /**
     * Also makes the definition found under [clazz].
     */
    infix fun bind(clazz: KClass<*>): BeanDefinition<T> {
        types = types + clazz
        return this
    }

    /**
     * A definition sees those of its own module path and of the paths above it; the root path ""
     * is seen from everywhere.
     */
    fun canSee(other: BeanDefinition<*>): Boolean =
        other.path.isEmpty() || other.path == path || path.startsWith(other.path + ".")

    /**
     * Two definitions are the same declaration when name, declared type, path and kind agree; the
     * bound types and the block do not count, so declaring it again overrides it.
     */
    override fun equals(other: Any?): Boolean =
        other is BeanDefinition<*> && name == other.name && primaryType == other.primaryType &&
                path == other.path && kind == other.kind

    override fun hashCode(): Int = listOf(name, primaryType, path, kind).hashCode()

    override fun toString(): String =
        "Bean[name='$name',class='${primaryType.java.name}',types=${types.map { it.java.simpleName }},$kind,path='$path']"

    enum class Kind { Single, Factory }
}
