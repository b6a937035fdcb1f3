/*
 * Supplies a composition-local value by reading a MutableState on every call, so readers see its
 * current contents rather than a copy taken at creation.
 */
package app.render;

public final class DynamicValueHolder implements ValueHolder {
	public final MutableState state;

	public DynamicValueHolder(MutableState state) {

		this.state = state;
	}

	@Override
	public final Object readValue(CompositionLocal key) {

		// The key is ignored; every key yields the same state's value.
		return this.state.getValue();
	}

	@Override
	public final boolean equals(Object obj) {

		if (this == obj) {
			return true;
		} else if (!(obj instanceof DynamicValueHolder)) {
			return false;
		} else {
			DynamicValueHolder dynamicValueHolder = (DynamicValueHolder) obj;
			// Uses reference identity: two holders over different states with equal values are not
			// equal.
			return this.state == dynamicValueHolder.state;
		}
	}

	@Override
	public final int hashCode() {

		return this.state.hashCode();
	}

	@Override
	public final String toString() {

		return "DynamicValueHolder(state=" + this.state + ")";
	}
}
