/*
 * A serializable verdict on one question, matched by questionId; fields after verdict fall back to
 * their defaults when absent from input.
 */
package com.lanvitor.extensivereadingtutor.llm

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.GeneratedSerializer

@Serializable
data class ReviewDto(
    val questionId: String,
    val verdict: String,
    val explanation: String = "",
    val errorNotes: String = "",
    val evidenceSufficient: Boolean = false,
    val examples: List<String> = emptyList(),
) {
    /** The serializers of its list properties, as the generated serializer gives them. */
    @OptIn(InternalSerializationApi::class)
    companion object {
        /**
         * Index 5 is examples, the sixth declared property; reordering properties ahead of it
         * changes the returned serializer.
         */
        @JvmStatic
        fun childSerializer(): KSerializer<*> = (serializer() as GeneratedSerializer<*>).childSerializers()[5]
    }
}
