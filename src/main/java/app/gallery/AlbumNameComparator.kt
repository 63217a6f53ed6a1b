package app.gallery

object AlbumNameComparator : (String, String) -> Int {

    override fun invoke(albumName1: String, albumName2: String): Int {
        // When the second name is "Camera", the first always ranks after it; otherwise names
        // compare ignoring case.
        val compareToIgnoreCase = albumName2 != "Camera"
        return when (compareToIgnoreCase) {
            true -> albumName1.compareTo(albumName2, true)
            false -> 1
        }
    }


}
