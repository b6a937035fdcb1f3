package app.render;

/**
 * Transformer built from a function for {@code invoke} and a function for {@code transform}.
 */
public final class CombinedFunction implements StateSaver {

  public final Function2 contentFunction;
  public final ComposableContent mapper;

  public CombinedFunction(Function2 contentFunction, ComposableContent mapper) {
    this.contentFunction = contentFunction;
    this.mapper = mapper;
  }

  /**
   * invoke and transform share no state; each forwards to its own function.
   */
  @Override
  public final Object invoke(TransformScope r, Object p2) {
    return contentFunction.invoke(r, p2);
  }

  @Override
  public final Object transform(Object value) {
    return mapper.invoke(value);
  }
}
