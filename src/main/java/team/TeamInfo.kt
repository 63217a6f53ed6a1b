package team

import model.BaseModel
import app.typedata.TypeData

/**
 * Model for basic team info
 *
 * @see TeamDetail
 */
open class TeamInfo : BaseModel() {

    /** Team serial number */
    @je.a_2
    @je.c_2("teamSeq")
    var teamSeq: Int = -1
        /**
         * Starts at -1 and stays there unless assigned. The private setter also keeps subclasses
         * such as TeamDetail from assigning it.
         */
        private set

    /** Sports Code Value */
    @je.a_2
    @je.c_2("welriTiaValue")
    var welriTiaValue: String = ""
        /**
         * Readable from outside, while the matching welriTiaName stays fully private.
         */
        private set

    /** Sports Code Name */
    @je.a_2
    @je.c_2("welriTiaName")
    private var welriTiaName: String = ""

    /** League Code Value */
    @je.a_2
    @je.c_2("leagueCodeValue")
    private var leagueCodeValue: String = ""

    /** League Code Name */
    @je.a_2
    @je.c_2("leagueCodeName")
    var leagueCodeName: String = ""
        /**
         * Readable from outside, while the matching leagueCodeValue stays fully private.
         */
        private set

    /** Team name */
    @je.a_2
    @je.c_2("name")
    var name: String = ""
        /**
         * Defaults to an empty string, and callers can read it but not change it.
         */
        private set

    /** Full team name */
    @je.a_2
    @je.c_2("fullName")
    var fullName: String = ""
        /**
         * Read-only to callers, like name. The two are separate fields and never derived from each
         * other.
         */
        private set

    /** Team status */
    @je.a_2
    @je.c_2("status")
    private var status: TypeData = TypeData()

    /** Team color */
    @je.a_2
    @je.c_2("teamColor")
    private var teamColor: String = ""

    /** Head coach */
    @je.a_2
    @je.c_2("headCoach")
    private var headCoach: String = ""

    /** Stadium */
    @je.a_2
    @je.c_2("stadium")
    private var stadium: String = ""

    /** Meta image URL */
    @je.a_2
    @je.c_2("metaImageUrl")
    private var metaImageUrl: String = ""

    /** Homepage URL */
    @je.a_2
    @je.c_2("homepage")
    private var homepage: String = ""

    /** Facebook URL */
    @je.a_2
    @je.c_2("facebook")
    private var facebook: String = ""

    /** Instagram URL */
    @je.a_2
    @je.c_2("instagram")
    private var instagram: String = ""

    /** Youtube URL */
    @je.a_2
    @je.c_2("youtube")
    private var youtube: String = ""

    /** Blog URL */
    @je.a_2
    @je.c_2("blog")
    private var blog: String = ""

    /** Twitter URL */
    @je.a_2
    @je.c_2("twitter")
    private var twitter: String = ""

    /** Team description */
    @je.a_2
    @je.c_2("description")
    private var description: String = ""
}
