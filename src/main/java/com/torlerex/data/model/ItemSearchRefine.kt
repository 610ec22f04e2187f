package com.torlerex.data.model

import com.torlerex.data.model.refine.RefineParams
import android.os.Parcel
import android.os.Parcelable

/** Data model for refine items
 * [firstTitle] - first title of the item
 * [secondTitle] - second title of the item
 * [showSecondTitle] - whether the second title is shown
 * [isSelectable] - whether the item can be selected
 * [isSelected] - whether the item is selected
 * [hasEndIcon] - whether the item has an end icon
 * [item] - refine parameter of the item, if any **/

data class ItemSearchRefine(
	@JvmField
	val firstTitle : String,
	@JvmField
	val secondTitle : String,
	@JvmField
	val showSecondTitle : Boolean,
	@JvmField
	var isSelectable : Boolean,
	@JvmField
	var isSelected : Boolean,
	@JvmField
	var hasEndIcon : Boolean,
	@JvmField
	val item : RefineParams?
) : Parcelable {
	// The fields above are read and set directly by some Java callers, the accessors below by the
	// others.
	fun getSecondTitle() = secondTitle
	fun isSelectable() = isSelectable
	fun isSelected() = isSelected
	fun getItem() = item
	fun setSelectable(selectable : Boolean) { isSelectable = selectable }
	fun setSelected(selected : Boolean) { isSelected = selected }
	fun setHasEndIcon(endIcon : Boolean) { hasEndIcon = endIcon }

	/**
	 * Reads fields in exactly the order writeToParcel writes them; any change to one must be
	 * mirrored in the other.
	 */
	constructor(parcel : Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		if (parcel.readInt() != 0) {
			// The enum travels as its name, so renaming a constant breaks reading parcels written
			// with the old name.
			RefineParams.valueOf(parcel.readString()!!)
		} else null
	)

	override fun writeToParcel(parcel : Parcel, flags : Int) {
		parcel.writeString(firstTitle)
		parcel.writeString(secondTitle)
		parcel.writeInt(if (showSecondTitle) 1 else 0)
		parcel.writeInt(if (isSelectable) 1 else 0)
		parcel.writeInt(if (isSelected) 1 else 0)
		parcel.writeInt(if (hasEndIcon) 1 else 0)
		// A 1 or 0 flag precedes the optional enum so the reader knows whether a name follows.
		if (item != null) {
			parcel.writeInt(1)
			parcel.writeString(item.name)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents() : Int {
		return 0
	}

	/**
	 * Replaces the generated data class equality with the same field-by-field comparison.
	 */
	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		if (other !is ItemSearchRefine) return false

		if (firstTitle != other.firstTitle) return false
		if (secondTitle != other.secondTitle) return false
		if (showSecondTitle != other.showSecondTitle) return false
		if (isSelectable != other.isSelectable) return false
		if (isSelected != other.isSelected) return false
		if (hasEndIcon != other.hasEndIcon) return false
		// RefineParams is an enum, so checking referential equality is sufficient
		if (item !== other.item) return false

		return true
	}

	override fun hashCode() : Int {
		var result = firstTitle.hashCode()
		result = 31 * result + secondTitle.hashCode()
		// 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false.
		result = 31 * result + if (showSecondTitle) 1231 else 1237
		result = 31 * result + if (isSelectable) 1231 else 1237
		result = 31 * result + if (isSelected) 1231 else 1237
		result = 31 * result + if (hasEndIcon) 1231 else 1237
		// A null item contributes 0, so it hashes differently from any present enum only through
		// its own hash.
		result = 31 * result + (item?.hashCode() ?: 0)
		return result
	}

	companion object CREATOR : Parcelable.Creator<ItemSearchRefine> {
		override fun createFromParcel(parcel : Parcel) : ItemSearchRefine {
			return ItemSearchRefine(parcel)
		}

		override fun newArray(size : Int) : Array<ItemSearchRefine?> {
			return arrayOfNulls(size)
		}
	}
}
