/*
 * Runs one of two session store actions chosen by the constructor: loading the book for a session,
 * or completing a lesson session. Completion first checks the session's status and saved review,
 * and for sessions from another pedagogical strategy version it also checks that the review covers
 * all prepared questions and frozen selections with non-blank explanations. It then applies the
 * COMPLETE state transition and writes, in order, the session head, a completed range record, the
 * reading progress with an advanced cursor and possibly a new active session, and a resized target
 * fragment length in the learner preferences. Failures come back as ErrResult values, not
 * exceptions.
 */
package app.tutor;

import app.learning.AttemptFreeze;
import app.learning.BookFragment;
import app.learning.BookStatus;
import app.learning.CompletedRange;
import app.learning.Difficulty;
import app.learning.ErrResult;
import app.learning.FragmentId;
import app.learning.FrozenSelection;
import app.learning.LearnerPreferences;
import app.learning.LessonNotReady;
import app.learning.LessonQuestion;
import app.learning.LessonReview;
import app.learning.LessonSession;
import app.learning.PreparedLesson;
import app.learning.TextCursor;
import app.learning.QuestionId;
import app.learning.QuestionReview;
import app.learning.ReadingProgress;
import app.learning.Result;
import app.learning.SelectionId;
import app.learning.SelectionReview;
import app.learning.SessionEvent;
import app.learning.SessionNotFound;
import app.learning.StudentSubmission;
import app.learning.Success;

