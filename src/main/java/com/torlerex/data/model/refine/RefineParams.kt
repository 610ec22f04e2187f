package com.torlerex.data.model.refine

/** Search category; [code] is the value a saved search keeps as its search type. */
enum class RefineParams(@JvmField val code: Int) {
    /**
     * Codes are kept with saved searches, so changing one makes older saved searches map to
     * another category.
     */
    ALL(0), CREATOR_CONTRIBUTOR(1), TITLE(2), NOTICE(3)
}
