package content

import api2.ApiResponse

class ContentResponse: ApiResponse() {

    /**
     * Starts as an empty ContentPage and cannot be reassigned outside this class.
     */
    @je.a_2
    @je.c_2("result")
    var result = ContentPage()
        private set
}
