/*
 * Holds the list it was built with as observable items, and a title chosen once from codeResult.
 * Of the listener methods, only the row click and the retry action navigate; the others just call
 * logSimpleName.
 */
package app.ui.type

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.ActionListener
import app.common.AppRepository
import app.common.DayActionListener
import app.core.RefineListener
import app.navigation.NavigationEvent
import app.navigation.NonNullMutableLiveData
import app.util.ui.logSimpleName
import com.torlerex.R
import com.torlerex.data.model.refine.RefineInfoTypeItem

/**
 * The values of one refine filter (codeResult 117 type, 118 author, 119 century, 120 language,
 * 121 topic): a row click sends the chosen row back to the refine screen, the toolbar's close
 * button closes the list.
 */
class TypeViewModel(
    application: Application,
    schedulerProvider: AppRepository,
    list: ArrayList<RefineInfoTypeItem>,
    val codeResult: Int,
) : ActionListener(application, schedulerProvider), RefineListener, DayActionListener {
    @JvmField
    val items = NonNullMutableLiveData<List<RefineInfoTypeItem>>(list)
    /**
     * Resolved once, at construction. For example, codeResult 119 picks type_title_centuries,
     * while 121 or any code outside 117-120 falls through to the topics title.
     */
    @JvmField
    val title = MutableLiveData(
        application.getString(
            when (codeResult) {
                117 -> R.string.type_title_types
                118 -> R.string.type_title_authors
                119 -> R.string.type_title_centuries
                120 -> R.string.type_title_languages
                else -> R.string.type_title_topics
            }
        )
    )

    override fun onDocumentClicked(document: Any) {
        // The row's item is cast back, and anything that is not a RefineInfoTypeItem throws
        // ClassCastException. TypeActivity turns this event into its result.
        navigate(NavigationEvent.TypeToRefineActivityNavigation(document as RefineInfoTypeItem))
    }

    override fun onRetryClicked() {
        // TypeActivity finishes on AudioCloseNavigation without calling setResult, so the caller
        // gets RESULT_CANCELED.
        navigate(NavigationEvent.AudioCloseNavigation.INSTANCE)
    }

    override fun onSaveClicked() {
        logSimpleName()
    }

    override fun onCancelClicked() {
        logSimpleName()
    }

    override fun onQueryChanged(str: String) {
        logSimpleName()
    }

    override fun onTextSubmitted(text: String) {
        logSimpleName()
    }

    override fun onDoneClicked() {
        logSimpleName()
    }
}
