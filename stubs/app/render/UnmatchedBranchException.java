// Stand-in for kotlin.NoWhenBranchMatchedException (renamed): an exhaustive when reached no branch.
package app.render;

public final class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedBranchException() {
        super();
    }
}
