/*
 * Converts between app.learning domain objects and Room row entities. Instants become
 * epoch-millisecond longs, and metadata, source spans and string lists are packed into JSON
 * columns through one shared codec. The class also assembles schema setup: withTutorSchema
 * registers two migrations and a callback that creates the one_active_fragment partial unique
 * index when it is missing. guard turns SQLite constraint failures into StorageConflictException.
 * Every member is static, and the migrations and callback are single shared instances.
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import app.learning.Book;
import app.learning.Confidence;
import app.learning.EpubMetadata;
import app.learning.LearnerObservation;
import app.learning.ObservationProposal;
import app.learning.ObservationType;
import app.learning.Outcome;
import app.learning.ProposalStatus;
import app.learning.SkillType;
import app.learning.SourceSpan;
import app.session.StorageConflictException;

import android.database.sqlite.SQLiteConstraintException;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import kotlin.Unit;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class TutorStorageMappers {
	// JSON codec for the metadata, span and string-list columns.
	static final Json json = JsonKt.Json(Json.Default, RoomJsonSettings::configureJson);

	/**
	 * One callback instance is shared by every builder passed to withTutorSchema and is also
	 * returned by getTutorSchemaCallback.
	 */
	private static final RoomDatabase.Callback TutorSchemaCallback = new TutorSchemaCallback();
	private static final Migration MIGRATION_1_2 = new PedagogyDocumentsMigration();

	/**
	 * Its applyChanges is empty, so this step only drops the two partial indexes; the callback
	 * creates one_active_fragment again on the next writable open.
	 */
	private static final Migration MIGRATION_2_3 = new MigrationV2ToV3();

	// Registers both migrations and the schema callback on the builder.
	public static final <T extends RoomDatabase> RoomDatabase.Builder<T> withTutorSchema(RoomDatabase.Builder<T> builder) {
		Migration[] migrations = new Migration[]{MIGRATION_1_2, MIGRATION_2_3};
		// The literal 2 in copyOf must equal the array length, or any further migrations in the
		// array are skipped.
		Migration[] copied = Arrays.copyOf(migrations, 2);
		builder.addMigrations(copied);
		RoomDatabase.Callback callback = TutorSchemaCallback;
		// The callback is added after the migrations, and the method returns the same builder it
		// was given, so callers can keep configuring it.
		builder.addCallback(callback);
		return builder;
	}

	/**
	 * A null removedAt stays null in the entity, and the four metadata fields are written as one
	 * JSON object through MetaWire.
	 */
	static final BookEntity toEntity(Book book) {
		return new BookEntity(book.id, book.title, book.author, book.language, book.sourceUri, book.localRef, book.contentHash, millis(book.importedAt), json.encodeToString((KSerializer) MetaWire.Companion.serializer(), new MetaWire(book.metadata.identifier, book.metadata.publisher, book.metadata.description,
				book.metadata.rawLanguage)), book.removedAt != null ? millis(book.removedAt) : null);
	}

	/**
	 * Reverses toEntity. The metadata JSON is decoded first, so a malformed metadataJson throws
	 * before any field is copied. removedAt goes through instantOrNull, so a null column yields a
	 * null Instant.
	 */
	static final Book toDomain(BookEntity book) {
		MetaWire meta = (MetaWire) json.decodeFromString((KSerializer) MetaWire.Companion.serializer(), book.getMetadataJson());
		String id = book.getId();
		String title = book.getTitle();
		String author = book.getAuthor();
		String language = book.getLanguage();
		String sourceUri = book.getSourceUri();
		String localRef = book.getLocalRef();
		String contentHash = book.getContentHash();
		Instant importedAt = instant(book.getImportedAt());
		String identifier = meta.getIdentifier();
		String publisher = meta.getPublisher();
		String description = meta.getDescription();
		String rawLanguage = meta.getRawLanguage();
		return new Book(id, title, author, language, sourceUri, localRef, contentHash, importedAt, new EpubMetadata(identifier, publisher, description, rawLanguage), instantOrNull(book.getRemovedAt()));
	}

	static final ObservationProposal toDomain(ProposalEntity proposal) {
		String id = proposal.getId();
		String sessionId = proposal.getSessionId();
		String contentHash = proposal.getContentHash();
		// valueOf needs the stored text to match a constant name exactly, case included; any other
		// string throws IllegalArgumentException, and null throws NullPointerException.
		ProposalStatus status = ProposalStatus.valueOf(proposal.getStatus());
		String rejectionReason = proposal.getRejectionReason();
		String observationId = proposal.getObservationId();
		// The payload JSON and the rejection reason are passed through as stored, without
		// decoding.
		return new ObservationProposal(id, sessionId, contentHash, status, rejectionReason, observationId != null? observationId : null, proposal.getPayloadJson(), instant(proposal.getCreatedAt()));
	}

	public static Unit jsonConfig(JsonBuilder builder) {
		// With ignoreUnknownKeys set, decoding skips JSON keys that the target class does not
		// declare instead of failing; Unit.INSTANCE is returned because a Kotlin builder lambda
		// must produce Unit.
		builder.setIgnoreUnknownKeys(true);
		return Unit.INSTANCE;
	}

	static final String spans(List<SourceSpan> spans) {
		Json codec = json;
		KSerializer<List<SpanWire>> serializer = BuiltinSerializersKt.ListSerializer(SpanWire.Companion.serializer());
		// collectionSizeOrDefault presizes the list to spans.size() when spans is a Collection,
		// and to 10 otherwise; spans keep their input order, so an empty list encodes as [].
		Collection<SpanWire> wires = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(spans, 10));
		Iterator<SourceSpan> iterator = spans.iterator();

		while(iterator.hasNext()) {
			SourceSpan span = iterator.next();
			wires.add(new SpanWire(span.quote, span.blockId, span.startCodePoint, span.endCodePoint));
		}

		return codec.encodeToString(serializer, (List<SpanWire>) wires);
	}

	static final List<SourceSpan> spans(String encoded) {
		// Decodes a JSON array of span objects back into SourceSpans in array order; a string that
		// is not such an array makes decodeFromString throw.
		Iterable<SpanWire> decoded = (Iterable<SpanWire>) json.decodeFromString(BuiltinSerializersKt.ListSerializer(SpanWire.Companion.serializer()), encoded);
		Collection<SourceSpan> spans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decoded, 10));
		Iterator<SpanWire> iterator = decoded.iterator();

		while(iterator.hasNext()) {
			SpanWire wire = iterator.next();
			spans.add(new SourceSpan(wire.getQuote(), wire.getBlockId(), wire.getStartCodePoint(), wire.getEndCodePoint()));
		}

		return (List<SourceSpan>) spans;
	}

	static final String strings(List<String> strings) {
		// Encodes the list as a JSON array, for example ["a","b"] for a two-item list;
		// strings(String) below reverses this.
		return json.encodeToString(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)), strings);
	}

	static final List<String> strings(String encoded) {
		return (List<String>) json.decodeFromString(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)), encoded);
	}

	static final LearnerObservation toDomain(ObservationEntity observation) {
		String id = observation.getId();
		String learnerId = observation.getLearnerId();
		String language = observation.getLanguage();
		String sessionId = observation.getSessionId();
		String questionId = observation.getQuestionId();
		String conceptId = observation.getConceptId();
		// Each of the four enum columns goes through valueOf, so one unrecognized stored name
		// makes the whole conversion throw.
		SkillType skillType = SkillType.valueOf(observation.getSkillType());
		ObservationType observationType = ObservationType.valueOf(observation.getObservationType());
		Outcome outcome = Outcome.valueOf(observation.getOutcome());
		String studentEvidence = observation.getStudentEvidence();
		String sourceEvidence = observation.getSourceEvidence();
		// Decoded with spans(String), so this column must hold a JSON array of span objects.
		List<SourceSpan> sourceAnchors = spans(observation.getSourceAnchorsJson());
		String interpretation = observation.getInterpretation();
		Confidence confidence = Confidence.valueOf(observation.getConfidence());
		String evaluatorProvider = observation.getEvaluatorProvider();
		String evaluatorModel = observation.getEvaluatorModel();
		String evaluationVersion = observation.getEvaluationVersion();
		Instant createdAt = instant(observation.getCreatedAt());
		// The sequence value is copied from the entity as is, with no conversion.
		return new LearnerObservation(id, learnerId, language, sessionId, questionId, conceptId, skillType, observationType, outcome, studentEvidence, sourceEvidence, sourceAnchors, interpretation, confidence, evaluatorProvider, evaluatorModel, evaluationVersion, createdAt, observation.getSequence());
	}

	/** Allows at most one session per fragment whose status is not COMPLETED. */
	static final void ensureOneActiveFragment(androidx.sqlite.db.SupportSQLiteDatabase db){
		// IF NOT EXISTS lets this run on every writable open without error once the index exists.
		// Rows with status COMPLETED fall outside the index, so a fragment may have any number of
		// completed sessions but at most one other. Rows with a NULL fragmentId never conflict.
		// Creating the index fails if two non-completed sessions for one fragment already exist.
		db.execSQL(
				"CREATE UNIQUE INDEX IF NOT EXISTS one_active_fragment " +
						"ON lesson_sessions(fragmentId) WHERE status != 'COMPLETED'"
		);
	}

	/**
	 * Returns the same shared instance on every call, as do the two migration getters below.
	 */
	public static final RoomDatabase.Callback getTutorSchemaCallback(){
		return TutorSchemaCallback;
	}

	public static final Migration getMIGRATION_1_2(){
		return MIGRATION_1_2;
	}

	public static final Migration getMIGRATION_2_3(){
		return MIGRATION_2_3;
	}

	/**
	 * Only SQLiteConstraintException is converted; any other exception from the action propagates
	 * unchanged. The (T) cast is unchecked, so a result of the wrong type fails only where the
	 * caller uses it.
	 */
	static final <T> T guard(c2.a_2 action){
		try {
			return (T) action.a();
		} catch(SQLiteConstraintException e){
			// A null message becomes the text constraint, so the conflict exception always carries
			// some text.
			throw new StorageConflictException(
					e.getMessage() !=null? e.getMessage() : "constraint"
			);
		}
	}

	/**
	 * toEpochMilli drops sub-millisecond precision and throws ArithmeticException if the instant
	 * does not fit in a long count of milliseconds.
	 */
	static long millis(Instant instant){
		return instant.toEpochMilli();
	}

	/**
	 * For example, 1500 gives an Instant 1.5 seconds after the epoch, and negative values give
	 * instants before it.
	 */
	static final Instant instant(long millis){
		Instant instant = Instant.ofEpochMilli(millis);
		return instant;
	}

	/**
	 * Null stays null; otherwise the value is unboxed and passed to instant(long).
	 */
	static Instant instantOrNull(Long millis){
		return millis != null? instant(millis) : null;
	}
}
