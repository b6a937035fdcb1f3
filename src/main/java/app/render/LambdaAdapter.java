/*
 * Adapts a two-argument call to one of two rendering routines, chosen by classId and given the
 * stored first, second and block values. The flags are combined with 1 and passed through
 * ComposeFlags.updateChangedFlags before forwarding.
 */
package app.render;

public final class LambdaAdapter extends Lambda implements Function2 {
    public final int classId;
    public final Function2 block;
    public final int flags;
    public final Object first;
    public final Object second;

    public LambdaAdapter(Object first, Object obj, Function2 function2, int i, int i2) {
        super(2);
        this.classId = i2;
        this.first = first;
        this.second = obj;
        this.block = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        int i2 = this.flags;
        Function2 function2 = this.block;
        Object secondArg = this.second;
        Object firstArg = this.first;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // classId 0 forwards to ArrayUtils.fill; every other value goes to SlotHolder.render.
        switch (i) {
            case 0:
                ArrayUtils.fill((ChoiceCallback) firstArg, (Modifier) secondArg, (Link) function2, composer, ComposeFlags.updateChangedFlags(i2 | 1));
                return unit;
            default:
                SlotHolder.render((SlotContent) firstArg, (Modifier) secondArg, function2, composer, ComposeFlags.updateChangedFlags(i2 | 1));
                return unit;
        }
    }
}
