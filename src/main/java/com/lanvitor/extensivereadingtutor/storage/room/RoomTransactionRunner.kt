package com.lanvitor.extensivereadingtutor.storage.room

import app.session.SessionStore
import app.session.TransactionRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs blocks over one RoomLearningStore of [database] on the IO dispatcher: [read] as it is,
 * [transaction] inside one database transaction, so a block that throws leaves nothing written.
 */
class RoomTransactionRunner(private val database: TutorDatabase) : TransactionRunner {
    private val store: SessionStore = RoomLearningStore(database.tutorDao())

    override suspend fun read(block: Function1<Any?, Any?>): Any? = withContext(Dispatchers.IO) { block(store) }

    override suspend fun transaction(block: Function1<Any?, Any?>): Any? =
        withContext(Dispatchers.IO) { database.runInTransaction<Any?> { block(store) } }
}
