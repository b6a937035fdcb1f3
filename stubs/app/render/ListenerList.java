// Stand-in for the listener list RenderState2 holds (renamed; nothing else in the code names it): the listeners, in the order added.
package app.render;

import java.util.ArrayList;

public final class ListenerList extends ArrayList<Object> {
}
