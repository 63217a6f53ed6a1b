package video.ads.render

/** The MIME types of the media files the ad players can play; a rendering option may narrow them. */
enum class CreativeExtension(val value: String) {
    VIDEO_MP4("video/mp4"),
    VIDEO_WEBM("video/webm"),
    VIDEO_3GPP("video/3gpp"),
    APPLICATION_X_MPEGURL("application/x-mpegURL"),
}
