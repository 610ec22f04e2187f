package com.torlerex.data.model.refine

/** Sort order of search results. */
enum class RefineSortOrder {
    RELEVANCE, AUTHOR_A_Z, AUTHOR_Z_A, INCREASING_EDITION_DATE, DECREASING_EDITION_DATE, ONLINE_DATE
}
