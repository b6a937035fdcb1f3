// Stand-in for a composable slot, @Composable () -> Unit (kotlin Function2 of composer and changed flags; renamed).
package app.render;

public interface SlotContent extends Function2 {
}
