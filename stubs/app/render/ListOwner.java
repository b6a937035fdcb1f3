// Stand-in for the renamed owner that ElementAccessor's kind-1 constructor takes and does not keep; a plain type tag.
package app.render;

public interface ListOwner {
}
