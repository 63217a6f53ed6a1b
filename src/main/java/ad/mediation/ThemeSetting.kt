package ad.mediation

/**
 * Theme 설정 값
 */
sealed interface ThemeSetting {
    /**
     * 테마종류
     *
     * @return AdTheme
     */
    fun resolve(): AdTheme

    /**
     * An unknown or null key gives AdTheme.SYSTEM.
     */
    companion object {
        @JvmStatic
        fun parse(key: String?): ThemeSetting {
            return AdTheme.findByKey(key) ?: AdTheme.SYSTEM
        }
    }
}
