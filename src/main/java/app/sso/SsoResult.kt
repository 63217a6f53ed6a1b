package app.sso

import je.a_2
import je.c_2

class SsoResult {
    /**
     * Non-null, and starts as an empty string rather than null.
     */
    @a_2
    @c_2("ssoToken")
    var ssoToken: String = ""
}
