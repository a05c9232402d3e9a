// Stands in for Koin 1.0 (org.koin:koin-core 1.0.2), which no registry serves: the org.koin.error exceptions.
package org.koin.error

/** A definition is declared again where its module does not allow overriding. */
class BeanOverrideException(msg: String) : Exception(msg)

/** More than one definition answers a lookup. */
class DependencyResolutionException(msg: String) : Exception(msg)

/** No definition answers a lookup. */
class NoBeanDefFoundException(msg: String) : Exception(msg)

/** The only definitions that answer a lookup lie outside the module path of the caller. */
class NotVisibleException(msg: String) : Exception(msg)
