/*
 * Declares the persistence operations over stored records: books with their blocks, fragments,
 * anchors and progress; sessions with their questions, answers, reviews, drafts, calls and
 * submissions; observations, proposals, retractions and knowledge; plus preferences, providers,
 * concepts, documents and a counter. Writes come as insert, update or upsert, and reads as single
 * lookups or lists. Deletes are keyed by book id except deleteDocuments, which takes a list of
 * owner ids, and deleteKnowledge, which takes a learner id.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import java.util.List;

public interface TutorDao {
	void insertBook(BookEntity book);

	void updateBook(BookEntity book);

	BookEntity book(String bookId);

	List<BookEntity> books();

	BookEntity bookByHash(String contentHash);

	void insertBlocks(List<BlockEntity> blocks);

	BlockEntity block(String blockId);

	List<BlockEntity> blocks(String bookId);

	void insertFragment(FragmentEntity fragment);

	FragmentEntity fragment(String fragmentId);

	List<FragmentEntity> fragments(String bookId);

	void deleteFragmentsForBook(String bookId);

	void upsertPreference(PreferenceEntity preference);

	PreferenceEntity preference(String learnerId);

	void upsertProgress(ProgressEntity progress);

	ProgressEntity progress(String bookId);

	SessionEntity activeSession(String bookId);

	SessionEntity session(String sessionId);

	void deleteSessionsForBook(String bookId);

	void insertSession(SessionEntity session);

	List<SessionEntity> sessionsForLearner(String learnerId);

	List<SessionEntity> allSessions();

	void insertReview(ReviewEntity review);

	ReviewEntity review(String sessionId);

	void deleteReviewsForBook(String bookId);

	List<AnchorEntity> anchors(String fragmentId);

	void deleteAnchorsForBook(String bookId);

	void insertAnchors(List<AnchorEntity> anchors);

	List<QuestionEntity> questions(String sessionId);

	void deleteQuestionsForBook(String bookId);

	void insertQuestions(List<QuestionEntity> questions);

	List<AnswerEntity> answers(String sessionId);

	void deleteAnswersForBook(String bookId);

	void insertAnswers(List<AnswerEntity> answers);

	List<QuestionReviewEntity> questionReviews(String sessionId);

	void deleteQuestionReviewsForBook(String bookId);

	void insertQuestionReviews(List<QuestionReviewEntity> reviews);

	void insertCall(CallEntity call);

	List<CallEntity> calls(String sessionId);

	/**
	 * Resolves a whole batch of session ids in one call and returns plain id strings rather than
	 * entities.
	 */
	List<String> callIds(List<String> sessionIds);

	void deleteCallsForBook(String bookId);

	void upsertDocument(PedagogyDocumentEntity document);

	void upsertDraft(DraftEntity draft);

	/**
	 * Four String parameters in a row, so swapped arguments compile silently; keep sessionId
	 * first, then introduction, hintsJson and strategyVersion.
	 */
	void updatePrepared(String sessionId, String introduction, String hintsJson, String strategyVersion);

	void deleteDraftsForBook(String bookId);

	/**
	 * The kind comes before the ownerId; both are Strings, so the compiler will not catch a swap.
	 */
	PedagogyDocumentEntity document(String kind, String ownerId);

	/**
	 * Takes a list of owner ids, unlike the other deletes here, which each take a single id.
	 */
	void deleteDocuments(List<String> ownerIds);

	/**
	 * Here evaluateCallId comes before updatedAt, while HeadUpdateTransaction passes it to
	 * transactionUpdateHead last, so keep the two orders in step when changing either. The two
	 * Long parameters are boxed, so null can be passed.
	 */
	void updateHead(String sessionId, String status, String prepareCallId, String evaluateCallId, long updatedAt, Long completedAt, Long observationsAppliedAt);

	List<DraftEntity> drafts(String sessionId);

	void deleteCompletedForBook(String bookId);

	List<ObservationEntity> observations(String learnerId);

	void insertKnowledge(List<KnowledgeEntity> items);

	List<KnowledgeEntity> knowledge(String learnerId);

	/**
	 * Like callIds, it takes a list of session ids in one call and returns id strings.
	 */
	List<String> observationIds(List<String> sessionIds);

	void deleteKnowledge(String learnerId);

	void insertObservation(ObservationEntity observation);

	ObservationEntity observation(String observationId);

	void deleteObservationsForBook(String bookId);

	void insertProposal(ProposalEntity proposal);

	List<ProposalEntity> proposals(String sessionId);

	/**
	 * Looks up by the pair of session id and content hash, in that order.
	 */
	ProposalEntity proposalByHash(String sessionId, String contentHash);

	void deleteProposalsForBook(String bookId);

	void insertRetraction(RetractionEntity retraction);

	RetractionEntity retraction(String observationId);

	void deleteRetractionsForBook(String bookId);

	void insertSubmission(SubmissionEntity submission);

	SubmissionEntity submission(String sessionId);

	void deleteSubmissionsForBook(String bookId);

	void upsertProvider(ProviderEntity provider);

	ProviderEntity provider(String providerId);

	void insertLearner(LearnerEntity learner);

	/**
	 * Returns a boxed Long, so an implementation may answer null, while updateSequence takes a
	 * primitive long and cannot receive null.
	 */
	Long sequence();

	void updateSequence(long value);

	void insertConcept(ConceptEntity concept);

	List<ConceptEntity> concepts();

	void insertCompleted(CompletedEntity completed);

	List<CompletedEntity> completed(String bookId);

	void insertSequence(CounterEntity sequence);
}
