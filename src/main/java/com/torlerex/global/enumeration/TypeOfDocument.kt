package com.torlerex.global.enumeration

/** Kind of a document as the app stores and routes it: page images, sound or video. */
enum class TypeOfDocument {
    IMAGE, AUDIO, VIDEO
}
