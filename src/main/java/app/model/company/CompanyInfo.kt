/*
 * Holds company details read by Gson. Each property maps to the key of the same name, and it keeps
 * its empty-string default when that key is absent from the JSON.
 */
package app.model.company

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The company details of the CDN file /app/company/company.json. */
class CompanyInfo {
    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("company")
    var company: String = ""

    @Expose
    @SerializedName("ceo")
    var ceo: String = ""

    @Expose
    @SerializedName("address")
    var address: String = ""

    @Expose
    @SerializedName("bizNumber")
    var bizNumber: String = ""

    @Expose
    @SerializedName("email")
    var email: String = ""
}
