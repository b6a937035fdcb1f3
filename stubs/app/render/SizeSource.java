// Stand-in for a renamed size holder (a packed Size long; two NaNs when unspecified).
package app.render;

public interface SizeSource {
    long getSize();
}
