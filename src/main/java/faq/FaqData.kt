/*
 * FAQ entry model that tags itself with type 2003 through BaseModel when constructed, and holds a
 * sequence number, a subject and a private faq type.
 */
package faq

import model.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.typedata.TypeData

class FaqData :  BaseModel(){

    init {
        super.setType(2003)
    }

    @Expose
    @SerializedName("faqType")
    private var faqType : TypeData = TypeData()

    @Expose
    @SerializedName("seq")
    var seq : Int = 0

    @Expose
    @SerializedName("faqSubject")
    var faqSubject : String = ""

}
