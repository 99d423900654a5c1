/*
 * Holds three strings: a provider config id, a provider kind and a model name. Every field is
 * final, and equals, hashCode and toString all use the three of them.
 */
package app.learning;

import checks.Checks;

import util.HashUtil;

public final class ModelSnapshot {
    public final String model;
    public final String providerConfigId;
    public final String providerKind;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (! (obj instanceof ModelSnapshot)) {
            return false;
        }
        ModelSnapshot modelSnapshot = (ModelSnapshot) obj;
        if (! Checks.areEqual(this.providerConfigId, modelSnapshot.providerConfigId)) {
            return false;
        }
        if (! Checks.areEqual(this.providerKind, modelSnapshot.providerKind)) {
            return false;
        }
        if (! Checks.areEqual(this.model, modelSnapshot.model)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // providerConfigId and model are hashed directly and providerKind through HashUtil. Only
        // model is checked in the constructor.
        return this.model.hashCode() + HashUtil.hashString(this.providerConfigId.hashCode() * 31, 31, this.providerKind);
    }

    @Override
    public final String toString() {
        return HashUtil.finish(new StringBuilder("ModelSnapshot(providerConfigId=").append(this.providerConfigId).append(", providerKind=").append(this.providerKind).append(", model="), this.model, ")");
    }

    /**
     * providerConfigId and providerKind are stored as given.
     */
    public ModelSnapshot(String providerConfigId, String providerKind, String model) {
        Checks.checkNotNullParameter(model, "model");
        this.providerConfigId = providerConfigId;
        this.providerKind = providerKind;
        this.model = model;
    }
}
