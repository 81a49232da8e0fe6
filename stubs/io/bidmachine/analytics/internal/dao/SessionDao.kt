// Stand-in for the ad SDK's analytics session DAO: the log DAO over the analytics database (nothing here logs a session).
package io.bidmachine.analytics.internal.dao

import android.database.sqlite.SQLiteDatabase

class SessionDao(db: SQLiteDatabase) : LogDao
