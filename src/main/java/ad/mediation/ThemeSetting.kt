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
    fun getTheme(): AdTheme

    /**
     * Parsing is left to AdTheme.fromKey, including what a null key yields.
     */
    companion object {
        @JvmStatic
        fun parse(key: String?): ThemeSetting {
            return AdTheme.fromKey(key)
        }
    }
}
