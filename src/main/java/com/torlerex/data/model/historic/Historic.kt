package com.torlerex.data.model.historic

import android.os.Parcel
import android.os.Parcelable

/** Data model of a past search
 * [resultCount] id of the entry in the historic table; null until it is stored
 * [searchedWord] query which was typed
 * [searchType] type of the search **/
class Historic(val resultCount : Int?, @JvmField val searchedWord : String, @JvmField val searchType :
Int) : Parcelable {
	// The two fields are read directly by the search view model and the history row, and through
	// these accessors by the other Java callers.
	fun getSearchType() = searchType
	fun getSearchedWord() = searchedWord

	/**
	 * The first int is a presence flag; the count follows only when it is nonzero, matching
	 * writeToParcel.
	 */
	constructor(parcel : Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()!!, parcel.readInt()
	)

	override fun writeToParcel(parcel : Parcel, flags : Int) {
		// Null is written as flag 0 alone, a value as flag 1 followed by the number.
		if (resultCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(resultCount)
		}
		parcel.writeString(searchedWord)
		parcel.writeInt(searchType)
	}

	override fun describeContents() : Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Historic> {
		override fun createFromParcel(parcel : Parcel) : Historic {
			return Historic(parcel)
		}

		override fun newArray(size : Int) : Array<Historic?> {
			return arrayOfNulls(size)
		}
	}
}
