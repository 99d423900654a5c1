package app.database

import androidx.sqlite.SQLiteConnection

/**
 * The connection a DAO block runs on, under the names ReaderBlock and KeyValueUpdate give it:
 * RoomReadingDao hands each block the real androidx.sqlite connection in this, which is that
 * connection for every call.
 */
class DbConnection(connection: SQLiteConnection) : db.DbConnection, SQLiteConnection by connection
