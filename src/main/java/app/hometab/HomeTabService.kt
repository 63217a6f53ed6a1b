package app.hometab

import gb0.Response
import kb0.GET
import kb0.Path
import y40.u_2

interface HomeTabService {

    /**
     * tabVersion fills {version}; for example, 3 requests /app/hometab/android_tab_info_3.json.
     */
    @GET("/app/hometab/android_tab_info_{version}.json")
    fun getHomeTabInfo(
        @Path("version") tabVersion: Int
    ): u_2<Response<String>>
}
