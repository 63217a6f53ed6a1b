package user.restriction

import app.restriction.RestrictionInfo

class UserRestriction {
    /**
     * Maps the JSON key "isRestrictionUser" to restrictionUser; defaults to false.
     */
    @je.a_2
    @je.c_2("isRestrictionUser")
    var restrictionUser = false

    @je.a_2
    @je.c_2("restriction")
    var restriction = RestrictionInfo()
}
