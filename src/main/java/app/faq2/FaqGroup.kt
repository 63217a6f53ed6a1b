/*
 * Holds one titled FAQ group: its view type, FAQ entries, a note and paging parameters.
 */
package app.faq2

import app.paging.PageParams
import faq.FaqData

class FaqGroup(
    val viewType: Int,
    faqTitle: String
) {
    val title = faqTitle
    val items = arrayListOf<FaqData>()
    var note: String = ""
    val expansion = PageParams()
}
