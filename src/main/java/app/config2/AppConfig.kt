/*
 * Holds an app configuration read from JSON by Gson, with each field bound to its key through
 * SerializedName and Expose. Every field starts from a default that stays in place when its key is
 * missing. The private fields are read through getter methods, while items and info are public
 * properties. The getters return the stored objects themselves, so a caller that changes a
 * returned list also changes this config.
 */
package app.config2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import agreement.Agreement
import home.HomeItem

class AppConfig {
    @SerializedName("version")
    @Expose
    private var version: Int = 0

    @SerializedName("updateRequired")
    @Expose
    private var updateRequired: Boolean = false

    @SerializedName("login")
    @Expose
    private var login: Boolean = false

    @SerializedName("minReqAppVersion")
    @Expose
    private var minReqAppVersion: Int = -1

    @SerializedName("cdnDomain")
    @Expose
    private var cdnDomain:String = ""

    @SerializedName("envProfile")
    @Expose
    private var envProfile:String = ""

    @SerializedName("agreements")
    @Expose
    private var agreements: ArrayList<Agreement> = arrayListOf()

    @SerializedName("extraInfo")
    @Expose
    private var extraInfo: ExtraInfo = ExtraInfo()

    /** The home tabs, in tab order. */
    @SerializedName("items")
    @Expose
    val items: ArrayList<HomeItem> = arrayListOf()

    /** The league codes whose matches list the away team first. */
    @SerializedName("info")
    @Expose
    val info: LeagueCodeInfo = LeagueCodeInfo()

    /**
     * Nests the league codes one level deeper, so the JSON reads as "info": {"items": ["A", "B"]}
     * rather than as a plain array.
     */
    class LeagueCodeInfo {
        @SerializedName("items")
        @Expose
        val items: ArrayList<String> = arrayListOf()
    }

    fun getVersion(): Int {
        return this.version
    }

    fun isUpdateRequired(): Boolean {
        return this.updateRequired
    }

    fun getMinReqAppVersion(): Int {
        return this.minReqAppVersion
    }

    fun getCdnDomain(): String {
        return this.cdnDomain
    }

    fun getAgreements(): ArrayList<Agreement> {
        return this.agreements
    }

    fun getExtraInfo(): ExtraInfo {
        return this.extraInfo
    }
}
