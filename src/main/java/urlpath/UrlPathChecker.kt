package urlpath

/**
 * Recognizes the site's page addresses (a path, or a whole URL): /{sport}/news/{seq},
 * /{sport}/game/{seq}, /{sport}/vod/{seq}, the video list /{sport}/vod, /{sport}/team/{seq}, a
 * league's /{sport}/record or /{sport}/schedule, /notice/{seq} and /faq/{seq}.
 */
object UrlPathChecker {
    private fun path(urlOrPath: String): String {
        val noQuery = urlOrPath.substringBefore('?').substringBefore('#')
        val schemeEnd = noQuery.indexOf("://")
        return if (schemeEnd >= 0) "/" + noQuery.substring(schemeEnd + 3).substringAfter('/', "") else noQuery
    }

    private fun matches(urlOrPath: String, regex: Regex) = regex.containsMatchIn(path(urlOrPath).trimEnd('/'))

    @JvmStatic fun isNewsPath(url: String) = matches(url, Regex("/news/\\d+$"))
    @JvmStatic fun isMatchPath(url: String) = matches(url, Regex("/game/\\d+$"))
    @JvmStatic fun isVideoDetailPath(url: String) = matches(url, Regex("/vod/\\d+$"))
    @JvmStatic fun isVideoListPath(url: String) = matches(url, Regex("^/[^/]+/vod$"))
    @JvmStatic fun isTeamPath(url: String) = matches(url, Regex("/team/\\d+$"))
    @JvmStatic fun isLeaguePath(url: String) = matches(url, Regex("^/[^/]+/(record|schedule)$"))
    @JvmStatic fun isNoticePath(url: String) = matches(url, Regex("^/notice/\\d+$"))
    @JvmStatic fun isFaqPath(url: String) = matches(url, Regex("^/faq/\\d+$"))

    /** The number that ends the path, or -1. */
    @JvmStatic
    fun getSeq(urlOrPath: String): Int {
        return path(urlOrPath).trimEnd('/').substringAfterLast('/').toIntOrNull() ?: -1
    }
}
