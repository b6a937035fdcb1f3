// Stand-in for androidx.activity.EdgeToEdgeApi35 (renamed): from API 35 the system lays every window out edge to edge.
package app.render;

public class BlurImplApi35 extends BlurImplApi30 {
}
