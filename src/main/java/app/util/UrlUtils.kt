package app.util

/** Builds document URLs from a base URL and a suffix (".pdf", ".thumbnail", ...). */
object UrlUtils {
    @JvmStatic
    fun append(url: String, suffix: String): String = url + suffix

    @JvmStatic
    fun withSuffix(url: String, suffix: String): String = append(url, suffix)
}
