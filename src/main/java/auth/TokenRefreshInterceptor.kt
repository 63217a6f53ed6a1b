/*
 * Retries an HTTP call after getting extra consent when the server rejects it for insufficient
 * scope. The first response is buffered so its body can be parsed and still returned. A failed one
 * is decoded with Gson into an ApiError. On InsufficientScope the thread blocks on a latch while
 * three async SDK callbacks run in turn: requestToken, then authorizeWithKakaoAccount with the
 * required scopes, then loginWithCode. A token from that flow lets the request go out once more;
 * other responses pass through unchanged, and flow errors become TokenRefreshException.
 */
package auth

import appcontext.ContextInfoHolder
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import com.kakao.sdk.common.model.ApplicationContextInfo
import exception.TokenRefreshException
import java.util.concurrent.CountDownLatch
import com.google.gson.Gson
import login.AuthApi
import login.AuthClient
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

// 추가 동의가 필요한 응답을 받으면 재인가 후 요청을 다시 보내는 인터셉터
internal class TokenRefreshInterceptor(
    private val contextInfo: ApplicationContextInfo = ContextInfoHolder.get()
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // 1. 최초 API 호출
        val response1 = chain.proceed(chain.request())

        // 2. 기존 response body를 문자열로 변환 후 다시 응답 객체를 생성하도록 함
        val body = response1.body
        // string() reads and closes the one-shot body stream, so the response is rebuilt below
        // around a new body made from the same text; otherwise the caller would receive an already
        // consumed body.
        val bodyString = body?.string()
        val response = response1.newBuilder()
                .body(bodyString?.let {
                    it.toResponseBody(body?.contentType())
                })
                .build()
        // 3. json 결과 추출
        val result = bodyString?.let {
            it.toResponseBody(body?.contentType())
        }
        // 4. 응답 결과 분석
        if (!response.isSuccessful) {
            // 5. API 실패 처리
            bodyString?.let {
                // 6. 기본 정보가 담긴 errorResponse 추출
                Gson().fromJson(it, ApiErrorResponse::class.java)
            }?.let { errorResponse ->
                // 6. sub code 확인을 위해 errorCause로 변환
                Gson().fromJson(errorResponse.d().toString(), ApiErrorCause::class.java)
                    ?.let { ApiError(response.code, it, errorResponse) }
            }?.let { apiError ->
                val requiredScopes = apiError.d().f()
                // 7. InsufficientScope 인지 확인
                if (apiError.c() == ApiErrorCause.InsufficientScope) {
                    // An InsufficientScope error with no required scopes gives nothing to ask
                    // consent for, so it fails at once with an Unknown cause and the message
                    // "requiredScopes not exist", carrying over the original requiredScopes and
                    // allowedScopes values.
                    if (requiredScopes.isNullOrEmpty()) {
                        val exception = TokenRefreshException(
                            ApiError(
                                apiError.e(),
                                ApiErrorCause.Unknown,
                                ApiErrorResponse(
                                    ApiErrorCause.Unknown.b(),
                                    "requiredScopes not exist",
                                    requiredScopes = apiError.d().f(),
                                    allowedScopes = apiError.d().c(),
                                )
                            )
                        )
                        throw exception
                    }
                    // 3. 인가 코드 취득
                    var token: OAuthToken? = null
                    var throwable: Throwable? = null
                    // Count of one: every path through the nested callbacks ends in a single
                    // countDown, either an early error return or the final loginWithCode callback,
                    // and that releases the await below.
                    val latch = CountDownLatch(1)
                    AuthClient.instance.requestToken { authCode, error ->
                        if (error != null) {
                            // These captured vars are written on the callback thread and read
                            // after await; CountDownLatch makes writes before countDown visible to
                            // the thread returning from await.
                            throwable = error
                            latch.countDown()
                            return@requestToken
                        }
                        // 4. 재로그인 처리
                        val state = AuthApi.generateState()
                        AuthApi.instance.authorizeWithKakaoAccount(
                            contextInfo.g(),
                            scopes = requiredScopes,
                            code = authCode,
                            state = state,
                        ) { code, error ->
                            if (error != null) {
                                throwable = error
                                latch.countDown()
                                return@authorizeWithKakaoAccount
                            }
                            // 5. 토큰 취득
                            AuthClient.instance.loginWithCode(code!!, state) { token2, error ->
                                token = token2
                                throwable = error
                                latch.countDown()
                            }
                        }
                    }
                    // Blocks the thread running intercept until a countDown, so the whole consent
                    // flow finishes inside this single intercept call.
                    latch.await()
                    token?.c()?.let {
                        // The request is rebuilt by AccessTokenRequests.withAccessToken and sent
                        // once more; chain.proceed passes it only to the rest of the chain, so
                        // this interceptor never sees the retried response and returns it as is.
                        return chain.proceed(
                            AccessTokenRequests.withAccessToken(
                                response.request,
                                it,
                            )
                        )
                    }
                    // No usable token, so the error stored by whichever callback counted down is
                    // wrapped and thrown.
                    throw TokenRefreshException(throwable!!)
                }
            }
        }
        // Reached on success, on errors other than InsufficientScope, and when the body is missing
        // or Gson yields null; the caller gets the rebuilt response whose body is still readable.
        return response
    }
}
