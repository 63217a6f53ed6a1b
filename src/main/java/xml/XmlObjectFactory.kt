package xml

import org.xmlpull.v1.XmlPullParser

/** Builds one VAST/VMAP model object from the element the parser stands on. */
interface XmlObjectFactory<T> : XmlElementParser {
    fun createFromXmlPullParser(parser: XmlPullParser): T
}
