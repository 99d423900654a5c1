/*
 * Immutable value holding four EPUB metadata strings, any of which may be null. equals compares
 * all four through j_2.a, hashCode folds them with multiplier 31 and treats each null as 0, and
 * toString prints every field.
 */
package app.learning;

import d2.j_2;


/** EPUB 元数据。 */
public final class EpubMetadata {
    public final String identifier;

    public final String publisher;

    public final String description;

    public final String rawLanguage;

    public EpubMetadata(String identifier, String publisher, String description, String rawLanguage) {
        this.identifier = identifier;
        this.publisher = publisher;
        this.description = description;
        this.rawLanguage = rawLanguage;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EpubMetadata)) return false;
        EpubMetadata that = (EpubMetadata) obj;
        if (!j_2.a(this.identifier, that.identifier)) return false;
        if (!j_2.a(this.publisher, that.publisher)) return false;
        if (!j_2.a(this.description, that.description)) return false;
        if (!j_2.a(this.rawLanguage, that.rawLanguage)) return false;
        return true;
    }

    public int hashCode() {
        // Example: with all four fields null the result is 0. With only rawLanguage set to "en",
        // the result is "en".hashCode(), because the earlier zeros stay zero after each multiply
        // by 31.
        int hash = identifier == null ? 0 : identifier.hashCode();
        hash = hash * 31 + (publisher == null ? 0 : publisher.hashCode());
        hash = hash * 31 + (description == null ? 0 : description.hashCode());
        hash = hash * 31 + (rawLanguage == null ? 0 : rawLanguage.hashCode());
        return hash;
    }

    public String toString() {
        return "EpubMetadata(identifier=" + identifier + ", publisher=" + publisher + ", description=" + description + ", rawLanguage=" + rawLanguage + ")";
    }
}
