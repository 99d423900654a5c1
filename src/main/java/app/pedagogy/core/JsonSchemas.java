package app.pedagogy.core;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

import com.lanvitor.extensivereadingtutor.pedagogy.EvaluateOutputV2;
import com.lanvitor.extensivereadingtutor.pedagogy.ExplainOutputV1;
import com.lanvitor.extensivereadingtutor.pedagogy.PrepareOutputV2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Builds draft 2020-12 JSON Schema text from serializer descriptors for the three output types.
 */
public abstract class JsonSchemas {
    public static final String prepareSchema;
    public static final String evaluateSchema;
    public static final String explainSchema;

    static {
        // All three are built once at class load. An exception from any descriptor walk surfaces
        // as ExceptionInInitializerError on the first use of JsonSchemas.
        prepareSchema = JsonSchemas.buildSchema("prepare-v2", PrepareOutputV2.Companion.serializer());
        evaluateSchema = JsonSchemas.buildSchema("evaluate-v2", EvaluateOutputV2.Companion.serializer());
        explainSchema = JsonSchemas.buildSchema("explain-selection-v1", ExplainOutputV1.Companion.serializer());
    }

    /**
     * Puts $schema and $id, copies every top-level key of the generated schema, then sets
     * additionalProperties to false.
     */
    public static final String buildSchema(String schemaId, KSerializer serializer) {
        Map.Entry entry;
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        JsonObject schema = JsonSchemas.toJsonSchema(serializer.getDescriptor());
        JsonObjectBuilder builder = new JsonObjectBuilder();
        builder.put("$schema", JsonElementKt.JsonPrimitive("https://json-schema.org/draft/2020-12/schema"));
        builder.put("$id", JsonElementKt.JsonPrimitive(schemaId));
        Iterator values = schema.entrySet().iterator();
        do {
            boolean hasNext = values.hasNext();
            if(!hasNext) break;
            entry = (Map.Entry)values.next();
            builder.put(((String)entry.getKey()), ((JsonElement)entry.getValue()));
        }
        while(true);
        // additionalProperties is set at top level even when the root schema is not a CLASS
        // object, for example a nullable root wrapped in anyOf.
        JsonElementBuildersKt.put(builder, "additionalProperties", Boolean.FALSE);
        return builder.build().toString();
    }

