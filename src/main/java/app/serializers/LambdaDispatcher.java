/*
 * Maps a selector fixed at construction to one of thirty single-argument behaviours behind one
 * Function1, so one class can serve many callbacks. invoke casts its argument to the type the
 * chosen branch expects, so a caller must pair each selector with a matching argument. The
 * branches cover several jobs: a JSON element descriptor built from SerializerProvider selectors 0
 * to 4, and JsonBuilder configurators. Others return one field of an observation or candidate,
 * read SQLite statements and run DAO queries. Two branches read a SessionStore to build a reader
 * profile string or the whole bookshelf. No state is shared between calls apart from the selector.
 */
package app.serializers;

import checks.Checks;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.learning.Book;
import app.learning.BookBlock;
import app.learning.BookFragment;
import app.learning.BookStatus;
import app.learning.LearnerObservation;
import app.learning.LessonSession;
import app.learning.ObservationId;
import app.learning.ObservationRetraction;
import app.learning.ReadingProfile;
import app.learning.ReadingProgress;
import app.learning.TextCursor;

import tutor.ChapterMark;
import app.tutor2.ChapterRow;
import app.tutor2.LessonLabels;
import app.tutor2.SessionLine;
import app.tutor2.ShelfBook;
import app.tutor2.ShelfLoad;
import app.tutor2.SortComparator;

import app.pedagogy.core.Candidate;
import app.pedagogy.core.Candidate2;

import app.session.SessionStore;

import app.reader2.TextUtils;

import app.bookshelf.BookshelfUtilsKt;

import util.InterpolationUtil;

