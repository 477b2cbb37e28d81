package com.pi.ioc.servicecontainer

/**
 * App-wide registry of services by type: the application registers each implementation at start,
 * and screens look it up by the type they use.
 */
object ServiceContainer {

    private val services = mutableMapOf<Class<*>, Any>()

    /**
     * A later registration of the same type replaces the earlier one.
     */
    fun <T : Any> register(type: Class<T>, service: T) {
        services[type] = service
    }

    fun <T : Any> get(type: Class<T>): T =
        type.cast(services[type] ?: throw IllegalStateException("No service registered for ${type.name}"))
}
