package dialog

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.ToggleLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torlerex.R

/**
 * The download sheet of the detail screen: one row each for the page image, the PDF and, when the
 * document has one, the EPUB. A row gives its URL to onDownload and closes the sheet; closing the
 * sheet otherwise runs dismissCallback, unless ignoreDismiss is set (configuration change).
 */
class FilterDialog(
    activity: Activity,
    imageUrl: String,
    pdfUrl: String,
    epubUrl: String?,
    onDownload: ((String) -> Unit)?,
    @JvmField val dismissCallback: (() -> Unit)?,
) : BottomSheetDialog(activity) {
    @JvmField
    var ignoreDismiss = false

    init {
        // No parent and not attached, because setContentView attaches the root itself.
        val binding = DataBindingUtil.inflate<ToggleLayoutBinding>(
            layoutInflater, R.layout.custom_down_load_bottom_sheet, null, false
        )
        setContentView(binding.root)
        binding.primaryView.setOnClickListener(ImageDownloadListener(onDownload, imageUrl, this))
        binding.secondaryView.setOnClickListener(PdfDownloadListener(onDownload, pdfUrl, this))
        binding.tertiaryView.setOnClickListener(EpubDownloadListener(onDownload, epubUrl, this))
        // The binding shows the image row (setExpanded), the PDF row (setLoaded) and the EPUB row
        // (setLoading).
        binding.setExpanded(true)
        binding.setLoaded()
        // setLoading runs only when there is an EPUB; without one, the EPUB row keeps the layout's
        // default state.
        if (epubUrl != null) binding.setLoading()
        setOnDismissListener(DismissListener(this, 0))
        // The close button goes through dismiss(), so it runs the same dismiss listener as any
        // other close. The !! throws if the layout has no closeDownloadSheet.
        binding.root.findViewById<View>(R.id.closeDownloadSheet)!!.setOnClickListener { dismiss() }
    }
}
