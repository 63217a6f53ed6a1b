/*
 * Gson model of one page body: paging parameters under page and a LeagueSection under
 * vodThemeContents, both starting as default-constructed instances.
 */
package page.model

import app.league.LeagueSection
import app.paging.PageParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageContents
{
    @Expose
    @SerializedName("page")
    var page : PageParams = PageParams()

    @Expose
    @SerializedName("vodThemeContents")
    var vodThemeContents : LeagueSection = LeagueSection()
}
