package app.render;

/**
 * What the app shows for a design category: its label, icon, accent colour (packed Color), a
 * one-line description and the design id whose preview stands for the category.
 */
public final class CategoryInfo {
    public final String label;
    public final VectorIcon icon;
    public final long color;
    public final String description;
    public final String previewId;

    public CategoryInfo(String label, VectorIcon icon, long color, String description, String previewId) {
        this.label = label;
        this.icon = icon;
        this.color = color;
        this.description = description;
        this.previewId = previewId;
    }
}
