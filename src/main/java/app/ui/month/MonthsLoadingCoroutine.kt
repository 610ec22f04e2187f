/*
 * Loads the days of one record's year and turns them into month filter chips and a day list on the
 * view model. run publishes the fetching state first. MonthsMapper then fetches on the background
 * dispatcher and, back in the calling context, writes stateLiveData, refineItems and dayItems in
 * that order. Errors passed to the error callback go to ErrorReporter, which publishes an error
 * state instead.
 */
package app.ui.month

import app.navigation.FetchState
import app.util.ui.tryCatchSuspend
import com.torlerex.data.model.ItemSearchRefine
import com.torlerex.data.model.periodic.Day
import com.torlerex.data.model.periodic.Month
import kotlinx.coroutines.withContext
import java.util.Locale

class MonthsLoadingCoroutine(private val viewModel: DocumentViewModel) {

    suspend fun run() {
        // The fetching state is set before any work, so observers see it even when the fetch fails
        // at once.
        viewModel.stateLiveData.value = FetchState.FetchingState.instance
        tryCatchSuspend({
            MonthsMapper(viewModel).run()
        }, { error ->
            ErrorReporter(viewModel).run(error)
        }, false)
    }

    private class ErrorReporter(private val viewModel: DocumentViewModel) {

        suspend fun run(error: Throwable) {
            viewModel.stateLiveData.value = FetchState.FetchErrorState(error)
        }
    }

    private class MonthsMapper(private val viewModel: DocumentViewModel) {

        suspend fun run() {
            val fetcher = MonthsFetcher(viewModel)
            val monthResponse = withContext(viewModel.schedulers.backgroundDispatcher()) {
                fetcher.run()
            }

            // A null list fails this check and reaches the else branch, where `!!` throws. An
            // empty list publishes an error state with the flag false.
            if (monthResponse.listOfDays?.isEmpty() == true) {
                viewModel.stateLiveData.value =
                    FetchState.FetchErrorState(Exception(), false)
            } else {
                // The list is known to be non-null and non-empty here, so the flag passed is
                // always false.
                viewModel.stateLiveData.value = FetchState.FetchDoneState(monthResponse.listOfDays!!.isEmpty())

                // Collects distinct month names in the order they are first seen. A day whose
                // parsed month is empty counts under "Mois Inconnu".
                val monthNamesInOrder = mutableListOf<String>()
                val monthSelectFiltersList = mutableListOf<ItemSearchRefine>()
                // Dates without a recognisable month are grouped under "Mois Inconnu"
                monthResponse.listOfDays?.forEach { day ->
                    val month = DocumentViewModel.parseMonth(day.date!!)
                    if (month.isEmpty()) {
                        if (!monthNamesInOrder.contains("Mois Inconnu")) {
                            monthNamesInOrder.add("Mois Inconnu")
                        }
                    } else {
                        if (!monthNamesInOrder.contains(month)) {
                            monthNamesInOrder.add(month)
                        }
                    }
                }

                // Calendar order used for sorting, with the unknown bucket placed first.
                val monthNamesOrder = listOf(
                    "Mois Inconnu",
                    "Janvier",
                    "F\u00e9vrier",
                    "Mars",
                    "Avril",
                    "Mai",
                    "Juin",
                    "Juillet",
                    "Ao\u00fbt",
                    "Septembre",
                    "Octobre",
                    "Novembre",
                    "D\u00e9cembre"
                )
                val orderedList = mutableListOf<String>()
                // For each calendar name in turn, appends every discovered name equal to it
                // ignoring case. Discovered ["mars", "Janvier"] yields ["Janvier", "mars"], and
                // names outside this list are dropped.
                monthNamesOrder.forEach { month ->
                    monthNamesInOrder.forEach { m ->
                        if (month.equals(m, ignoreCase = true)) {
                            orderedList.add(m)
                        }
                    }
                }

                // Each chip label is the month capitalized in the default locale.
                orderedList.forEach { month ->
                    monthSelectFiltersList.add(
                        ItemSearchRefine(
                            month.capitalize(Locale.getDefault()),
                            "",
                            false,
                            false,
                            false,
                            true,
                            null
                        )
                    )
                }
                viewModel.refineItems.value = monthSelectFiltersList
                val dayList = mutableListOf<Day>()
                // Every day needs non-null date and ark, or `!!` throws.
                monthResponse.listOfDays!!.forEach { day ->
                    val month = DocumentViewModel.parseMonth(day.date!!)
                    if (month.isEmpty()) {
                        dayList.add(
                            Day(
                                month = "Mois Inconnu",
                                day = day.date!!,
                                ark = day.ark!!
                            )
                        )
                    } else {
                        // A day is kept only if its raw date contains the parsed month text with
                        // matching case. Otherwise the day is dropped, even though its month chip
                        // was still created above.
                        if (day.date!!.contains(month)) {
                            dayList.add(
                                Day(
                                    month = month.capitalize(Locale.getDefault()),
                                    day = day.date!!,
                                    ark = day.ark!!
                                )
                            )
                        }
                    }
                }
                viewModel.dayItems.value = dayList
            }
        }

        private class MonthsFetcher(private val viewModel: DocumentViewModel) {

            suspend fun run(): Month {
                // Months are fetched for the record id and year currently held by the view model.
                return viewModel.documentRepository.fetchMonths(viewModel.record.recordId, viewModel.year)
            }
        }
    }
}
