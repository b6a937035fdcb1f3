// Stand-in for kotlinx.coroutines.flow.FlowCollector (renamed).
package app.render;

import kotlinx.coroutines.flow.FlowCollector;

public interface Collector extends FlowCollector<Object> {
}
