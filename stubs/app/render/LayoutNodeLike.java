// Stand-in for androidx.compose.ui.node.LayoutNode (renamed): one node of the UI tree that the composition emits.
package app.render;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Holds what the node groups set on it (measure policy, modifier, resolved locals, key hash) and
 * its children, which the composer rebuilds from the groups after each pass.
 *
 * Measuring: the modifier's elements become a chain of wrappers, one per layout element plus the
 * innermost one that runs the measure policy over the children. Draw, pointer and positioned
 * elements attach to the wrapper of the next layout element inside them and use its bounds.
 */
public class LayoutNodeLike {
    private static int nextId = 1;

    public final int id = nextId++;
    public Owner owner;
    public LayoutNodeLike parent;
    public final ArrayList<LayoutNodeLike> children = new ArrayList<>();
    public Object measurePolicy;
    public Object modifier;
    public CompositionLocal locals = CompositionLocal.EMPTY;
    public int compositeKeyHash;

    // Placement results, written by the layout pass (x, y within the parent's content).
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean placed;

    private Wrapper outer;
    private Object builtFor;
    private Object parentData;

    /** Whether the node belongs to a host (an owner) now. */
    public boolean isAttached() {
        return owner != null;
    }

    // ---- density and direction ----

    public Density density() {
        if (locals.contains(CompositionLocals.Density)) {
            return (Density) locals.read(CompositionLocals.Density);
        }
        if (owner != null && owner.getView() != null) {
            android.util.DisplayMetrics metrics = owner.getView().getResources().getDisplayMetrics();
            return new DensityImpl(metrics.density, owner.getView().getResources().getConfiguration().fontScale);
        }
        return new DensityImpl(1.0F, 1.0F);
    }

    public LayoutDirection layoutDirection() {
        if (locals.contains(CompositionLocals.LayoutDirection)) {
            return (LayoutDirection) locals.read(CompositionLocals.LayoutDirection);
        }
        return LayoutDirection.Ltr;
    }

    // ---- the wrapper chain ----

    /** The node as its parent measures it: the outermost wrapper (rebuilt when the modifier changed). */
    public Wrapper outer() {
        if (outer == null || builtFor != modifier) {
            build();
        }
        return outer;
    }

    /**
     * True for a dialog's node (its modifier holds a DialogOverlay): its parent neither measures,
     * draws nor hit-tests it; the host lays it out over the whole View, after everything else.
     */
    public boolean overlay;

    /** Whether child is an overlay node (built first, so the flag is current). */
    static boolean isOverlay(LayoutNodeLike child) {
        child.outer();
        return child.overlay;
    }

    /** Adds the overlay nodes of this subtree to out, outer ones before the ones inside them. */
    public void collectOverlays(List<LayoutNodeLike> out) {
        for (LayoutNodeLike child : children) {
            if (isOverlay(child)) {
                out.add(child);
            }
            child.collectOverlays(out);
        }
    }

