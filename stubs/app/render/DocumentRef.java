// Stand-in for a document entry keyed as "d" + id in lists (ValueMapper case 11).
package app.render;

public final class DocumentRef {
    public final String id;

    public DocumentRef(String id) {
        this.id = id;
    }
}
