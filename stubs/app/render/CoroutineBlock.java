// Stand-in for the launched block of PlatformTextInputModifierNode.establishTextInputSession (renamed; a suspend Function2 over the scope): runs the session block for the node.
package app.render;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineBlock implements Function2<Object, Object, Object> {
    public final InputModifierNode node;
    public final SessionCallback block;
    public final int kind;

    public CoroutineBlock(InputModifierNode node, SessionCallback block, Continuation completion, int kind) {
        this.node = node;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return block.invoke(node, continuation);
    }
}
