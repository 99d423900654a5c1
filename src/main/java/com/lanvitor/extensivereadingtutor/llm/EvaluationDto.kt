/*
 * Holds an evaluation result whose question reviews and observations stay as raw JSON elements,
 * and exposes the serializer of each property, taken by position from the plugin-generated
 * serializer.
 */
package com.lanvitor.extensivereadingtutor.llm

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Each property defaults to an empty list, so a JSON object without any of these keys still
 * decodes and leaves that list empty.
 */
@Serializable
data class EvaluationDto(
    val questionReviews: List<JsonElement> = emptyList(),
    val observations: List<JsonElement> = emptyList(),
    val nextRecommendations: List<String> = emptyList(),
) {
    /** The serializers of its list properties, as the generated serializer gives them. */
    @OptIn(InternalSerializationApi::class)
    companion object {
        /**
         * The child serializers follow declaration order, so index 0 is questionReviews, 1
         * observations and 2 nextRecommendations; reordering the properties would shift all three
         * accessors.
         */
        @JvmStatic
        fun firstChildSerializer(): KSerializer<*> = (serializer() as GeneratedSerializer<*>).childSerializers()[0]
        @JvmStatic
        fun secondChildSerializer(): KSerializer<*> = (serializer() as GeneratedSerializer<*>).childSerializers()[1]
        @JvmStatic
        fun thirdChildSerializer(): KSerializer<*> = (serializer() as GeneratedSerializer<*>).childSerializers()[2]
    }
}
