package app.tutor;

import app.pedagogy.core.WireMapper;
import app.serializers.JsonCodecImpl;

/** What LessonSessionOp's explain request uses: the wire's JSON, and the lesson's language (RecordFactory.resolveTitle). */
final class ExplainSupport {
    static final JsonCodecImpl json = new JsonCodecImpl(WireMapper.wireJson);

    private ExplainSupport() {
    }

    static String resolveLanguage(String bookLanguage, String studyLanguage) {
        return RecordFactory.resolveTitle(bookLanguage, studyLanguage);
    }
}
