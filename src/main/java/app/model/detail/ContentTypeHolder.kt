/*
 * Gson model pairing two TypeData values, read from the JSON keys vodType and contentsType.
 */
package app.model.detail

import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentTypeHolder
{
    @Expose
    @SerializedName("vodType")
    var vodType = TypeData()

    @Expose
    @SerializedName("contentsType")
    var contentsType = TypeData()
}
