/*
 * Holds twenty-three string parameters, each in one backing field that starts empty, and exposes
 * every field under two property names, a descriptive one and a numbered one, with extra getX or
 * setX functions for some of them. Every alias reads and writes the same field, so the last write
 * through any name wins: setting value4 to "video" and then contentType to "live" leaves
 * getContentType() returning "live". The @JvmName annotations move the properties' JVM accessors
 * off the conventional getX/setX names, which frees those names for the explicit functions. The
 * class is plain mutable state with no copying or validation.
 */
package app.ads.config

class ConfigValues {
    /**
     * The backing fields are declared in parameter order: november is value1, bravo is value2, and
     * so on down to mike as value23. Each is non-null and starts as an empty string, so a reader
     * can't tell an unset parameter from one set to empty.
     */
    var november: String = ""
    var bravo: String = ""
    var romeo: String = ""
    var lima: String = ""
    var charlie: String = ""
    var delta: String = ""
    var echo: String = ""
    var kilo: String = ""
    var foxtrot: String = ""
    var golf: String = ""
    var hotel: String = ""
    var india: String = ""
    var juliett: String = ""
    var sierra: String = ""
    var tango: String = ""
    var oscar: String = ""
    var quebec: String = ""
    var papa: String = ""
    var whiskey: String = ""
    var alpha: String = ""
    var victor: String = ""
    var uniform: String = ""
    var mike: String = ""

