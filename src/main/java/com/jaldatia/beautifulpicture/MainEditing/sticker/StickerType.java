/*
 * Sticker access kinds; their order decides which badge StickerRecyclerAdapter shows.
 */
package com.jaldatia.beautifulpicture.MainEditing.sticker;

public enum StickerType {
    NONE,
    REWARD,
    PREMIUM;
}
