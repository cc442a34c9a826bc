/*
 * Holds one menu entry as an int icon resource plus three strings, and builds equality, hashing
 * and text form from all four fields, so two entries made from the same values compare and hash
 * alike.
 */
package app.core.scenes.model;

import kotlin.jvm.internal.Intrinsics;

public final class FileMenuItem {

    /**
     * All four fields are public and writable, so changing one after the object is stored in a
     * HashSet or used as a HashMap key changes its hash and can make it unfindable.
     */
    public int iconRes;
    public String title;
    public String desc;
    public String type;

    /**
     * title, desc and type each pass through Intrinsics.checkNotNullParameter before any field is assigned.
     * iconRes is not checked.
     */
    public FileMenuItem(final int iconRes, final String title, final String desc, final String type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(type, "type");

        this.iconRes = iconRes;
        this.title = title;
        this.desc = desc;
        this.type = type;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof FileMenuItem) {
                final FileMenuItem fileMenuItem = (FileMenuItem) other;
                if (iconRes == fileMenuItem.iconRes && Intrinsics.areEqual(title, fileMenuItem.title) && Intrinsics
                        .areEqual(desc, fileMenuItem.desc) && Intrinsics
                        .areEqual(type, fileMenuItem.type)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0; for
        // iconRes 1 and strings "a", "b", "c" this gives ((31+97)*31+98)*31+99 = 126145.
        final int hash = iconRes;
        final int hash31 = hash * 31;
        final String str = title;
        final int hash32 = (hash31 + (str != null ? str.hashCode() : 0)) * 31;
        final String str1 = desc;
        final int hash33 = (hash32 + (str1 != null ? str1.hashCode() : 0)) * 31;
        final String str2 = type;
        return hash33 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FileMenuItem(iconRes=" + iconRes + ", title=" + title + ", desc=" +
                desc + ", type=" + type + ")";
    }
}
