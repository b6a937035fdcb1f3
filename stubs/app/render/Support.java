// Stand-in for an R8-merged grab-bag (renamed): kotlin's Intrinsics.areEqual(Object, int) and material-icons' Check icon (a plain placeholder shape, a parallelogram).
package app.render;

public final class Support {
    private static VectorIcon check;

    private Support() {
    }

    /** Intrinsics.areEqual(first, second) with second an Int. */
    public static boolean areEqual(Object first, int second) {
        return first instanceof Integer && ((Integer) first).intValue() == second;
    }

    /** Icons.Filled.Check, the icon on the editor's confirm button. */
    public static VectorIcon highlightColors() {
        if (check == null) {
            IconPathBuilder path = new IconPathBuilder().moveTo(8.0F, 5.0F).lineTo(21.0F, 5.0F).lineTo(16.0F, 19.0F)
                    .lineTo(3.0F, 19.0F).close();
            check = VectorIconBuilder.placeholder("Filled.Check", path);
        }
        return check;
    }
}
