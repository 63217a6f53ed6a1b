package team

import model.BaseModel
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Model for basic team info
 *
 * @see TeamDetail
 */
open class TeamInfo : BaseModel() {

    /** Team serial number */
    @Expose
    @SerializedName("teamSeq")
    var teamSeq: Int = -1
        /**
         * Starts at -1 and stays there unless assigned. The private setter also keeps subclasses
         * such as TeamDetail from assigning it.
         */
        private set

    /** Sports Code Value */
    @Expose
    @SerializedName("welriTiaValue")
    var welriTiaValue: String = ""
        /**
         * Readable from outside, while the matching welriTiaName stays fully private.
         */
        private set

    /** Sports Code Name */
    @Expose
    @SerializedName("welriTiaName")
    private var welriTiaName: String = ""

    /** League Code Value */
    @Expose
    @SerializedName("leagueCodeValue")
    private var leagueCodeValue: String = ""

    /** League Code Name */
    @Expose
    @SerializedName("leagueCodeName")
    var leagueCodeName: String = ""
        /**
         * Readable from outside, while the matching leagueCodeValue stays fully private.
         */
        private set

    /** Team name */
    @Expose
    @SerializedName("name")
    var name: String = ""
        /**
         * Defaults to an empty string, and callers can read it but not change it.
         */
        private set

    /** Full team name */
    @Expose
    @SerializedName("fullName")
    var fullName: String = ""
        /**
         * Read-only to callers, like name. The two are separate fields and never derived from each
         * other.
         */
        private set

    /** Team status */
    @Expose
    @SerializedName("status")
    private var status: TypeData = TypeData()

    /** Team color */
    @Expose
    @SerializedName("teamColor")
    private var teamColor: String = ""

    /** Head coach */
    @Expose
    @SerializedName("headCoach")
    private var headCoach: String = ""

    /** Stadium */
    @Expose
    @SerializedName("stadium")
    private var stadium: String = ""

    /** Meta image URL */
    @Expose
    @SerializedName("metaImageUrl")
    private var metaImageUrl: String = ""

    /** Homepage URL */
    @Expose
    @SerializedName("homepage")
    private var homepage: String = ""

    /** Facebook URL */
    @Expose
    @SerializedName("facebook")
    private var facebook: String = ""

    /** Instagram URL */
    @Expose
    @SerializedName("instagram")
    private var instagram: String = ""

    /** Youtube URL */
    @Expose
    @SerializedName("youtube")
    private var youtube: String = ""

    /** Blog URL */
    @Expose
    @SerializedName("blog")
    private var blog: String = ""

    /** Twitter URL */
    @Expose
    @SerializedName("twitter")
    private var twitter: String = ""

    /** Team description */
    @Expose
    @SerializedName("description")
    private var description: String = ""
}
