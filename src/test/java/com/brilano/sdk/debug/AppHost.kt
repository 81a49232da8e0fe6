/*
 * Resets two private static flags of ATSDK by reflection. It then builds and creates every content
 * provider the package manager lists for the app, and returns the application.
 */
package com.brilano.sdk.debug

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import com.brilano.sdk.core.api.ATSDK
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Does what Android does at process start and Robolectric leaves out: creates the manifest's providers. The ad SDK
 * stand-in's record of loaded ads and pre-initialised networks starts empty, as in a new process.
 */
object AppHost {
    fun start(): Application {
        listOf("haveLoadAd", "havePreInitNetwork").forEach {
            // A null receiver addresses the static fields, which are set on the class itself.
            ATSDK::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(null, false)
        }
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // providers is null when the manifest declares none, and then nothing is created.
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        return app
    }
}
