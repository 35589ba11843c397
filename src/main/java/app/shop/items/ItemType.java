/*
 * Shop item categories; ALL has no purchase branch in ItemTypePurchaseHandler.
 */
package app.shop.items;

public enum ItemType
{
    ALL,
    REMOVE_ADS,
    STICKER,
    FILTER,
    CUT_OUT,
    FONT,
    COLLAGE;
}
