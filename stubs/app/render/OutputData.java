// Stand-in for androidx.work.Data (renamed): a worker's key/value output, equal when the values are.
package app.render;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OutputData {
    public final Map<String, Object> values;

    public OutputData(Map<String, ?> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @Override
    public boolean equals(Object other) {
        // Array values compare by reference here, unlike androidx.work.Data, which compares array
        // values element by element.
        return this == other || (other instanceof OutputData && this.values.equals(((OutputData) other).values));
    }

    @Override
    public int hashCode() {
        return this.values.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Data {");
        for (Map.Entry<String, Object> entry : this.values.entrySet()) {
            builder.append(entry.getKey()).append(" : ").append(entry.getValue()).append(", ");
        }
        return builder.append('}').toString();
    }
}
