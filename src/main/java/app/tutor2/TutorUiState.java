/*
 * Holds the tutor screen's state as 31 immutable fields: lists, strings, two booleans, two boxed
 * integers and nested state objects. A new state comes from the constructor or from copy. copy
 * takes every field plus an int mask, and bits 0 to 30 of the mask each decide, in declaration
 * order, whether that field is kept from the old state. equals, hashCode and toString walk the
 * same fields in the same order, so two states with equal fields are interchangeable.
 */
package app.tutor2;

import checks.Checks;

import java.util.List;
import app.learning.LearnerPreferences;
import util.HashUtil;

public final class TutorUiState {
    /**
     * Copy mask bit 1. equals compares it with != and hashCode dereferences it, so a null tab
     * fails in hashCode.
     */
    public final ShelfState tab;
    /**
     * Mask bit 2. hashCode calls route.hashCode() directly, so a null route throws
     * NullPointerException there.
     */
    public final ContentState route;
    /**
     * Bits 4, 8, 16, 32, 64 and 128 cover shelf, knowledge, concepts, observations, completedDays
     * and observationDays in that order. The constructor and copy both pass all six to
     * Checks.checkParameter.
     */
    public final List shelf;
    public final List knowledge;
    public final List concepts;
    public final List observations;
    public final List completedDays;
    public final List observationDays;
    /**
     * Mask bit 256. It may be null and then adds 0 to hashCode; IndexedPreferenceUpdate variant 0
     * derives new values of this type by copying.
     */
    public final LearnerPreferences preferences;
    /**
     * Bits 512 through 8192 cover baseUrl, modelName, apiKey, extraBodyJson and timeoutSeconds.
     * The constructor does not check these five, but copy passes each resolved value to
     * Checks.checkParameter.
     */
    public final String baseUrl;
    public final String modelName;
    public final String apiKey;
    public final String extraBodyJson;
    public final String timeoutSeconds;
    /**
     * Bits 16384 and 32768. Being primitives, this flag and keyStored must always be passed to
     * copy, and the passed value is ignored when its bit is set.
     */
    public final boolean connectionDirty;
    public final boolean keyStored;
    public final String probe;
    /**
     * Mask bit 131072. It is one of the nine fields the constructor passes to
     * Checks.checkParameter.
     */
    public final List exchanges;
    public final ExchangeView exchange;
    /**
     * Mask bit 524288 (1 << 19). TutorSelectionAction reads this field from uiState and launches
     * nothing while it is null.
     */
    public final LessonPanel lesson;
    public final String selectedWord;
    /**
     * Bits 2097152 and 4194304 cover pendingStart and pendingEnd. They are boxed and may be null;
     * a null adds 0 to hashCode, and equals treats two nulls as equal through Checks.areEqual.
     */
    public final Integer pendingStart;
    public final Integer pendingEnd;
    /**
     * Bits 8388608 and 16777216 cover selectionType and selectionComment. The constructor leaves
     * them unchecked, while copy checks them.
     */
    public final String selectionType;
    public final String selectionComment;
    public final WordSheetUi word;
    public final String confirmRemoveId;
    public final ReaderUiState reader;
    /**
     * Bits 268435456, 536870912 and 1073741824 cover busy, error and readingNote. 1073741824 is 1
     * << 30, the highest bit copy reads, so only the sign bit is unused.
     */
    public final String busy;
    public final String error;
    public final String readingNote;

