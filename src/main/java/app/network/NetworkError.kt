package app.network

import java.io.IOException

/** A request that could not reach the server. */
open class NetworkError(message: String?) : IOException(message) {
    /** The device has no connection. */
    class NoConnection : NetworkError("No internet connection")
}
