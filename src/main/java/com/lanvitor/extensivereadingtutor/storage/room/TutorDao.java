package com.lanvitor.extensivereadingtutor.storage.room;

import java.util.List;

/**
 * Storage operations over the tutor tables. Reads return an entity or a list. Inserts, upserts and
 * the per-book deletes take an entity, a list or a book id.
 */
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

	PreferenceEntity preference(String key);

	void upsertProgress(ProgressEntity progress);

	ProgressEntity progress(String bookId);

	SessionEntity activeSession(String fragmentId);

	SessionEntity session(String sessionId);

	void deleteSessionsForBook(String bookId);

	void insertSession(SessionEntity session);

	List<SessionEntity> sessionsForLearner(String learnerId);

	List<SessionEntity> allSessions();

	void insertReview(ReviewEntity review);

	ReviewEntity review(String reviewId);

	void deleteReviewsForBook(String bookId);

	List<AnchorEntity> anchors(String bookId);

	void deleteAnchorsForBook(String bookId);

	void insertAnchors(List<AnchorEntity> anchors);

	List<QuestionEntity> questions(String bookId);

	void deleteQuestionsForBook(String bookId);

	void insertQuestions(List<QuestionEntity> questions);

	List<AnswerEntity> answers(String bookId);

	void deleteAnswersForBook(String bookId);

	void insertAnswers(List<AnswerEntity> answers);

	List<QuestionReviewEntity> questionReviews(String bookId);

	void deleteQuestionReviewsForBook(String bookId);

	void insertQuestionReviews(List<QuestionReviewEntity> reviews);

	void insertCall(CallEntity call);

	List<CallEntity> calls(String bookId);

	List<String> callIds(List<String> sessionIds);

	void deleteCallsForBook(String bookId);

	void upsertDocument(PedagogyDocumentEntity document);

	void upsertDraft(DraftEntity draft);

	void updatePrepared(String bookId, String pedagogyVersion, String headHash, String digest);

	void deleteDraftsForBook(String bookId);

	PedagogyDocumentEntity document(String bookId, String documentId);

	void deleteDocuments(List<String> documentIds);

	/**
	 * Here lastHash comes before sequence, while HeadUpdateTransaction passes it to
	 * transactionUpdateHead last, so keep the two orders in step when changing either. The two
	 * Long parameters are boxed, so null can be passed.
	 */
	void updateHead(String bookId, String sessionId, String headHash, String lastHash, long sequence, Long firstOptional, Long secondOptional);

	List<DraftEntity> drafts(String bookId);

	void deleteCompletedForBook(String bookId);

	List<ObservationEntity> observations(String bookId);

	void insertKnowledge(List<KnowledgeEntity> items);

	List<KnowledgeEntity> knowledge(String bookId);

	List<String> observationIds(List<String> ids);

	void deleteKnowledge(String bookId);

	void insertObservation(ObservationEntity observation);

	ObservationEntity observation(String observationId);

	void deleteObservationsForBook(String bookId);

	void insertProposal(ProposalEntity proposal);

	List<ProposalEntity> proposals(String bookId);

	ProposalEntity proposalByHash(String sessionId, String contentHash);

	void deleteProposalsForBook(String bookId);

	void insertRetraction(RetractionEntity retraction);

	RetractionEntity retraction(String retractionId);

	void deleteRetractionsForBook(String bookId);

	void insertSubmission(SubmissionEntity submission);

	SubmissionEntity submission(String submissionId);

	void deleteSubmissionsForBook(String bookId);

	void upsertProvider(ProviderEntity provider);

	ProviderEntity provider(String providerId);

	void insertLearner(LearnerEntity learner);

	/**
	 * The boxed return type lets this be null, which a long could not.
	 */
	Long sequence();

	void updateSequence(long id);

	void insertConcept(ConceptEntity concept);

	List<ConceptEntity> concepts();

	void insertCompleted(CompletedEntity completed);

	List<CompletedEntity> completed(String bookId);

	void insertSequence(CounterEntity sequence);
}
