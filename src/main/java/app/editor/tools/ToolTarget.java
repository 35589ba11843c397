/*
 * Two fixed constants, TEXT and FILTER, compared by identity like any enum.
 */
package app.editor.tools;

public enum ToolTarget {
    TEXT,
    FILTER
}
