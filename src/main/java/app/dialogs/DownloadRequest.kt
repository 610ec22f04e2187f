package app.dialogs

/**
 * What the error dialog of a view model shows: title, message and button text, and what runs on
 * confirm and on dismiss.
 */
class DownloadRequest(
    val title: String?,
    val message: String,
    val button: String,
    val onConfirm: (() -> Any?)?,
    val onDismiss: (() -> Any?)?,
)
