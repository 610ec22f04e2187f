package image

import androidx.lifecycle.LiveData

/** What the page screen reads out for the pager: the page label ("5/120"). */
@Suppress("UNCHECKED_CAST")
val PagerItems.description: LiveData<String>
    get() = pageLabel as LiveData<String>
