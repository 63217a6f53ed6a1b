package contents

import api2.ApiResponse
import app.contents.ContentsDetail
import app.typedata.TypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of the content reaction lookup: which content it is (contentId and its type), its detail
 * and the user's like.
 */
class ContentsResponse : ApiResponse() {
    @Expose
    @SerializedName("result")
    var result: ContentsResult = ContentsResult()
        private set

    class ContentsResult {
        @Expose
        @SerializedName("contentId")
        var contentId: Int = 0
            private set

        @Expose
        @SerializedName("contents")
        var contents: TypeData = TypeData()
            private set

        @Expose
        @SerializedName("detail")
        var detail: ContentsDetail = ContentsDetail()
            private set
    }
}
