/*
 * Declares the Room database over twenty-four entity tables at schema version 3, stored in the
 * file tutor.db. Callers get data access through tutorDao() on the instance returned by open().
 * open passes the builder through TutorStorageMappers.withTutorSchema before build(), so whatever
 * that helper configures applies when Room creates or opens the file. With exportSchema false,
 * Room writes no schema file for this version.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Room database for the tutor module.
 */
@Database(
    entities = [
        LearnerEntity::class,
        PreferenceEntity::class,
        BookEntity::class,
        BlockEntity::class,
        FragmentEntity::class,
        AnchorEntity::class,
        ProgressEntity::class,
        CompletedEntity::class,
        SessionEntity::class,
        QuestionEntity::class,
        DraftEntity::class,
        SubmissionEntity::class,
        AnswerEntity::class,
        ReviewEntity::class,
        QuestionReviewEntity::class,
        ProposalEntity::class,
        ObservationEntity::class,
        RetractionEntity::class,
        ConceptEntity::class,
        KnowledgeEntity::class,
        CallEntity::class,
        ProviderEntity::class,
        CounterEntity::class,
        PedagogyDocumentEntity::class,
    ],
    version = 3,
    exportSchema = false,
)
abstract class TutorDatabase : RoomDatabase() {
    /**
     * Room generates the body of this accessor at build time.
     */
    abstract fun tutorDao(): TutorDao

    /**
     * Each call to open builds a new instance, so callers must hold on to the one they get.
     */
    companion object {
        /**
         * Opens (or creates) the tutor database file "tutor.db".
         */
        fun open(context: Context): TutorDatabase =
            TutorStorageMappers.withTutorSchema(Room.databaseBuilder(context, TutorDatabase::class.java, "tutor.db"))
                .build()
    }
}
