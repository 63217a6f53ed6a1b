/*
 * Groups the enum values used as ad playlist request parameters. Each enum except ServerType
 * carries its wire value in value, which is a String everywhere except Rsm, where it is the Int 0
 * or 1.
 */
package kr.co.fensatra.ad.playersdk.api.data

object UplusAdsPlaylistParam {
    /**
     * Carries no value, unlike the other enums, so code using it must rely on the constant itself.
     */
    enum class ServerType {
        PRD,        //상용
        STG,
        DEV         //개발
    }

    /**
     * These values end in a hyphen, unlike the values of every other enum here.
     */
    enum class PlayType(val value: String) {
        VOD("VL-"),
        LIVE("VH-1-"),
    }

    enum class Ppv(val value: String) {
        FOD("n"),
        PPV("y"),
        SVOD("s"),
    }

    enum class Rsm(val value: Int) {
        N(0),
        Y(1),
    }

    enum class Pl(val value: String) {
        TV_ALL("01"),   //전체이용가
        TV_7("02"),     //7세이상
        TV_12("03"),    //12세이상
        TV_15("04"),    //15세이상
        TV_19("05"),    //19세이상
        TV_X("06"),     //청소년 유해
    }

    enum class NetType(val value: String) {
        TYPE_3G("3G"),
        TYPE_4G("4G"),
        TYPE_5G("5G"),
        TYPE_WIFI("WIFI"),
        TYPE_ETC("ETC"),
    }

    enum class Carrier(val value: String) {
        UPLUS("L"),
        SKT("S"),
        KT("K"),
        ETC("E"),
    }

}
