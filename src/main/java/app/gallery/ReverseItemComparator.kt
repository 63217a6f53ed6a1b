package app.gallery

import model.MediaItem

class ReverseItemComparator<T> : Comparator<MediaItem> {
    override fun compare(p0: MediaItem, p1: MediaItem): Int {
        // Arguments are swapped, so items sort by sortKey descending.
        return compareValues(p1.sortKey, p0.sortKey)
    }
}