    /**
     * Only nine arguments are passed to Checks.checkParameter here: tab through observationDays,
     * plus exchanges. References, lists included, are stored as given without copying, so a later
     * change to a passed mutable list shows in this state too.
     */
    public TutorUiState(ShelfState tab, ContentState route, List shelf, List knowledge, List concepts, List observations, List completedDays, List observationDays, LearnerPreferences preferences, String baseUrl, String modelName, String apiKey, String extraBodyJson, String timeoutSeconds, boolean connectionDirty, boolean keyStored, String probe, List exchanges, ExchangeView exchange, LessonPanel lesson, String selectedWord, Integer pendingStart, Integer pendingEnd, String selectionType, String selectionComment, WordSheetUi word, String confirmRemoveId, ReaderUiState reader, String busy, String error, String readingNote) {
        Checks.checkParameter(tab, "tab");
        Checks.checkParameter(route, "route");
        Checks.checkParameter(shelf, "shelf");
        Checks.checkParameter(knowledge, "knowledge");
        Checks.checkParameter(concepts, "concepts");
        Checks.checkParameter(observations, "observations");
        Checks.checkParameter(completedDays, "completedDays");
        Checks.checkParameter(observationDays, "observationDays");
        Checks.checkParameter(exchanges, "exchanges");
        this.tab = tab;
        this.route = route;
        this.shelf = shelf;
        this.knowledge = knowledge;
        this.concepts = concepts;
        this.observations = observations;
        this.completedDays = completedDays;
        this.observationDays = observationDays;
        this.preferences = preferences;
        this.baseUrl = baseUrl;
        this.modelName = modelName;
        this.apiKey = apiKey;
        this.extraBodyJson = extraBodyJson;
        this.timeoutSeconds = timeoutSeconds;
        this.connectionDirty = connectionDirty;
        this.keyStored = keyStored;
        this.probe = probe;
        this.exchanges = exchanges;
        this.exchange = exchange;
        this.lesson = lesson;
        this.selectedWord = selectedWord;
        this.pendingStart = pendingStart;
        this.pendingEnd = pendingEnd;
        this.selectionType = selectionType;
        this.selectionComment = selectionComment;
        this.word = word;
        this.confirmRemoveId = confirmRemoveId;
        this.reader = reader;
        this.busy = busy;
        this.error = error;
        this.readingNote = readingNote;
    }

