package app.content

import faq.FaqData
import je.a_2
import je.c_2

/**
 * content starts as a new FaqData, so it is never null.
 */
class ContentResult {
    @a_2
    @c_2("content")
    var content: FaqData = FaqData()
}
