package app.weather

import app.res.DrawableRes
import com.fensatra.gartevex.application.GartevexApplication

/**
 * 날씨 아이콘 리소스와 이름 관리 클래스
 */
class WeatherIcons {
    /**
     * Both maps are built once, on first use of the companion, so names are resolved only at that
     * moment.
     */
    companion object {
        // 날씨 아이콘 이미지 리소스 맵
        private val weatherIconRes = hashMapOf<Int, Int>(
            1 to DrawableRes.icon_16_sun,
            2 to DrawableRes.icon_16_cloud,
            3 to DrawableRes.icon_16_many_cloud,
            4 to DrawableRes.icon_16_rain,
            5 to DrawableRes.icon_16_snow,
            6 to DrawableRes.icon_16_fog,
            7 to DrawableRes.icon_16_dust
        )

        // 날씨 아이콘 이름
        private val weatherNames = hashMapOf<Int, String>(
            1 to GartevexApplication.getInstance().getStringResourceByName("weather_sunny"),
            2 to GartevexApplication.getInstance()
                .getStringResourceByName("weather_cloud_little"),
            3 to GartevexApplication.getInstance()
                .getStringResourceByName("weather_cloud_big"),
            4 to GartevexApplication.getInstance().getStringResourceByName("weather_cloud_rain"),
            5 to GartevexApplication.getInstance().getStringResourceByName("weather_cloud_snow"),
            6 to GartevexApplication.getInstance().getStringResourceByName("weather_cloud_fog"),
            7 to GartevexApplication.getInstance().getStringResourceByName("weather_cloud_dust")
        )

        /**
         * 날씨 타입에 해당하는 아이콘 리소스 ID 반환
         * @param weatherType 날씨 타입 Int값 (1~7)
         * @return 날씨 아이콘 이미지 리소스 ID (해당하는 날씨가 없는 경우 기본 날씨 아이콘 반환)
         */
        fun getWeatherIconResource(weatherType: Int): Int {
            // Any type outside 1..7, including 0 or negatives, gets the sun icon, e.g.
            // getWeatherIconResource(8) returns icon_16_sun.
            return weatherIconRes[weatherType] ?: DrawableRes.icon_16_sun
        }

        /**
         * 날씨 타입에 해당하는 이름 반환
         * @param weatherType 날씨 타입 Int값 (1~7)
         * @return 날씨 이름 문자열 (해당하는 날씨가 없는 경우 기본 날씨 이름 문자열 반환)
         */
        fun getWeatherName(weatherType: Int): String {
            // Falls back to the sunny name so name and icon stay paired for unknown types.
            return weatherNames[weatherType] ?: GartevexApplication.getInstance()
                .getStringResourceByName("weather_sunny")
        }
    }
}
