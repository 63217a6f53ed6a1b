package model

import java.io.Serializable

/**
 * Base of the models that Gson fills from the server's replies.
 */
open class BaseModel : Serializable
