// Stand-in for kotlinx.coroutines.flow.MutableSharedFlow (renamed): the stylus handwriting trigger of the platform text input.
package app.render;

public interface InputChannel {
}
