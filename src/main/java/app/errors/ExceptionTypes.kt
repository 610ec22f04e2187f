package app.errors

/** Failures the app raises itself (other than network ones). */
sealed class ExceptionTypes(message: String?) : Exception(message) {
    /** An error of the app's own logic or data. */
    class AppException(message: String?) : ExceptionTypes(message)
}
