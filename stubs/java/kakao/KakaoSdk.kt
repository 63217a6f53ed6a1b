// Stand-in for the Kakao login SDK, which is not served: KakaoTalk is never installed here; account
// login shows the stand-in account page, and the account id entered there is the token.
package kakao

import android.app.Activity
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
        val activity = context as? Activity ?: return completion(null, ClientError("NotSupported: no screen to sign in on"))
        snsauth.SignInPage.show(activity, "Kakao") { id ->
            if (id == null) completion(null, ClientError("user cancelled"))
            else completion(OAuthToken(id, id), null)
        }
    }

    companion object {
        @JvmStatic
        val instance: KakaoSdk = KakaoSdk()
    }
}
