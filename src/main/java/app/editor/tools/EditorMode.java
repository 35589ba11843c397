/*
 * Which editing tool is active; the handlers and actions in this package set DRAW, CROP and
 * STICKER.
 */
package app.editor.tools;

public enum EditorMode {
    NONE,
    FILTER,
    CROP,
    DRAW,
    TEXT,
    STICKER
}
