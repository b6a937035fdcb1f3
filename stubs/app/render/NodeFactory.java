// Stand-in for the ComposeUiNode.Constructor function (renamed; also ComposeFactory's node kind): makes a new LayoutNodeLike.
package app.render;

public final class NodeFactory implements ChoiceCallback {
    @Override
    public Object invoke() {
        return new LayoutNodeLike();
    }
}
