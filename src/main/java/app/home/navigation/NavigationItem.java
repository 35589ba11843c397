/*
 * A value pair of an icon resource id and a title for one drawer row. equals and hashCode both
 * work on the two fields, and toString prints them in a NavigationItemModel(...) form.
 */
package app.home.navigation;

import java.util.Objects;

import app.util2.AppUtils;

public final class NavigationItem {

    public int icon;
    public String title;

    public NavigationItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigationItem)) {
            return false;
        }
        NavigationItem item = (NavigationItem) other;
        if (this.icon != item.icon) {
            return false;
        }
        // Objects.equals also counts two null titles as equal.
        if (!Objects.equals(this.title, item.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, icon 5 and title "a" give 5 * 31 + 97 = 252.
        return (this.icon * 31) + this.title.hashCode();
    }


    @Override
    public String toString() {
        StringBuilder newStringBuilder = AppUtils.newStringBuilder("NavigationItemModel(icon=");
        newStringBuilder.append(this.icon);
        newStringBuilder.append(", title=");
        newStringBuilder.append(this.title);
        newStringBuilder.append(')');
        return newStringBuilder.toString();
    }
}
