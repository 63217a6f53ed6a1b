package sports

import je.a_2
import je.c_2

class WelriTia {
    @a_2
    @c_2("code")
    private var code: Int = 0

    @a_2
    @c_2("name")
    private var name: String = ""

    /**
     * Only welriTiaValue is exposed, while code and name stay private.
     */
    @a_2
    @c_2("welriTiaValue")
    var welriTiaValue: String = ""
        private set

}
