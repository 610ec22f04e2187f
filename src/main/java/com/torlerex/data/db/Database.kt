package com.torlerex.data.db

import app.db.PlayerDao
import y0.l_2

abstract class Database : l_2() {
	/**
	 * Returns the DAO for history entries.
	 */
	abstract fun historyDao(): PlayerDao
}