    public static final JsonObject toJsonSchema(SerialDescriptor descriptor) {
        Map map;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        SerialKind kind = descriptor.getKind();
        JsonObject type;
        if(Intrinsics.areEqual(kind, PrimitiveKind.STRING.INSTANCE)) {
            type = JsonSchemas.typeSchema("string");
        }
        else if(Intrinsics.areEqual(kind, PrimitiveKind.BOOLEAN.INSTANCE)) {
            type = JsonSchemas.typeSchema("boolean");
        }
        else if(!Intrinsics.areEqual(kind, PrimitiveKind.BYTE.INSTANCE) && !Intrinsics.areEqual(kind, PrimitiveKind.SHORT.INSTANCE) && !Intrinsics.areEqual(kind, PrimitiveKind.INT.INSTANCE) && !Intrinsics.areEqual(kind, PrimitiveKind.LONG.INSTANCE)) {
            if(Intrinsics.areEqual(kind, PrimitiveKind.FLOAT.INSTANCE) || Intrinsics.areEqual(kind, PrimitiveKind.DOUBLE.INSTANCE)) {
                type = JsonSchemas.typeSchema("number");
            }
            else if(Intrinsics.areEqual(kind, PrimitiveKind.CHAR.INSTANCE)) {
                type = JsonSchemas.typeSchema("string");
            }
            else if(Intrinsics.areEqual(kind, StructureKind.LIST.INSTANCE)) {
                map = new LinkedHashMap();
                JsonPrimitive arrayType = JsonElementKt.JsonPrimitive("array");
                Intrinsics.checkNotNullParameter(arrayType, "element");
                map.put("type", arrayType);
                // Only element 0 is read, so all items of a list share one schema.
                JsonObject items = JsonSchemas.toJsonSchema(descriptor.getElementDescriptor(0));
                map.put("items", items);
                type = new JsonObject(map);
            }
            else if(Intrinsics.areEqual(kind, SerialKind.ENUM.INSTANCE)) {
                map = new LinkedHashMap();
                JsonPrimitive stringType = JsonElementKt.JsonPrimitive("string");
                Intrinsics.checkNotNullParameter(stringType, "element");
                map.put("type", stringType);
                // The enum values are the descriptor's element names in declaration order. For
                // example, ExplainSchemaVersion gives ["explain-selection-v1"].
                IntRange range = RangesKt.until(0, descriptor.getElementsCount());
                List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while(true) {
                    boolean hasNext = ((IntIterator)iterator).hasNext();
                    if(!hasNext) break;
                    arrayList.add(JsonElementKt.JsonPrimitive(descriptor.getElementName(((IntIterator)iterator).nextInt())));
                }
                JsonArray jsonArray = new JsonArray(arrayList);
                map.put("enum", jsonArray);
                type = new JsonObject(map);
            }
            else if(Intrinsics.areEqual(kind, StructureKind.CLASS.INSTANCE)) {
                JsonObjectBuilder builder = new JsonObjectBuilder();
                builder.put("type", JsonElementKt.JsonPrimitive("object"));
                JsonElementBuildersKt.put(builder, "additionalProperties", Boolean.FALSE);
                List arrayList1 = new ArrayList();
                // Element optionality is never consulted, so every property is listed as required.
                // A nullable property can still be null through the anyOf wrapper below.
                int count = descriptor.getElementsCount();
                for(int i = 0; i < count; ++i) {
                    JsonPrimitive requiredName = JsonElementKt.JsonPrimitive(descriptor.getElementName(i));
                    Intrinsics.checkNotNullParameter(requiredName, "element");
                    arrayList1.add(requiredName);
                }
                JsonArray jsonArray2 = new JsonArray(arrayList1);
                builder.put("required", jsonArray2);
                map = new LinkedHashMap();
                int propertyCount = descriptor.getElementsCount();
                for(int j = 0; j < propertyCount; ++j) {
                    String name = descriptor.getElementName(j);
                    JsonObject jsonSchema = JsonSchemas.toJsonSchema(descriptor.getElementDescriptor(j));
                    Intrinsics.checkNotNullParameter(name, "key");
                    map.put(name, jsonSchema);
                }
                JsonObject properties = new JsonObject(map);
                builder.put("properties", properties);
                type = builder.build();
            }
            else if(Intrinsics.areEqual(kind, StructureKind.OBJECT.INSTANCE)) {
                map = new LinkedHashMap();
                JsonPrimitive objectType = JsonElementKt.JsonPrimitive("object");
                Intrinsics.checkNotNullParameter(objectType, "element");
                map.put("type", objectType);
                Boolean boolean0 = Boolean.FALSE;
                map.put("additionalProperties", JsonElementKt.JsonPrimitive(boolean0));
                type = new JsonObject(map);
            }
            else if(kind instanceof PolymorphicKind || Intrinsics.areEqual(kind, StructureKind.MAP.INSTANCE)) {
                map = new LinkedHashMap();
                JsonPrimitive objectType = JsonElementKt.JsonPrimitive("object");
                Intrinsics.checkNotNullParameter(objectType, "element");
                map.put("type", objectType);
                type = new JsonObject(map);
            }
            else {
                // Any remaining kind falls back to a plain string schema.
                map = new LinkedHashMap();
                JsonPrimitive stringType = JsonElementKt.JsonPrimitive("string");
                Intrinsics.checkNotNullParameter(stringType, "element");
                map.put("type", stringType);
                type = new JsonObject(map);
            }
        }
        else {
            type = JsonSchemas.typeSchema("integer");
        }
        // Nullability wraps the schema as {"anyOf":[<type>,{"type":"null"}]} rather than adding to
        // a type array. This works the same for object, array and enum schemas.
        if(descriptor.isNullable()) {
            map = new LinkedHashMap();
            List arrayList2 = new ArrayList();
            arrayList2.add(type);
            Map map2 = new LinkedHashMap();
            JsonPrimitive nullType = JsonElementKt.JsonPrimitive("null");
            Intrinsics.checkNotNullParameter(nullType, "element");
            map2.put("type", nullType);
            JsonObject jsonObject = new JsonObject(map2);
            arrayList2.add(jsonObject);
            JsonArray jsonArray3 = new JsonArray(arrayList2);
            map.put("anyOf", jsonArray3);
            return new JsonObject(map);
        }
        return type;
    }

    /**
     * Returns {"type": typeName}.
     */
    public static final JsonObject typeSchema(String typeName) {
        Map map = new LinkedHashMap();
        JsonPrimitive typeValue = JsonElementKt.JsonPrimitive(typeName);
        Intrinsics.checkNotNullParameter(typeValue, "element");
        map.put("type", typeValue);
        return new JsonObject(map);
    }
}
