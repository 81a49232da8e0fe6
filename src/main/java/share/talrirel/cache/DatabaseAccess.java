/*
 * Supplies writable and readable SQLiteDatabase handles to the code that uses it.
 */
package share.talrirel.cache;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseAccess {
    SQLiteDatabase getWritableDatabase();

    SQLiteDatabase getReadableDatabase();
}
