/*
 * Value pair of a language code and display name, compared and hashed on both fields.
 */
package app.launcher.coroutines;

import app.text.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public final String code;
    public final String name;

    public Language(final String code, final String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Language)) {
            return false;
        } else {
            final Language language = (Language)other;
            if (!Intrinsics.areEqual(this.code, language.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, language.name)) {
                return false;
            } else {
                return true; }
        }
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes with the usual multiplier 31; both fields must be non-null
        // here, because hashCode is called on them directly.
        return ((this.code.hashCode() * 31) + this.name.hashCode());
    }

    @Override
    public final String toString() {
        // Renders as Language(code=..., name=...).
        final StringBuilder builder = new StringBuilder("Language(code=");
        return StringHelper.appendStringAndClose(builder.append(this.code).append(", name="), this.name, ")");
    }
}
