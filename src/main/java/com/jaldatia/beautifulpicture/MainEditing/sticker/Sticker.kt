/*
 * Holds one sticker's type and the path it is loaded from.
 */
package com.jaldatia.beautifulpicture.MainEditing.sticker

data class Sticker(var type: StickerType, var path: String)
