/*
 * Exposes a BlockEntity's values as a collection: size and membership are delegated to the entity,
 * and iteration walks its observations with eight fresh ValueCursor instances.
 */
package app.fontscale;

import P1.a_2;

import java.util.Iterator;

public final class ConverterValues extends a_2 {
    public final BlockEntity converter;

    public ConverterValues(BlockEntity converter) {
        this.converter = converter;
    }

    @Override
    public final int a() {
        // getClass() only forces a null check on converter before size is read.
        converter.getClass();
        return converter.size;
    }

    @Override
    public final boolean contains(Object element) {
        return converter.containsValue(element);
    }

    @Override
    public final Iterator iterator() {
        BlockEntity blockEntity = converter;
        LlmService[] llmServiceArr = new LlmService[8];
        for (int i = 0; i < 8; i++) {
            llmServiceArr[i] = new ValueCursor(2);
        }
        return new FragmentEntity(blockEntity.observations, llmServiceArr);
    }
}
