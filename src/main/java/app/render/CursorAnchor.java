package app.render;

public enum CursorAnchor {
    /**
     * The three anchors are the cursor, the selection start and the selection end.
     */
    Cursor,
    SelectionStart,
    SelectionEnd;

}
