package db

import androidx.sqlite.SQLiteConnection

/** androidx.sqlite's SQLiteConnection under KeyValueUpdate's name; app.database.DbConnection is the one the DAO hands on. */
interface DbConnection : SQLiteConnection
