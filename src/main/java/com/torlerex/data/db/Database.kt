package com.torlerex.data.db

import app.db.PlayerDao
import androidx.room.RoomDatabase

abstract class Database : RoomDatabase() {
	/**
	 * Returns the DAO for history entries.
	 */
	abstract fun historyDao(): PlayerDao
}
