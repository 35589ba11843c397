/*
 * Mutable data record for one shop pack: its category, logo resource, name, description, display
 * price and a flag asking the list to flash its row. equals and hashCode compare every field, so
 * changing price or animated changes which items count as equal.
 */
package app.shop.items;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShopItem {
    /**
     * Set to true so that the next bind of this item runs the highlight blink.
     */
    public boolean animated;

    public String description;

    /**
     * Drawable resource id handed to Glide when the row is bound.
     */
    public int logo;

    public String packName;

    /**
     * Text shown on the row's price button.
     */
    public String price;

    public ItemType type;

    /**
     * Any defaultsMask with bit 0x20 set, such as 0x20 or 0x3F, forces animated to false; a mask
     * of 0 keeps the passed value.
     */
    public ShopItem(final ItemType type, final int logo, final String packName, final String description, final String price, final boolean animated, final int defaultsMask) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(packName, "packName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(price, "price");
        this.type = type;
        this.logo = logo;
        this.packName = packName;
        this.description = description;
        this.price = price;
        // Bit 0x20 of the mask means "animated" takes its default value
        this.animated = (defaultsMask & 0x20) != 0 ? false : animated;
    }

    public final void setPrice(final String price) {
        Intrinsics.checkNotNullParameter(price, "<set-?>");
        this.price = price;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShopItem)) {
            return false;
        }
        if (this.type != ((ShopItem)o).type) {
            return false;
        }
        if (this.logo != ((ShopItem)o).logo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packName, ((ShopItem)o).packName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, ((ShopItem)o).description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, ((ShopItem)o).price)) {
            return false;
        }
        if (this.animated != ((ShopItem)o).animated) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with the usual 31 multiplier; animated adds 1 or 0 at
        // the end, so two items differing only in that flag hash one apart.
        final int typeHash = (this.type.hashCode() * 31 + this.logo) * 31;
        final int packNameHash = (this.packName.hashCode() + typeHash) * 31;
        final int descriptionHash = (this.description.hashCode() + packNameHash) * 31;
        final int priceHash = (this.price.hashCode() + descriptionHash) * 31;
        return priceHash + (this.animated ? 1 : 0);
    }

    @Override
    public final String toString() {
        return AppUtils.newStringBuilder("ItemShop(type=").append(this.type).append(", logo=").append(this.logo)
                .append(", packName=").append(this.packName).append(", description=").append(this.description)
                .append(", price=").append(this.price).append(", animated=").append(this.animated)
                .append(')').toString();
    }
}
