/*
 * Enum with two constants, LIST (ordinal 0) and GALLERY (ordinal 1); reordering them changes their
 * ordinals.
 */
package com.torlerex.global.enumeration

enum class TypeOfShowingDocument{
    LIST,
    GALLERY
}
