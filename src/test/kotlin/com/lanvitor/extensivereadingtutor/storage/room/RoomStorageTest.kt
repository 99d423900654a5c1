/*
 * Exercises the file-backed TutorDatabase through RoomTransactionRunner. Each store call is its
 * own transaction under runBlocking and receives the SessionStore. The tests cover a book with
 * blocks read back, with a second book of the same hash refused. They cover a session with a
 * prepared lesson, questions, drafts and a review read back as one LessonSession, with a second
 * prepare or a second open session on the fragment refused. They also cover reopening a file
 * marked version 2, which migrates it and keeps its rows and the fragment constraint. The database
 * opens before each test and closes after.
 */
package com.lanvitor.extensivereadingtutor.storage.room

import android.database.sqlite.SQLiteDatabase
import app.learning.AnswerDraft
import app.learning.Book
import app.learning.BookBlock
import app.learning.BookStatus
import app.learning.EpubMetadata
import app.learning.LessonQuestion
import app.learning.LessonReview
import app.learning.LessonSession
import app.learning.PreparedLesson
import app.learning.QuestionPurpose
import app.learning.QuestionReview
import app.learning.QuestionRubric
import app.learning.QuestionType
import app.learning.ReadingMode
import app.learning.ReviewStatus
import app.learning.SelectionReview
import app.learning.SkillType
import app.learning.SourceSpan
import app.session.SessionStore
import app.session.StorageConflictException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant

/** The Room database in a file, used through RoomTransactionRunner and RoomLearningStore as the app does. */
@RunWith(RobolectricTestRunner::class)
class RoomStorageTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A fixed instant lets read-back objects be compared with equals.
     */
    private val at = Instant.ofEpochMilli(1_700_000_000_000)
    private lateinit var database: TutorDatabase

    @Before fun open() { database = TutorDatabase.open(context) }

    @After fun close() = database.close()

    @Suppress("UNCHECKED_CAST")
    private fun <T> store(block: (SessionStore) -> T): T =
        runBlocking { RoomTransactionRunner(database).transaction { block(it as SessionStore) } } as T

    private fun book(id: String, hash: String) =
        Book(id, "西游记", "吴承恩", "zh", "content://books/$id", "/books/$id.epub", hash, at, EpubMetadata("isbn", null, null, "zh-CN"), null)

    private fun session(id: String, fragmentId: String) =
        LessonSession(id, "b1", fragmentId, "local", BookStatus.CREATED, "v1", null, null, at, at, null, null, null, null, null)

    @Test
    fun bookWithBlocksIsReadBackAndASecondCopyIsRefused() {
        store {
            it.insertBook(book("b1", "hash-1"))
            // Blocks are inserted k2 first, and the read below must still return k1 then k2.
            it.insertBlocks(listOf(BookBlock("k2", "b1", 0, "c1.xhtml", 2, "第二段", "t2", null), BookBlock("k1", "b1", 0, "c1.xhtml", 1, "第一段", "t1", "第一回")))
        }
        assertEquals(book("b1", "hash-1"), store { it.book_io7AZyE("b1") })
        assertEquals(listOf("k1", "k2"), store<List<BookBlock>> { it.blocks_io7AZyE("b1") }.map { it.id })

        // The same hash under a new id is refused.
        assertThrows(StorageConflictException::class.java) { store { it.insertBook(book("b2", "hash-1")) } }
        // The refused transaction left no row for b2.
        assertNull(store { it.book_io7AZyE("b2") })
        assertEquals(book("b1", "hash-1"), store { it.bookByHash("hash-1") })
    }

    @Test
    fun sessionWithQuestionsDraftAndReviewIsReadBack() {
        val rubric = QuestionRubric("他去了山上", listOf("山"), listOf<String>(), listOf<String>(), listOf("上山"))
        val question = LessonQuestion("q1", "s1", QuestionType.DETAIL_LOOKUP, "他去了哪里？", SkillType.READING_COMPREHENSION, null,
            listOf(SourceSpan("上山", "k1", 0, 2)), 0, QuestionPurpose.COMPREHENSION, null, rubric, "q-local")
        val review = LessonReview("s1", arrayListOf(QuestionReview("q1", ReadingMode.CORRECT, "对", "", true, listOf("上山"), "山上", null, null, null)),
            arrayListOf("p1"), listOf("再读一遍"), "call-2", at,
            listOf(SelectionReview("sel1", 1, ReviewStatus.EXPLAINED, "解释", null, null, null, listOf("上山"))), null)
        store {
            it.insertSession(session("s1", "f1"))
            it.savePrepared_Nk8kIhU("s1", "今天读第一回。", listOf("看第一句"), "v2")
            it.insertQuestions(listOf(question))
            // A second draft for the same session and question replaces the first, so only 山上 is
            // read back.
            it.saveDraft(AnswerDraft("s1", "q1", "山", at))
            it.saveDraft(AnswerDraft("s1", "q1", "山上", at))
            it.insertReview(review)
        }
        // Prepared text, hints, questions and the review come back folded into the session, and
        // its status stays CREATED.
        val expected = LessonSession("s1", "b1", "f1", "local", BookStatus.CREATED, "v1", null, null, at, at, null, null,
            PreparedLesson("今天读第一回。", listOf("看第一句"), listOf(question), "v2"), null, review)
        assertEquals(expected, store { it.session_etKszSA("s1") })
        assertEquals(listOf(AnswerDraft("s1", "q1", "山上", at)), store { it.drafts_etKszSA("s1") })

        // A session that is already prepared cannot be prepared again.
        assertThrows(StorageConflictException::class.java) { store { it.savePrepared_Nk8kIhU("s1", "again", listOf(), "v2") } }
        // one_active_fragment: a second session on the fragment is refused while the first is not COMPLETED
        assertThrows(StorageConflictException::class.java) { store { it.insertSession(session("s2", "f1")) } }
    }

    @Test
    fun reopenedDatabaseMigratesFromVersionTwoAndKeepsItsRows() {
        store { it.insertBook(book("b1", "hash-1")); it.insertSession(session("s1", "f1")) }
        database.close()
        // Marked as version 2, the file goes through MigrationV2ToV3 and the Impl's schema check on open.
        SQLiteDatabase.openDatabase(context.getDatabasePath("tutor.db").path, null, 0).use { it.version = 2 }
        // The reassigned field is the database that the After method closes.
        database = TutorDatabase.open(context)

        assertEquals(book("b1", "hash-1"), store { it.book_io7AZyE("b1") })
        // The migration dropped one_active_fragment; TutorSchemaCallback.onOpen made it again.
        assertThrows(StorageConflictException::class.java) { store { it.insertSession(session("s2", "f1")) } }
    }
}
