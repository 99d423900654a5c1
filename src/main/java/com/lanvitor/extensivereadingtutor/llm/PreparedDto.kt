/*
 * Carries an introduction, hints and questions, with each question kept as raw JSON; every
 * property has an empty default, so input that lacks a key still decodes.
 */
package com.lanvitor.extensivereadingtutor.llm

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonElement

@Serializable
data class PreparedDto(
    val introduction: String = "",
    val hints: List<String> = emptyList(),
    val questions: List<JsonElement> = emptyList(),
) {
    /** The serializers of its list properties, as the generated serializer gives them. */
    @OptIn(InternalSerializationApi::class)
    companion object {
        /**
         * Child serializers follow declaration order (introduction 0, hints 1, questions 2), so
         * this returns the serializer for hints.
         */
        @JvmStatic
        fun firstChildSerializer(): KSerializer<*> = (serializer() as GeneratedSerializer<*>).childSerializers()[1]
        /**
         * Index 2 is questions, so this returns the serializer for its list of JsonElement.
         */
        @JvmStatic
        fun secondChildSerializer(): KSerializer<*> = (serializer() as GeneratedSerializer<*>).childSerializers()[2]
    }
}
