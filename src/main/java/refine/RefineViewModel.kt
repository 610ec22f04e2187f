/*
 * Fetches the facet values for a refine screen and keeps the user's current choice for each of
 * five facets in LiveData. loadRefineInfo builds a query suffix from the chosen filters and
 * fetches facet entries on a background dispatcher. It then sorts the entries into five lists
 * through addRefineInfoItem, puts an unfiltered entry at the front of each list, and re-selects
 * the earlier choice when it is still offered. stateLive is the single fetch state that isLoading,
 * statusText and hasStatusText are derived from.
 */
package refine

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.ActionListener
import app.common.AppRepository
import repository.DocumentRepository
import app.core.RefineListener
import app.navigation.FetchState
import app.navigation.NavigationEvent
import app.network.NetworkError
import app.refine.Language
import app.util.ui.logSimpleName
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.refine.Refine
import com.torlerex.data.model.refine.RefineInfo
import com.torlerex.data.model.refine.RefineInfoTypeItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * View model for the refine screen. refine supplies the starting value of the session, sort and
 * every filter LiveData, and shouldLoad decides whether init starts a fetch at once. Through
 * RefineListener it also receives the screen's button and query callbacks.
 */
class RefineViewModel constructor(
    application: Application,
    schedulerProvider: AppRepository,
    private val documentRepository: DocumentRepository,
    @JvmField
    val refine: Refine,
    shouldLoad: Boolean,
) : ActionListener(application, schedulerProvider), RefineListener {
    /**
     * Holds the coroutine of the latest loadRefineInfo call; each call overwrites it with the new
     * job.
     */
    @JvmField var searchJob: Job? = null

    /**
     * The five facet lists are replaced with new ArrayList instances on every successful load.
     * After a load, index 0 of each list is the unfiltered entry whose element is null, and the
     * rest follow the order the repository returned. A reference to an earlier list keeps its old
     * contents.
     */
    @JvmField var typeDocItems = ArrayList<RefineInfoTypeItem>()
    @JvmField var creatorItems = ArrayList<RefineInfoTypeItem>()
    @JvmField var centuryItems = ArrayList<RefineInfoTypeItem>()
    @JvmField var languageItems = ArrayList<RefineInfoTypeItem>()
    @JvmField var sdeweyItems = ArrayList<RefineInfoTypeItem>()

    /**
     * Moves from FetchingState at the start of a load to FetchDoneState, or to FetchErrorState
     * when the fetch or the list rebuild throws.
     */
    val stateLive = MutableLiveData<FetchState>()
    /**
     * True only while the state equals the FetchingState singleton, so both done and error states
     * read as not loading.
     */
    @JvmField
    val isLoading: LiveData<Boolean> =
        stateLive.map { it == FetchState.FetchingState.instance }
    /**
     * Sent with !! to getRefineInfos, so it must hold a non-null value whenever a load runs.
     */
    @JvmField
    val sessionLive = MutableLiveData(refine.searchedCategory)
    // The checked sort radio button: the six radio ids follow the order of RefineSortOrder.
    @JvmField
    val resultCountLive = MutableLiveData(2131362286 + refine.typeOfSort.ordinal)
    /**
     * For each filter LiveData, a held item whose element is null means no filter for that facet
     * and adds no clause to the query.
     */
    @JvmField
    val typeFilterLive = MutableLiveData(refine.searchedTypeDoc)
    @JvmField
    val creatorFilterLive = MutableLiveData(refine.searchedAuthor)
    @JvmField
    val centuryFilterLive = MutableLiveData(refine.searchedDateEdition)
    @JvmField
    val languageFilterLive = MutableLiveData(refine.searchedLanguage)
    @JvmField
    val sdeweyFilterLive = MutableLiveData(refine.searchedTopic)
    /**
     * Empty for every state except an error. A NoConnection error gets one string and any other
     * throwable gets a second one.
     */
    @JvmField
    val statusText: LiveData<String> = stateLive.map { state ->
        when (state) {
            is FetchState.FetchErrorState -> if (state.throwable is NetworkError.NoConnection) application.getString(2131951765) else application.getString(
                2131951763
            )
            else -> ""
        }
    }
    /**
     * True only when an error message is showing, because every non-error state maps to an empty
     * string.
     */
    @JvmField
    val hasStatusText: LiveData<Boolean> = statusText.map { it.isNotBlank() }

    /**
     * When shouldLoad is false nothing is fetched until a caller invokes loadRefineInfo.
     */
    init {
        if (shouldLoad) {
            loadRefineInfo()
        }
    }

    /**
     * This handler and the other logging handlers only record the class name; they change no
     * LiveData and start no load.
     */
    override fun onSaveClicked() {
        logSimpleName()
    }

    override fun onCancelClicked() {
        logSimpleName()
    }

    override fun onQueryChanged(query: String) {
        logSimpleName()
    }

    override fun onTextSubmitted(query: String) {
        logSimpleName()
    }

    /**
     * Sends the close navigation event through navigate; no state in this model changes.
     */
    override fun onRetryClicked() {
        navigate(NavigationEvent.AudioCloseNavigation.INSTANCE)
    }

    override fun onDoneClicked() {
        logSimpleName()
    }

    /**
     * Runs on viewModelScope, so the UI updates after the fetch run on the main side of the
     * coroutine. Each run rebuilds all five lists and rebinds every filter LiveData to an item
     * object from the new lists.
     */
    fun loadRefineInfo() {
        searchJob = viewModelScope.launch {
            stateLive.value = FetchState.FetchingState.instance

            // Any throwable from the fetch or from the rebuild below reaches the second lambda,
            // which reports it as FetchErrorState.
            tryCatchSuspend({
                // Application context, used after the fetch to read the titles of the unfiltered
                // entries.
                val status = appContext
                val refineInfos = withContext(schedulers.backgroundDispatcher()) {
                    // Each active filter narrows the query with its own clause
                    var search =
                        ""
                    // Each clause is appended with a leading " and". For example, a type of book
                    // and a language of fre give ` and (dc.type any "book") and (dc.language all
                    // "fre")`. The creator and language clauses use "all", while type, century and
                    // sdewey use "any".
                    if (typeFilterLive.value?.element != null) {
                        search += " and (dc.type any " + "\"" + typeFilterLive.value!!.element!!.cleanValue + "\")"
                    }
                    if (creatorFilterLive.value?.element != null) {
                        search += " and (dc.creator all " + "\"" + creatorFilterLive.value!!.element!!.cleanValue + "\")"
                    }
                    if (centuryFilterLive.value?.element != null) {
                        search += " and (century any " + "\"" + centuryFilterLive.value!!.element!!.cleanValue + "\")"
                    }
                    if (languageFilterLive.value?.element != null) {
                        search += " and (dc.language all " + "\"" + languageFilterLive.value!!.element!!.cleanValue + "\")"
                    }
                    if (sdeweyFilterLive.value?.element != null) {
                        search += " and (sdewey any " + "\"" + sdeweyFilterLive.value!!.element!!.cleanValue + "\")"
                    }
                    // With no active filter the suffix stays empty and only the session and the
                    // searched word narrow the request.
                    documentRepository.getRefineInfos(
                        sessionLive.value!!,
                        refine.searchedWord,
                        search
                    )
                }

                val isEmpty = refineInfos.isEmpty()

                // Observers are notified here, before the lists below are rebuilt.
                stateLive.value = FetchState.FetchDoneState(isEmpty)

                typeDocItems = ArrayList()
                creatorItems = ArrayList()
                centuryItems = ArrayList()
                languageItems = ArrayList()
                sdeweyItems = ArrayList()


                // Entries are routed by their value field. Any value other than the five names is
                // dropped.
                for (refineInfo in refineInfos) {
                    when (refineInfo.value) {
                        "language" -> addRefineInfoItem(refineInfo, languageItems)
                        "sdewey" -> addRefineInfoItem(refineInfo, sdeweyItems)
                        "typedoc" -> addRefineInfoItem(refineInfo, typeDocItems)
                        "century" -> addRefineInfoItem(refineInfo, centuryItems)
                        "creator" -> addRefineInfoItem(refineInfo, creatorItems)
                    }
                }

                // The unfiltered entry starts as selected and showing its end icon, so it is the
                // marked row unless an earlier choice is found below.
                typeDocItems.add(
                    0,
                    RefineInfoTypeItem(
                        element = null,
                        firstTitle = status.getString(2131951942),
                        secondTitle = "",
                        hasEndIcon = true,
                        isSelected = true
                    )
                )
                // With no earlier filter, the LiveData is pointed at the new unfiltered entry.
                // Otherwise the items are matched by cleanValue and the last match wins, because
                // the loop does not break. When a match is found, all flags are cleared and only
                // that item is marked. When none is found, the LiveData keeps the old item object,
                // which is not in the new list, and the unfiltered entry stays marked.
                var currentSelectedIndex = -1

                // Keep the previously chosen filter selected if it is still offered
                if (typeFilterLive.value?.element == null) {
                    typeFilterLive.value = typeDocItems[0]
                } else {
                    for (refineInfo in typeDocItems) {
                        // When the chosen element's cleanValue is null, the unfiltered entry also
                        // matches, because its element is null.
                        if (refineInfo.element?.cleanValue == typeFilterLive.value!!.element?.cleanValue) {
                            currentSelectedIndex = typeDocItems.indexOf(refineInfo)
                        }
                    }
                    if (currentSelectedIndex >= 0) {
                        for (refineInfo in typeDocItems) {
                            refineInfo.hasEndIcon = false
                            refineInfo.isSelected = false
                        }
                        typeDocItems[currentSelectedIndex].isSelected = true
                        typeDocItems[currentSelectedIndex].hasEndIcon = true
                        typeFilterLive.value = typeDocItems[currentSelectedIndex]
                    }
                }

                // The creator facet goes through the same prepend and reselect steps as the type
                // facet, using its own title string. For example, a creator chosen earlier who is
                // now at index 3 ends up as the only marked item.
                creatorItems.add(
                    0,
                    RefineInfoTypeItem(
                        element = null,
                        firstTitle = status.getString(2131951649),
                        secondTitle = "",
                        hasEndIcon = true,
                        isSelected = true
                    )
                )
                currentSelectedIndex = -1

                if (creatorFilterLive.value?.element == null) {
                    creatorFilterLive.value = creatorItems[0]
                } else {
                    for (refineInfo in creatorItems) {
                        if (refineInfo.element?.cleanValue == creatorFilterLive.value!!.element?.cleanValue) {
                            currentSelectedIndex = creatorItems.indexOf(refineInfo)
                        }
                    }
                    if (currentSelectedIndex >= 0) {
                        for (refineInfo in creatorItems) {
                            refineInfo.hasEndIcon = false
                            refineInfo.isSelected = false
                        }
                        creatorItems[currentSelectedIndex].isSelected = true
                        creatorItems[currentSelectedIndex].hasEndIcon = true
                        creatorFilterLive.value = creatorItems[currentSelectedIndex]
                    }
                }


                // The century facet follows the same prepend and reselect steps.
                centuryItems.add(
                    0,
                    RefineInfoTypeItem(
                        element = null,
                        firstTitle = status.getString(2131951690),
                        secondTitle = "",
                        hasEndIcon = true,
                        isSelected = true
                    )
                )
                currentSelectedIndex = -1

                if (centuryFilterLive.value?.element == null) {
                    centuryFilterLive.value = centuryItems[0]
                } else {
                    for (refineInfo in centuryItems) {
                        if (refineInfo.element?.cleanValue == centuryFilterLive.value!!.element?.cleanValue) {
                            currentSelectedIndex = centuryItems.indexOf(refineInfo)
                        }
                    }
                    if (currentSelectedIndex >= 0) {
                        for (refineInfo in centuryItems) {
                            refineInfo.hasEndIcon = false
                            refineInfo.isSelected = false
                        }
                        centuryItems[currentSelectedIndex].isSelected = true
                        centuryItems[currentSelectedIndex].hasEndIcon = true
                        centuryFilterLive.value = centuryItems[currentSelectedIndex]
                    }
                }


                // The language facet follows the same prepend and reselect steps. Its items were
                // labelled from the Language enum in addRefineInfoItem.
                languageItems.add(
                    0,
                    RefineInfoTypeItem(
                        element = null,
                        firstTitle = status.getString(2131951789),
                        secondTitle = "",
                        hasEndIcon = true,
                        isSelected = true
                    )
                )
                currentSelectedIndex = -1

                if (languageFilterLive.value?.element == null) {
                    languageFilterLive.value = languageItems[0]
                } else {
                    for (refineInfo in languageItems) {
                        if (refineInfo.element?.cleanValue == languageFilterLive.value!!.element?.cleanValue) {
                            currentSelectedIndex = languageItems.indexOf(refineInfo)
                        }
                    }
                    if (currentSelectedIndex >= 0) {
                        for (refineInfo in languageItems) {
                            refineInfo.hasEndIcon = false
                            refineInfo.isSelected = false
                        }
                        languageItems[currentSelectedIndex].isSelected = true
                        languageItems[currentSelectedIndex].hasEndIcon = true
                        languageFilterLive.value = languageItems[currentSelectedIndex]
                    }
                }

                // The sdewey facet follows the same prepend and reselect steps.
                sdeweyItems.add(
                    0,
                    RefineInfoTypeItem(
                        element = null,
                        firstTitle = status.getString(2131951940),
                        secondTitle = "",
                        hasEndIcon = true,
                        isSelected = true
                    )
                )
                currentSelectedIndex = -1

                if (sdeweyFilterLive.value?.element == null) {
                    sdeweyFilterLive.value = sdeweyItems[0]
                } else {
                    for (refineInfo in sdeweyItems) {
                        if (refineInfo.element?.cleanValue == sdeweyFilterLive.value!!.element?.cleanValue) {
                            currentSelectedIndex = sdeweyItems.indexOf(refineInfo)
                        }
                    }
                    if (currentSelectedIndex >= 0) {
                        for (refineInfo in sdeweyItems) {
                            refineInfo.hasEndIcon = false
                            refineInfo.isSelected = false
                        }
                        sdeweyItems[currentSelectedIndex].isSelected = true
                        sdeweyItems[currentSelectedIndex].hasEndIcon = true
                        sdeweyFilterLive.value = sdeweyItems[currentSelectedIndex]
                    }
                }

                // Holds the howMany of each facet that has a real chosen element, with up to five
                // values.
                val list = ArrayList<Int>()

                if (typeFilterLive.value!!.element != null) {
                    list.add(typeFilterLive.value!!.element!!.howMany)
                }
                if (creatorFilterLive.value!!.element != null) {
                    list.add(creatorFilterLive.value!!.element!!.howMany)
                }
                if (centuryFilterLive.value!!.element != null) {
                    list.add(centuryFilterLive.value!!.element!!.howMany)
                }
                if (languageFilterLive.value!!.element != null) {
                    list.add(languageFilterLive.value!!.element!!.howMany)
                }
                if (sdeweyFilterLive.value!!.element != null) {
                    list.add(sdeweyFilterLive.value!!.element!!.howMany)
                }

                // Unfiltered entries show the total count, or the count of the active filters
                if (list.isEmpty()) {
                    // Every facet is unfiltered in this branch, so all five unfiltered entries
                    // receive the record count of refine.
                    val howMany = refine.numberOfRecords
                    // secondTitle is changed in place on the held object. The LiveData value is
                    // not reassigned, so observers are not notified of this change.
                    typeFilterLive.value!!.secondTitle = howMany
                    creatorFilterLive.value!!.secondTitle = howMany
                    centuryFilterLive.value!!.secondTitle = howMany
                    languageFilterLive.value!!.secondTitle = howMany
                    sdeweyFilterLive.value!!.secondTitle = howMany
                } else {
                    // The list is non-empty here, so maxOrNull returns a number. For example, a
                    // type count of 120 and a language count of 45 give "120". That string goes
                    // only to the facets still showing their unfiltered entry.
                    val howMany = list.maxOrNull().toString()
                    if (typeFilterLive.value!!.element == null) {
                        typeFilterLive.value!!.secondTitle = howMany
                    }
                    if (creatorFilterLive.value!!.element == null) {
                        creatorFilterLive.value!!.secondTitle = howMany
                    }
                    if (centuryFilterLive.value!!.element == null) {
                        centuryFilterLive.value!!.secondTitle = howMany
                    }
                    if (languageFilterLive.value!!.element == null) {
                        languageFilterLive.value!!.secondTitle = howMany
                    }
                    if (sdeweyFilterLive.value!!.element == null) {
                        sdeweyFilterLive.value!!.secondTitle = howMany
                    }
                }
            }, { throwable ->
                stateLive.value = FetchState.FetchErrorState(throwable)
            }, false)
        }
    }

    companion object {
        /**
         * Lives in the companion and uses only its arguments. It turns one repository entry into
         * an unselected item, with no end icon, and appends it to infos. The second title is
         * always howMany written as text.
         */
        fun addRefineInfoItem(
            refineInfo: RefineInfo,
            infos: ArrayList<RefineInfoTypeItem>
        ) {
            // Language entries are labelled from the Language enum. cleanValue is compared with
            // each constant's name regardless of case, so "fre" and "FRE" match the same constant.
            // A value that matches no constant gets the label of FRE.
            if (refineInfo.value == "language") {
                val refineLanguage = refineInfo.cleanValue!!
                val hasNb = refineInfo.howMany
                var shortLanguage = Language.FRE
                for (language in Language.values()) {
                    if (refineLanguage.equals(language.name, ignoreCase = true)) {
                        shortLanguage = language
                        break
                    }
                }
                val second: String = hasNb.toString()
                infos.add(
                    RefineInfoTypeItem(
                        refineInfo, shortLanguage.label,
                        second, hasEndIcon = false, isSelected = false
                    )
                )
            } else {

                // Other facets show libelleValue, or cleanValue when libelleValue is an empty
                // string. The first letter is uppercased with the default locale, so "histoire"
                // becomes "Histoire".
                val first: String? = refineInfo.libelleValue
                val second: String = refineInfo.howMany.toString()
                val name: String? = refineInfo.cleanValue
                if (first?.length == 0) {
                    infos.add(
                        RefineInfoTypeItem(
                            refineInfo, name!!.capitalize(
                                Locale.getDefault()
                            ), second, hasEndIcon = false, isSelected = false
                        )
                    )
                } else {
                    infos.add(
                        RefineInfoTypeItem(
                            refineInfo, first!!.capitalize(
                                Locale.getDefault()
                            ), second, hasEndIcon = false, isSelected = false
                        )
                    )
                }
            }
        }
    }
}
