/*
 * Wraps a RoomLearningStore and an argument list so that one of two static store writers can run
 * later through a().
 */
package com.lanvitor.extensivereadingtutor.storage.room;

import java.util.List;

public final class RepositoryCallable implements c2.a_2 {
    // Selects which store operation runs on the arguments.
    public final int kind;
    public final RoomLearningStore repository;
    public final List arguments;

    public RepositoryCallable(
            RoomLearningStore repository,
            List arguments, int kind
    ) {
        this.kind = kind;
        this.repository = repository;
        this.arguments = arguments;
    }

    @Override // c2.a_2
    public final Object a() {
        // kind 0 runs questionsWriter; every other value, not only 1, falls through to
        // blocksWriter with the same repository and list.
        switch (kind) {
            case 0:
                return RoomLearningStore.questionsWriter(
                        repository,
                        arguments
                );
            default:
                return RoomLearningStore.blocksWriter(
                        repository,
                        arguments
                );
        }
    }
}
