package app.download

/**
 * What the download sheet of the detail screen offers: the page image, the PDF and, when the
 * document has one, the EPUB; onDownload gets the chosen URL.
 */
class DownloadRequest(
    @JvmField val imageUrl: String,
    @JvmField val pdfUrl: String,
    @JvmField val epubUrl: String?,
    @JvmField val onDownload: (String) -> Unit,
    @JvmField val onDismiss: (() -> Unit)?,
)
