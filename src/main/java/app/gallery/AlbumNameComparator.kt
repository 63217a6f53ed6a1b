package app.gallery

object AlbumNameComparator : (String, String) -> Int {

    override fun invoke(albumName1: String, albumName2: String): Int {
        // When either name is "Camera", that name always ranks first; otherwise names
        // compare ignoring case.
        val compareToIgnoreCase = albumName1 != "Camera" && albumName2 != "Camera"
        return when (compareToIgnoreCase) {
            true -> albumName1.compareTo(albumName2, true)
            false -> when {
                albumName1 == albumName2 -> 0
                albumName1 == "Camera" -> -1
                else -> 1
            }
        }
    }


}
