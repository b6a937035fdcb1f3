// Stand-in for androidx.compose.runtime.Composer / ComposerImpl (renamed; also UiComposer, ComposeContext, wo): a slot table kept as a tree of groups.
package app.render;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Keeps remembered values by position within groups. Each group has its own slots (read in order)
 * and its child groups (matched by key). A restart group owns a RestartScope whose block re-runs
 * the function; reading a State inside records that scope, and writing the State invalidates it.
 * Node groups hold one LayoutNodeLike; after each pass the node children are rebuilt from the groups.
 */
public final class Composer {
    /** A remembered value that wants to hear when it enters or leaves the composition. */
    public interface RememberObserver {
        void onRemembered();

        void onForgotten();
    }

    /** One group of the slot table. */
    static final class Group {
        final int key;
        final Object objectKey;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        Group parent;
        boolean isNode;
        LayoutNodeLike node;
        RestartScope scope;
        /** For a provider group: its provided values differ from the last pass. */
        boolean objectKeyChanged;

        Group(int key, Object objectKey, Group parent) {
            this.key = key;
            this.objectKey = objectKey;
            this.parent = parent;
        }
    }

    /** Where the composer stood in a parent group before it entered a child. */
    private static final class Frame {
        final Group group;
        final int slotPos;
        final int childPos;
        final long keyHash;
        final boolean nodePushed;

        Frame(Group group, int slotPos, int childPos, long keyHash, boolean nodePushed) {
            this.group = group;
            this.slotPos = slotPos;
            this.childPos = childPos;
            this.keyHash = keyHash;
            this.nodePushed = nodePushed;
        }
    }

    private static final int ROOT_KEY = 100;
    private static final int NODE_KEY = 125;
    private static final int DEFAULTS_KEY = -127;
    private static final int PROVIDER_KEY = 201;

    /** The composer now composing on this (main) thread, for State reads; null outside composition. */
    static Composer current;

    /** True while the group being composed (or one of its parents) was created in this pass. */
    public boolean inserting;
    /** Rolling hash of the keys of the groups entered, as Compose's compoundKeyHash. */
    public long compoundKeyHash;

    final Group root = new Group(0, null, null);
    private Group group = root;
    private int slotPos;
    private int childPos;
    private Group insertRoot;
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<RestartScope> scopes = new ArrayList<>();
    private final ArrayList<LayoutNodeLike> nodes = new ArrayList<>();
    private final ArrayList<CompositionLocal> localsStack = new ArrayList<>();
    private final ArrayList<Group> providerGroups = new ArrayList<>();
    private CompositionLocal locals;
    private int providersInvalid;

    private final ArrayList<RememberObserver> remembering = new ArrayList<>();
    private final ArrayList<RememberObserver> forgetting = new ArrayList<>();
    private final ArrayList<Function0> sideEffects = new ArrayList<>();
    private final HashSet<RestartScope> invalid = new HashSet<>();

    /** The root node the host holds; node groups at the top level become its children. */
    public final LayoutNodeLike rootNode;
    /** Told (once per batch) that scopes were invalidated; the host posts a recomposition. */
    public Runnable onInvalidate;
    /** Parent context of the effects started by this composition (main dispatcher). */
    public final CoroutineContext effectContext;
    /** Names this composition's host in the rememberSaveable registry. */
    public String saveKey = "";
    private boolean composing;
    private boolean disposed;

