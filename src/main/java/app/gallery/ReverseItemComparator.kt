/*
 * Orders MediaItems by sortKey, largest first, by swapping the arguments to compareValues.
 */
package app.gallery

import model.MediaItem

class ReverseItemComparator<T> : Comparator<MediaItem> {
    override fun compare(first: MediaItem, second: MediaItem): Int {
        return compareValues(second.sortKey, first.sortKey)
    }
}
