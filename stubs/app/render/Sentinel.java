// Stand-in for a renamed marker object held by Critter: a unique value compared by identity.
package app.render;

public final class Sentinel {
    @Override
    public String toString() {
        return "Sentinel";
    }
}
