package app.pedagogy.core;

import app.collections.CollectionUtils;
import app.descriptors.PolymorphicKinds;
import app.descriptors.PrimitiveKinds;
import app.descriptors.SpecialKinds;
import app.descriptors.StructureKinds;
import kotlin.jvm.internal.Intrinsics;
import app.ranges.IntegerRange;
import app.ranges.IntegerRangeIterator;
import app.ranges.Ranges;
import app.reader.ui.ReaderSupport;
import app.serialization.LiteralDescriptor;
import app.serializers.JsonBooleanNode;
import app.serializers.JsonMapBuilder;
import app.serializers.JsonValues;
import app.text.CharClassifier;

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
        JsonMapBuilder builder = new JsonMapBuilder(0);
        builder.put("$schema", JsonValues.of("https://json-schema.org/draft/2020-12/schema"));
        builder.put("$id", JsonValues.of(schemaId));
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
        ReaderSupport.putBooleanValue(builder, "additionalProperties", Boolean.FALSE);
        return builder.build().toString();
    }

    public static final JsonObject toJsonSchema(SerialDescriptor descriptor) {
        Map map;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        CharClassifier kind = descriptor.getKind();
        JsonObject type;
        if(Intrinsics.areEqual(kind, PrimitiveKinds.STRING)) {
            type = JsonSchemas.typeSchema("string");
        }
        else if(Intrinsics.areEqual(kind, PrimitiveKinds.BOOLEAN)) {
            type = JsonSchemas.typeSchema("boolean");
        }
        else if(!Intrinsics.areEqual(kind, PrimitiveKinds.BYTE) && !Intrinsics.areEqual(kind, PrimitiveKinds.SHORT) && !Intrinsics.areEqual(kind, PrimitiveKinds.INT) && !Intrinsics.areEqual(kind, PrimitiveKinds.LONG)) {
            if(Intrinsics.areEqual(kind, PrimitiveKinds.FLOAT) || Intrinsics.areEqual(kind, PrimitiveKinds.DOUBLE)) {
                type = JsonSchemas.typeSchema("number");
            }
            else if(Intrinsics.areEqual(kind, PrimitiveKinds.CHAR)) {
                type = JsonSchemas.typeSchema("string");
            }
            else if(Intrinsics.areEqual(kind, StructureKinds.LIST)) {
                map = new LinkedHashMap();
                JsonPrimitive arrayType = JsonValues.of("array");
                Intrinsics.checkNotNullParameter(arrayType, "element");
                map.put("type", arrayType);
                // Only element 0 is read, so all items of a list share one schema.
                JsonObject items = JsonSchemas.toJsonSchema(descriptor.getElementDescriptor(0));
                map.put("items", items);
                type = new JsonObject(map);
            }
            else if(Intrinsics.areEqual(kind, SpecialKinds.ENUM)) {
                map = new LinkedHashMap();
                JsonPrimitive stringType = JsonValues.of("string");
                Intrinsics.checkNotNullParameter(stringType, "element");
                map.put("type", stringType);
                // The enum values are the descriptor's element names in declaration order. For
                // example, ExplainSchemaVersion gives ["explain-selection-v1"].
                IntegerRange range = Ranges.until(0, descriptor.getElementsCount());
                List arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while(true) {
                    boolean hasNext = ((IntegerRangeIterator)iterator).hasNext;
                    if(!hasNext) break;
                    arrayList.add(JsonValues.of(descriptor.getElementName(((IntegerRangeIterator)iterator).nextInt())));
                }
                JsonArray jsonArray = new JsonArray(arrayList);
                map.put("enum", jsonArray);
                type = new JsonObject(map);
            }
            else if(Intrinsics.areEqual(kind, StructureKinds.CLASS)) {
                JsonMapBuilder builder = new JsonMapBuilder(0);
                builder.put("type", JsonValues.of("object"));
                ReaderSupport.putBooleanValue(builder, "additionalProperties", Boolean.FALSE);
                List arrayList1 = new ArrayList();
                // Element optionality is never consulted, so every property is listed as required.
                // A nullable property can still be null through the anyOf wrapper below.
                int count = descriptor.getElementsCount();
                for(int i = 0; i < count; ++i) {
                    JsonPrimitive requiredName = JsonValues.of(descriptor.getElementName(i));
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
            else if(Intrinsics.areEqual(kind, StructureKinds.OBJECT)) {
                map = new LinkedHashMap();
                JsonPrimitive objectType = JsonValues.of("object");
                Intrinsics.checkNotNullParameter(objectType, "element");
                map.put("type", objectType);
                Boolean boolean0 = Boolean.FALSE;
                LiteralDescriptor literalDescriptor = JsonValues.literalDescriptor;
                map.put("additionalProperties", new JsonBooleanNode(boolean0, false));
                type = new JsonObject(map);
            }
            else if(kind instanceof PolymorphicKinds || Intrinsics.areEqual(kind, StructureKinds.MAP)) {
                map = new LinkedHashMap();
                JsonPrimitive objectType = JsonValues.of("object");
                Intrinsics.checkNotNullParameter(objectType, "element");
                map.put("type", objectType);
                type = new JsonObject(map);
            }
            else {
                // Any remaining kind falls back to a plain string schema.
                map = new LinkedHashMap();
                JsonPrimitive stringType = JsonValues.of("string");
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
            JsonPrimitive nullType = JsonValues.of("null");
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
        JsonPrimitive typeValue = JsonValues.of(typeName);
        Intrinsics.checkNotNullParameter(typeValue, "element");
        map.put("type", typeValue);
        return new JsonObject(map);
    }
}
