/*
 * Encodes a value to JSON text by handing its serializer and the value to the kotlinx Json given
 * at construction.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** [JsonCodec] over a kotlinx Json. */
public final class JsonCodecImpl implements JsonCodec {
    private final Json json;

    public JsonCodecImpl(Json json) {
        this.json = json;
    }

    @Override
    public String encode(KSerializer serializer, Object value) {
        return json.encodeToString(serializer, value);
    }
}
