/*
 * Stores and loads the reading tutor's data through TutorDao: books, blocks, fragments, AI calls,
 * lesson sessions, questions, answers, reviews, learner observations, knowledge states and
 * preferences. Domain objects from app.learning are mapped either to entity rows or to
 * PedagogyDocumentEntity rows, which hold a JSON payload keyed by a kind string and an id and are
 * encoded with SpanMapper.dispatcher. For questions, observations, knowledge and reviews both
 * forms are written; the readers take the document first and rebuild from rows only when it is
 * absent, because only the document carries the richer fields. Assistance, attempt freezes,
 * explains, selections, provenance, input snapshots and continuity notes exist only as documents,
 * so their readers return an empty list or null when none is stored. Enums cross storage as name()
 * strings and are read back with valueOf, and document timestamps are epoch milliseconds.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import app.learning.AiCallRecord;
import app.learning.AiCallStatus;
import app.learning.AiOperation;
import app.learning.AnswerDraft;
import app.learning.AssistanceEvent;
import app.learning.AssistanceLevel;
import app.learning.AttemptFreeze;
import app.learning.Book;
import app.learning.BookBlock;
import app.learning.BookFragment;
import app.learning.CompletedRange;
import app.learning.Concept;
import app.learning.Confidence;
import app.learning.ContinuityNote;
import app.learning.Depth;
import app.learning.Difficulty;
import app.learning.EvidenceStrength;
import app.learning.EvidenceMode;
import app.learning.EvidenceSource;
import app.learning.ExplainRecord;
import app.learning.FragmentId;
import app.learning.FrozenAssistance;
import app.learning.FrozenExplanation;
import app.learning.FrozenSelection;
import app.learning.HelpTiming;
import app.learning.LearnerKnowledgeState;
import app.learning.LearnerObservation;
import app.learning.LearnerPreferences;
import app.learning.LearnerSelection;
import app.learning.LearningStatus;
import app.learning.LessonQuestion;
import app.learning.LessonReview;
import app.learning.LessonSession;
import app.learning.BookStatus;
import app.learning.LlmCapabilities;
import app.learning.ObservationId;
import app.learning.ObservationProposal;
import app.learning.ObservationRetraction;
import app.learning.ObservationType;
import app.learning.Outcome;
import app.learning.PreferredDifficulty;
import app.learning.PreparedLesson;
import app.learning.ProviderConfig;
import app.learning.ProviderKind;
import app.learning.QuestionId;
import app.learning.QuestionPurpose;
import app.learning.QuestionReview;
import app.learning.QuestionRubric;
import app.learning.QuestionType;
import app.learning.ReadingMode;
import app.learning.ReadingProgress;
import app.learning.RequestType;
import app.learning.RequestedAtPhase;
import app.learning.ReviewStatus;
import app.learning.SelectionReview;
import app.learning.SenseScope;
import app.learning.SkillType;
import app.learning.SourceSpan;
import app.learning.StudentSubmission;
import app.learning.SubmittedAnswer;
import app.learning.TextAnchor;
import app.learning.TextCursor;

import app.session.SessionHead;
import app.session.SessionStore;
import app.session.SpanMapper;
import app.session.StorageConflictException;

import com.lanvitor.extensivereadingtutor.storage.AssistDoc;
import com.lanvitor.extensivereadingtutor.storage.ExplainDoc;
import com.lanvitor.extensivereadingtutor.storage.FreezeDoc;
import com.lanvitor.extensivereadingtutor.storage.FrozenAssistDoc;
import com.lanvitor.extensivereadingtutor.storage.FrozenExplDoc;
import com.lanvitor.extensivereadingtutor.storage.FrozenSelDoc;
import com.lanvitor.extensivereadingtutor.storage.KnowledgeDoc;
import com.lanvitor.extensivereadingtutor.storage.NoteDoc;
import com.lanvitor.extensivereadingtutor.storage.ObservationDoc;
import com.lanvitor.extensivereadingtutor.storage.QuestionDoc;
import com.lanvitor.extensivereadingtutor.storage.QuestionReviewDoc;
import com.lanvitor.extensivereadingtutor.storage.ReviewDoc;
import com.lanvitor.extensivereadingtutor.storage.RubricDoc;
import com.lanvitor.extensivereadingtutor.storage.SelectionDoc;
import com.lanvitor.extensivereadingtutor.storage.SelectionReviewDoc;
import com.lanvitor.extensivereadingtutor.storage.SpanDoc;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Holds no state besides the DAO. Whether a row and its companion document agree therefore depends
 * on the order of writes inside each method and on whatever TutorStorageMappers.guard adds around
 * a block of writes.
 */
public final class RoomLearningStore implements SessionStore {
    private final TutorDao dao;

    /**
     * The DAO is used for every read and write, including the document table reached through put
     * and doc.
     */
    public RoomLearningStore(TutorDao dao) {this.dao = dao;}

    /**
     * The insert runs inside TutorStorageMappers.guard; the lambda returns Unit.INSTANCE because
     * guard takes a value-returning block.
     */
    @Override public void insertBook(final Book book) {
        TutorStorageMappers.guard(() -> {
            dao.insertBook(TutorStorageMappers.toEntity(book));
            return Unit.INSTANCE;
        });
    }

    /**
     * Calls updateBook directly, without the guard used by insertBook, and uses the same toEntity
     * mapping.
     */
    @Override public void saveBook(final Book book) {dao.updateBook(TutorStorageMappers.toEntity(book));}
    
    @Override public Book book_io7AZyE(final String id) {
        BookEntity e = dao.book(id);
        return e == null ? null : TutorStorageMappers.toDomain(e);
    }
    
    /**
     * Looks a book up by its content hash rather than its id. A missing row gives null, so callers
     * can test for an existing import before calling insertBook.
     */
    @Override public Book bookByHash(final String hash) {
        BookEntity e = dao.bookByHash(hash);
        return e == null ? null : TutorStorageMappers.toDomain(e);
    }
    
