// Stand-in for kotlinx.coroutines.flow.Flow (renamed).
package app.render;

import kotlinx.coroutines.flow.Flow;

public interface FlowSource extends Flow<Object> {
}
