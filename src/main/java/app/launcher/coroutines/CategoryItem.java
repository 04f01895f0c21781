/*
 * Immutable value that pairs a category id with a name, with equality, hashing and text all built
 * from both fields.
 */
package app.launcher.coroutines;

import app.text.TextAppender;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem {
    public final String id;
    public final String name;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryItem)) {
            return false;
        }
        CategoryItem categoryItem = (CategoryItem) obj;
        // Intrinsics.areEqual treats two null ids or names as equal, but hashCode calls hashCode
        // on both fields directly, so an item must hold non-null values to be hashed.
        return Intrinsics.areEqual(this.id, categoryItem.id) && Intrinsics.areEqual(this.name, categoryItem.name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes id.hashCode() * 31 + name.hashCode(), which keeps it consistent with equals,
        // since equal items have equal fields.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return TextAppender.appendAndClose(new StringBuilder("CategoryItem(id=").append(this.id).append(", name="), this.name, ")");
    }
}
