package app.shared

/**
 * The sign-in services. code (also num) is the number the server uses for the service, value the
 * same number as text (kept as "last_used_snstype" and sent as the snsType path segment), key the
 * service's name.
 */
enum class SnsType(val code: Int, val key: String) {
    GOOGLE(1, "google"),
    KAKAO(2, "kakao"),
    NAVER(3, "naver"),
    APPLE(4, "apple");

    val num: Int get() = code

    val value: String get() = code.toString()
}
