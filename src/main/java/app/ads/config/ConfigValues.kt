package app.ads.config

/**
 * Plain holder of string settings; every field starts empty and is set individually after
 * construction.
 */
class ConfigValues {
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
}