    public Composer(LayoutNodeLike rootNode, CompositionLocal locals) {
        this.rootNode = rootNode;
        this.locals = locals != null ? locals : CompositionLocal.EMPTY;
        this.effectContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());
    }

    // ---- composing and recomposing (driven by the host) ----

    /** Composes content from the start: the first pass, or again after a new content was set. */
    public void composeRoot(final Function2 content) {
        beginPass();
        try {
            group = root;
            slotPos = 0;
            childPos = 0;
            compoundKeyHash = 0;
            composeRootBody(content);
            trimChildren(root, childPos);
        } finally {
            endPass();
        }
    }

    private void composeRootBody(final Function2 content) {
        startRestartGroup(ROOT_KEY);
        content.invoke(this, 0);
        RestartScope scope = endRestartGroup();
        if (scope != null) {
            scope.block = new Function2() {
                @Override
                public Object invoke(Object composer, Object changed) {
                    ((Composer) composer).composeRootBody(content);
                    return kotlin.Unit.INSTANCE;
                }
            };
        }
    }

    /** True when some scope waits to be recomposed. */
    public boolean hasInvalidations() {
        return !invalid.isEmpty();
    }

    /** Recomposes the invalidated scopes, outermost first, until none is left. */
    public void recompose() {
        if (disposed || composing) {
            return;
        }
        beginPass();
        try {
            int guard = 0;
            while (!invalid.isEmpty() && guard++ < 1000) {
                RestartScope next = null;
                for (RestartScope scope : invalid) {
                    if (next == null || scope.depth < next.depth) {
                        next = scope;
                    }
                }
                invalid.remove(next);
                if (next.released || !next.invalid) {
                    continue;
                }
                recomposeScope(next);
            }
        } finally {
            endPass();
        }
    }

    private void recomposeScope(RestartScope scope) {
        Group target = scope.group;
        Group parent = target.parent;
        // A scope with no update block cannot restart itself: its nearest restartable parent does.
        while (scope.block == null || parent == null) {
            RestartScope outer = enclosingScope(target);
            if (outer == null) {
                return;
            }
            scope = outer;
            target = scope.group;
            parent = target.parent;
        }
        scope.invalid = true;
        int index = parent.children.indexOf(target);
        if (index < 0) {
            scope.released = true;
            return;
        }
        frames.clear();
        scopes.clear();
        nodes.clear();
        localsStack.clear();
        providerGroups.clear();
        providersInvalid = 0;
        inserting = false;
        insertRoot = null;
        group = parent;
        slotPos = parent.slots.size();
        childPos = index;
        compoundKeyHash = scope.parentKeyHash;
        locals = scope.locals;
        if (scope.parentNode != null) {
            nodes.add(scope.parentNode);
        }
        scope.block.invoke(this, 1);
    }

    private static RestartScope enclosingScope(Group group) {
        for (Group g = group.parent; g != null; g = g.parent) {
            if (g.scope != null) {
                return g.scope;
            }
        }
        return null;
    }

    private void beginPass() {
        composing = true;
        current = this;
    }

    private void endPass() {
        composing = false;
        current = null;
        frames.clear();
        scopes.clear();
        nodes.clear();
        inserting = false;
        insertRoot = null;
        rebuildNodes();
        dispatchEffects();
    }

    /** Sets every node's children to the node groups found below it, in order. */
    private void rebuildNodes() {
        if (rootNode == null) {
            return;
        }
        rootNode.children.clear();
        collectNodes(root, rootNode);
    }

    private static void collectNodes(Group group, LayoutNodeLike parent) {
        for (Group child : group.children) {
            if (child.node != null) {
                child.node.parent = parent;
                child.node.owner = parent.owner;
                parent.children.add(child.node);
                child.node.children.clear();
                collectNodes(child, child.node);
            } else {
                collectNodes(child, parent);
            }
        }
    }

    private void dispatchEffects() {
        if (!forgetting.isEmpty()) {
            ArrayList<RememberObserver> list = new ArrayList<>(forgetting);
            forgetting.clear();
            for (int i = list.size() - 1; i >= 0; i--) {
                list.get(i).onForgotten();
            }
        }
        if (!remembering.isEmpty()) {
            ArrayList<RememberObserver> list = new ArrayList<>(remembering);
            remembering.clear();
            for (RememberObserver observer : list) {
                observer.onRemembered();
            }
        }
        if (!sideEffects.isEmpty()) {
            ArrayList<Function0> list = new ArrayList<>(sideEffects);
            sideEffects.clear();
            for (Function0 effect : list) {
                effect.invoke();
            }
        }
    }

    /** Forgets everything: remembered values hear onForgotten, scopes are released. */
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        release(root);
        root.children.clear();
        root.slots.clear();
        invalid.clear();
        dispatchEffects();
        JobKt.cancel(effectContext, null);
        if (rootNode != null) {
            rootNode.children.clear();
        }
    }

    // ---- invalidation ----

    void invalidate(RestartScope scope) {
        if (disposed || scope.released) {
            return;
        }
        scope.invalid = true;
        boolean first = invalid.isEmpty();
        invalid.add(scope);
        if (first && onInvalidate != null) {
            onInvalidate.run();
        }
    }

    /** The restart scope now composing, or null. */
    public RestartScope currentScope() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    /** Records a State read in the current scope, so that a write to it recomposes the scope. */
    static void recordRead(StateObjectBase state) {
        Composer composer = current;
        if (composer != null) {
            RestartScope scope = composer.currentScope();
            if (scope != null) {
                state.addReader(scope);
            }
        }
    }

    // ---- groups ----

    private void enter(Group child, boolean nodePushed) {
        frames.add(new Frame(group, slotPos, childPos, compoundKeyHash, nodePushed));
        group = child;
        slotPos = 0;
        childPos = 0;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ (child.objectKey != null ? child.objectKey.hashCode() : child.key);
    }

    private Group start(int key, Object objectKey, boolean isNode) {
        Group parent = group;
        Group found = null;
        if (!inserting) {
            List<Group> children = parent.children;
            for (int i = childPos; i < children.size(); i++) {
                Group candidate = children.get(i);
                if (candidate.key == key && candidate.isNode == isNode
                        && kotlin.jvm.internal.Intrinsics.areEqual(candidate.objectKey, objectKey)) {
                    found = candidate;
                    if (i != childPos) {
                        children.remove(i);
                        children.add(childPos, candidate);
                    }
                    break;
                }
            }
        }
        if (found == null) {
            found = new Group(key, objectKey, parent);
            found.isNode = isNode;
            parent.children.add(childPos, found);
            if (!inserting) {
                inserting = true;
                insertRoot = found;
            }
        }
        childPos++;
        enter(found, false);
        return found;
    }

    private void finish() {
        Group ending = group;
        trimChildren(ending, childPos);
        // A group that ends without reading all its slots drops the rest, as Compose does.
        while (ending.slots.size() > slotPos) {
            Object value = ending.slots.remove(ending.slots.size() - 1);
            if (value instanceof RememberObserver) {
                forgetting.add((RememberObserver) value);
            }
        }
        Frame frame = frames.remove(frames.size() - 1);
        if (frame.nodePushed && !nodes.isEmpty()) {
            nodes.remove(nodes.size() - 1);
        }
        if (inserting && ending == insertRoot) {
            inserting = false;
            insertRoot = null;
        }
        group = frame.group;
        slotPos = frame.slotPos;
        childPos = frame.childPos;
        compoundKeyHash = frame.keyHash;
    }

    /** Drops the children of group from index on: the content that this pass did not emit. */
    private void trimChildren(Group group, int from) {
        while (group.children.size() > from) {
            Group removed = group.children.remove(group.children.size() - 1);
            release(removed);
        }
    }

    private void release(Group group) {
        for (Group child : group.children) {
            release(child);
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            Object value = group.slots.get(i);
            if (value instanceof RememberObserver) {
                forgetting.add((RememberObserver) value);
            }
        }
        if (group.scope != null) {
            group.scope.release();
            invalid.remove(group.scope);
        }
    }

    public void startGroup(int key) {
        start(key, null, false);
    }

    /** A group told apart from its siblings by objectKey as well (key(...) and movable content). */
    public void startMovableGroup(int key, Object objectKey) {
        start(key, objectKey, false);
    }

    public void startReplaceGroup(int key) {
        start(key, null, false);
    }

    public void startReplaceableGroup(int key) {
        start(key, null, false);
    }

    /** Ends a group; isNode says the group is a node group opened by startNode/startReusableNode. */
    public void end(boolean isNode) {
        finish();
    }

    public void endGroup(boolean isNode) {
        finish();
    }

    public void endGroup() {
        finish();
    }

    public void endMovableGroup() {
        finish();
    }

    public void endReplaceGroup() {
        finish();
    }

    public void endReplaceableGroup() {
        finish();
    }

    public void endReplaceableGroup(boolean isNode) {
        finish();
    }

    public void startDefaults() {
        start(DEFAULTS_KEY, null, false);
    }

    public void endDefaults() {
        finish();
    }

    /** True when defaults must be computed again; the stand-in keeps remembered defaults valid. */
    public boolean getDefaultsInvalid() {
        return providersInvalid > 0;
    }

    // ---- restart groups ----

    public Composer startRestartGroup(int key) {
        LayoutNodeLike parentNode = nodes.isEmpty() ? rootNode : nodes.get(nodes.size() - 1);
        long parentHash = compoundKeyHash;
        Group g = start(key, null, false);
        RestartScope scope = g.scope;
        if (scope == null) {
            scope = new RestartScope(this, g);
            g.scope = scope;
        }
        scope.depth = frames.size();
        scope.parentKeyHash = parentHash;
        scope.parentNode = parentNode;
        scope.locals = locals;
        scope.requiresRecompose = scope.invalid;
        scope.invalid = false;
        invalid.remove(scope);
        scopes.add(scope);
        return this;
    }

    /** Ends the restart group and hands back its scope, so the caller can set the update block. */
    public RestartScope endRestartGroup() {
        RestartScope scope = scopes.isEmpty() ? null : scopes.remove(scopes.size() - 1);
        if (scope != null) {
            scope.requiresRecompose = false;
        }
        finish();
        return scope;
    }

    /** The scope of the restart group now composing, as Compose's recomposeScope. */
    public RestartScope getRecomposeScope() {
        return currentScope();
    }

    // ---- skipping ----

    public boolean getSkipping() {
        return isSkipping();
    }

    /** True when this group may be skipped: nothing above was inserted or invalidated. */
    public boolean isSkipping() {
        if (inserting || providersInvalid > 0) {
            return false;
        }
        RestartScope scope = currentScope();
        return scope != null && !scope.requiresRecompose;
    }

    /**
     * The generated check before a body: flags is bit 0 of the changed flags (1 forces the body),
     * parametersChanged whether an argument changed. False means the caller skips to the group end.
     */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return parametersChanged || (flags & 1) != 0 || !isSkipping();
    }

    /** Keeps the rest of the current group as it is. */
    public void skipToGroupEnd() {
        slotPos = group.slots.size();
        childPos = group.children.size();
    }

    /** Skips the current restart group body; the same as skipToGroupEnd here. */
    public void skipCurrentGroup() {
        skipToGroupEnd();
    }

    // ---- slots ----

    /** The value remembered at this position, or ComposeUtils.EMPTY the first time. */
    public Object rememberedValue() {
        if (inserting) {
            return ComposeUtils.EMPTY;
        }
        if (slotPos < group.slots.size()) {
            return group.slots.get(slotPos++);
        }
        group.slots.add(ComposeUtils.EMPTY);
        slotPos++;
        return ComposeUtils.EMPTY;
    }

    /** Stores value at the position just read (or appends it while inserting). */
    public void updateRememberedValue(Object value) {
        if (inserting) {
            group.slots.add(slotPos, value);
            slotPos++;
        } else if (slotPos > 0) {
            Object old = group.slots.set(slotPos - 1, value);
            if (old instanceof RememberObserver && old != value) {
                forgetting.add((RememberObserver) old);
            }
        } else {
            group.slots.add(0, value);
            slotPos = 1;
        }
        if (value instanceof RememberObserver) {
            remembering.add((RememberObserver) value);
        }
    }

    /** Compares value with the one remembered here (equals) and remembers it; true if it differs. */
    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == ComposeUtils.EMPTY || !kotlin.jvm.internal.Intrinsics.areEqual(previous, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    /** Like changed, but compares by identity. */
    public boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous == ComposeUtils.EMPTY || previous != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    /** Remembers the value computed by factory the first time, as Compose's remember { }. */
    public Object cache(boolean invalid, Function0 factory) {
        Object value = rememberedValue();
        if (invalid || value == ComposeUtils.EMPTY) {
            value = factory.invoke();
            updateRememberedValue(value);
        }
        return value;
    }

    // ---- nodes ----

    public void startNode() {
        start(NODE_KEY, null, true);
    }

    public void startReusableNode() {
        start(NODE_KEY, null, true);
    }

    /** Creates the node of the group just started (while inserting). */
    public void createNode(Function0 factory) {
        LayoutNodeLike node = (LayoutNodeLike) factory.invoke();
        group.node = node;
        pushNode(node);
    }

    /** Reuses the node of the group just started (on recomposition). */
    public void useNode() {
        LayoutNodeLike node = group.node;
        if (node == null) {
            node = new LayoutNodeLike();
            group.node = node;
        }
        pushNode(node);
    }

    private void pushNode(LayoutNodeLike node) {
        nodes.add(node);
        Frame frame = frames.remove(frames.size() - 1);
        frames.add(new Frame(frame.group, frame.slotPos, frame.childPos, frame.keyHash, true));
        if (rootNode != null) {
            node.owner = rootNode.owner;
        }
    }

    public void endNode() {
        finish();
    }

    public void endNode(boolean isNode) {
        finish();
    }

    /** Runs block(node, value) on the node now being emitted. */
    public void apply(Object value, Function2 block) {
        if (!nodes.isEmpty()) {
            LayoutNodeLike node = nodes.get(nodes.size() - 1);
            block.invoke(node, value);
            if (node.owner != null) {
                node.owner.onNodeChanged(node);
            }
        }
    }

    /** The node now being emitted, or the root. */
    public LayoutNodeLike currentNode() {
        return nodes.isEmpty() ? rootNode : nodes.get(nodes.size() - 1);
    }

    // ---- composition locals ----

    public CompositionLocal currentCompositionLocalMap() {
        return locals;
    }

    /** The value of local here: the nearest provided one, else the local's default. */
    public Object consume(LocalKey local) {
        return locals.read(local);
    }

    /** Provides values to the content composed until endProviders, as CompositionLocalProvider. */
    public void startProviders(ProvidedToken[] values) {
        CompositionLocal parentLocals = locals;
        start(PROVIDER_KEY, null, false);
        CompositionLocal provided = parentLocals.plus(values);
        Object previous = rememberedValue();
        boolean changed = previous != ComposeUtils.EMPTY && !provided.equals(previous);
        if (previous == ComposeUtils.EMPTY || changed) {
            updateRememberedValue(provided);
        } else {
            provided = (CompositionLocal) previous;
        }
        localsStack.add(parentLocals);
        providerGroups.add(group);
        if (changed) {
            providersInvalid++;
        }
        group.objectKeyChanged = changed;
        locals = provided;
    }

    public void endProviders() {
        Group providerGroup = providerGroups.remove(providerGroups.size() - 1);
        if (providerGroup.objectKeyChanged) {
            providersInvalid--;
            providerGroup.objectKeyChanged = false;
        }
        locals = localsStack.remove(localsStack.size() - 1);
        finish();
    }

    // ---- effects ----

    /** Runs effect after this pass has been applied, as SideEffect. */
    public void recordSideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    /** A coroutine scope bound to this composition, cancelled when it is disposed. */
    public CoroutineScope effectScope() {
        return CoroutineScopeKt.CoroutineScope(effectContext.plus(JobKt.Job(JobKt.getJob(effectContext))));
    }

    // The single-letter names under which the renamed call sites reach the methods above.
    public Composer W(int key) { return startRestartGroup(key); }
    public RestartScope r() { return endRestartGroup(); }
    public boolean f(Object value) { return changed(value); }
    public boolean h(Object value) { return changedInstance(value); }
    public boolean g(boolean value) { return changed(value); }
    public boolean d(int value) { return changed(value); }
    public boolean c(float value) { return changed(value); }
    public boolean N(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    public void Q() { skipToGroupEnd(); }
    public Object K() { return rememberedValue(); }
    public void f0(Object value) { updateRememberedValue(value); }
    public void V(int key) { startReplaceGroup(key); }
    public void p(boolean isNode) { end(isNode); }
    public void Y() { startReusableNode(); }
    public void k(Function0 factory) { createNode(factory); }
    public void i0() { useNode(); }
    public CompositionLocal l() { return currentCompositionLocalMap(); }
    public Object j(LocalKey local) { return consume(local); }
    public boolean z() { return isSkipping(); }
    public boolean x() { return getDefaultsInvalid(); }
    public void q() { endDefaults(); }
}
