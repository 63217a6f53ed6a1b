package app.api

import tasks.CancellableRequest
import tasks.CancellationToken

/**
 * An [AdRequest] that its caller may cancel through the token.
 */
abstract class BaseAdRequest(cancellationToken: CancellationToken?) :
    CancellableRequest(cancellationToken), AdRequest
