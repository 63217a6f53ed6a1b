package app.api2

import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

// Rethrows the error once the attempt index reaches the request's retry limit.
internal class RefreshRetryPredicate(

        private val request: BaseRequest

): Function<Pair<Throwable, Long>, Unit> {

    @Throws(Throwable::class)
    override fun apply(errorAndAttempt: Pair<Throwable, Long>) {
        val (error, attempt) = errorAndAttempt
        // With retryLimit 2, indices 0 and 1 return normally and index 2 or higher rethrows the
        // error.
        if (attempt >= request.retryLimit)
            throw error
    }
}
