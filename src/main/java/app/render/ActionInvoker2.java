/*
 * A single two-argument callback whose behaviour depends on kind. Some kinds unpack a tuple-like
 * second argument into a list or return one of its fields. Kinds 5 to 7 treat the first argument
 * as a Composer and call a composable with updated changed flags. The highest kinds return the
 * first argument or null. Both constructors only set kind.
 */
package app.render;

import java.util.List;

public final class ActionInvoker2 implements Lambda2 {
    public final int kind;

    /**
     * The first int only tells this overload apart and is discarded.
     */
    public ActionInvoker2(@SuppressWarnings("unused") int unused, int kind){
        this.kind = kind;
    }
    public ActionInvoker2(int kind){
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind){
            // All four components are converted with the same receiver and the shared default
            // sink, and they keep their order in the resulting four-element list.
            case 0: {
                Receiver receiver = (Receiver)obj;
                Quad quad = (Quad)obj2;
                Item item = quad.first;
                PathSink pathSink = Converter.defaultSink;
                Object[] arr = new Object[4];
                arr[0] = Converter.convert(item, pathSink, receiver);
                arr[1] = Converter.convert(quad.second, pathSink, receiver);
                arr[2] = Converter.convert(quad.third, pathSink, receiver);
                arr[3] = Converter.convert(quad.fourth, pathSink, receiver);
                List list = ArrayUtil.toList(arr);
                return list;
            }
            // Builds a two-element list: the boxed value, then a new Marker.
            case 1: {
                Receiver receiver2 = (Receiver)obj;
                Box box = (Box)obj2;
                Object[] arr = new Object[2];
                arr[0] = box.value;
                PathSink pathSink2 = Converter.sink;
                arr[1] = new Marker();
                List list = ArrayUtil.toList(arr);
                return list;
            }
            case 2: {
                Receiver receiver3 = (Receiver)obj;
                Wrapper wrapper = (Wrapper)obj2;
                return wrapper.value;
            }
            // Puts a new IndexHolder built from the entry's index first and the entry's item
            // second.
            case 3: {
                Receiver receiver4 = (Receiver)obj;
                IndexedEntry pair = (IndexedEntry)obj2;
                Object[] arr = new Object[2];
                arr[0] = new IndexHolder(pair.index);
                PathSink pathSink3 = Converter.sink;
                arr[1] = pair.item;
                List list = ArrayUtil.toList(arr);
                return list;
            }
            // Reads through the provider's delegate on every call, so nothing is cached here.
            case 4: {
                Receiver receiver5 = (Receiver)obj;
                ValueSource provider = (ValueSource)obj2;
                return provider.delegate.get();
            }
            // Kinds 5 to 7 require a non-null Integer second argument, checked by the cast and
            // getClass. They pass a constant 1 through updateChangedFlags rather than the incoming
            // value.
            case 5: {
                Composer composer = (Composer)obj;
                ((Integer)obj2).getClass();
                Widgets.showSection(ComposeFlags.updateChangedFlags(1), composer);
                return unit;
            }
            case 6: {
                Composer composer2 = (Composer)obj;
                ((Integer)obj2).getClass();
                WidgetEditorKt.exactAlarmHint(ComposeFlags.updateChangedFlags(1), composer2);
                return unit;
            }
            case 7: {
                Composer composer3 = (Composer)obj;
                ((Integer)obj2).getClass();
                WidgetEditorKt.exactAlarmHint(ComposeFlags.updateChangedFlags(1), composer3);
                return unit;
            }
            case 8: {
                Receiver receiver6 = (Receiver)obj;
                Measure measure = (Measure)obj2;
                // The boolean sent along with the items is true only when the state's axis is
                // Vertical. Any other axis gives false.
                List list = ArrayUtil.asList(measure.items.toList(), (ScrollAxis)measure.state.getValue() != ScrollAxis.Vertical ? false : true);
                return list;
            }
            // Returns the first argument unchanged. The cast only checks the second argument's
            // type.
            case 9: {
                Measurement measurement = (Measurement)obj2;
                return obj;
            }
            // A null first argument returns null. Any non-null first argument goes to
            // Failures.unreachable.
            case 10:
                if (obj == null) {
                    Measurement measurement2 = (Measurement)obj2;
                } else {
                    Failures.unreachable();
                }
                return null;
            // Every kind above 10 lands here and returns the first argument as a Holder.
            default: {
                Holder measured = (Holder)obj;
                Measurement measurement3 = (Measurement)obj2;
                return measured;
            }
        }
    }
}
