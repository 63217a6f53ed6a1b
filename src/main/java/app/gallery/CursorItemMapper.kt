/*
 * Maps the cursor's current row to a MediaItem through MediaQueryHelper, using the column set
 * given at construction.
 */
package app.gallery

import android.database.Cursor
import model.MediaItem

private class CursorItemMapper(private val columns : MediaQueryHelper.MediaQueryLoader.MediaQueryColumns) : (Cursor) -> MediaItem {
    override fun invoke(cursor: Cursor): MediaItem {
        return MediaQueryHelper.createMediaItem(cursor, columns)
    }

}
