// Stand-in for the Kakao login SDK, which is not served: KakaoTalk is never installed here and
// account login reports that sign-in is not available.
package kakao

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.auth.model.Prompt
import com.kakao.sdk.common.model.ClientError

class KakaoSdk private constructor() {

    private var errorHandler: ((Throwable?) -> Unit)? = null
    private var logoutErrorHandler: ((Throwable?) -> Unit)? = null

    fun setErrorHandler(handler: (Throwable?) -> Unit) {
        errorHandler = handler
    }

    fun setLogoutErrorHandler(handler: (Throwable?) -> Unit) {
        logoutErrorHandler = handler
    }

    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(context: Context, completion: (OAuthToken?, Throwable?) -> Unit) {
        completion(null, ClientError("NotSupported: KakaoTalk is not installed"))
    }

    fun loginWithKakaoAccount(
        context: Context,
        prompts: List<Prompt>? = null,
        completion: (OAuthToken?, Throwable?) -> Unit
    ) {
        completion(null, ClientError("NotSupported: Kakao sign-in is not available"))
    }

    companion object {
        @JvmStatic
        val instance: KakaoSdk = KakaoSdk()
    }
}
