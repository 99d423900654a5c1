/*
 * Immutable value holding the endpoint, model, extra JSON body and timeout in seconds, compared
 * and hashed by all four fields.
 */
package app.reader;

import checks.Checks;

import util.HashUtil;

public final class Settings {
    public final String baseUrl;
    public final String extraBodyJson;
    public final String model;
    public final long timeoutSeconds;

    public Settings(String baseUrl, String model, String extraBodyJson, long timeoutSeconds) {
        this.baseUrl = baseUrl;
        this.model = model;
        this.extraBodyJson = extraBodyJson;
        this.timeoutSeconds = timeoutSeconds;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Settings)) {
            return false;
        }
        Settings settings = (Settings) other;
        // Two settings are equal only if all four fields match; the timeouts compare as plain
        // longs.
        if (!Checks.areEqual(this.baseUrl, settings.baseUrl) || !Checks.areEqual(this.model, settings.model) || !Checks.areEqual(this.extraBodyJson, settings.extraBodyJson) || this.timeoutSeconds != settings.timeoutSeconds) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Builds the hash from the same four fields as equals, so equal settings hash alike;
        // baseUrl is dereferenced directly, so a null baseUrl throws NullPointerException here.
        return Long.hashCode(this.timeoutSeconds) + HashUtil.combine(HashUtil.combine(this.baseUrl.hashCode() * 31, 31, this.model), 31, this.extraBodyJson);
    }

    public final String toString() {
        // Prints every field, extraBodyJson included, in the form Settings(baseUrl=..., model=...,
        // ...).
        return "Settings(baseUrl=" + this.baseUrl + ", model=" + this.model + ", extraBodyJson=" + this.extraBodyJson + ", timeoutSeconds=" + this.timeoutSeconds + ")";
    }
}
