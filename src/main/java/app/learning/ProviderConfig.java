/*
 * Describes one model provider by id, display name, kind, base URL and capabilities. The
 * constructor runs j_2.e on the first four, while capabilities may be null and is guarded in
 * hashCode. Equality, hash and text all cover the five fields in declaration order.
 */
package app.learning;

import d2.j_2;

import util.HashUtil;

public final class ProviderConfig {
    /**
     * Filled from the constructor parameter id, and toString prints it under the label "id", not
     * "providerId".
     */
    public final String providerId;
    public final String displayName;
    public final ProviderKind kind;
    public final String baseUrl;
    public final LlmCapabilities capabilities;

    public ProviderConfig(String id, String displayName, ProviderKind kind, String baseUrl, LlmCapabilities capabilities) {
        j_2.e(id, "id");
        j_2.e(displayName, "displayName");
        j_2.e(kind, "kind");
        j_2.e(baseUrl, "baseUrl");
        this.providerId = id;
        this.displayName = displayName;
        this.kind = kind;
        this.baseUrl = baseUrl;
        this.capabilities = capabilities;
    }

    @Override  // java.lang.Object
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ProviderConfig)) {
            return false;
        }
        if(!j_2.a(this.providerId, ((ProviderConfig)other).providerId)) {
            return false;
        }
        if(!j_2.a(this.displayName, ((ProviderConfig)other).displayName)) {
            return false;
        }
        // kind is compared with != rather than through j_2.a, so two kinds match only when they
        // are the same object.
        if(this.kind != ((ProviderConfig)other).kind) {
            return false;
        }
        if(!j_2.a(this.baseUrl, ((ProviderConfig)other).baseUrl)) {
            return false;
        }
        // capabilities goes last through j_2.a because it is the only field the constructor leaves
        // unchecked.
        return j_2.a(this.capabilities, ((ProviderConfig)other).capabilities);
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Folds the fields inside out: providerId.hashCode()*31 goes to HashUtil.hashString with
        // 31 and displayName; kind.hashCode() is added, the sum times 31 goes to hashString with
        // baseUrl; capabilities is added last without a multiply, counting 0 when null.
        return (this.capabilities == null ? 0 : this.capabilities.hashCode()) + HashUtil.hashString((this.kind.hashCode() + HashUtil.hashString(this.providerId.hashCode() * 0x1F, 0x1F, this.displayName)) * 0x1F, 0x1F, this.baseUrl);
    }

    @Override  // java.lang.Object
    public String toString() {
        return "ProviderConfig(id=" + this.providerId + ", displayName=" + this.displayName + ", kind=" + this.kind + ", baseUrl=" + this.baseUrl + ", capabilities=" + this.capabilities + ")";
    }
}
