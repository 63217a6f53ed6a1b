/*
 * Wraps the agreements JSON array for Gson, starting as an empty list. The getter is renamed on
 * the JVM so it does not clash with the explicit getAgreements().
 */
package agreement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AgreementList {

    @Expose
    @SerializedName("agreements")
    @get:JvmName("agreementsValue")
    var agreements : ArrayList<Agreement> = ArrayList()

    fun getAgreements():ArrayList<Agreement>{
        return agreements
    }

}
