// Stand-in for the ad SDK's service registry: the two work scopes and the services its callers resolve.
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ActivityTracker
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.LogDiagnosticEvent
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

data class ServiceKey(val name: String = "", val instanceClass: KClass<*>)

class ServicesRegistry(private val services: Map<ServiceKey, Lazy<Any>>) {
    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T =
        (services[key] ?: throw IllegalStateException("No service registered for $key")).value as T
}

object ServiceProvider {
    private val services by lazy {
        // This stub registers just these six services, far fewer than the SDK's own registry.
        ServicesRegistry(
            mapOf(
                ServiceKey("load_scope", CoroutineScope::class) to lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) },
                ServiceKey("show_scope", CoroutineScope::class) to lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) },
                ServiceKey(instanceClass = CurrentActivityDataSource::class) to lazy { ActivityTracker() },
                ServiceKey(instanceClass = SendDiagnosticEvent::class) to lazy { LogDiagnosticEvent() },
                ServiceKey(instanceClass = SessionRepository::class) to lazy { SessionRepository() },
                ServiceKey(instanceClass = SafeCallbackInvoke::class) to lazy { SafeCallbackInvoke() },
            ),
        )
    }

    @JvmStatic
    fun getRegistry(): ServicesRegistry = services
}
