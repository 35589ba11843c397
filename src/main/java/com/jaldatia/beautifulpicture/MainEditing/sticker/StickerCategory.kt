/*
 * Pairs a sticker category's path with its thumb string.
 */
package com.jaldatia.beautifulpicture.MainEditing.sticker

data class StickerCategory(var path: String, var thumb: String)
