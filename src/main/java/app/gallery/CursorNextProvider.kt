/*
 * Each call advances the cursor, yielding it while rows remain, then null.
 */
package app.gallery

import android.database.Cursor

private class CursorNextProvider(private val cursor: Cursor) : () -> Cursor? {
    override fun invoke(): Cursor? {
        return if (cursor.moveToNext()) cursor else null
    }
}
