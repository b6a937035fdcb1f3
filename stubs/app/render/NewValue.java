// Stand-in for the value type of MainThreadValue.postValue (renamed): R8 narrowed LiveData's T to the one type posted,
// most likely WorkManager's Operation.State, which OperationImpl posts. Callers use none of its members.
package app.render;

public abstract class NewValue {
}