    /** Copies the state; a set bit in mask keeps the current value of that field. */
    public static TutorUiState copy(TutorUiState state, ShelfState tab, ContentState route, List shelf, List knowledge, List concepts, List observations, List completedDays, List observationDays, LearnerPreferences preferences, String baseUrl, String modelName, String apiKey, String extraBodyJson, String timeoutSeconds, boolean connectionDirty, boolean keyStored, String probe, List exchanges, ExchangeView exchange, LessonPanel lesson, String selectedWord, Integer pendingStart, Integer pendingEnd, String selectionType, String selectionComment, WordSheetUi word, String confirmRemoveId, ReaderUiState reader, String busy, String error, String readingNote, int mask) {
        // To replace only lesson, set every bit but 524288: 2147483647 − 524288 = 2146959359.
        // newLesson then takes the lesson argument, and the other 30 fields come from state. Mask
        // 0 takes all 31 fields from the arguments instead.
        ShelfState newTab = (mask & 1) != 0 ? state.tab : tab;
        ContentState newRoute = (mask & 2) != 0 ? state.route : route;
        List newShelf = (mask & 4) != 0 ? state.shelf : shelf;
        List newKnowledge = (mask & 8) != 0 ? state.knowledge : knowledge;
        List newConcepts = (mask & 16) != 0 ? state.concepts : concepts;
        List newObservations = (mask & 32) != 0 ? state.observations : observations;
        List newCompletedDays = (mask & 64) != 0 ? state.completedDays : completedDays;
        List newObservationDays = (mask & 128) != 0 ? state.observationDays : observationDays;
        LearnerPreferences newPreferences = (mask & 256) != 0 ? state.preferences : preferences;
        String newBaseUrl = (mask & 512) != 0 ? state.baseUrl : baseUrl;
        String newModelName = (mask & 1024) != 0 ? state.modelName : modelName;
        String newApiKey = (mask & 2048) != 0 ? state.apiKey : apiKey;
        String newExtraBodyJson = (mask & 4096) != 0 ? state.extraBodyJson : extraBodyJson;
        String newTimeoutSeconds = (mask & 8192) != 0 ? state.timeoutSeconds : timeoutSeconds;
        boolean newConnectionDirty = (mask & 16384) != 0 ? state.connectionDirty : connectionDirty;
        boolean newKeyStored = (mask & 32768) != 0 ? state.keyStored : keyStored;
        String newProbe = (mask & 65536) != 0 ? state.probe : probe;
        List newExchanges = (mask & 131072) != 0 ? state.exchanges : exchanges;
        ExchangeView newExchange = (mask & 262144) != 0 ? state.exchange : exchange;
        LessonPanel newLesson = (mask & 524288) != 0 ? state.lesson : lesson;
        String newSelectedWord = (1048576 & mask) != 0 ? state.selectedWord : selectedWord;
        Integer newPendingStart = (2097152 & mask) != 0 ? state.pendingStart : pendingStart;
        Integer newPendingEnd = (4194304 & mask) != 0 ? state.pendingEnd : pendingEnd;
        String newSelectionType = (8388608 & mask) != 0 ? state.selectionType : selectionType;
        String newSelectionComment = (16777216 & mask) != 0 ? state.selectionComment : selectionComment;
        WordSheetUi newWord = (33554432 & mask) != 0 ? state.word : word;
        String newConfirmRemoveId = (67108864 & mask) != 0 ? state.confirmRemoveId : confirmRemoveId;
        ReaderUiState newReader = (134217728 & mask) != 0 ? state.reader : reader;
        String newBusy = (268435456 & mask) != 0 ? state.busy : busy;
        String newError = (536870912 & mask) != 0 ? state.error : error;
        String newReadingNote = (mask & 1073741824) != 0 ? state.readingNote : readingNote;
        // Dereferences state so that a null state throws NullPointerException here. With mask 0 no
        // field was read from state, so no earlier line would have failed.
        state.getClass();
        // The resolved values are checked, not the raw arguments, so a null argument causes no
        // problem when its bit is set and state's value is used. Seventeen values are checked
        // here, eight more than in the constructor.
        Checks.checkParameter(newTab, "tab");
        Checks.checkParameter(newRoute, "route");
        Checks.checkParameter(newShelf, "shelf");
        Checks.checkParameter(newKnowledge, "knowledge");
        Checks.checkParameter(newConcepts, "concepts");
        Checks.checkParameter(newObservations, "observations");
        Checks.checkParameter(newCompletedDays, "completedDays");
        Checks.checkParameter(newObservationDays, "observationDays");
        Checks.checkParameter(newBaseUrl, "baseUrl");
        Checks.checkParameter(newModelName, "modelName");
        Checks.checkParameter(newApiKey, "apiKey");
        Checks.checkParameter(newExtraBodyJson, "extraBodyJson");
        Checks.checkParameter(newTimeoutSeconds, "timeoutSeconds");
        Checks.checkParameter(newExchanges, "exchanges");
        Checks.checkParameter(newSelectionType, "selectionType");
        Checks.checkParameter(newSelectionComment, "selectionComment");
        Checks.checkParameter(newReadingNote, "readingNote");
        // The constructor repeats nine of the checks above on the same values.
        return new TutorUiState(newTab, newRoute, newShelf, newKnowledge, newConcepts, newObservations, newCompletedDays, newObservationDays, newPreferences, newBaseUrl, newModelName, newApiKey, newExtraBodyJson, newTimeoutSeconds, newConnectionDirty, newKeyStored, newProbe, newExchanges, newExchange, newLesson, newSelectedWord, newPendingStart, newPendingEnd, newSelectionType, newSelectionComment, newWord, newConfirmRemoveId, newReader, newBusy, newError, newReadingNote);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TutorUiState)) {
            return false;
        }
        TutorUiState other = (TutorUiState) obj;
        // tab is compared by identity and the two booleans with !=; every other field goes through
        // Checks.areEqual. Checks run in declaration order and stop at the first difference.
        if (this.tab != other.tab) {
            return false;
        }
        if (!Checks.areEqual(this.route, other.route)) {
            return false;
        }
        if (!Checks.areEqual(this.shelf, other.shelf)) {
            return false;
        }
        if (!Checks.areEqual(this.knowledge, other.knowledge)) {
            return false;
        }
        if (!Checks.areEqual(this.concepts, other.concepts)) {
            return false;
        }
        if (!Checks.areEqual(this.observations, other.observations)) {
            return false;
        }
        if (!Checks.areEqual(this.completedDays, other.completedDays)) {
            return false;
        }
        if (!Checks.areEqual(this.observationDays, other.observationDays)) {
            return false;
        }
        if (!Checks.areEqual(this.preferences, other.preferences)) {
            return false;
        }
        if (!Checks.areEqual(this.baseUrl, other.baseUrl)) {
            return false;
        }
        if (!Checks.areEqual(this.modelName, other.modelName)) {
            return false;
        }
        if (!Checks.areEqual(this.apiKey, other.apiKey)) {
            return false;
        }
        if (!Checks.areEqual(this.extraBodyJson, other.extraBodyJson)) {
            return false;
        }
        if (!Checks.areEqual(this.timeoutSeconds, other.timeoutSeconds)) {
            return false;
        }
        if (this.connectionDirty != other.connectionDirty) {
            return false;
        }
        if (this.keyStored != other.keyStored) {
            return false;
        }
        if (!Checks.areEqual(this.probe, other.probe)) {
            return false;
        }
        if (!Checks.areEqual(this.exchanges, other.exchanges)) {
            return false;
        }
        if (!Checks.areEqual(this.exchange, other.exchange)) {
            return false;
        }
        if (!Checks.areEqual(this.lesson, other.lesson)) {
            return false;
        }
        if (!Checks.areEqual(this.selectedWord, other.selectedWord)) {
            return false;
        }
        if (!Checks.areEqual(this.pendingStart, other.pendingStart)) {
            return false;
        }
        if (!Checks.areEqual(this.pendingEnd, other.pendingEnd)) {
            return false;
        }
        if (!Checks.areEqual(this.selectionType, other.selectionType)) {
            return false;
        }
        if (!Checks.areEqual(this.selectionComment, other.selectionComment)) {
            return false;
        }
        if (!Checks.areEqual(this.word, other.word)) {
            return false;
        }
        if (!Checks.areEqual(this.confirmRemoveId, other.confirmRemoveId)) {
            return false;
        }
        if (!Checks.areEqual(this.reader, other.reader)) {
            return false;
        }
        if (!Checks.areEqual(this.busy, other.busy)) {
            return false;
        }
        if (!Checks.areEqual(this.error, other.error)) {
            return false;
        }
        // readingNote, the last field, decides the result once all earlier fields match.
        return Checks.areEqual(this.readingNote, other.readingNote);
    }

    /**
     * A fold with multiplier 31 over the fields in declaration order, starting from tab; nullable
     * fields add 0 when null. tab and route are dereferenced directly, so they must be non-null.
     * The constructor checks tab and route, and readingNote adds 0 when null.
     */
    @Override
    public final int hashCode() {
        // The seed is (tab hash * 31 + route hash) * 31. Each list is then folded in by
        // HashUtil.hashList, which receives the running value and 31.
        int listsHash = HashUtil.hashList(this.observationDays, HashUtil.hashList(this.completedDays, HashUtil.hashList(this.observations, HashUtil.hashList(this.concepts, HashUtil.hashList(this.knowledge, HashUtil.hashList(this.shelf, (this.route.hashCode() + (this.tab.hashCode() * 31)) * 31, 31), 31), 31), 31), 31), 31);
        LearnerPreferences preferences = this.preferences;
        // preferences is added (0 when null) and multiplied by 31. baseUrl through timeoutSeconds
        // then go through hashString, and connectionDirty and keyStored through hashBoolean, each
        // with the running value and 31.
        int settingsHash = HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString(HashUtil.hashString((listsHash + (preferences == null ? 0 : preferences.hashCode())) * 31, 31, this.baseUrl), 31, this.modelName), 31, this.apiKey), 31, this.extraBodyJson), 31, this.timeoutSeconds), 31, this.connectionDirty), 31, this.keyStored);
        String probe = this.probe;
        int exchangesHash = HashUtil.hashList(this.exchanges, (settingsHash + (probe == null ? 0 : probe.hashCode())) * 31, 31);
        ExchangeView exchange = this.exchange;
        // From here each nullable object field adds its hash, or 0 when null, and the sum is
        // multiplied by 31 before the next field joins. Overflow wraps as int arithmetic.
        int withExchange = (exchangesHash + (exchange == null ? 0 : exchange.hashCode())) * 31;
        LessonPanel lesson = this.lesson;
        int withLesson = (withExchange + (lesson == null ? 0 : lesson.hashCode())) * 31;
        String selectedWord = this.selectedWord;
        int withSelectedWord = (withLesson + (selectedWord == null ? 0 : selectedWord.hashCode())) * 31;
        Integer pendingStart = this.pendingStart;
        int withPendingStart = (withSelectedWord + (pendingStart == null ? 0 : pendingStart.hashCode())) * 31;
        Integer pendingEnd = this.pendingEnd;
        // selectionType and selectionComment go through hashString between pendingEnd and word,
        // which keeps declaration order.
        int withSelection = HashUtil.hashString(HashUtil.hashString((withPendingStart + (pendingEnd == null ? 0 : pendingEnd.hashCode())) * 31, 31, this.selectionType), 31, this.selectionComment);
        WordSheetUi word = this.word;
        int withWord = (withSelection + (word == null ? 0 : word.hashCode())) * 31;
        String confirmRemoveId = this.confirmRemoveId;
        int withConfirmRemoveId = (withWord + (confirmRemoveId == null ? 0 : confirmRemoveId.hashCode())) * 31;
        ReaderUiState reader = this.reader;
        int withReader = (withConfirmRemoveId + (reader == null ? 0 : reader.hashCode())) * 31;
        String busy = this.busy;
        int withBusy = (withReader + (busy == null ? 0 : busy.hashCode())) * 31;
        String error = this.error;
        String readingNote = this.readingNote;
        // error is added and multiplied by 31, and readingNote's hash is added last with no
        // trailing multiply. If every field but readingNote matches, the two hashes differ by
        // exactly the difference of their readingNote hashes.
        return (readingNote == null ? 0 : readingNote.hashCode()) + ((withBusy + (error != null ? error.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Appends each field as name=value in declaration order; StringBuilder.append prints a
        // null field as "null".
        StringBuilder sb = new StringBuilder("TutorUiState(tab=");
        sb.append(this.tab);
        sb.append(", route=");
        sb.append(this.route);
        sb.append(", shelf=");
        sb.append(this.shelf);
        sb.append(", knowledge=");
        sb.append(this.knowledge);
        sb.append(", concepts=");
        sb.append(this.concepts);
        sb.append(", observations=");
        sb.append(this.observations);
        sb.append(", completedDays=");
        sb.append(this.completedDays);
        sb.append(", observationDays=");
        sb.append(this.observationDays);
        sb.append(", preferences=");
        sb.append(this.preferences);
        sb.append(", baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", modelName=");
        sb.append(this.modelName);
        sb.append(", apiKey=");
        sb.append(this.apiKey);
        sb.append(", extraBodyJson=");
        sb.append(this.extraBodyJson);
        sb.append(", timeoutSeconds=");
        sb.append(this.timeoutSeconds);
        sb.append(", connectionDirty=");
        sb.append(this.connectionDirty);
        sb.append(", keyStored=");
        sb.append(this.keyStored);
        sb.append(", probe=");
        sb.append(this.probe);
        sb.append(", exchanges=");
        sb.append(this.exchanges);
        sb.append(", exchange=");
        sb.append(this.exchange);
        sb.append(", lesson=");
        sb.append(this.lesson);
        sb.append(", selectedWord=");
        sb.append(this.selectedWord);
        sb.append(", pendingStart=");
        sb.append(this.pendingStart);
        sb.append(", pendingEnd=");
        sb.append(this.pendingEnd);
        sb.append(", selectionType=");
        sb.append(this.selectionType);
        sb.append(", selectionComment=");
        sb.append(this.selectionComment);
        sb.append(", word=");
        sb.append(this.word);
        sb.append(", confirmRemoveId=");
        sb.append(this.confirmRemoveId);
        sb.append(", reader=");
        sb.append(this.reader);
        sb.append(", busy=");
        sb.append(this.busy);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", readingNote=");
        // appendAndBuild adds readingNote and the closing parenthesis and returns the finished
        // string.
        return HashUtil.appendAndBuild(sb, this.readingNote, ")");
    }
}
