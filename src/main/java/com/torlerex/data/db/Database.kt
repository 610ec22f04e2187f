package com.torlerex.data.db

import app.db.PlayerDao
import androidx.room.RoomDatabase

abstract class Database : RoomDatabase() {
	/**
	 * Returns the DAO for history entries.
	 */
	abstract fun historyDao(): PlayerDao

	/** The type converter classes each DAO needs, which Room keeps protected; the builder checks them. */
	fun requiredTypeConvertersByDao(): Map<Class<*>, List<Class<*>>> = getRequiredTypeConverters()
}