    @Override public List<Book> books() {
        final List<BookEntity> entities = dao.books();
        // collectionSizeOrDefault gives the list's size as the initial capacity, or 10 for a
        // non-collection iterable. Every list conversion in this class follows the same pattern.
        final ArrayList<Book> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final BookEntity e : entities) {
            result.add(TutorStorageMappers.toDomain(e));
        }
        return result;
    }

    @Override public void insertBlocks(final List<BookBlock> blocks) {
        // The writes happen in blocksWriter under TutorStorageMappers.guard. The last argument is
        // 1 here and 0 in insertQuestions.
        TutorStorageMappers.guard(new RepositoryCallable(this, blocks, 1));
    }

    /**
     * The guarded part of insertBlocks, run by RepositoryCallable.
     */
    static Object blocksWriter(final RoomLearningStore store, final List<BookBlock> blocks) {
        // Each BookBlock becomes one BlockEntity with the same eight values in the same order, so
        // the mapping can be reversed field for field in block_4jD__W4 and blocks_io7AZyE.
        final ArrayList<BlockEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blocks, 10));
        for (final BookBlock b : blocks) {
            entities.add(new BlockEntity(
                b.id, b.bookId, b.spineIndex, b.spineHref, b.orderInBook,
                b.text, b.textHash, b.chapterTitle
            ));
        }
        // All blocks go to the DAO in one call after the whole list is mapped, so a mapping
        // failure stops the write before anything reaches the DAO.
        store.dao.insertBlocks(entities);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds a BookBlock from its row with the constructor order used by blocksWriter; returns
     * null when the id is unknown.
     */
    public BookBlock block_4jD__W4(final String id) {
        BlockEntity e = dao.block(id);
        return e == null ? null : new BookBlock(
            e.getId(), e.getBookId(), e.getSpineIndex(), e.getSpineHref(),
            e.getOrderInBook(), e.getText(), e.getTextHash(), e.getChapterTitle()
        );
    }
    
    /**
     * Returns the book's blocks in whatever order dao.blocks yields. eraseLearningHistory does not
     * rely on that order and scans for the smallest orderInBook itself.
     */
    @Override public List<BookBlock> blocks_io7AZyE(final String bookId) {
        final List<BlockEntity> entities = dao.blocks(bookId);
        final ArrayList<BookBlock> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final BlockEntity b : entities) {
            result.add(new BookBlock(
                b.getId(), b.getBookId(), b.getSpineIndex(), b.getSpineHref(),
                b.getOrderInBook(), b.getText(), b.getTextHash(), b.getChapterTitle()
            ));
        }
        return result;
    }

    /**
     * Writes the fragment row and then one anchor row per TextAnchor, both inside one guard call,
     * so the fragment and its anchors are stored together.
     */
    @Override public void insertFragment(final BookFragment fragment) {
        TutorStorageMappers.guard(() -> {
            dao.insertFragment(new FragmentEntity(
                fragment.id, fragment.bookId, fragment.originalText, fragment.textHash,
                fragment.chapterTitle, fragment.chapterHref, fragment.codePointLength, fragment.segmentationVersion
            ));
            // Each anchor is stored with the fragment id and its position in fragment.anchors,
            // counted from 0. For a fragment with three anchors the index values are 0, 1 and 2.
            final ArrayList<AnchorEntity> anchors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fragment.anchors, 10));
            int index = 0;
            for (final TextAnchor a : (List<TextAnchor>) fragment.anchors) {
                anchors.add(new AnchorEntity(
                    0L, fragment.id, index, a.bookId, a.spineIndex, a.spineHref, a.blockId,
                    a.startCodePoint, a.endCodePoint, a.quote, a.quoteSha256
                ));
                index++;
            }
            // The anchors are inserted after the fragment row, so the fragment already exists when
            // rows that refer to its id arrive.
            dao.insertAnchors(anchors);
            return Unit.INSTANCE;
        });
    }

    /**
     * A fragment is two reads: the fragment row and then its anchors by the same id. An unknown id
     * gives null without querying anchors.
     */
    @Override public BookFragment fragment_E8DhlqU(String id) {
        FragmentEntity fragmentEntity = dao.fragment(id);
        return fragmentEntity == null ? null : toFragment(fragmentEntity, dao.anchors(id));
    }
    
    /**
     * The constructors take their arguments in a different order from the entity getters:
     * TextAnchor starts with spine index and the code point range, and BookFragment starts with
     * the code point length. Keep these positions in step if any of the types change.
     */
    private BookFragment toFragment(FragmentEntity fragmentEntity, List<AnchorEntity> anchorEntities) {
        final ArrayList<TextAnchor> anchors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(anchorEntities, 10));
        for (final AnchorEntity a : anchorEntities) {
            anchors.add(new TextAnchor(
                a.getSpineIndex(), a.getStartCodePoint(), a.getEndCodePoint(), a.getBookId(),
                a.getSpineHref(), a.getBlockId(), a.getQuote(), a.getQuoteSha256()
            ));
        }
        return new BookFragment(
            fragmentEntity.getCodePointLength(), fragmentEntity.getId(), fragmentEntity.getBookId(),
            fragmentEntity.getOriginalText(), fragmentEntity.getTextHash(), fragmentEntity.getChapterTitle(),
            fragmentEntity.getChapterHref(), fragmentEntity.getSegmentationVersion(), anchors
        );
    }
    
    /**
     * Issues one anchor query per fragment, so reading a book with n fragments makes n + 1 DAO
     * calls.
     */
    @Override public List<BookFragment> fragments_io7AZyE(String bookId) {
        final List<FragmentEntity> entities = dao.fragments(bookId);
        final ArrayList<BookFragment> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final FragmentEntity f : entities) {
            result.add(toFragment(f, dao.anchors(f.getId())));
        }
        return result;
    }

    /**
     * Keeps one counter row named "seq" and hands out the next value. With no row yet, value is
     * null, next becomes 1 and the row is inserted; with 1 stored, next becomes 2 and the row is
     * updated. The first value returned is therefore 1.
     */
    @Override public long allocateSequence() {
        Long value = dao.sequence();
        long next = (value == null ? 0L : value) + 1L;
        // The null check picks insert for the very first allocation and update afterwards;
        // inserting a second "seq" row is never attempted by this method.
        if (value == null) dao.insertSequence(new CounterEntity("seq", next));
        else dao.updateSequence(next);
        return next;
    }

    /**
     * Writes a learner row with the given id and creation time converted by
     * TutorStorageMappers.millis; what happens when the learner already exists is up to
     * dao.insertLearner.
     */
    @Override public void ensureLearner_BfQreXM(final String learnerId, final Instant createdAt) {
        dao.insertLearner(new LearnerEntity(learnerId, TutorStorageMappers.millis(createdAt)));
    }

    /**
     * The five LlmCapabilities values are packed into a CapWire object and stored as one JSON
     * string column, while the kind is stored as its enum name.
     */
    @Override public void upsertProvider(final ProviderConfig config) {
        dao.upsertProvider(new ProviderEntity(
            config.providerId, config.displayName, config.kind.name(), config.baseUrl,
            TutorStorageMappers.json.encodeToString(CapWire.Companion.serializer(), new CapWire(
                config.capabilities.jsonObjectMode, config.capabilities.reportsUsage, config.capabilities.systemRole,
                config.capabilities.strictJsonSchema, config.capabilities.contextWindowTokens
            ))
        ));
    }

    /**
     * Returns null for an unknown id. The kind column is read with ProviderKind.valueOf, so a
     * stored name that no longer matches a constant throws IllegalArgumentException.
     */
    @Override public ProviderConfig provider(final String id) {
        ProviderEntity e = dao.provider(id);
        if (e == null) return null;
        // Decodes the capabilities JSON written by upsertProvider back into CapWire and then into
        // LlmCapabilities, in the same field order.
        final CapWire c = TutorStorageMappers.json.decodeFromString(CapWire.Companion.serializer(), e.getCapabilitiesJson());
        return new ProviderConfig(
            e.getId(), e.getDisplayName(), ProviderKind.valueOf(e.getKind()), e.getBaseUrl(),
            new LlmCapabilities(c.getJsonObjectMode(), c.getReportsUsage(), c.getSystemRole(), c.getStrictJsonSchema(), c.getContextWindowTokens())
        );
    }

    /**
     * Stores the operation and status as enum names and both timestamps through
     * TutorStorageMappers.millis; callsForSession_etKszSA reverses each of these.
     */
    @Override public void insertCall(final AiCallRecord call) {
        dao.insertCall(new CallEntity(
            call.id, call.sessionId, call.operation.name(), call.providerConfigId, call.providerKind, call.model,
            call.promptTemplateVersion, call.strategyVersion, call.requestFingerprint,
            call.status.name(), call.promptTokens, call.completionTokens, call.totalTokens, call.rawJson,
            TutorStorageMappers.millis(call.startedAt), TutorStorageMappers.millis(call.finishedAt)
        ));
    }

    /**
     * Lists the AI calls recorded for one session in dao.calls order. AiOperation.valueOf and
     * AiCallStatus.valueOf throw if a stored name is unknown.
     */
    public List<AiCallRecord> callsForSession_etKszSA(final String sessionId) {
        final List<CallEntity> entities = dao.calls(sessionId);
        final ArrayList<AiCallRecord> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final CallEntity e : entities) {
            result.add(new AiCallRecord(
                e.getId(), e.getSessionId(), AiOperation.valueOf(e.getOperation()), e.getProviderConfigId(),
                e.getProviderKind(), e.getModel(), e.getPromptTemplateVersion(), e.getStrategyVersion(),
                e.getRequestFingerprint(), AiCallStatus.valueOf(e.getStatus()), e.getPromptTokens(),
                e.getCompletionTokens(), e.getTotalTokens(), e.getRawJson(),
                TutorStorageMappers.instant(e.getStartedAt()), TutorStorageMappers.instant(e.getFinishedAt())
            ));
        }
        return result;
    }

    /**
     * Records the prepared lesson on an existing session exactly once: the introduction being
     * non-null is what marks a session as prepared.
     */
    @Override public void savePrepared_Nk8kIhU(
        final String sessionId,
        final String introduction,
        final List<String> hints,
        final String strategyVersion
    ) {
        SessionEntity current = dao.session(sessionId);
        // A session must exist before it can be prepared; otherwise StorageConflictException
        // reports "missing session" and nothing is written.
        if (current == null) throw new StorageConflictException("missing session");
        // A second preparation of the same session throws StorageConflictException with "prepared
        // lesson" instead of overwriting the first.
        if (current.getIntroduction() != null) throw new StorageConflictException("prepared lesson");
        // Hints are stored as a JSON string list; assemble later reads them back through
        // TutorStorageMappers.strings together with the introduction and strategy.
        dao.updatePrepared(sessionId, introduction, TutorStorageMappers.strings(hints), strategyVersion);
    }

    @Override public void insertQuestions(final List<LessonQuestion> questions) {
        // The writes happen in questionsWriter under TutorStorageMappers.guard.
        TutorStorageMappers.guard(new RepositoryCallable(this, questions, 0));
    }

    /**
     * The guarded part of insertQuestions, run by RepositoryCallable.
     */
    static Object questionsWriter(final RoomLearningStore store, final List<LessonQuestion> questions) {
        // The rows keep only the eight basic question fields; purpose, concept reference, rubric
        // and local id go only into the document built below.
        final ArrayList<QuestionEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
        for (final LessonQuestion q : questions) {
            entities.add(new QuestionEntity(
                q.id, q.sessionId, q.type.name(), q.prompt, q.targetSkill.name(), q.targetExpression,
                TutorStorageMappers.spans(q.sourceAnchors), q.order
            ));
        }
        // The rows are inserted even for an empty list; the document step that follows is skipped
        // in that case.
        store.dao.insertQuestions(entities);
        // The document is keyed by the first question's session id, so all questions passed in one
        // call are expected to share a session. With an empty list no document is written and the
        // method returns null instead of Unit.INSTANCE.
        final LessonQuestion first = CollectionsKt.firstOrNull(questions);
        if (first != null) {
            final ArrayList<QuestionDoc> docs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(questions, 10));
            for (final LessonQuestion q : questions) {
                final ArrayList<SpanDoc> spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(q.sourceAnchors, 10));
                for (final SourceSpan span : (List<SourceSpan>) q.sourceAnchors) {
                    spans.add(SpanMapper.toSpanDoc(span));
                }
                // A question without a rubric keeps a null rubric in the document, and
                // questions_etKszSA turns that back into a null QuestionRubric.
                final RubricDoc rubric = q.rubric == null ? null : new RubricDoc(
                    q.rubric.expectedMeaning, q.rubric.requiredPoints, q.rubric.acceptableAlternatives, q.rubric.unsupportedInferences, q.rubric.evidenceQuotes
                );
                docs.add(new QuestionDoc(
                    q.id, q.sessionId, q.type.name(), q.prompt, q.targetSkill.name(),
                    q.targetExpression, spans,
                    q.order, q.purpose.name(), q.conceptRef,
                    rubric, q.localId
                ));
            }
            // The "questions" document holds the full list for the session, so a later call for
            // the same session replaces what earlier calls put in the document rather than adding
            // to it.
            store.dao.upsertDocument(new PedagogyDocumentEntity(
                "questions", first.sessionId, SpanMapper.dispatcher.encodeToString(
                    BuiltinSerializersKt.ListSerializer(QuestionDoc.Companion.serializer()), docs
                )
            ));
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Returns the session's questions, preferring the "questions" document and decoding it with
     * the same serializer insertQuestions used.
     */
    public List<LessonQuestion> questions_etKszSA(final String sessionId) {
        final PedagogyDocumentEntity e = dao.document("questions", sessionId);
        final String raw = e == null ? null : e.getPayloadJson();
        // The JSON document is preferred; the relational rows are the fallback.
        if (raw != null)
        {
            final List<QuestionDoc> items = (List<QuestionDoc>) SpanMapper.dispatcher.decodeFromString(
                BuiltinSerializersKt.ListSerializer(QuestionDoc.Companion.serializer()), raw
            );
            final ArrayList<LessonQuestion> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (final QuestionDoc i : items) {
                final ArrayList<SourceSpan> spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(i.anchors, 10));
                for (final SpanDoc span : (List<SpanDoc>) i.anchors) {
                    spans.add(SpanMapper.toSpanRecord(span));
                }
                // QuestionPurpose.valueOf throws on an unknown stored name, which fails the whole
                // read rather than skipping one question.
                final QuestionPurpose purpose = QuestionPurpose.valueOf(i.purpose);
                final QuestionRubric rubric = i.rubric == null ? null : new QuestionRubric(
                    i.rubric.expectedMeaning, i.rubric.requiredPoints, i.rubric.acceptableAlternatives,
                    i.rubric.unsupportedInferences, i.rubric.evidenceQuotes
                );
                result.add(new LessonQuestion(
                    i.id, i.sessionId,
                    QuestionType.valueOf(i.type), i.prompt,
                    SkillType.valueOf(i.targetSkill), i.targetExpression,
                    spans, i.order,
                    purpose, i.conceptRef,
                    rubric, i.localId
                ));
            }
            return result;
        }
        // Row fallback: no document exists for this session, so the questions are rebuilt from
        // rows using the shorter constructor that lacks purpose, concept reference, rubric and
        // local id.
        final List<QuestionEntity> entities = dao.questions(sessionId);
        final ArrayList<LessonQuestion> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final QuestionEntity q : entities) {
            result.add(new LessonQuestion(
                q.getId(), q.getSessionId(), QuestionType.valueOf(q.getType()),
                q.getPrompt(), SkillType.valueOf(q.getTargetSkill()), q.getTargetExpression(),
                TutorStorageMappers.spans(q.getSourceAnchorsJson()), q.getOrderIndex()
            ));
        }
        return result;
    }

    /**
     * Gathers question prompts across the learner's sessions in the order dao.sessionsForLearner
     * returns them, skipping exceptSessionId. Prompts come from the question rows only, never from
     * the "questions" document.
     */
    @Override public List<String> recentQuestionPrompts_hcbEqiQ(
        final String learnerId,
        final int limit,
        final String exceptSessionId
    ) {
        final ArrayList<String> result = new ArrayList<String>();
        final List<SessionEntity> sessions = dao.sessionsForLearner(learnerId);
        for (final SessionEntity session : sessions)
        {
            // Objects.equals tolerates a null exceptSessionId, in which case no session is
            // skipped.
            if (Objects.equals(session.getId(), exceptSessionId)) continue;
            for (final QuestionEntity question : dao.questions(session.getId()))
            {
                result.add(question.getPrompt());
                // The size check follows each add. With limit 3, one session holding two questions
                // and a later one holding four yield both prompts from the first and one from the
                // second. Because the check comes after the add, even a limit of 0 returns one
                // prompt when any question exists.
                if (result.size() >= limit) return result;
            }
        }
        return result;
    }

    /**
     * Same walk as recentQuestionPrompts_hcbEqiQ, but each session's questions come from
     * questions_etKszSA, so the document is used when present and each question's type is returned
     * as its enum name.
     */
    @Override public List<String> recentQuestionTypes_hcbEqiQ(
        final String learnerId,
        final int limit,
        final String exceptSessionId
    ) {
        final ArrayList<String> result = new ArrayList<String>();
        final List<SessionEntity> sessions = dao.sessionsForLearner(learnerId);
        for (final SessionEntity session : sessions)
        {
            if (Objects.equals(session.getId(), exceptSessionId)) continue;
            for (final LessonQuestion question : questions_etKszSA(session.getId()))
            {
                result.add(question.type.name());
                if (result.size() >= limit) return result;
            }
        }
        return result;
    }

    /**
     * Returns null when the book has no progress row. The completed fragment ids are stored as one
     * JSON string list and wrapped back into FragmentId values in stored order.
     */
    @Override public ReadingProgress progress_io7AZyE(final String bookId) {
        final ProgressEntity e = dao.progress(bookId);
        if (e == null) return null;
        final List<String> ids = TutorStorageMappers.strings(e.getCompletedFragmentIds());
        final ArrayList<FragmentId> fragmentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
        for (final String i : ids) {
            fragmentIds.add(new FragmentId(i));
        }
        // The cursor is rebuilt from two columns: the block order and the code point inside that
        // block.
        return new ReadingProgress(
            e.getBookId(),
            new TextCursor(e.getBlockOrder(), e.getCodePoint()),
            e.getActiveSessionId(),
            fragmentIds, TutorStorageMappers.instant(e.getUpdatedAt())
        );
    }

    /**
     * Flattens each FragmentId to its string value so the whole completed set fits in one JSON
     * column, then writes one row per book through upsertProgress.
     */
    @Override public void saveProgress(final ReadingProgress progress) {
        final ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(progress.completedFragmentIds, 10));
        for (final FragmentId f : (List<FragmentId>) progress.completedFragmentIds) {
            ids.add(f.value);
        }
        dao.upsertProgress(new ProgressEntity(
            progress.bookId,
            progress.cursor.blockOrder,
            progress.cursor.codePoint,
            progress.activeSessionId,
            TutorStorageMappers.strings(ids),
            TutorStorageMappers.millis(progress.updatedAt)
        ));
    }

    /**
     * Inserts the session inside the guard. The three trailing values after observationsAppliedAt
     * are a null, an empty JSON string list and a null, and nothing about the prepared lesson is
     * taken from the LessonSession.
     */
    @Override public void insertSession(final LessonSession s) {
        TutorStorageMappers.guard(() -> {
            dao.insertSession(new SessionEntity(
                s.id, s.bookId, s.fragmentId, s.learnerId,
                s.strategyVersion, TutorStorageMappers.millis(s.createdAt), s.status.name(), s.prepareCallId, s.evaluateCallId,
                TutorStorageMappers.millis(s.updatedAt),
                s.completedAt == null ? null : TutorStorageMappers.millis(s.completedAt),
                s.observationsAppliedAt == null ? null : TutorStorageMappers.millis(s.observationsAppliedAt), null,
                TutorStorageMappers.strings(CollectionsKt.emptyList()), null
            ));
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns null for an unknown id; otherwise assemble adds questions, submission and review to
     * the row.
     */
    @Override public LessonSession session_etKszSA(final String id) {
        final SessionEntity e = dao.session(id);
        return e == null ? null : assemble(e);
    }

    /**
     * Which session counts as active is decided by dao.activeSession; a book without one gives
     * null.
     */
    public LessonSession activeSession_io7AZyE(final String bookId) {
        final SessionEntity e = dao.activeSession(bookId);
        return e == null ? null : assemble(e);
    }

    /**
     * Every session is fully assembled, and each assemble makes several further reads, so the cost
     * grows with the number of sessions times those reads.
     */
    @Override public List<LessonSession> allSessions() {
        final List<SessionEntity> entities = dao.allSessions();
        final ArrayList<LessonSession> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final SessionEntity e : entities) {
            result.add(assemble(e));
        }
        return result;
    }

    /**
     * Erases one book's learning history: its documents and the rows that depend on its sessions,
     * then resets reading progress to the start of the book. The book row and its block rows are
     * kept.
     */
    public void eraseLearningHistory_YBpHHqE(final String bookId, final Instant now) {
        final ArrayList<SessionEntity> sessions = new ArrayList<>();
        // Sessions are found by loading all of them and filtering on book id in memory, not
        // through a per-book query.
        for (final SessionEntity session : dao.allSessions()) {
            if (Objects.equals(session.getBookId(), bookId)) {
                sessions.add(session);
            }
        }
        final ArrayList<String> sessionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessions, 10));
        for (final SessionEntity session : sessions) {
            sessionIds.add(session.getId());
        }
        // The document ids combine the book's session ids, the observation ids and AI call ids
        // linked to those sessions, and the book id itself. Those are the ids this class uses as
        // document keys for session documents, observation documents, provenance and continuity
        // notes. For sessions s1 and s2 with one observation o1 and one call c1, the list is s1,
        // s2, o1, c1 and the book id.
        if (!sessionIds.isEmpty()) {
            // dao.observationIds and dao.callIds must run here, before the observation and call
            // rows are deleted below, or the lookups would find nothing and those documents would
            // remain.
            dao.deleteDocuments(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(sessionIds, dao.observationIds(sessionIds)),
                dao.callIds(sessionIds)), Collections.singletonList(bookId)));
        } else {
            // With no sessions there are no observation, call or session documents to find, so
            // only documents keyed by the book id are passed.
            dao.deleteDocuments(Collections.singletonList(bookId));
        }
        // Rows are removed from the most dependent kinds upward: retractions before observations,
        // reviews before submissions and answers, questions and calls before sessions, and anchors
        // before fragments.
        dao.deleteRetractionsForBook(bookId);
        dao.deleteObservationsForBook(bookId);
        dao.deleteProposalsForBook(bookId);
        dao.deleteQuestionReviewsForBook(bookId);
        dao.deleteReviewsForBook(bookId);
        dao.deleteAnswersForBook(bookId);
        dao.deleteSubmissionsForBook(bookId);
        dao.deleteDraftsForBook(bookId);
        dao.deleteQuestionsForBook(bookId);
        dao.deleteCallsForBook(bookId);
        dao.deleteSessionsForBook(bookId);
        dao.deleteAnchorsForBook(bookId);
        dao.deleteFragmentsForBook(bookId);
        // Completed ranges go too, matching the empty completed list written into the new progress
        // row below.
        dao.deleteCompletedForBook(bookId);
        // Reading progress is reset to the earliest block of the book.
        final Iterator<BlockEntity> iterator = dao.blocks(bookId).iterator();
        // Finds the smallest orderInBook by scanning rather than relying on dao.blocks ordering;
        // firstOrder stays null when the book has no blocks.
        Integer firstOrder;
        if (!iterator.hasNext()) {
            firstOrder = null;
        } else {
            firstOrder = iterator.next().getOrderInBook();
            while (iterator.hasNext()) {
                final Integer order = iterator.next().getOrderInBook();
                // compareTo > 0 means the kept value is larger, so it is replaced. For orders 5,
                // 2, 9 the value goes 5, then 2, and 9 leaves it at 2.
                if (firstOrder.compareTo(order) > 0) {
                    firstOrder = order;
                }
            }
        }
        // A book with no blocks resets to block order 0.
        final int blockOrder = firstOrder != null ? firstOrder : 0;
        // The reset progress has code point 0, no active session, an empty completed list and the
        // given time as its update time.
        dao.upsertProgress(new ProgressEntity(bookId, blockOrder, 0, null,
            TutorStorageMappers.strings(CollectionsKt.emptyList()), TutorStorageMappers.millis(now)));
    }

    /**
     * Updates only the head columns of an existing session: status, call ids and timestamps.
     * Questions, the prepared lesson, submission and review are left as they are.
     */
    @Override public void saveSessionHead(
        final SessionHead head
    ) {
        dao.updateHead(
            head.id, head.status.name(), head.prepareCallId, head.evaluateCallId,
            TutorStorageMappers.millis(head.updatedAt),
            head.completedAt == null ? null : TutorStorageMappers.millis(head.completedAt),
            head.observationsAppliedAt == null ? null : TutorStorageMappers.millis(head.observationsAppliedAt)
        );
    }

    /**
     * Writes the submission row and then one answer row per answer inside one guard call. A null
     * difficulty is stored as null instead of an enum name.
     */
    @Override public void insertSubmission(final StudentSubmission s) {
        TutorStorageMappers.guard(() -> {
            dao.insertSubmission(new SubmissionEntity(
                s.sessionId, s.difficulty == null ? null : s.difficulty.name(), s.wantsMoreExplanation, s.unclearNotes, s.freeComment,
                s.hintRequestCount, TutorStorageMappers.millis(s.submittedAt)
            ));
            final ArrayList<AnswerEntity> answers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.answers, 10));
            // Each answer row carries the session id and question id, which is how
            // submission_etKszSA finds them again.
            for (final SubmittedAnswer a : (List<SubmittedAnswer>) s.answers) {
                answers.add(new AnswerEntity(s.sessionId, a.questionId, a.text));
            }
            dao.insertAnswers(answers);
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns null without reading answers when the session has no submission row; otherwise
     * answers come back in dao.answers order.
     */
    public StudentSubmission submission_etKszSA(final String sessionId) {
        final SubmissionEntity e = dao.submission(sessionId);
        if (e == null) return null;
        final List<AnswerEntity> entities = dao.answers(sessionId);
        final ArrayList<SubmittedAnswer> answers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final AnswerEntity a : entities) {
            answers.add(new SubmittedAnswer(a.getQuestionId(), a.getText()));
        }
        return new StudentSubmission(
            e.getSessionId(),
            answers,
            e.getDifficulty() == null ? null : Difficulty.valueOf(e.getDifficulty()),
            e.getWantsMoreExplanation(),
            e.getUnclearNotes(), e.getFreeComment(), e.getHintRequestCount(),
            TutorStorageMappers.instant(e.getSubmittedAt())
        );
    }

    /**
     * Proposal status is stored as its enum name, and the payload JSON is kept as a string without
     * being parsed here.
     */
    @Override public void insertProposal(final ObservationProposal p) {
        TutorStorageMappers.guard(() -> {
            dao.insertProposal(new ProposalEntity(
                p.id, p.sessionId, p.contentHash, p.status.name(), p.rejectionReason, p.observationId,
                p.payloadJson, TutorStorageMappers.millis(p.createdAt)
            ));
            return Unit.INSTANCE;
        });
    }

    public List<ObservationProposal> proposals_etKszSA(final String sessionId) {
        final List<ProposalEntity> entities = dao.proposals(sessionId);
        final ArrayList<ObservationProposal> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final ProposalEntity e : entities) {
            result.add(TutorStorageMappers.toDomain(e));
        }
        return result;
    }

    /**
     * Finds a proposal by session and content hash; null means no proposal with that hash exists
     * for the session yet.
     */
    @Override public ObservationProposal proposalByHash_vdyRaRM(
        final String sessionId,
        final String contentHash
    ) {
        final ProposalEntity e = dao.proposalByHash(sessionId, contentHash);
        return e == null ? null : TutorStorageMappers.toDomain(e);
    }

    /**
     * Writes the relational row plus an "observation" document. Only the document carries the
     * book id, diagnostic key, evidence source and mode, assistance, eligibility, schema and policy
     * versions, evidence unit, context, selection, time zone and sense scope.
     */
    @Override public void insertObservation(final LearnerObservation o) {
        TutorStorageMappers.guard(() -> {
            // The row keeps the base observation fields and its source anchors as JSON, which is
            // what the row-only fallback in observation_v6lJoko and observations_am8Lnu4 can
            // rebuild.
            dao.insertObservation(new ObservationEntity(
                o.observationId, o.learnerId, o.language, o.sessionId,
                o.questionId, o.conceptId,
                o.skillType.name(),
                o.observationType.name(),
                o.outcome.name(),
                o.studentEvidence, o.sourceEvidence,
                TutorStorageMappers.spans(o.sourceAnchors),
                o.interpretation, o.confidence.name(),
                o.evaluatorProvider, o.evaluatorModel, o.evaluationVersion, TutorStorageMappers.millis(o.createdAt), o.sequence
            ));
            // Spans are mapped through SpanMapper.toSpanDoc so the document uses the same span
            // form as question, selection and freeze documents.
            final ArrayList<SpanDoc> spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(o.sourceAnchors, 10));
            for (final SourceSpan span : (List<SourceSpan>) o.sourceAnchors) {
                spans.add(SpanMapper.toSpanDoc(span));
            }
            // The document is keyed by observation id, which eraseLearningHistory relies on when
            // it collects observation ids for deletion.
            dao.upsertDocument(new PedagogyDocumentEntity(
                "observation", o.observationId, SpanMapper.dispatcher.encodeToString(ObservationDoc.Companion.serializer(),
                    new ObservationDoc(
                        o.observationId, o.learnerId, o.language, o.sessionId, o.questionId, o.conceptId,
                        o.skillType.name(), o.observationType.name(), o.outcome.name(), o.studentEvidence,
                        o.sourceEvidence, spans, o.interpretation,
                        o.confidence.name(), o.evaluatorProvider, o.evaluatorModel, o.evaluationVersion, o.createdAt.toEpochMilli(), o.sequence,
                        o.bookId, o.diagnosticKey, o.evidenceSource.name(), o.evidenceMode.name(), o.assistance.name(),
                        o.eligibleForIndependentSuccess, o.schemaVersion, o.policyVersion, o.evidenceUnitId, o.contextId, o.selectionId, o.selectionRevision,
                        o.timeZone, o.senseScope.name()
                    )
                )
            ));
            return Unit.INSTANCE;
        });
    }

    /**
     * The document is parsed by parseObservation. Rows are used only when no
     * document exists, and the result is null when neither exists.
     */
    public LearnerObservation observation_v6lJoko(final String id) {
        // The document key is kind "observation" with the observation id as written by
        // insertObservation.
        final PedagogyDocumentEntity e = dao.document("observation", id);
        if (e != null) return parseObservation(e.getPayloadJson());
        final ObservationEntity relational = dao.observation(id);
        return relational == null ? null : TutorStorageMappers.toDomain(relational);
    }

    /**
     * Only observations with a row are listed, in row order. For each row the document is looked
     * up by id and used when found, so n observations cost n + 1 reads.
     */
    @Override public List<LearnerObservation> observations_am8Lnu4(final String learnerId) {
        final List<ObservationEntity> entities = dao.observations(learnerId);
        final ArrayList<LearnerObservation> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final ObservationEntity o : entities) {
            final PedagogyDocumentEntity e = dao.document("observation", o.getId());
            result.add(e != null ? parseObservation(e.getPayloadJson()) : TutorStorageMappers.toDomain(o));
        }
        return result;
    }

    /**
     * Replaces the learner's whole knowledge set: all existing rows are deleted, the new rows
     * inserted, and one "knowledge" document keyed by learner id written with the full list.
     */
    @Override public void replaceKnowledge_BfQreXM(
        final String learnerId,
        final List<LearnerKnowledgeState> states
    ) {
        // Deleting first means states missing from the new list disappear. With an empty list no
        // rows remain but a document holding an empty list is still written.
        dao.deleteKnowledge(learnerId);
        final ArrayList<KnowledgeEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
        for (final LearnerKnowledgeState s : states) {
            final ArrayList<String> observationIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.observationIds, 10));
            for (final ObservationId i : (List<ObservationId>) s.observationIds) {
                observationIds.add(i.value);
            }
            // The row has no columns for the unit counts, distinct contexts and days, extra
            // timestamps, evidence ids, projector version, status reason, staleness or sense
            // scope; those exist only in the document.
            entities.add(new KnowledgeEntity(
                s.stateId, s.learnerId, s.language, s.conceptId,
                s.diagnosticKey,
                s.skillType.name(), s.status.name(), s.successCount, s.weakCount, s.errorCount,
                s.lastOutcome == null ? null : s.lastOutcome.name(),
                s.lastObservedAt == null ? null : TutorStorageMappers.millis(s.lastObservedAt),
                s.evidenceStrength.name(), TutorStorageMappers.strings(observationIds)
            ));
        }
        dao.insertKnowledge(entities);
        final ArrayList<KnowledgeDoc> docs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
        for (final LearnerKnowledgeState s : states) {
            final ArrayList<String> observationIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.observationIds, 10));
            for (final ObservationId i : (List<ObservationId>) s.observationIds) {
                observationIds.add(i.value);
            }
            docs.add(new KnowledgeDoc(
                s.stateId, s.learnerId, s.language, s.conceptId, s.diagnosticKey,
                s.skillType.name(), s.status.name(), s.successCount, s.weakCount, s.errorCount,
                s.lastOutcome == null ? null : s.lastOutcome.name(),
                s.lastObservedAt == null ? null : s.lastObservedAt.toEpochMilli(),
                s.evidenceStrength.name(), observationIds,
                s.independentSuccessUnits, s.assistedSuccessUnits, s.errorUnits, s.distinctContexts, s.distinctStudyDays,
                s.lastIndependentSuccessAt == null ? null : s.lastIndependentSuccessAt.toEpochMilli(),
                s.lastErrorAt == null ? null : s.lastErrorAt.toEpochMilli(),
                s.evidenceIds, s.projectorVersion, s.statusReason, s.stale, s.senseScope.name()
            ));
        }
        // Because the document is always written, knowledge_am8Lnu4 reads it from then on, even
        // when it holds an empty list.
        dao.upsertDocument(new PedagogyDocumentEntity(
            "knowledge", learnerId, SpanMapper.dispatcher.encodeToString(
                BuiltinSerializersKt.ListSerializer(KnowledgeDoc.Companion.serializer()), docs
            )
        ));
    }

    /**
     * Reads the document when present. The relational fallback has no columns for the evidence
     * unit counts, distinct contexts and days, the last independent success and error times,
     * evidence ids, status reason, staleness or scope, so it fills those with zero, null, empty,
     * false and SURFACE defaults, with the projector version set to "projector-v1".
     */
    @Override public List<LearnerKnowledgeState> knowledge_am8Lnu4(final String learnerId) {
        final PedagogyDocumentEntity e = dao.document("knowledge", learnerId);
        // The JSON document is preferred; the relational rows are the fallback.
        if (e != null)
        {
            // Decodes the list written by replaceKnowledge_BfQreXM with the same KnowledgeDoc list
            // serializer.
            final List<KnowledgeDoc> items = (List<KnowledgeDoc>) SpanMapper.dispatcher.decodeFromString(
                BuiltinSerializersKt.ListSerializer(KnowledgeDoc.Companion.serializer()), e.getPayloadJson()
            );
            final ArrayList<LearnerKnowledgeState> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (final KnowledgeDoc s : items) {
                final ArrayList<ObservationId> observationIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.observationIds, 10));
                for (final String i : (List<String>) s.observationIds) {
                    observationIds.add(new ObservationId(i));
                }
                result.add(new LearnerKnowledgeState(
                    s.documentId, s.learnerId,
                    s.language, s.conceptId,
                    s.diagnosticKey, SkillType.valueOf(s.skillType),
                    LearningStatus.valueOf(s.status),
                    s.successCount, s.weakCount,
                    s.errorCount, s.lastOutcome == null ? null : Outcome.valueOf(s.lastOutcome),
                    s.lastObservedAt == null ? null : Instant.ofEpochMilli(s.lastObservedAt),
                    EvidenceStrength.valueOf(s.evidenceStrength),
                    observationIds,
                    s.independentSuccessUnits, s.assistedSuccessUnits, s.errorUnits,
                    s.distinctContexts, s.distinctStudyDays,
                    s.lastIndependentSuccessAt == null ? null : Instant.ofEpochMilli(s.lastIndependentSuccessAt),
                    s.lastErrorAt == null ? null : Instant.ofEpochMilli(s.lastErrorAt),
                    s.evidenceIds, s.projectorVersion, s.statusReason,
                    s.stale, SenseScope.valueOf(s.senseScope)
                ));
            }
            return result;
        }
        // Row fallback, used only when no knowledge document exists for this learner.
        final List<KnowledgeEntity> entities = dao.knowledge(learnerId);
        final ArrayList<LearnerKnowledgeState> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final KnowledgeEntity k : entities) {
            final List<String> ids = TutorStorageMappers.strings(k.getObservationIdsJson());
            final ArrayList<ObservationId> observationIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            for (final String i : ids) {
                observationIds.add(new ObservationId(i));
            }
            result.add(new LearnerKnowledgeState(
                k.getId(), k.getLearnerId(), k.getLanguage(), k.getConceptId(),
                k.getDiagnosticKey(), SkillType.valueOf(k.getSkillType()), LearningStatus.valueOf(k.getStatus()), k.getSuccessCount(), k.getWeakCount(), k.getErrorCount(),
                k.getLastOutcome() == null ? null : Outcome.valueOf(k.getLastOutcome()), TutorStorageMappers.instantOrNull(k.getLastObservedAt()), EvidenceStrength.valueOf(k.getEvidenceStrength()),
                observationIds, 0, 0, 0, 0, 0, null, null,
                CollectionsKt.emptyList(), "projector-v1", "", false, SenseScope.SURFACE
            ));
        }
        return result;
    }

    /**
     * Stores one retraction row linking an observation to its reason and time inside the guard.
     */
    public void insertRetraction(final ObservationRetraction r) {
        TutorStorageMappers.guard(() -> {
            dao.insertRetraction(new RetractionEntity(
                r.observationId, r.id, r.reason, TutorStorageMappers.millis(r.createdAt)
            ));
            return Unit.INSTANCE;
        });
    }

    /**
     * Looks the retraction up by observation id, not by the retraction's own id; null means the
     * observation has not been retracted.
     */
    @Override public ObservationRetraction retraction_v6lJoko(final String observationId) {
        final RetractionEntity e = dao.retraction(observationId);
        return e == null ? null : new ObservationRetraction(
            e.getId(), e.getObservationId(), e.getReason(), TutorStorageMappers.instant(e.getCreatedAt())
        );
    }

    /**
     * Writes the review row, then the question review rows, then the "review" document. Only the
     * document holds the demonstrated meaning, nuance, production feedback, rubric issue, selection
     * reviews and the feedback response.
     */
    @Override public void insertReview(final LessonReview r) {
        TutorStorageMappers.guard(() -> {
            // The proposal ids are copied into a new list before being encoded, so the row gets
            // the same ids in the same order as the document.
            final ArrayList<String> proposalIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(r.observationProposalIds, 10));
            for (final String p : (List<String>) r.observationProposalIds) {
                proposalIds.add(p);
            }
            // The review row stores proposal ids and recommendations as JSON string lists.
            dao.insertReview(new ReviewEntity(
                r.sessionId,
                TutorStorageMappers.strings(proposalIds),
                TutorStorageMappers.strings(r.nextRecommendations), r.aiCallId, TutorStorageMappers.millis(r.createdAt)
            ));
            // One row per question result, with its verdict stored as an enum name and its
            // examples as a JSON list.
            final ArrayList<QuestionReviewEntity> entities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(r.results, 10));
            for (final QuestionReview q : (List<QuestionReview>) r.results) {
                entities.add(new QuestionReviewEntity(
                    r.sessionId, q.questionId, q.verdict.name(), q.explanation, q.errorNotes, q.evidenceSufficient,
                    TutorStorageMappers.strings(q.examples)
                ));
            }
            dao.insertQuestionReviews(entities);
            // The document copy of each result adds demonstrated meaning, nuance, production
            // feedback and rubric issue to the fields already in the rows.
            final ArrayList<QuestionReviewDoc> questionDocs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(r.results, 10));
            for (final QuestionReview q : (List<QuestionReview>) r.results) {
                questionDocs.add(new QuestionReviewDoc(
                    q.questionId, q.verdict.name(), q.explanation,
                    q.errorNotes, q.evidenceSufficient, q.examples,
                    q.demonstratedMeaning, q.nuance, q.productionFeedback, q.rubricIssue
                ));
            }
            final ArrayList<String> docProposalIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(r.observationProposalIds, 10));
            for (final String p : (List<String>) r.observationProposalIds) {
                docProposalIds.add(p);
            }
            final ArrayList<SelectionReviewDoc> selectionDocs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(r.selectionReviews, 10));
            for (final SelectionReview s : (List<SelectionReview>) r.selectionReviews) {
                selectionDocs.add(new SelectionReviewDoc(
                    s.selectionId, s.selectionRevision, s.status.name(), s.explanation,
                    s.contextualMeaning, s.nuance, s.example, s.sourceQuotes
                ));
            }
            // The "review" document is keyed by session id, the same key used for the questions
            // document, so eraseLearningHistory removes it along with the session.
            dao.upsertDocument(new PedagogyDocumentEntity(
                "review", r.sessionId, SpanMapper.dispatcher.encodeToString(ReviewDoc.Companion.serializer(),
                    new ReviewDoc(
                        r.sessionId, questionDocs, docProposalIds,
                        r.nextRecommendations, r.aiCallId, r.createdAt.toEpochMilli(),
                        selectionDocs, r.feedbackResponse
                    )
                )
            ));
            return Unit.INSTANCE;
        });
    }

    /**
     * Reads the document when present. The relational fallback has no demonstrated meaning,
     * nuance, production feedback, rubric issue, selection reviews or feedback response, so it
     * fills those with an empty string, nulls and an empty list.
     */
    public LessonReview review_etKszSA(final String sessionId) {
        final PedagogyDocumentEntity e = dao.document("review", sessionId);
        // The JSON document is preferred; the relational rows are the fallback.
        if (e != null)
        {
            // Decodes the document written by insertReview and maps each part back, reading
            // verdicts with ReadingMode.valueOf and selection statuses with ReviewStatus.valueOf.
            final ReviewDoc item = (ReviewDoc) SpanMapper.dispatcher.decodeFromString(ReviewDoc.Companion.serializer(), e.getPayloadJson());
            final ArrayList<QuestionReview> questionReviews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(item.results, 10));
            for (final QuestionReviewDoc q : (List<QuestionReviewDoc>) item.results) {
                questionReviews.add(new QuestionReview(
                    q.questionId, ReadingMode.valueOf(q.verdict),
                    q.explanation, q.errorNotes, q.evidenceSufficient,
                    q.examples, q.demonstratedMeaning, q.nuance, q.productionFeedback, q.rubricIssue
                ));
            }
            final ArrayList<String> proposalIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(item.proposalIds, 10));
            for (final String i : (List<String>) item.proposalIds) {
                proposalIds.add(i);
            }
            final ArrayList<SelectionReview> selectionReviews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(item.selectionReviews, 10));
            for (final SelectionReviewDoc s : (List<SelectionReviewDoc>) item.selectionReviews) {
                selectionReviews.add(new SelectionReview(
                    s.selectionId, s.selectionRevision, ReviewStatus.valueOf(s.status),
                    s.explanation, s.contextualMeaning, s.nuance,
                    s.example, s.sourceQuotes
                ));
            }
            return new LessonReview(
                item.sessionId, questionReviews, proposalIds,
                item.recommendations, item.aiCallId, Instant.ofEpochMilli(item.createdAt),
                selectionReviews,
                item.feedbackResponse
            );
        }
        // Without a document the review row decides the result: no row means no review and null is
        // returned.
        final ReviewEntity relational = dao.review(sessionId);
        if (relational == null) return null;
        final List<QuestionReviewEntity> entities = dao.questionReviews(sessionId);
        final ArrayList<QuestionReview> questionReviews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (final QuestionReviewEntity q : entities) {
            // The fallback fills demonstrated meaning with an empty string and the other three
            // document-only fields with null.
            questionReviews.add(new QuestionReview(
                q.getQuestionId(), ReadingMode.valueOf(q.getVerdict()), q.getExplanation(), q.getErrorNotes(), q.getEvidenceSufficient(),
                TutorStorageMappers.strings(q.getExamplesJson()), "", null, null, null
            ));
        }
        final List<String> ids = TutorStorageMappers.strings(relational.getProposalIdsJson());
        final ArrayList<String> proposalIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
        for (final String i : ids) {
            proposalIds.add(i);
        }
        // Fallback reviews have no selection reviews and no feedback response.
        return new LessonReview(
            relational.getSessionId(), questionReviews, proposalIds,
            TutorStorageMappers.strings(relational.getRecommendationsJson()), relational.getAiCallId(), TutorStorageMappers.instant(relational.getCreatedAt()),
            CollectionsKt.emptyList(), null
        );
    }

    /**
     * Appends an event to the session's assistance list by reading the current list, adding the
     * event at the end and writing the whole list back as one document.
     */
    @Override public void insertAssistance(
        final AssistanceEvent event
    ) {
        final String sessionId = event.sessionId;
        // There is no check on event id, so saving the same event twice leaves it in the list
        // twice; compare saveExplainRecord, which replaces by id.
        final List<AssistanceEvent> next = CollectionsKt.plus(assistanceEvents_etKszSA(sessionId), event);
        final ArrayList<AssistDoc> docs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(next, 10));
        for (final AssistanceEvent e : next) {
            // Question ids are flattened to their string values because the document stores plain
            // strings.
            final ArrayList<String> questionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((List<QuestionId>) e.scopeQuestionIds, 10));
            for (final QuestionId i : (List<QuestionId>) e.scopeQuestionIds) {
                questionIds.add(i.value);
            }
            docs.add(new AssistDoc(
                e.eventId, e.sessionId, e.level.name(),
                questionIds,
                e.scopeAll, e.scopeUnknown, e.selectionId, e.selectionRevision, e.text,
                e.shownAt.toEpochMilli(), e.source, e.countsTowardAttempt
            ));
        }
        // The write goes through put with kind "assistance" and the session id as key.
        put("assistance", sessionId, SpanMapper.dispatcher.encodeToString(
            BuiltinSerializersKt.ListSerializer(AssistDoc.Companion.serializer()), docs
        ));
    }

    /**
     * Assistance events exist only as a document, so a session without one returns an empty list.
     */
    @Override public List<AssistanceEvent> assistanceEvents_etKszSA(
        final String sessionId
    ) {
        final String raw = doc("assistance", sessionId);
        if (raw != null)
        {
            final List<AssistDoc> decoded = (List<AssistDoc>) SpanMapper.dispatcher.decodeFromString(
                BuiltinSerializersKt.ListSerializer(AssistDoc.Companion.serializer()), raw
            );
            final ArrayList<AssistanceEvent> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decoded, 10));
            for (final AssistDoc r : decoded) {
                // AssistanceLevel.valueOf fails the whole read if a stored level name is unknown.
                final AssistanceLevel level = AssistanceLevel.valueOf(r.level);
                final ArrayList<QuestionId> questionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(r.scopeQuestionIds, 10));
                for (final String i : (List<String>) r.scopeQuestionIds) {
                    questionIds.add(new QuestionId(i));
                }
                result.add(new AssistanceEvent(
                    r.id, r.sessionId,
                    level,
                    questionIds,
                    r.scopeAll, r.scopeUnknown, r.selectionId, r.selectionRevision, r.text, Instant.ofEpochMilli(r.shownAt),
                    r.source, r.countsTowardAttempt
                ));
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Saves the attempt freeze once per session; the stored document is never changed by this
     * method afterwards.
     */
    @Override public void saveAttemptFreeze(
        final AttemptFreeze freeze
    ) {
        final String sessionId = freeze.sessionId;
        // An existing "freeze" document makes the call throw StorageConflictException with
        // "freeze" before any mapping is done.
        if (doc("freeze", sessionId) != null)
        {
            throw new StorageConflictException("freeze");
        }
        final ArrayList<FrozenSelDoc> selections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(freeze.selections, 10));
        for (final FrozenSelection s : (List<FrozenSelection>) freeze.selections) {
            final ArrayList<SpanDoc> spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.sourceAnchors, 10));
            for (final SourceSpan span : (List<SourceSpan>) s.sourceAnchors) {
                spans.add(SpanMapper.toSpanDoc(span));
            }
            // FrozenSelDoc takes the revision before the id, while FrozenSelection on the read
            // side takes the id first; keep the two positions in step.
            selections.add(new FrozenSelDoc(
                s.revision, s.id, s.quotedText, s.requestType.name(),
                s.comment, s.contextBefore, s.contextAfter, s.helpTiming.name(),
                spans
            ));
        }
        final ArrayList<FrozenExplDoc> explanations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(freeze.explanations, 10));
        for (final FrozenExplanation e : (List<FrozenExplanation>) freeze.explanations) {
            // Each explanation keeps its selection id and revision so it can be matched with the
            // frozen selection it explains.
            explanations.add(new FrozenExplDoc(
                e.selectionId, e.selectionRevision, e.explanation, e.contextualMeaning, e.nuance,
                e.example, e.sourceQuotes, e.revealedAt.toEpochMilli()
            ));
        }
        final ArrayList<FrozenAssistDoc> assistance = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(freeze.assistance, 10));
        for (final FrozenAssistance a : (List<FrozenAssistance>) freeze.assistance) {
            final ArrayList<String> questionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(a.scopeQuestionIds, 10));
            for (final QuestionId i : (List<QuestionId>) a.scopeQuestionIds) {
                questionIds.add(i.value);
            }
            // Frozen assistance keeps its level as a name and its shown time in epoch
            // milliseconds, like the live assistance document.
            assistance.add(new FrozenAssistDoc(
                a.assistanceId, a.level.name(),
                questionIds,
                a.scopeAll, a.scopeUnknown, a.selectionId, a.text, a.shownAt.toEpochMilli()
            ));
        }
        // The evaluate input JSON is stored as it was given, next to the frozen selections,
        // explanations and assistance.
        put("freeze", sessionId, SpanMapper.dispatcher.encodeToString(FreezeDoc.Companion.serializer(),
            new FreezeDoc(
                freeze.sessionId, freeze.frozenAt.toEpochMilli(),
                selections,
                explanations,
                assistance,
                freeze.evaluateInputJson
            )
        ));
    }

    /**
     * Returns null when the session has no freeze document; there is no row fallback for freezes.
     */
    @Override public AttemptFreeze attemptFreeze_etKszSA(final String sessionId) {
        final String raw = doc("freeze", sessionId);
        if (raw != null)
        {
            final FreezeDoc item = (FreezeDoc) SpanMapper.dispatcher.decodeFromString(FreezeDoc.Companion.serializer(), raw);
            final ArrayList<FrozenSelection> selections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(item.selections, 10));
            for (final FrozenSelDoc s : (List<FrozenSelDoc>) item.selections) {
                final ArrayList<SourceSpan> spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.anchors, 10));
                for (final SpanDoc span : (List<SpanDoc>) s.anchors) {
                    spans.add(SpanMapper.toSpanRecord(span));
                }
                selections.add(new FrozenSelection(
                    s.id, s.revision,
                    spans,
                    s.quotedText, RequestType.valueOf(s.requestType),
                    s.comment, s.contextBefore, s.contextAfter,
                    HelpTiming.valueOf(s.helpTiming)
                ));
            }
            // Explanation revisions come from the document's revision field and become the
            // selection revision of each FrozenExplanation.
            final ArrayList<FrozenExplanation> explanations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(item.explanations, 10));
            for (final FrozenExplDoc e : (List<FrozenExplDoc>) item.explanations) {
                explanations.add(new FrozenExplanation(
                    e.selectionId, e.revision,
                    e.explanation, e.contextualMeaning, e.nuance,
                    e.example, e.sourceQuotes, Instant.ofEpochMilli(e.revealedAt)
                ));
            }
            final ArrayList<FrozenAssistance> assistance = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(item.assistance, 10));
            for (final FrozenAssistDoc a : (List<FrozenAssistDoc>) item.assistance) {
                final AssistanceLevel level = AssistanceLevel.valueOf(a.level);
                final ArrayList<QuestionId> questionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(a.scopeQuestionIds, 10));
                for (final String i : (List<String>) a.scopeQuestionIds) {
                    questionIds.add(new QuestionId(i));
                }
                assistance.add(new FrozenAssistance(
                    a.id, level,
                    questionIds,
                    a.scopeAll, a.scopeUnknown, a.selectionId, a.text, Instant.ofEpochMilli(a.shownAt)
                ));
            }
            return new AttemptFreeze(
                item.sessionId,
                Instant.ofEpochMilli(item.frozenAt),
                selections,
                explanations,
                assistance, item.evaluateInputJson
            );
        }
        return null;
    }

    /**
     * Saves an explain record by replacing any record with the same id. For stored records a, b
     * and c, saving a new b gives a, c and the new b, so a replaced record moves to the end.
     */
    @Override
    public void saveExplainRecord(ExplainRecord record) {
        String sessionId = record.sessionId;
        ArrayList<ExplainRecord> kept = new ArrayList<>();
        // Objects.equals keeps the comparison working when an id is null: records with null ids
        // replace each other.
        for (ExplainRecord existing : this.explainRecords_etKszSA(sessionId)) {
            if (!Objects.equals(existing.id, record.id)) {
                kept.add(existing);
            }
        }
        // kotlin's plus returns a new list with the record appended; the one written below holds
        // every kept record plus this one.
        List<ExplainRecord> next = CollectionsKt.plus(kept, record);

        // Null review status and null revealed time stay null in the document instead of being
        // converted.
        ArrayList<ExplainDoc> docs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(next, 10));
        for (ExplainRecord it : next) {
            docs.add(new ExplainDoc(
                it.id, it.sessionId, it.selectionId, it.selectionRevision, it.idempotencyKey,
                it.status.name(), it.responseJson, it.explanation, it.contextualMeaning, it.nuance,
                it.example, it.sourceQuotes,
                it.reviewStatus == null ? null : it.reviewStatus.name(),
                it.revealedAt == null ? null : it.revealedAt.toEpochMilli(),
                it.createdAt.toEpochMilli(), it.providerKind, it.model, it.promptVersion, it.error, it.countsTowardAttempt
            ));
        }
        // The full list is written as the "explains" document keyed by the session id.
        this.put("explains", sessionId, SpanMapper.dispatcher.encodeToString(
            BuiltinSerializersKt.ListSerializer(ExplainDoc.Companion.serializer()), docs
        ));
    }

    /**
     * Explain records exist only as a document; with none, an empty list is returned.
     */
    @Override
    public List<ExplainRecord> explainRecords_etKszSA(String sessionId) {
        String raw = this.doc("explains", sessionId);

        if (raw != null) {
            List<ExplainDoc> items = (List<ExplainDoc>) SpanMapper.dispatcher.decodeFromString(
                BuiltinSerializersKt.ListSerializer(ExplainDoc.Companion.serializer()), raw
            );
            ArrayList<ExplainRecord> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (ExplainDoc r : items) {
                result.add(new ExplainRecord(
                        r.id,
                        r.sessionId,
                        r.selectionId,
                        r.selectionRevision,
                        r.idempotencyKey,
                        AiCallStatus.valueOf(r.status),
                        r.responseJson,
                        r.explanation,
                        r.contextualMeaning,
                        r.nuance,
                        r.example,
                        r.sourceQuotes,
                        r.reviewStatus == null ? null : ReviewStatus.valueOf(r.reviewStatus),
                        r.revealedAt == null ? null : Instant.ofEpochMilli(r.revealedAt),
                        Instant.ofEpochMilli(r.createdAt),
                        r.providerKind,
                        r.model,
                        r.promptVersion,
                        r.error,
                        r.countsTowardAttempt
                ));
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Reads the book's completed ranges from rows in dao.completed order.
     */
    public List<CompletedRange> completedRanges_io7AZyE(String bookId) {
        List<CompletedEntity> entities = this.dao.completed(bookId);
        ArrayList<CompletedRange> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (CompletedEntity r : entities) {
            result.add(new CompletedRange(
                    r.getId(),
                    r.getBookId(),
                    r.getSessionId(),
                    r.getFragmentId(),
                    TutorStorageMappers.instant(r.getCompletedAt())
            ));
        }
        return result;
    }

    @Override
    public void saveDraft(AnswerDraft draft) {
        // One draft per call, converted field by field into a DraftEntity.
        TutorDao dao = this.dao;
        String sessionId = draft.sessionId;
        String questionId = draft.questionId;
        String text = draft.text;
        long updatedAt = TutorStorageMappers.millis(draft.updatedAt);
        DraftEntity entity = new DraftEntity(
                sessionId,
                questionId,
                text,
                updatedAt
        );
        // upsertDraft is called with every draft save; how an existing draft for the same session
        // and question is handled is decided by the DAO.
        dao.upsertDraft(entity);
    }

    /**
     * Returns every draft stored for the session, with update times converted back by
     * TutorStorageMappers.instant.
     */
    @Override
    public List<AnswerDraft> drafts_etKszSA(String sessionId) {
        List<DraftEntity> entities = this.dao.drafts(sessionId);
        ArrayList<AnswerDraft> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (DraftEntity d : entities) {
            result.add(new AnswerDraft(
                    d.getSessionId(),
                    d.getQuestionId(),
                    d.getText(),
                    TutorStorageMappers.instant(d.getUpdatedAt())
            ));
        }
        return result;
    }

    /**
     * Saves a learner selection with the same replace-by-id rule as saveExplainRecord: an existing
     * selection with this id is dropped and the new one is appended at the end.
     */
    @Override
    public void saveSelection(LearnerSelection selection) {
        String sessionId = selection.sessionId;
        ArrayList<LearnerSelection> kept = new ArrayList<>();
        String id = selection.id;
        // The current list is read through selections_etKszSA, so a session without a selections
        // document starts from an empty list.
        for (LearnerSelection existing : this.selections_etKszSA(sessionId)) {
            if (!Objects.equals(existing.id, id)) {
                kept.add(existing);
            }
        }
        List<LearnerSelection> next = CollectionsKt.plus(kept, selection);

        ArrayList<SelectionDoc> docs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(next, 10));
        for (LearnerSelection s : next) {
            ArrayList<SpanDoc> spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.sourceAnchors, 10));
            for (SourceSpan span : (List<SourceSpan>) s.sourceAnchors) {
                spans.add(SpanMapper.toSpanDoc(span));
            }
            // The deleted time is carried as a nullable epoch value, so a deleted selection stays
            // in the list instead of being removed.
            docs.add(new SelectionDoc(
                    s.id,
                    s.revision,
                    s.learnerId,
                    s.bookId,
                    s.fragmentId,
                    s.sessionId,
                    spans,
                    s.quotedText,
                    s.requestType.name(),
                    s.comment,
                    s.helpTiming.name(),
                    s.createdAt.toEpochMilli(),
                    s.requestedAtPhase.name(),
                    s.contextBefore,
                    s.contextAfter,
                    s.deletedAt == null ? null : s.deletedAt.toEpochMilli()
            ));
        }
        // The whole list goes into one "selections" document keyed by the session id.
        this.put("selections", sessionId, SpanMapper.dispatcher.encodeToString(
                BuiltinSerializersKt.ListSerializer(SelectionDoc.Companion.serializer()), docs
        ));
    }

    /**
     * Selections exist only as a document; without one an empty list is returned.
     */
    @Override
    public List<LearnerSelection> selections_etKszSA(String sessionId) {
        String raw = this.doc("selections", sessionId);

        if (raw != null) {
            List<SelectionDoc> items = (List<SelectionDoc>) SpanMapper.dispatcher.decodeFromString(
                BuiltinSerializersKt.ListSerializer(SelectionDoc.Companion.serializer()), raw
            );
            ArrayList<LearnerSelection> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (SelectionDoc s : items) {
                ArrayList<SourceSpan> spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s.anchors, 10));
                for (SpanDoc span : (List<SpanDoc>) s.anchors) {
                    spans.add(SpanMapper.toSpanRecord(span));
                }
                result.add(new LearnerSelection(
                        s.id,
                        s.revision,
                        s.learnerId,
                        s.bookId,
                        s.fragmentId,
                        s.sessionId,
                        spans,
                        s.quotedText,
                        RequestType.valueOf(s.requestType),
                        s.comment,
                        HelpTiming.valueOf(s.helpTiming),
                        Instant.ofEpochMilli(s.createdAt),
                        RequestedAtPhase.valueOf(s.phase),
                        s.contextBefore,
                        s.contextAfter,
                        s.deletedAt == null ? null : Instant.ofEpochMilli(s.deletedAt)
                ));
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }

    /**
     * The JSON is stored exactly as given, keyed by the call id; a second save for the same call
     * goes to the same key.
     */
    @Override
    public void saveProvenance_OvKOqQQ(String callId, final String json) {
        this.put("provenance", callId, json);
    }

    /**
     * Returns null when no provenance document exists for the call id.
     */
    public String provenance_aG_i204(String callId) {
        return this.doc("provenance", callId);
    }

    /**
     * First write wins: once a snapshot exists for this session and operation, later calls leave
     * it untouched.
     */
    @Override
    public void saveInputSnapshot_g_uZHow(String sessionId, String operation, String json) {
        if (this.inputSnapshot_vdyRaRM(sessionId, operation) == null) {
            // The kind is "snapshot-" followed by the operation string, so each operation of a
            // session has its own document under the session id.
            this.put("snapshot-" + operation, sessionId, json);
        }
    }

    @Override
    public String inputSnapshot_vdyRaRM(String sessionId, String operation) {
        return this.doc("snapshot-" + operation, sessionId);
    }

    /**
     * Difficulty and hint depth are stored as enum names; preferences_am8Lnu4 reads them back with
     * PreferredDifficulty.valueOf and Depth.valueOf.
     */
    @Override
    public void savePreferences(LearnerPreferences preferences) {
        TutorDao dao = this.dao;
        String learnerId = preferences.learnerId;
        String studyLanguage = preferences.studyLanguage;
        String explanationLanguage = preferences.explanationLanguage;
        String selfAssessedLevel = preferences.selfAssessedLevel;
        String preferredDifficulty = preferences.preferredDifficulty.name();
        String hintDepth = preferences.hintDepth.name();
        int targetFragmentCodePoints = preferences.targetFragmentCodePoints;
        long updatedAt = TutorStorageMappers.millis(preferences.updatedAt);
        PreferenceEntity entity = new PreferenceEntity(
                learnerId,
                studyLanguage,
                explanationLanguage,
                selfAssessedLevel,
                preferredDifficulty,
                hintDepth,
                targetFragmentCodePoints,
                updatedAt
        );
        // One row per learner, written through upsertPreference.
        dao.upsertPreference(entity);
    }

    @Override
    public LearnerPreferences preferences_am8Lnu4(String learnerId) {
        PreferenceEntity row = this.dao.preference(learnerId);
        // Returns null when the learner has no saved preferences. The last constructor argument is
        // always 0 when preferences come from a row.
        return row == null ? null : new LearnerPreferences(
            row.getLearnerId(),
            row.getStudyLanguage(),
            row.getExplanationLanguage(),
            row.getSelfAssessedLevel(),
            PreferredDifficulty.valueOf(row.getPreferredDifficulty()),
            Depth.valueOf(row.getHintDepth()),
            row.getTargetFragmentCodePoints(),
            TutorStorageMappers.instant(row.getUpdatedAt()),
            0
        );
    }

    /**
     * Stores the notes as one "continuity" document keyed by the book id, so eraseLearningHistory
     * removes it together with the book's other documents.
     */
    public void saveContinuityNotes_YBpHHqE(String bookId, List<ContinuityNote> notes) {
        ArrayList<NoteDoc> docs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notes, 10));
        for (ContinuityNote n : notes) {
            docs.add(new NoteDoc(
                    n.id,
                    n.label,
                    n.text,
                    n.createdAt.toEpochMilli()
            ));
        }
        this.put("continuity", bookId, SpanMapper.dispatcher.encodeToString(
                BuiltinSerializersKt.ListSerializer(NoteDoc.Companion.serializer()), docs
        ));
    }

    /**
     * Returns an empty list when no "continuity" document exists for the book.
     */
    public List<ContinuityNote> continuityNotes_io7AZyE(String bookId) {
        String raw = this.doc("continuity", bookId);

        if (raw != null) {
            List<NoteDoc> items = (List<NoteDoc>) SpanMapper.dispatcher.decodeFromString(
                BuiltinSerializersKt.ListSerializer(NoteDoc.Companion.serializer()), raw
            );
            ArrayList<ContinuityNote> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (NoteDoc n : items) {
                result.add(new ContinuityNote(
                        n.sessionId,
                        n.text,
                        n.sourceQuote,
                        Instant.ofEpochMilli(n.createdAt)
                ));
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Converts the range to one CompletedEntity row; eraseLearningHistory removes these rows for a
     * book through deleteCompletedForBook.
     */
    @Override
    public void addCompletedRange(CompletedRange range) {
        TutorDao dao = this.dao;
        String id = range.id;
        String bookId = range.bookId;
        String sessionId = range.sessionId;
        String fragmentId = range.fragmentId;
        long completedAt = TutorStorageMappers.millis(range.completedAt);
        CompletedEntity entity = new CompletedEntity(
                id,
                bookId,
                sessionId,
                fragmentId,
                completedAt
        );
        dao.insertCompleted(entity);
    }
    
    /**
     * Writes the concept row through dao.insertConcept.
     */
    @Override
    public void upsertConcept(Concept concept) {
        this.dao.insertConcept(new ConceptEntity(concept.id, concept.language, concept.label));
    }

    /**
     * Lists every concept stored, regardless of language.
     */
    @Override
    public List<Concept> concepts() {
        List<ConceptEntity> entities = this.dao.concepts();
        ArrayList<Concept> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
        for (ConceptEntity it : entities) {
            result.add(new Concept(it.getId(), it.getLanguage(), it.getLabel()));
        }
        return result;
    }

    /**
     * Document write helper: the pair of kind and id is the document key used throughout this
     * class.
     */
    private final void put(String kind, String id, String json) {
        this.dao.upsertDocument(new PedagogyDocumentEntity(kind, id, json));
    }

    /**
     * Reads an "observation" document back, field for field as insertObservation wrote it.
     */
    private static LearnerObservation parseObservation(String json) {
        final ObservationDoc d = (ObservationDoc) SpanMapper.dispatcher.decodeFromString(ObservationDoc.Companion.serializer(), json);
        final ArrayList<SourceSpan> spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(d.anchors, 10));
        for (final SpanDoc span : (List<SpanDoc>) d.anchors) {
            spans.add(SpanMapper.toSpanRecord(span));
        }
        return new LearnerObservation(
            d.id, d.learnerId, d.language, d.sessionId, d.questionId, d.conceptId,
            SkillType.valueOf(d.skillType), ObservationType.valueOf(d.observationType), Outcome.valueOf(d.outcome),
            d.studentEvidence, d.sourceEvidence, spans, d.interpretation, Confidence.valueOf(d.confidence),
            d.evaluatorProvider, d.evaluatorModel, d.evaluationVersion, Instant.ofEpochMilli(d.createdAt), d.sequence,
            d.bookId, d.diagnosticKey, EvidenceSource.valueOf(d.evidenceSource), EvidenceMode.valueOf(d.evidenceMode),
            AssistanceLevel.valueOf(d.assistance), d.eligibleForIndependentSuccess, d.schemaVersion, d.policyVersion,
            d.evidenceUnitId, d.contextId, d.selectionId, d.selectionRevision, d.timeZone, SenseScope.valueOf(d.senseScope)
        );
    }

    /**
     * Document read helper: returns the raw JSON payload or null when no document exists for that
     * kind and id.
     */
    private final String doc(String kind, String id) {
        PedagogyDocumentEntity row = this.dao.document(kind, id);
        return row == null ? null : row.getPayloadJson();
    }

    /**
     * Builds a full LessonSession from its row by loading questions, submission and review for the
     * same id, which takes several DAO calls per session.
     */
    private final LessonSession assemble(SessionEntity row) {
        List<LessonQuestion> questions = this.questions_etKszSA(row.getId());
        String introduction = row.getIntroduction();
        String preparedStrategy;
        // A prepared lesson exists only when the introduction column is set, matching the check in
        // savePrepared_Nk8kIhU. If the prepared strategy column is null, the session's own
        // strategy version is used instead.
        PreparedLesson prepared = introduction != null
                ? new PreparedLesson(introduction, TutorStorageMappers.strings(row.getHintsJson()), questions,
                (preparedStrategy = row.getPreparedStrategy()) == null ? row.getStrategyVersion() : preparedStrategy)
                : null;
        // BookStatus.valueOf reads the stored status name, so an unknown name makes assembly throw
        // for that session.
        return new LessonSession(
                row.getId(),
                row.getBookId(),
                row.getFragmentId(),
                row.getLearnerId(),
                BookStatus.valueOf(row.getStatus()),
                row.getStrategyVersion(),
                row.getPrepareCallId(),
                row.getEvaluateCallId(),
                TutorStorageMappers.instant(row.getCreatedAt()),
                TutorStorageMappers.instant(row.getUpdatedAt()),
                TutorStorageMappers.instantOrNull(row.getCompletedAt()),
                TutorStorageMappers.instantOrNull(row.getObservationsAppliedAt()),
                prepared,
                this.submission_etKszSA(row.getId()),
                this.review_etKszSA(row.getId()));
    }
}