    private void build() {
        builtFor = modifier;
        List<Modifier> elements = modifier instanceof Modifier ? ((Modifier) modifier).elements()
                : Collections.<Modifier>emptyList();
        overlay = false;
        for (Modifier element : elements) {
            if (element instanceof DialogOverlay) {
                overlay = true;
            }
        }
        Density density = density();
        Object data = null;
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (elements.get(i) instanceof ParentDataModifier) {
                data = ((ParentDataModifier) elements.get(i)).modifyParentData(density, data);
            }
        }
        parentData = data;
        Wrapper first = null;
        Wrapper last = null;
        ArrayList<Modifier> pending = new ArrayList<>();
        for (Modifier element : elements) {
            if (element instanceof LayoutModifier) {
                Wrapper wrapper = new Wrapper(this, (LayoutModifier) element);
                wrapper.attached.addAll(pending);
                pending.clear();
                if (element instanceof DrawModifier || element instanceof PointerModifier
                        || element instanceof GloballyPositionedModifier) {
                    wrapper.attached.add(element);
                }
                if (first == null) {
                    first = wrapper;
                } else {
                    last.inner = wrapper;
                }
                last = wrapper;
            } else if (element instanceof DrawModifier || element instanceof PointerModifier
                    || element instanceof GloballyPositionedModifier || element instanceof ClipsContent) {
                pending.add(element);
            }
        }
        Wrapper innermost = new Wrapper(this, null);
        innermost.attached.addAll(pending);
        if (first == null) {
            first = innermost;
        } else {
            last.inner = innermost;
        }
        for (Wrapper w = first; w != null; w = w.inner) {
            for (Modifier element : w.attached) {
                if (element instanceof ClipsContent) {
                    w.clips = true;
                }
            }
        }
        outer = first;
    }

    /** The measure policy in force: the node's, or the stacking default. */
    MeasurePolicy policy() {
        return measurePolicy instanceof MeasurePolicy ? (MeasurePolicy) measurePolicy : MeasurePolicyKind.DEFAULT;
    }

    List<Measurable> childMeasurables() {
        ArrayList<Measurable> list = new ArrayList<>(children.size());
        for (LayoutNodeLike child : children) {
            if (!isOverlay(child)) {
                list.add(child.outer());
            }
        }
        return list;
    }

    MeasureScope measureScope() {
        return new MeasureScope(density(), layoutDirection());
    }

    /** Measures the node with constraints (as the root is measured by the host). */
    public Placeable measure(long constraints) {
        return outer().measure(constraints);
    }

    /** Places the node at (x, y) in its parent's content. */
    public void place(int x, int y) {
        outer().placeAt(Placeable.packOffset(x, y), 0.0F, null);
    }

    // ---- drawing ----

    /** Draws the node (and its subtree) on canvas, whose origin is the parent's content origin. */
    public void draw(Canvas canvas) {
        if (outer != null && placed) {
            drawWrapper(outer, canvas);
        }
    }

    private void drawWrapper(Wrapper w, Canvas canvas) {
        int save = canvas.save();
        canvas.translate(w.x, w.y);
        GraphicsLayerScope layer = w.layer();
        boolean layered = false;
        if (layer != null) {
            layer.applyTo(canvas);
            if (layer.clip) {
                if (layer.shape == null || layer.shape.isRectangle()) {
                    canvas.clipRect(0, 0, w.width, w.height);
                } else {
                    canvas.clipPath(layer.shape.toPath(w.width, w.height, density(), layoutDirection()));
                }
            }
            if (layer.alpha < 1.0F) {
                canvas.saveLayerAlpha(new RectF(-w.width, -w.height, w.width * 2.0F, w.height * 2.0F),
                        Math.round(Math.max(0.0F, layer.alpha) * 255.0F));
                layered = true;
            }
        }
        drawAttached(w, 0, canvas);
        if (layered) {
            canvas.restore();
        }
        canvas.restoreToCount(save);
    }

    private void drawAttached(final Wrapper w, int from, final Canvas canvas) {
        for (int i = from; i < w.attached.size(); i++) {
            Modifier element = w.attached.get(i);
            if (element instanceof DrawModifier) {
                final int next = i + 1;
                ((DrawModifier) element).draw(new DrawScope(canvas, w.width, w.height, density(), layoutDirection(),
                        () -> drawAttached(w, next, canvas)));
                return;
            }
        }
        if (w.inner != null) {
            drawWrapper(w.inner, canvas);
        } else {
            for (LayoutNodeLike child : new ArrayList<>(children)) {
                if (!child.overlay) {
                    child.draw(canvas);
                }
            }
        }
    }

    // ---- positions ----

    /** Tells the positioned elements of the subtree where they ended up; originX/Y is the parent content's origin in the root. */
    public void dispatchPositioned(float originX, float originY) {
        if (outer == null || !placed) {
            return;
        }
        float ox = originX;
        float oy = originY;
        for (Wrapper w = outer; w != null; w = w.inner) {
            ox += w.x;
            oy += w.y;
            for (Modifier element : w.attached) {
                if (element instanceof GloballyPositionedModifier) {
                    LayoutCoordinates coordinates = new LayoutCoordinates(w.width, w.height, ox, oy);
                    LayoutCoordinates last = w.positioned.get(element);
                    if (last == null || last.width != coordinates.width || last.height != coordinates.height
                            || last.rootX != coordinates.rootX || last.rootY != coordinates.rootY) {
                        w.positioned.put(element, coordinates);
                        ((GloballyPositionedModifier) element).onGloballyPositioned(coordinates);
                    }
                }
            }
        }
        for (LayoutNodeLike child : new ArrayList<>(children)) {
            if (!child.overlay) {
                child.dispatchPositioned(ox, oy);
            }
        }
    }

    // ---- touches ----

    /** One pointer element hit by a touch, with its wrapper's top left in the root. */
    public static final class HitTarget {
        public final PointerModifier element;
        public final Wrapper wrapper;
        public final float originX;
        public final float originY;

        HitTarget(PointerModifier element, Wrapper wrapper, float originX, float originY) {
            this.element = element;
            this.wrapper = wrapper;
            this.originX = originX;
            this.originY = originY;
        }
    }

    /**
     * Adds the pointer elements under (px, py) (root coordinates) to out, outermost first; originX/Y
     * is the parent content's origin in the root. Returns true when something was hit.
     */
    public boolean hitTest(float px, float py, float originX, float originY, List<HitTarget> out) {
        if (outer == null || !placed) {
            return false;
        }
        int start = out.size();
        float ox = originX;
        float oy = originY;
        for (Wrapper w = outer; w != null; w = w.inner) {
            ox += w.x;
            oy += w.y;
            GraphicsLayerScope layer = w.layer();
            if (layer != null) {
                ox += layer.translationX;
                oy += layer.translationY;
            }
            boolean inside = px >= ox && py >= oy && px < ox + w.width && py < oy + w.height;
            if (w.clips && !inside) {
                return out.size() > start;
            }
            if (inside) {
                for (Modifier element : w.attached) {
                    if (element instanceof PointerModifier) {
                        out.add(new HitTarget((PointerModifier) element, w, ox, oy));
                    }
                }
            }
        }
        for (int i = children.size() - 1; i >= 0; i--) {
            if (!children.get(i).overlay && children.get(i).hitTest(px, py, ox, oy, out)) {
                break;
            }
        }
        return out.size() > start;
    }

    @Override
    public String toString() {
        return "LayoutNode#" + id + "(children=" + children.size() + ", policy=" + measurePolicy + ")";
    }

    /** One link of the node's measure chain: a layout element, or (innermost) the measure policy. */
    public static final class Wrapper extends Placeable implements Measurable {
        public final LayoutNodeLike node;
        public final LayoutModifier layout;
        public Wrapper inner;
        public final ArrayList<Modifier> attached = new ArrayList<>();
        final HashMap<Modifier, LayoutCoordinates> positioned = new HashMap<>();
        public boolean clips;
        public MeasureResult result;
        public int x;
        public int y;
        public Function1 layerBlock;
        private GraphicsLayerScope layerScope;

        Wrapper(LayoutNodeLike node, LayoutModifier layout) {
            this.node = node;
            this.layout = layout;
        }

        @Override
        public Placeable measure(long constraints) {
            MeasureScope scope = node.measureScope();
            if (layout != null) {
                result = layout.measure(scope, inner, constraints);
            } else {
                result = node.policy().measure(scope, node.childMeasurables(), constraints);
            }
            width = result.getWidth();
            height = result.getHeight();
            if (node.outer == this) {
                node.width = width;
                node.height = height;
            }
            return this;
        }

        @Override
        public Object getParentData() {
            return node.parentData;
        }

        @Override
        public void placeAt(long position, float zIndex, Function1 layerBlock) {
            x = (int) (position >> 32);
            y = (int) position;
            this.layerBlock = layerBlock;
            layerScope = null;
            if (node.outer == this) {
                node.x = x;
                node.y = y;
                node.placed = true;
            }
            if (result == null) {
                measure(Constraints.fixed(width, height));
            }
            if (inner == null) {
                for (LayoutNodeLike child : node.children) {
                    child.placed = false;
                }
            }
            result.placeChildren(new PlacementScope(width, node.layoutDirection()));
        }

        /** The graphics layer of this wrapper, or null when it was placed without one. */
        GraphicsLayerScope layer() {
            if (layerBlock == null) {
                return null;
            }
            if (layerScope == null) {
                GraphicsLayerScope scope = new GraphicsLayerScope();
                scope.width = width;
                scope.height = height;
                scope.density = node.density();
                layerBlock.invoke(scope);
                layerScope = scope;
            }
            return layerScope;
        }

        private long probe(int minW, int maxW, int minH, int maxH) {
            Placeable placeable = measure(Constraints.of(minW, maxW, minH, maxH));
            return Placeable.packOffset(placeable.width, placeable.height);
        }

        @Override
        public int minIntrinsicWidth(int height) {
            return maxIntrinsicWidth(height);
        }

        @Override
        public int maxIntrinsicWidth(int height) {
            return (int) (probe(0, Constraints.INFINITY, 0, height) >> 32);
        }

        @Override
        public int minIntrinsicHeight(int width) {
            return maxIntrinsicHeight(width);
        }

        @Override
        public int maxIntrinsicHeight(int width) {
            return (int) probe(0, width, 0, Constraints.INFINITY);
        }
    }
}
