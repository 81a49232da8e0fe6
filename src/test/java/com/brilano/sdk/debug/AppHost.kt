package com.brilano.sdk.debug

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Does what Android does at process start and Robolectric leaves out: creates the manifest's providers. */
object AppHost {
    fun start(): Application {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        return app
    }
}
