/*
 * Converts one input to one result by a fixed selector: restoring small state objects from saved
 * lists or numbers, packing and unpacking float pairs in a long, computing text cursor deltas,
 * saving the appearance preference, and plain conversions. Each case casts its input to the type
 * it expects, so a selector paired with the wrong input fails the cast. Side-effect cases return
 * Unit, and the text delta cases return null when there is nowhere to move.
 */
package app.render;

import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.List;

public final class ValueMapper implements ComposableContent {
    public final int selector;

    public ValueMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        Object obj2 = null;
        switch (i) {
            case 0:
                // Case 0 reads a two-element list with a Boolean at index 0 and an AuxState at
                // index 1. Both are required, though only the Boolean reaches the new SwitchState.
                list = (List) obj;
                Object obj3 = list.get(0);
                Boolean bool2 = obj3 != null ? (Boolean) obj3 : null;
                // Each getClass here acts as a null check, throwing NullPointerException when a
                // list entry is missing.
                bool2.getClass();
                boolean booleanValue = bool2.booleanValue();
                Object obj4 = list.get(1);
                AuxState auxState = obj4 != null ? (AuxState) obj4 : null;
                auxState.getClass();
                return new SwitchState(booleanValue);
            case 1:
                ((Integer) obj).getClass();
                return new IndexState(((Integer) obj).intValue());
            case 2:
                list = (List) obj;
                Object obj5 = list.get(0);
                SelectionIndex selectionIndex = obj5 != null ? (SelectionIndex) obj5 : null;
                selectionIndex.getClass();
                int index = selectionIndex.value;
                Object obj6 = list.get(1);
                Boolean bool3 = obj6 != null ? (Boolean) obj6 : null;
                bool3.getClass();
                return new IndexedFlag(index, bool3.booleanValue());
            case 3:
                return new PageState(((Integer) obj).intValue());
            case 4:
                // True for every status except 2.
                return Boolean.valueOf(!(((StatusItem) obj).status == 2));
            case 5:
                PackedOffset packedOffset = (PackedOffset) obj;
                // The high 32 bits hold x's float bits and the low 32 bits hold y's. The mask
                // drops the sign bit of each half, so the fixed pattern matches whatever either
                // sign is, and a match yields VectorDefaults.fallback.
                long packed = packedOffset.packedValue;
                if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
                    return new Vector2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packedOffset.packedValue & 4294967295L)));
                }
                return VectorDefaults.fallback;
            case 6:
                Vector2 vector = (Vector2) obj;
                long xBits = Float.floatToRawIntBits(vector.x);
                // Packs x into the high half and y into the low half. y is masked to 32 bits so
                // that a negative y, such as -1.0f with bits 0xBF800000, does not sign-extend into
                // x's half.
                return new PackedOffset((Float.floatToRawIntBits(vector.y) & 4294967295L) | (xBits << 32));
            case 7:
                int intValue = ((Integer) obj).intValue();
                SharedPreferences sharedPreferences = GlassPrefs.sp;
                // An index outside Appearance.entries throws before anything is written.
                Appearance appearance = (Appearance) Appearance.entries.get(intValue);
                appearance.getClass();
                SharedPreferences sharedPreferences2 = GlassPrefs.sp;
                // throwUninitialized reports the unset sp, and throw null makes sure execution
                // never continues past it.
                if (sharedPreferences2 == null) {
                    Objects2.throwUninitialized("sp");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                edit.putString("appearance", appearance.key);
                // apply updates memory at once and writes to disk in the background, so the new
                // value is already readable when notifyChanged runs.
                edit.apply();
                GlassPrefs.notifyChanged();
                return unit;
            case 8:
                ModalEvent modalEvent = (ModalEvent) obj;
                ValueMapper mapper = ModalDefaults.mapper;
                return unit;
            case 9:
                KeyedItem keyedItem = (KeyedItem) obj;
                keyedItem.getClass();
                return keyedItem.key;
            case 10:
                PresetRef presetRef = (PresetRef) obj;
                presetRef.getClass();
                // The p and d prefixes keep preset and document keys apart even for equal ids, as
                // in p7 versus d7.
                return "p".concat(presetRef.id);
            case 11:
                DocumentRef documentRef = (DocumentRef) obj;
                documentRef.getClass();
                return "d".concat(documentRef.id);
            case 12:
                ClickEvent clickEvent = (ClickEvent) obj;
                return unit;
            case 13:
                ((Resources) obj).getClass();
                // Masking uiMode with 48 isolates the night-mode bits, and 32 is the value for
                // night mode on.
                return Boolean.valueOf((((Resources) obj).getConfiguration().uiMode & 48) == 32);
            case 14:
                TextEditState editState = (TextEditState) obj;
                String text = editState.buffer.text;
                long selection = editState.selection;
                int zero = TextSpan.zero;
                // The low 32 bits of selection are the cursor position used by cases 14 to 19.
                int cursor = (int) (selection & 4294967295L);
                int offset;
                // Case 14 finds where the grapheme before the cursor starts. It uses the finder's
                // preceding break, or steps one code point back when there is no finder or the
                // break is negative. At cursor 0 the result is null.
                if (cursor > 0) {
                    GraphemeFinder finder = MathUtils2.graphemeFinder();
                    if (finder == null) {
                        offset = cursor > 0 ? Character.offsetByCodePoints(text, cursor, -1) : -1;
                    } else {
                        int previous = finder.precedingBreak(text, cursor - 1);
                        offset = previous < 0 ? cursor > 0 ? Character.offsetByCodePoints(text, cursor, -1) : -1 : previous;
                    }
                } else {
                    offset = -1;
                }
                if (offset != -1) {
                    // The delta counts characters before the cursor: for "ab" with cursor 2 and no
                    // finder, the offset is 1 and the delta is (1, 0).
                    obj2 = new EditDelta((int) (editState.selection & 4294967295L) - offset, 0);
                }
                return obj2;
            case 15:
                TextEditState editState2 = (TextEditState) obj;
                String text2 = editState2.buffer.text;
                long selection2 = editState2.selection;
                int zero2 = TextSpan.zero;
                // Case 15 looks one code point ahead, and -1 gives null. Otherwise the distance
                // goes into the second slot, so cursor 1 with next at 2 gives (0, 1).
                int next = MathUtils2.nextCodePointOffset(text2, (int) (selection2 & 4294967295L));
                if (next != -1) {
                    obj2 = new EditDelta(0, next - ((int) (editState2.selection & 4294967295L)));
                }
                return obj2;
            case 16:
                TextEditState editState3 = (TextEditState) obj;
                // Cases 16 to 19 follow the same pattern with targets from editState. Backward
                // cases put cursor minus target in the first slot, forward cases put target minus
                // cursor in the second, and a null target yields null.
                Number target = editState3.backwardTarget();
                if (target != null) {
                    int intValue2 = target.intValue();
                    long selection3 = editState3.selection;
                    int zero3 = TextSpan.zero;
                    obj2 = new EditDelta((int) (selection3 & 4294967295L) - intValue2, 0);
                }
                return obj2;
            case 17:
                TextEditState editState4 = (TextEditState) obj;
                obj2 = editState4.forwardTarget();
                if (obj2 != null) {
                    int intValue3 = ((Number) obj2).intValue();
                    long selection4 = editState4.selection;
                    int zero4 = TextSpan.zero;
                    obj2 = new EditDelta(0, intValue3 - (int) (selection4 & 4294967295L));
                }
                return obj2;
            case 18:
                TextEditState editState5 = (TextEditState) obj;
                obj2 = editState5.backwardLineTarget();
                if (obj2 != null) {
                    int intValue4 = ((Number) obj2).intValue();
                    long selection5 = editState5.selection;
                    int zero5 = TextSpan.zero;
                    obj2 = new EditDelta((int) (selection5 & 4294967295L) - intValue4, 0);
                }
                return obj2;
            case 19:
                TextEditState editState6 = (TextEditState) obj;
                obj2 = editState6.forwardLineTarget();
                if (obj2 != null) {
                    int intValue5 = ((Number) obj2).intValue();
                    long selection6 = editState6.selection;
                    int zero6 = TextSpan.zero;
                    obj2 = new EditDelta(0, intValue5 - (int) (selection6 & 4294967295L));
                }
                return obj2;
            case 20:
                List list2 = (List) obj;
                Object saver = ScrollAxisState.saver;
                // Case 20 expects a Float at index 0 and a Boolean at index 1, where true selects
                // Vertical and false Horizontal.
                Object obj8 = list2.get(1);
                obj8.getClass();
                AxisOrientation orientation = ((Boolean) obj8).booleanValue() ? AxisOrientation.Vertical : AxisOrientation.Horizontal;
                Object obj7 = list2.get(0);
                obj7.getClass();
                float floatValue = ((Float) obj7).floatValue();
                return new ScrollAxisState(orientation, floatValue);
            case 21:
                ChoiceCallback choiceCallback = (ChoiceCallback) obj;
                choiceCallback.invoke();
                return unit;
            case 22:
                return new AnimFloat(((Float) obj).floatValue());
            case 23:
                float fromInt = ((Integer) obj).intValue();
                return new AnimFloat(fromInt);
            case 24:
                // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return Integer.valueOf((int) ((AnimFloat) obj).value);
            case 25:
                return new AnimFloat(((Distance) obj).value);
            case 26:
                return new Distance(((AnimFloat) obj).value);
            case 27:
                PackedSize packedSize = (PackedSize) obj;
                // Case 27 and the default unpack x from the high 32 bits and y from the low 32
                // bits, and case 28 packs them the same way.
                return new Vector2(Float.intBitsToFloat((int) (packedSize.packed >> 32)), Float.intBitsToFloat((int) (packedSize.packed & 4294967295L)));
            case 28:
                Vector2 vector2 = (Vector2) obj;
                long xBits2 = Float.floatToRawIntBits(vector2.x);
                return new PackedSize((Float.floatToRawIntBits(vector2.y) & 4294967295L) | (xBits2 << 32));
            default:
                // Any selector outside 0 to 28 lands here and expects a PackedPosition.
                PackedPosition packedPosition = (PackedPosition) obj;
                return new Vector2(Float.intBitsToFloat((int) (packedPosition.packed >> 32)), Float.intBitsToFloat((int) (packedPosition.packed & 4294967295L)));
        }
    }
}
