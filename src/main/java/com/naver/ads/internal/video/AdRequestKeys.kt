/*
 * Holds the string constants used as ad request keys. Each key's value is its own name, except
 * RANDOM_LOWER, which is the lowercase "random". NO_VALUE holds "-1" instead of a name. Every
 * constant except NO_VALUE is gathered into KEYS, which keys exposes outside the module.
 */
package com.naver.ads.internal.video

object AdRequestKeys {
    const val DEVICEIP = "DEVICEIP"
    const val DEVICEUA = "DEVICEUA"
    const val IFA = "IFA"
    const val IFATYPE = "IFATYPE"
    const val LIMITADTRACKING = "LIMITADTRACKING"
    const val DOMAIN = "DOMAIN"
    const val CONTENTURI = "CONTENTURI"
    const val CONTENTID = "CONTENTID"
    const val MEDIAMIME = "MEDIAMIME"
    const val APPBUNDLE = "APPBUNDLE"
    const val PAGEURL = "PAGEURL"

    const val RANDOM = "RANDOM"
    /**
     * Same key as RANDOM in lowercase. Both spellings are in KEYS, so each is treated as a
     * separate key.
     */
    const val RANDOM_LOWER = "random"
    const val TIMESTAMP = "TIMESTAMP"
    const val PLAYERCAPABILITIES = "PLAYERCAPABILITIES"
    const val VASTVERSIONS = "VASTVERSIONS"
    const val TRANSACTIONID = "TRANSACTIONID"
    const val PLAYERSIZE = "PLAYERSIZE"
    const val PLACEMENTTYPE = "PLACEMENTTYPE"
    const val INVENTORYSTATE = "INVENTORYSTATE"
    const val SERVERUA = "SERVERUA"
    const val LATLONG = "LATLONG"
    const val GDPRCONSENT = "GDPRCONSENT"
    const val REGULATIONS = "REGULATIONS"
    const val CACHEBUSTING = "CACHEBUSTING"
    const val EXTENSIONS = "EXTENSIONS"
    const val OMIDPARTNER = "OMIDPARTNER"

    const val SERVERSIDE = "SERVERSIDE"

    const val VERIFICATIONVENDORS = "VERIFICATIONVENDORS"

    /**
     * This is the only constant left out of KEYS, so code that scans the list never treats it as a
     * key.
     */
    const val NO_VALUE = "-1"
    const val ADCOUNT = "ADCOUNT"
    const val ADSERVINGID = "ADSERVINGID"
    const val CLIENTUA = "CLIENTUA"
    const val APIFRAMEWORKS = "APIFRAMEWORKS"
    const val PLAYERSTATE = "PLAYERSTATE"
    const val ADPLAYHEAD = "ADPLAYHEAD"
    const val CONTENTPLAYHEAD = "CONTENTPLAYHEAD"
    const val MEDIAPLAYHEAD = "MEDIAPLAYHEAD"
    const val PODSEQUENCE = "PODSEQUENCE"
    const val BREAKPOSITION = "BREAKPOSITION"
    const val CLICKPOS = "CLICKPOS"
    const val CLICKTYPE = "CLICKTYPE"
    const val UNIVERSALADID = "UNIVERSALADID"

    const val REASON = "REASON"

    const val ERRORCODE = "ERRORCODE"

    const val ADTYPE = "ADTYPE"
    const val ASSETURI = "ASSETURI"
    const val ADCATEGORIES = "ADCATEGORIES"
    const val BLOCKEDADCATEGORIES = "BLOCKEDADCATEGORIES"
    const val BREAKMAXADLENGTH = "BREAKMAXADLENGTH"
    const val BREAKMAXADS = "BREAKMAXADS"
    const val BREAKMAXDURATION = "BREAKMAXDURATION"
    const val BREAKMINADLENGTH = "BREAKMINADLENGTH"
    const val BREAKMINDURATION = "BREAKMINDURATION"

    /**
     * Built once, when the object is first used. The order is alphabetical up to
     * VERIFICATIONVENDORS, and REASON and ERRORCODE come last. Any new constant meant to be a key
     * must also be added here, or anything iterating the list will miss it.
     */
    internal val KEYS: List<String> = listOf(
        ADCATEGORIES, ADCOUNT, ADPLAYHEAD, ADSERVINGID, ADTYPE, APIFRAMEWORKS, APPBUNDLE, ASSETURI,
        BLOCKEDADCATEGORIES, BREAKMAXADLENGTH, BREAKMAXADS, BREAKMAXDURATION, BREAKMINADLENGTH, BREAKMINDURATION,
        BREAKPOSITION, CACHEBUSTING, CLICKPOS, CLICKTYPE,
        CLIENTUA, CONTENTID, CONTENTPLAYHEAD, CONTENTURI, DEVICEIP, DEVICEUA, DOMAIN,
        EXTENSIONS, GDPRCONSENT, IFA, IFATYPE, INVENTORYSTATE, LATLONG, LIMITADTRACKING,
        MEDIAMIME, MEDIAPLAYHEAD, OMIDPARTNER, PAGEURL, PLACEMENTTYPE, PLAYERCAPABILITIES, PLAYERSIZE,
        PLAYERSTATE, PODSEQUENCE, RANDOM, RANDOM_LOWER, REGULATIONS, SERVERSIDE, SERVERUA, TIMESTAMP, TRANSACTIONID,
        UNIVERSALADID, VASTVERSIONS, VERIFICATIONVENDORS, REASON, ERRORCODE
    )

    /**
     * Returns the same KEYS instance on every call, not a copy. Callers outside the module
     * therefore see exactly the internal list.
     */
    val keys: List<String>
        get() = KEYS
}