import com.lanvitor.extensivereadingtutor.llm.FileExchangeStore;
import com.lanvitor.extensivereadingtutor.llm.LlmOutputParser;
import com.lanvitor.extensivereadingtutor.llm.LlmParsingKt;
import com.lanvitor.extensivereadingtutor.storage.room.TutorStorageMappers;
import com.lanvitor.extensivereadingtutor.storage.room.RoomJsonSettings;
import com.lanvitor.extensivereadingtutor.storage.room.RoomReadingDao;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class LambdaDispatcher implements Function1 {
    /**
     * Set once in the constructor; every invoke call switches on it, and it is never reassigned.
     */
    public final int selector;

    public LambdaDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                // Registers five elements under the JsonElement subtype names. Each element's
                // descriptor comes from the SerializerProvider selector at the same position, 0 to
                // 4, and none of them is optional or annotated.
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                Checks.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                SerializerProvider primitiveProvider = new SerializerProvider(0);
                descriptorBuilder.element("JsonPrimitive", (SerialDescriptor) primitiveProvider.invoke(), CollectionsKt.emptyList(), false);
                SerializerProvider nullProvider = new SerializerProvider(1);
                descriptorBuilder.element("JsonNull", (SerialDescriptor) nullProvider.invoke(), CollectionsKt.emptyList(), false);
                SerializerProvider literalProvider = new SerializerProvider(2);
                descriptorBuilder.element("JsonLiteral", (SerialDescriptor) literalProvider.invoke(), CollectionsKt.emptyList(), false);
                SerializerProvider objectProvider = new SerializerProvider(3);
                descriptorBuilder.element("JsonObject", (SerialDescriptor) objectProvider.invoke(), CollectionsKt.emptyList(), false);
                SerializerProvider arrayProvider = new SerializerProvider(4);
                descriptorBuilder.element("JsonArray", (SerialDescriptor) arrayProvider.invoke(), CollectionsKt.emptyList(), false);
                return unit;
            case 1:
                // Renders one map entry as the text of an object member. The key goes through
                // printQuoted, and the value is appended through its toString, so key a with value
                // 1 gives "a":1.
                Map.Entry entry = (Map.Entry) obj;
                Checks.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder builder = new StringBuilder();
                StringOpsKt.printQuoted(builder, key);
                builder.append(':');
                builder.append(value);
                return builder.toString();
            case 2:
                // Decodes a numeric character reference; a non-empty group 1 marks a hexadecimal value.
                MatchResult match = (MatchResult) obj;
                Checks.checkNotNullParameter(match, "match");
                // Group 2 holds the digits. For example, digits 41 with an empty group 1 parse as
                // decimal 41, while with a non-empty group 1 they parse as hexadecimal, giving 65.
                String digits = (String) match.getGroupValues().get(2);
                int codePoint;
                if (((CharSequence) match.getGroupValues().get(1)).length() == 0) {
                    codePoint = Integer.parseInt(digits);
                } else {
                    CharsKt.checkRadix(16);
                    codePoint = Integer.parseInt(digits, 16);
                }
                // toChars returns one char for a code point up to U+FFFF and a surrogate pair
                // above it, and throws IllegalArgumentException for an invalid code point. Digits
                // too large for int make parseInt throw NumberFormatException before this point.
                char[] chars = Character.toChars(codePoint);
                Checks.checkNotNullExpressionValue(chars, "toChars(...)");
                return new String(chars);
            case 3:
                // Formats one byte as two lowercase hex digits. A negative byte is shown as its
                // unsigned value, so -1 gives ff and 10 gives 0a.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Byte) obj).byteValue())}, 1));
            case 4:
                // Returns the observation's createdAt unchanged; case 5 does the same for
                // sequence.
                LearnerObservation learnerObservation = (LearnerObservation) obj;
                Checks.checkNotNullParameter(learnerObservation, "it");
                return learnerObservation.createdAt;
            case 5:
                LearnerObservation sequencedObservation = (LearnerObservation) obj;
                Checks.checkNotNullParameter(sequencedObservation, "it");
                return sequencedObservation.sequence;
            case 6:
                SessionStore sessionStore = (SessionStore) obj;
                Checks.checkNotNullParameter(sessionStore, "it");
                // Reads preferences_am8Lnu4 with the fixed argument "local", the same argument the
                // observation and knowledge reads use.
                return sessionStore.preferences_am8Lnu4("local");
            case 7:
                SessionStore db = (SessionStore) obj;
                Checks.checkNotNullParameter(db, "db");
                // For each observation, the store is asked for its retraction. The id recorded on
                // the retraction, not the id of the loop's observation, is what enters the set,
                // and observations without a retraction add nothing.
                List observations = db.observations_am8Lnu4("local");
                ArrayList retractedIds = new ArrayList();
                Iterator observationIterator = observations.iterator();
                while (observationIterator.hasNext()) {
                    ObservationRetraction retraction = db.retraction_v6lJoko(((LearnerObservation) observationIterator.next()).observationId);
                    String retractedId = retraction != null ? retraction.observationId : null;
                    ObservationId observationId = retractedId != null ? new ObservationId(retractedId) : null;
                    if (observationId != null) {
                        retractedIds.add(observationId);
                    }
                }
                // Observations and retracted ids go through InterpolationUtil.merge and then
                // buildSummary. The result joins summary and limitation with one space, so a null
                // part shows as the word null.
                ReadingProfile profile = BookshelfUtilsKt.buildSummary(InterpolationUtil.merge(observations, CollectionsKt.toSet(retractedIds)));
                return profile.summary + " " + profile.limitation;
            case 8:
                // With these settings, unknown keys in the input are skipped instead of failing
                // decoding, and output is indented. Case 11 applies the same two settings.
                JsonBuilder jsonConfig = (JsonBuilder) obj;
                Checks.checkNotNullParameter(jsonConfig, "$this$Json");
                jsonConfig.setIgnoreUnknownKeys(true);
                jsonConfig.setPrettyPrint(true);
                return unit;
            case 9:
                // Cases 9 and 10, and 13 to 15 for Candidate2, each return one field of the
                // candidate unchanged.
                Candidate candidate = (Candidate) obj;
                Checks.checkNotNullParameter(candidate, "it");
                return candidate.priority;
            case 10:
                Candidate candidateForSort = (Candidate) obj;
                Checks.checkNotNullParameter(candidateForSort, "it");
                return candidateForSort.sort;
            case 11:
                JsonBuilder prettyConfig = (JsonBuilder) obj;
                Checks.checkNotNullParameter(prettyConfig, "$this$Json");
                prettyConfig.setIgnoreUnknownKeys(true);
                prettyConfig.setPrettyPrint(true);
                return unit;
            case 12:
                // Same as the indented variants except that output is emitted compactly on one
                // line.
                JsonBuilder compactConfig = (JsonBuilder) obj;
                Checks.checkNotNullParameter(compactConfig, "$this$Json");
                compactConfig.setIgnoreUnknownKeys(true);
                compactConfig.setPrettyPrint(false);
                return unit;
            case 13:
                Candidate2 rankedCandidate = (Candidate2) obj;
                Checks.checkNotNullParameter(rankedCandidate, "it");
                return rankedCandidate.priority;
            case 14:
                Candidate2 rankedCandidateForSort = (Candidate2) obj;
                Checks.checkNotNullParameter(rankedCandidateForSort, "it");
                return rankedCandidateForSort.sort;
            case 15:
                Candidate2 rankedCandidateForId = (Candidate2) obj;
                Checks.checkNotNullParameter(rankedCandidateForId, "it");
                return rankedCandidateForId.id;
            case 16:
                // coerceInputValues also lets a null for a non-nullable property, or an unknown
                // enum name, fall back to the property's default value.
                JsonBuilder lenientConfig = (JsonBuilder) obj;
                Checks.checkNotNullParameter(lenientConfig, "$this$Json");
                lenientConfig.setCoerceInputValues(true);
                lenientConfig.setIgnoreUnknownKeys(true);
                lenientConfig.setPrettyPrint(true);
                return unit;
            case 17:
                ((Boolean) obj).getClass();
                return unit;
            case 18:
                // Builds the bookshelf: one entry per book that has not been removed.
                SessionStore store = (SessionStore) obj;
                Checks.checkNotNullParameter(store, "it");
                List questionCategories = LessonLabels.questionCategories;
                // The zone is read once, so every date in one shelf build is computed in the same
                // zone even if the default changes mid-call.
                ZoneId zone = ZoneId.systemDefault();
                Checks.checkNotNullParameter(zone, "zone");
                // All store reads happen before the loop. allSessions is iterated once per active
                // book and once more for completion dates, so it must be iterable repeatedly.
                Iterable allSessions = store.allSessions();
                List concepts = store.concepts();
                List knowledge = store.knowledge_am8Lnu4("local");
                List observationList = store.observations_am8Lnu4("local");
                Iterable books = store.books();
                ArrayList activeBooks = new ArrayList();
                Iterator bookIterator = books.iterator();
                while (bookIterator.hasNext()) {
                    Object next = bookIterator.next();
                    if (((Book) next).removedAt == null) {
                        activeBooks.add(next);
                    }
                }
                // Each active book yields exactly one ShelfBook, in the order the store returned
                // the books.
                ArrayList shelfBooks = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeBooks, 10));
                Iterator activeIterator = activeBooks.iterator();
                while (activeIterator.hasNext()) {
                    Book book = (Book) activeIterator.next();
                    List blocks = store.blocks_io7AZyE(book.id);
                    String bookId = book.id;
                    ReadingProgress progress = store.progress_io7AZyE(bookId);
                    TextCursor cursor;
                    // Without saved progress, the cursor starts at offset 0 of the first block in
                    // list order, or at block order 0 when the book has no blocks.
                    if (progress != null) {
                        cursor = progress.cursor;
                    } else {
                        BookBlock firstBlock = (BookBlock) CollectionsKt.firstOrNull(blocks);
                        cursor = new TextCursor(firstBlock != null ? firstBlock.orderInBook : 0, 0);
                    }
                    Iterator lengthIterator = blocks.iterator();
                    // Total length sums TextUtils.codePointLength over all blocks, the same
                    // measure used for the cursor offset below.
                    int totalLength = 0;
                    while (lengthIterator.hasNext()) {
                        totalLength += TextUtils.codePointLength(((BookBlock) lengthIterator.next()).text);
                    }
                    int blockSequence = cursor.blockOrder;
                    int cursorCodePoint = cursor.codePoint;
                    Iterator readIterator = blocks.iterator();
                    int readLength = 0;
                    // Whole blocks ordered before the cursor's block count in full, the cursor's
                    // block counts up to its offset clamped to its length, and later blocks count
                    // nothing. For example, with orders 0, 1 and 2 of lengths 100, 50 and 80 and
                    // the cursor at (1, 30), the read length is 130 of 230. With the cursor at (1,
                    // 70), the offset is clamped to 50.
                    while (readIterator.hasNext()) {
                        BookBlock block = (BookBlock) readIterator.next();
                        int blockLength = TextUtils.codePointLength(block.text);
                        int blockOrder = block.orderInBook;
                        if (blockOrder < blockSequence) {
                            readLength += blockLength;
                        } else if (blockOrder == blockSequence) {
                            readLength += RangesKt.coerceIn(cursorCodePoint, 0, blockLength);
                        }
                    }
                    ArrayList bookSessions = new ArrayList();
                    for (Object session : allSessions) {
                        if (Checks.areEqual(((LessonSession) session).bookId, bookId)) {
                            bookSessions.add(session);
                        }
                    }
                    // The first sorted session becomes latestSession, and the first one whose
                    // status is not COMPLETED becomes openSession; either is null when the book
                    // has no sessions.
                    List sortedSessions = CollectionsKt.sortedWith(bookSessions, new SortComparator(1));
                    Iterator sessionIterator = sortedSessions.iterator();
                    Object openCandidate;
                    while (true) {
                        if (!sessionIterator.hasNext()) {
                            openCandidate = null;
                            break;
                        }
                        openCandidate = sessionIterator.next();
                        if (((LessonSession) openCandidate).status != BookStatus.COMPLETED) {
                            break;
                        }
                    }
                    LessonSession openSession = (LessonSession) openCandidate;
                    LessonSession latestSession = (LessonSession) CollectionsKt.firstOrNull(sortedSessions);
                    String title = book.title;
                    String shownTitle = StringsKt.isBlank(title) ? "Без названия" : title;
                    String author = book.author;
                    String shownAuthor = StringsKt.isBlank(author) ? "Автор не указан" : author;
                    // The product is taken in long so that large texts cannot overflow int, and
                    // the division truncates: 130 of 230 gives 13000 / 230 = 56. A book with no
                    // text reports 0.
                    int percent = totalLength == 0 ? 0 : RangesKt.coerceIn((int) (readLength * 100L / totalLength), 0, 100);
                    boolean finished;
                    // The book counts as finished when it has no blocks, when the cursor's order
                    // is past the highest block order, or when the cursor sits on that last block
                    // at an offset of at least its length. For example, with last order 5 and
                    // length 40, the cursor (5, 40) is finished and (5, 39) is not.
                    if (!blocks.isEmpty()) {
                        // Linear scan for the highest orderInBook. On ties the earliest block in
                        // list order is kept, because only a strictly greater order replaces it.
                        Iterator maxIterator = blocks.iterator();
                        if (!maxIterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        Object lastCandidate = maxIterator.next();
                        if (maxIterator.hasNext()) {
                            int maxOrder = ((BookBlock) lastCandidate).orderInBook;
                            do {
                                Object nextBlock = maxIterator.next();
                                int nextOrder = ((BookBlock) nextBlock).orderInBook;
                                if (maxOrder < nextOrder) {
                                    maxOrder = nextOrder;
                                    lastCandidate = nextBlock;
                                }
                            } while (maxIterator.hasNext());
                        }
                        BookBlock lastBlock = (BookBlock) lastCandidate;
                        int lastOrder = lastBlock.orderInBook;
                        if (blockSequence <= lastOrder && (blockSequence != lastOrder || cursorCodePoint < TextUtils.codePointLength(lastBlock.text))) {
                            finished = false;
                        } else {
                            finished = true;
                        }
                    } else {
                        finished = true;
                    }
                    // The current block is the one whose order equals the cursor's. Otherwise it
                    // is the last block in blocksByOrder with a smaller order, found by scanning
                    // backwards, and otherwise the first block. Its chapter title, or a fixed
                    // placeholder when absent or blank, names the reader's position.
                    List blocksByOrder = CollectionsKt.sortedWith(blocks, new SortComparator(2));
                    Iterator orderIterator = blocksByOrder.iterator();
                    Object currentCandidate;
                    while (true) {
                        if (!orderIterator.hasNext()) {
                            currentCandidate = null;
                            break;
                        }
                        currentCandidate = orderIterator.next();
                        if (((BookBlock) currentCandidate).orderInBook == blockSequence) {
                            break;
                        }
                    }
                    BookBlock currentBlock = (BookBlock) currentCandidate;
                    if (currentBlock == null) {
                        ListIterator backIterator = blocksByOrder.listIterator(blocksByOrder.size());
                        Object previousCandidate;
                        while (true) {
                            if (!backIterator.hasPrevious()) {
                                previousCandidate = null;
                                break;
                            }
                            previousCandidate = backIterator.previous();
                            if (((BookBlock) previousCandidate).orderInBook < blockSequence) {
                                break;
                            }
                        }
                        currentBlock = (BookBlock) previousCandidate;
                        if (currentBlock == null) {
                            currentBlock = (BookBlock) CollectionsKt.firstOrNull(blocksByOrder);
                        }
                    }
                    String chapterTitle = currentBlock != null ? currentBlock.chapterTitle : null;
                    if (chapterTitle == null || StringsKt.isBlank(chapterTitle)) {
                        chapterTitle = "Начало книги";
                    }
                    String imeMonthName;
                    // The date line is the day of month plus the month abbreviation from the
                    // twelve-entry list at index month value minus one, followed by the status
                    // label. For example, 5 March gives 5 and the third entry. Without any
                    // session, a fixed placeholder text is used instead.
                    if (latestSession != null) {
                        Instant updatedAt = latestSession.updatedAt;
                        Checks.checkNotNullParameter(updatedAt, "instant");
                        LocalDate sessionDate = updatedAt.atZone(zone).toLocalDate();
                        List monthNames = CollectionsKt.listOf(new String[]{"янв", "фев",
                                "мар", "апр", "мая",
                                "июн", "июл", "авг",
                                "сен", "окт", "ноя",
                                "дек"});
                        String dayAndMonth = sessionDate.getDayOfMonth() + " " + monthNames.get(sessionDate.getMonthValue() - 1);
                        imeMonthName = dayAndMonth + " · " + LessonLabels.bookStatusLabel(latestSession.status);
                    } else {
                        imeMonthName = null;
                    }
                    if (imeMonthName == null) {
                        imeMonthName = "Занятий ещё не было";
                    }
                    int completedCount;
                    // Counts sessions with status COMPLETED; the check for a negative value
                    // catches int overflow of the counter.
                    if (sortedSessions.isEmpty()) {
                        completedCount = 0;
                    } else {
                        Iterator countIterator = sortedSessions.iterator();
                        completedCount = 0;
                        while (countIterator.hasNext()) {
                            if (((LessonSession) countIterator.next()).status == BookStatus.COMPLETED && ++completedCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    List chapters;
                    if (blocks.isEmpty()) {
                        chapters = EmptyList.INSTANCE;
                    } else {
                        // Groups consecutive blocks with the same chapter title into one span.
                        ArrayList spans = new ArrayList();
                        // A blank or missing title maps to one shared placeholder, so adjacent
                        // untitled blocks merge into one span. For example, titles A, A, B at
                        // orders 1, 2, 3 give (A, 1, 2) and (B, 3, 3). A title that returns after
                        // a different one starts a new span.
                        for (BookBlock chapterBlock : (List<BookBlock>) CollectionsKt.sortedWith(blocks, new SortComparator(0))) {
                            String spanTitle = chapterBlock.chapterTitle;
                            if (spanTitle == null || StringsKt.isBlank(spanTitle)) {
                                spanTitle = "Без названия";
                            }
                            Triple previousSpan = (Triple) CollectionsKt.lastOrNull(spans);
                            int order = chapterBlock.orderInBook;
                            if (previousSpan != null && previousSpan.getFirst().equals(spanTitle)) {
                                spans.set(CollectionsKt.getLastIndex(spans), new Triple(spanTitle, previousSpan.getSecond(), order));
                            } else {
                                spans.add(new Triple(spanTitle, order, order));
                            }
                        }
                        ArrayList chapterRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(spans, 10));
                        for (Triple span : (ArrayList<Triple>) spans) {
                            String spanName = (String) span.getFirst();
                            int firstOrder = ((Number) span.getSecond()).intValue();
                            // A span is DONE when the cursor's order is past its last order and
                            // AHEAD when before its first order; otherwise it is CURRENT. With
                            // cursor order 2, the spans above give CURRENT and then AHEAD.
                            ChapterMark mark = blockSequence > ((Number) span.getThird()).intValue() ? ChapterMark.DONE
                                    : blockSequence < firstOrder ? ChapterMark.AHEAD : ChapterMark.CURRENT;
                            chapterRows.add(new ChapterRow(spanName, mark));
                        }
                        chapters = chapterRows;
                    }
                    // Only the first eight sorted sessions become history lines. Each needs one
                    // fragment lookup for its title, and its time is completedAt, falling back to
                    // updatedAt.
                    Iterable recentSessions = CollectionsKt.take(sortedSessions, 8);
                    ArrayList sessionLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentSessions, 10));
                    for (LessonSession recentSession : (Iterable<LessonSession>) recentSessions) {
                        BookFragment fragment = store.fragment_E8DhlqU(recentSession.fragmentId);
                        String fragmentTitle = fragment != null ? fragment.chapterTitle : null;
                        if (fragmentTitle == null || StringsKt.isBlank(fragmentTitle)) {
                            fragmentTitle = "Фрагмент";
                        }
                        Instant shownAt = recentSession.completedAt;
                        if (shownAt == null) {
                            shownAt = recentSession.updatedAt;
                        }
                        sessionLines.add(new SessionLine(recentSession.id, recentSession.status, shownAt, fragmentTitle));
                    }
                    // Both values come from the first non-completed session; when there is none,
                    // the status is null and the flag is false.
                    BookStatus openStatus = openSession != null ? openSession.status : null;
                    boolean hasSubmission = (openSession != null ? openSession.submission : null) != null;
                    // The hash is taken from the stored title, not from the placeholder shown when
                    // that title is blank.
                    int titleHash = title.hashCode();
                    shelfBooks.add(new ShelfBook(bookId, shownTitle, shownAuthor, percent, finished, chapterTitle, imeMonthName, readLength, totalLength, completedCount, chapters, sessionLines, openStatus, hasSubmission, titleHash));
                }
                // Completion dates are gathered from every session, including those of removed
                // books; sessions without completedAt are skipped.
                ArrayList sessionDates = new ArrayList();
                for (LessonSession pastSession : (Iterable<LessonSession>) allSessions) {
                    Instant completedAt = pastSession.completedAt;
                    ZonedDateTime completedTime;
                    LocalDate completedDate;
                    if (completedAt != null && (completedTime = completedAt.atZone(zone)) != null) {
                        completedDate = completedTime.toLocalDate();
                    } else {
                        completedDate = null;
                    }
                    if (completedDate != null) {
                        sessionDates.add(completedDate);
                    }
                }
                // One date per observation, in list order. createdAt is dereferenced directly, so
                // every observation must carry it.
                ArrayList observationDates = new ArrayList(CollectionsKt.collectionSizeOrDefault(observationList, 10));
                Iterator observationDateIterator = observationList.iterator();
                while (observationDateIterator.hasNext()) {
                    observationDates.add(((LearnerObservation) observationDateIterator.next()).createdAt.atZone(zone).toLocalDate());
                }
                return new ShelfLoad(shelfBooks, knowledge, concepts, observationList, sessionDates, observationDates);
            case 19:
                SQLiteStatement statementReader = (SQLiteStatement) obj;
                Checks.checkNotNullParameter(statementReader, "it");
                // Advances the statement by one row and returns whether a row was available.
                return Boolean.valueOf(statementReader.step());
            case 20:
                SQLiteStatement statement = (SQLiteStatement) obj;
                Checks.checkNotNullParameter(statement, "statement");
                ArrayList intList = new ArrayList();
                // Reads column 0 of each remaining row as long and narrows it to int, so values
                // outside int range wrap around. An empty result gives an empty array.
                while (statement.step()) {
                    intList.add((int) statement.getLong(0));
                }
                return CollectionsKt.toIntArray(intList);
            case 21:
                // Cases 21 to 25 pass the builder to a configuration function and return that
                // function's result.
                return LlmParsingKt.configureLessonJson((JsonBuilder) obj);
            case 22:
                return TutorStorageMappers.jsonConfig((JsonBuilder) obj);
            case 23:
                return LlmOutputParser.configureStrictJson((JsonBuilder) obj);
            case 24:
                return FileExchangeStore.configureJson((JsonBuilder) obj);
            case 25:
                return RoomJsonSettings.configureJson((JsonBuilder) obj);
            case 26:
                // Cases 26 to 28 and the default run a RoomReadingDao query on the connection; any
                // selector above 28 or below 0 reaches the default.
                return RoomReadingDao.querySequence((SQLiteConnection) obj);
            case 27:
                return RoomReadingDao.queryConcepts((SQLiteConnection) obj);
            case 28:
                return RoomReadingDao.queryBooks((SQLiteConnection) obj);
            default:
                return RoomReadingDao.queryAllSessions((SQLiteConnection) obj);
        }
    }
}
