/*
 * Holds whether the user is restricted and the restriction details, both read from JSON, with
 * non-null defaults.
 */
package user.restriction

import app.restriction.RestrictionInfo

class UserRestriction {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("isRestrictionUser")
    var restrictionUser = false

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("restriction")
    var restriction = RestrictionInfo()
}
