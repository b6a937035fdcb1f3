// Stand-in for the owner token a select clause locks a LockImpl with (renamed; only its type is used).
package app.render;

public interface LockToken {
}
