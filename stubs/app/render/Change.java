// Stand-in for the renamed type ChangeDispatcher.apply receives (origin unclear, no caller); a plain type tag.
package app.render;

public interface Change {
}