import app.pedagogy.core.PedagogicalStrategy;
import app.reader3.ReaderUtils;
import app.bookshelf.BookshelfUtilsKt;
import app.session.SessionStore;
import app.collections.CollectionUtils;
import app.collections.EmptyList;
import app.collections.ListUtils;
import kotlin.Pair;
import app.functional.UnaryFunction;
import app.text.StringUtils;
import app.time.TimeSource;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SessionParseBlock implements UnaryFunction {

  /**
   * Set only by which constructor is called: owner first gives 0, session id first gives 1, so
   * swapping the argument order changes the action.
   */
  public final int kind;
  public final LessonRepository owner;
  public final String sessionId;

  public SessionParseBlock(LessonRepository owner, String sessionId) {
    kind = 0;
    this.owner = owner;
    this.sessionId = sessionId;
  }

  public SessionParseBlock(String sessionId, LessonRepository owner) {
    kind = 1;
    this.sessionId = sessionId;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      // Delegates to the owner's loadBook with the store passed to invoke.
      case 0: {
        SessionStore store = (SessionStore) value;
        return owner.loadBook(store, sessionId);
      }
      default: {
        SessionStore store = (SessionStore) value;
        LessonSession session = store.session_etKszSA(sessionId);
        Object result;
        // A missing session becomes an ErrResult carrying the id, not a thrown exception.
        if (session == null) {
          result = new ErrResult(new SessionNotFound(sessionId));
        } else {
          BookStatus status = session.status;
          // An already completed session returns success as it is, with no writes, so repeated
          // completion calls are harmless.
          if (status == BookStatus.COMPLETED) {
            result = new Success(session);
          } else {
            LessonReview review = session.review;
            // Both the review and the time observations were applied must be present; otherwise
            // the not-ready error near the end of this method is returned.
            if (review != null && session.observationsAppliedAt != null) {
              String strategyVersion = PedagogicalStrategy.STRATEGY_V1.version;
              // Sessions from another strategy version must have a review that covers every answer and selection.
              coverage: {
                // Sessions on the current strategy version skip the coverage check entirely.
                if (!Objects.equals(session.strategyVersion, strategyVersion)) {
                  AttemptFreeze freeze = store.attemptFreeze_etKszSA(sessionId);
                  ArrayList results = review.results;
                  // Questions are compared as sets of ids, so order and duplicates among the
                  // reviewed results do not matter.
                  ArrayList reviewedIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(results, 10));
                  for (QuestionReview questionReview : (ArrayList<QuestionReview>) results) {
                    reviewedIds.add(new QuestionId(questionReview.questionId));
                  }
                  Set reviewedQuestions = ListUtils.toSet(reviewedIds);
                  PreparedLesson prepared = session.prepared;
                  Iterable questions;
                  if (prepared != null) {
                    questions = prepared.questions;
                  } else {
                    questions = null;
                  }
                  // The same empty default stands in when there is no prepared lesson and again
                  // when there is no attempt freeze, so either missing piece compares as an empty
                  // set.
                  Iterable empty = EmptyList.INSTANCE;
                  if (questions == null) {
                    questions = empty;
                  }
                  ArrayList preparedIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(questions, 10));
                  for (LessonQuestion question : (Iterable<LessonQuestion>) questions) {
                    preparedIds.add(new QuestionId(question.id));
                  }
                  Set preparedQuestions = ListUtils.toSet(preparedIds);
                  Iterable selectionReviews = review.selectionReviews;
                  ArrayList reviewedPairs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(selectionReviews, 10));
                  for (SelectionReview selectionReview : (Iterable<SelectionReview>) selectionReviews) {
                    SelectionId selectionId = new SelectionId(selectionReview.selectionId);
                    Integer revision = selectionReview.selectionRevision;
                    // Selections are matched by id and revision together, so a review of an older
                    // revision of a selection does not count for the frozen one.
                    reviewedPairs.add(new Pair(selectionId, revision));
                  }
                  Set reviewedSelections = ListUtils.toSet(reviewedPairs);
                  Iterable selections;
                  if (freeze != null) {
                    selections = freeze.selections;
                  } else {
                    selections = null;
                  }
                  if (selections != null) {
                    empty = selections;
                  }
                  ArrayList frozenPairs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(empty, 10));
                  for (FrozenSelection frozen : (Iterable<FrozenSelection>) empty) {
                    SelectionId selectionId = new SelectionId(frozen.id);
                    Integer revision = frozen.revision;
                    frozenPairs.add(new Pair(selectionId, revision));
                  }
                  Set frozenSelections = ListUtils.toSet(frozenPairs);
                  // For example, prepared questions {q1,q2} with reviews for {q1} fail here; a
                  // review that covers all of them still needs matching selection pairs.
                  if (reviewedQuestions.equals(preparedQuestions) && reviewedSelections.equals(frozenSelections)) {
                    // With no results, the explanation check passes at once, because there are no
                    // answers to explain.
                    if (results.isEmpty()) {
                      break coverage;
                    }
                    // Every answer also needs a non-blank explanation.
                    Iterator iterator = results.iterator();
                    // The loop continues while explanations are non-blank; reaching the end
                    // passes, but the first blank explanation drops out to the not-ready error.
                    do {
                      if (!iterator.hasNext()) {
                        break coverage;
                      }
                    } while (!StringUtils.isBlank(((QuestionReview) iterator.next()).explanation));
                  }
                  // Returned directly rather than stored in result, skipping every write below.
                  return new ErrResult(new LessonNotReady("Разбор не покрывает ответы и выделения."));
                }
              }

              // An error from the state transition is returned as it is, before any store writes.
              Result transition = ReaderUtils.transitionState(status, SessionEvent.COMPLETE);
              if (transition instanceof ErrResult) {
                result = transition;
              } else {
                Instant instant = TimeSource.now();
                BookFragment current = store.fragment_E8DhlqU(session.fragmentId);
                String bookId = session.bookId;
                List blocks = store.blocks_io7AZyE(bookId);
                ReadingProgress progress = store.progress_io7AZyE(bookId);
                TextCursor cursor = progress.cursor;
                // The cursor only advances when the completed fragment is the one under the
                // current cursor; completing some other fragment leaves the reading position
                // alone.
                TextCursor nextCursor =
                    BookshelfUtilsKt.isCurrentBlock(current, blocks, cursor) ? ReaderUtils.findNextCursor(blocks, current) : cursor;
                String fragmentId = current.id;
                // Builds a new list from the completed fragment ids with this fragment appended.
                ArrayList completedFragmentIds = ListUtils.plus(progress.completedFragmentIds, new FragmentId(fragmentId));
                String currentSessionId = session.id;
                String activeSessionId = progress.activeSessionId;
                // If this session was the active one, pass that role to an unfinished session of the same book.
                if (activeSessionId == null ? false : activeSessionId.equals(currentSessionId)) {
                  Iterator iterator = store.allSessions().iterator();
                  LessonSession next = null;
                  while (iterator.hasNext()) {
                    LessonSession other = (LessonSession) iterator.next();
                    // Takes the first session in store order that belongs to the same book, is not
                    // this one and is not completed; with none left, the active session becomes
                    // null.
                    if (!Objects.equals(other.bookId, bookId) || other.id.equals(currentSessionId)) {
                      continue;
                    }
                    if (other.status != BookStatus.COMPLETED) {
                      next = other;
                      break;
                    }
                  }
                  if (next != null) {
                    activeSessionId = next.id;
                  } else {
                    activeSessionId = null;
                  }
                }

                // The session head is saved with the transition's new status and the same instant
                // in two time fields.
                store.saveSessionHead(
                    RecordFactory.withDefaults(session, (BookStatus) ((Success) transition).value, null, null, instant, instant, null, 38));
                // Each completion gets a freshly generated id for its range record, so repeated
                // completions add separate records.
                String rangeId = owner.idGenerator.newId("range");
                store.addCompletedRange(
                    new CompletedRange(rangeId, session.bookId, sessionId, fragmentId, instant));
                // The same instant is passed on, so the session, the range and the progress carry
                // one timestamp.
                store.saveProgress(
                    ReadingProgress.copy(progress, nextCursor, activeSessionId, completedFragmentIds, instant, 1));
                // Learners without stored preferences skip the size adjustment entirely.
                LearnerPreferences preferences = store.preferences_am8Lnu4(session.learnerId);
                if (preferences != null) {
                  StudentSubmission submitted = session.submission;
                  Difficulty difficulty = null;
                  if (submitted != null) {
                    difficulty = submitted.difficulty;
                  }
                  // A missing submission or missing difficulty gives -1, which leaves the target
                  // size unchanged.
                  int mapping = difficulty == null ? -1 : WhenMappings.$EnumSwitchMapping$0[difficulty.ordinal()];
                  int targetSize = preferences.targetFragmentCodePoints;
                  // Shrink to 80% (at least 40) or grow to 125% (at most 1200) depending on the reported difficulty.
                  if (mapping != 1) {
                    if (mapping == 2) {
                      targetSize = (int) (targetSize * 1.25);
                      if (targetSize > 1200) {
                        targetSize = 1200;
                      }
                    }
                  } else {
                    targetSize = (int) (targetSize * 0.8);
                    if (targetSize < 40) {
                      targetSize = 40;
                    }
                  }

                  store.savePreferences(
                      LearnerPreferences.copy(preferences, null, null, null, null, targetSize, instant, 319));
                }
                // The session is read back after all writes, so the success holds the stored
                // state, not the local copy.
                LessonSession updated = store.session_etKszSA(sessionId);
                result = new Success(updated);
              }
            } else {
              result = new ErrResult(new LessonNotReady("Разбор ещё не сохранён."));
            }
          }
        }
        return result;
      }
    }
  }
}
