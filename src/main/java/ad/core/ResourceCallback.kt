package ad.core

/**
 * Hears how a [ResourceRequest] load ended: every image and VAST loaded ([onResponse]), or the
 * first failure ([onError]). ResourceLoader reports through the two [onResult] forms.
 */
interface ResourceCallback {
    fun onResponse(request: ResourceRequest, response: ResourceResponse)

    fun onError(request: ResourceRequest, exception: Exception)

    fun onResult(request: ResourceRequest, response: ResourceResponse) = onResponse(request, response)

    fun onResult(request: ResourceRequest, exception: Exception) = onError(request, exception)
}
