/*
 * Groups the storage and time services built from the application context; each is created lazily
 * on first access and reused afterwards. The config store reads through the database components,
 * so touching it first also builds those.
 */
package io.bidmachine.analytics.internal.storage

import android.content.Context
import io.bidmachine.util.time.SystemTimeManagerInstance
import io.bidmachine.util.time.TimeManagerInstance

internal class StorageComponents(
    context: Context,
) {

    val appContext: Context = context.applicationContext

    val dataStorage: DatabaseComponents by lazy {
        DatabaseComponents(appContext)
    }

    val settingsStore: SettingsStore by lazy {
        SettingsStore(appContext)
    }

    val configStore: ConfigStore by lazy {
        ConfigStore(dataStorage.configStoreReader)
    }

    val timeManager: TimeManagerInstance by lazy {
        SystemTimeManagerFactory.create()
    }

    private object SystemTimeManagerFactory {
        fun create(): SystemTimeManagerInstance = SystemTimeManagerInstance()
    }
}