    // The analytics parameters stored in the fields above, in order: each has a name and a number
    // (value1..value23), and callers set them under either, as a property or with its setter.
    var loginChannel: String
        /**
         * Renaming both accessors to loginChannelValue gives Java callers an overloaded pair,
         * loginChannelValue() to read and loginChannelValue(String) to write, while Kotlin callers
         * keep property syntax; the same pattern repeats for every property below.
         */
        @JvmName("loginChannelValue") get() = november
        @JvmName("loginChannelValue") set(value) { november = value }
    var value1: String
        @JvmName("value1") get() = november
        @JvmName("value1") set(value) { november = value }
    /**
     * Because value1's setter is renamed to value1(String), this plain setter can take the name
     * setValue1 without a JVM signature clash; the other setValueN functions rely on the same
     * freed names.
     */
    fun setValue1(value: String) { november = value }
    var clickLocation: String
        @JvmName("clickLocationValue") get() = bravo
        @JvmName("clickLocationValue") set(value) { bravo = value }
    var value2: String
        @JvmName("value2") get() = bravo
        @JvmName("value2") set(value) { bravo = value }
    /**
     * Explicit getters exist only for some parameters; this one returns the same field as the
     * clickLocation and value2 properties.
     */
    fun getClickLocation(): String = bravo
    fun setClickLocation(value: String) { bravo = value }
    fun setValue2(value: String) { bravo = value }
    var registerChannel: String
        @JvmName("registerChannelValue") get() = romeo
        @JvmName("registerChannelValue") set(value) { romeo = value }
    var value3: String
        @JvmName("value3") get() = romeo
        @JvmName("value3") set(value) { romeo = value }
    fun setValue3(value: String) { romeo = value }
    var contentType: String
        @JvmName("contentTypeValue") get() = lima
        @JvmName("contentTypeValue") set(value) { lima = value }
    var value4: String
        @JvmName("value4") get() = lima
        @JvmName("value4") set(value) { lima = value }
    /**
     * contentType has a named getter, a named setter and setValue4, and all of them, like both
     * properties, touch lima.
     */
    fun getContentType(): String = lima
    fun setContentType(value: String) { lima = value }
    fun setValue4(value: String) { lima = value }
    var videoTitle: String
        @JvmName("videoTitleValue") get() = charlie
        @JvmName("videoTitleValue") set(value) { charlie = value }
    var value5: String
        @JvmName("value5") get() = charlie
        @JvmName("value5") set(value) { charlie = value }
    fun setValue5(value: String) { charlie = value }
    var clickUrl: String
        @JvmName("clickUrlValue") get() = delta
        @JvmName("clickUrlValue") set(value) { delta = value }
    var value6: String
        @JvmName("value6") get() = delta
        @JvmName("value6") set(value) { delta = value }
    fun setValue6(value: String) { delta = value }
    var contentCp: String
        @JvmName("contentCpValue") get() = echo
        @JvmName("contentCpValue") set(value) { echo = value }
    var value7: String
        @JvmName("value7") get() = echo
        @JvmName("value7") set(value) { echo = value }
    fun getContentCp(): String = echo
    fun setContentCp(value: String) { echo = value }
    fun setValue7(value: String) { echo = value }
    var contentName: String
        @JvmName("contentNameValue") get() = kilo
        @JvmName("contentNameValue") set(value) { kilo = value }
    var value8: String
        @JvmName("value8") get() = kilo
        @JvmName("value8") set(value) { kilo = value }
    /**
     * contentName has an explicit setter but no explicit getter, so reads go through the
     * contentName or value8 property.
     */
    fun setContentName(value: String) { kilo = value }
    fun setValue8(value: String) { kilo = value }
    var contentGroup: String
        @JvmName("contentGroupValue") get() = foxtrot
        @JvmName("contentGroupValue") set(value) { foxtrot = value }
    var value9: String
        @JvmName("value9") get() = foxtrot
        @JvmName("value9") set(value) { foxtrot = value }
    fun getContentGroup(): String = foxtrot
    fun setContentGroup(value: String) { foxtrot = value }
    fun setValue9(value: String) { foxtrot = value }
    var contentGroupLevel1: String
        @JvmName("contentGroupLevel1Value") get() = golf
        @JvmName("contentGroupLevel1Value") set(value) { golf = value }
    var value10: String
        @JvmName("value10") get() = golf
        @JvmName("value10") set(value) { golf = value }
    fun getContentGroupLevel1(): String = golf
    fun setContentGroupLevel1(value: String) { golf = value }
    /**
     * value10 is the only numbered parameter with an explicit getter; it returns golf, just like
     * the property, so getValue10() and value10 always agree.
     */
    fun getValue10(): String = golf
    fun setValue10(value: String) { golf = value }
    var contentGroupLevel2: String
        @JvmName("contentGroupLevel2Value") get() = hotel
        @JvmName("contentGroupLevel2Value") set(value) { hotel = value }
    var value11: String
        @JvmName("value11") get() = hotel
        @JvmName("value11") set(value) { hotel = value }
    fun getContentGroupLevel2(): String = hotel
    fun setContentGroupLevel2(value: String) { hotel = value }
    fun setValue11(value: String) { hotel = value }
    var contentGroupLevel3: String
        @JvmName("contentGroupLevel3Value") get() = india
        @JvmName("contentGroupLevel3Value") set(value) { india = value }
    var value12: String
        @JvmName("value12") get() = india
        @JvmName("value12") set(value) { india = value }
    fun getContentGroupLevel3(): String = india
    fun setContentGroupLevel3(value: String) { india = value }
    fun setValue12(value: String) { india = value }
    var contentGroupLevel4: String
        @JvmName("contentGroupLevel4Value") get() = juliett
        @JvmName("contentGroupLevel4Value") set(value) { juliett = value }
    var value13: String
        @JvmName("value13") get() = juliett
        @JvmName("value13") set(value) { juliett = value }
    fun getContentGroupLevel4(): String = juliett
    fun setContentGroupLevel4(value: String) { juliett = value }
    fun setValue13(value: String) { juliett = value }
    /**
     * searchTerm (value14) and searchType (value15) have no explicit get or set functions; callers
     * reach them only through the property aliases.
     */
    var searchTerm: String
        @JvmName("searchTermValue") get() = sierra
        @JvmName("searchTermValue") set(value) { sierra = value }
    var value14: String
        @JvmName("value14") get() = sierra
        @JvmName("value14") set(value) { sierra = value }
    var searchType: String
        @JvmName("searchTypeValue") get() = tango
        @JvmName("searchTypeValue") set(value) { tango = value }
    var value15: String
        @JvmName("value15") get() = tango
        @JvmName("value15") set(value) { tango = value }
    /**
     * mktEventName and mktEventType have named setters, while mktEventPeriod below has only
     * setValue18, so code that sets it by name must use the property.
     */
    var mktEventName: String
        @JvmName("mktEventNameValue") get() = oscar
        @JvmName("mktEventNameValue") set(value) { oscar = value }
    var value16: String
        @JvmName("value16") get() = oscar
        @JvmName("value16") set(value) { oscar = value }
    fun setMktEventName(value: String) { oscar = value }
    fun setValue16(value: String) { oscar = value }
    var mktEventType: String
        @JvmName("mktEventTypeValue") get() = quebec
        @JvmName("mktEventTypeValue") set(value) { quebec = value }
    var value17: String
        @JvmName("value17") get() = quebec
        @JvmName("value17") set(value) { quebec = value }
    fun setMktEventType(value: String) { quebec = value }
    fun setValue17(value: String) { quebec = value }
    var mktEventPeriod: String
        @JvmName("mktEventPeriodValue") get() = papa
        @JvmName("mktEventPeriodValue") set(value) { papa = value }
    var value18: String
        @JvmName("value18") get() = papa
        @JvmName("value18") set(value) { papa = value }
    fun setValue18(value: String) { papa = value }
    /**
     * viewedContentsName (value19), eventAction (value21) and videoContentsType (value23) have
     * only their two property aliases each.
     */
    var viewedContentsName: String
        @JvmName("viewedContentsNameValue") get() = whiskey
        @JvmName("viewedContentsNameValue") set(value) { whiskey = value }
    var value19: String
        @JvmName("value19") get() = whiskey
        @JvmName("value19") set(value) { whiskey = value }
    var clickText: String
        @JvmName("clickTextValue") get() = alpha
        @JvmName("clickTextValue") set(value) { alpha = value }
    var value20: String
        @JvmName("value20") get() = alpha
        @JvmName("value20") set(value) { alpha = value }
    /**
     * clickText and eventCategory have named setters but no numbered setValue function, the
     * reverse of mktEventPeriod.
     */
    fun setClickText(value: String) { alpha = value }
    var eventAction: String
        @JvmName("eventActionValue") get() = victor
        @JvmName("eventActionValue") set(value) { victor = value }
    var value21: String
        @JvmName("value21") get() = victor
        @JvmName("value21") set(value) { victor = value }
    var eventCategory: String
        @JvmName("eventCategoryValue") get() = uniform
        @JvmName("eventCategoryValue") set(value) { uniform = value }
    var value22: String
        @JvmName("value22") get() = uniform
        @JvmName("value22") set(value) { uniform = value }
    fun setEventCategory(value: String) { uniform = value }
    var videoContentsType: String
        @JvmName("videoContentsTypeValue") get() = mike
        @JvmName("videoContentsTypeValue") set(value) { mike = value }
    /**
     * value23 is the last numbered alias; a new parameter needs its own backing field plus both
     * property aliases to keep numbers aligned with declaration order.
     */
    var value23: String
        @JvmName("value23") get() = mike
        @JvmName("value23") set(value) { mike = value }
}
