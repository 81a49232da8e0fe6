// Stand-in for the ad SDK's analytics settings store (a type only: nothing here reads or writes a setting).
package io.bidmachine.analytics.internal.storage

import android.content.Context

class SettingsStore(context: Context)
