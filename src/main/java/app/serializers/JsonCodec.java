package app.serializers;

import kotlinx.serialization.KSerializer;

/** A JSON encoder as the lesson code calls it. */
public interface JsonCodec {
    String encode(KSerializer serializer, Object value);
}
