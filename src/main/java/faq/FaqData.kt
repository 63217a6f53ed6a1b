package faq

import model.BaseModel
import je.a_2
import je.c_2
import app.typedata.TypeData

class FaqData :  BaseModel(){

    init {
        // Every instance sets its type to 2003 at construction, before any field is assigned.
        super.setType(2003)
    }

    @a_2
    @c_2("faqType")
    private var faqType : TypeData = TypeData()

    @a_2
    @c_2("faqSubject")
    var faqSubject : String = ""

}
