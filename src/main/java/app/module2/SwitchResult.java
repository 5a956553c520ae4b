/*
 * Immutable value grouping the selected engine, the deciding rule and two start flags. Equality
 * and hashing cover all four fields, so results from different rules never compare equal even when
 * the engine matches.
 */
package app.module2;

import app.player.EngineType;

/**
 * Engine selection result: the chosen engine, the rule that chose it, and
 * the start flags.
 */
public final class SwitchResult {

  public final EngineType engine;
  public final RouteRule rule;
  public final boolean smoothFirst;
  public final boolean lightRender;

  public SwitchResult(EngineType engine, RouteRule rule, boolean smoothFirst, boolean lightRender) {
    this.engine = engine;
    this.rule = rule;
    this.smoothFirst = smoothFirst;
    this.lightRender = lightRender;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (!(o instanceof SwitchResult))
      return false;
    SwitchResult other = (SwitchResult) o;
    // Engine and rule are compared by reference, so equal results must hold the same instances.
    return engine == other.engine && rule == other.rule && smoothFirst == other.smoothFirst && lightRender == other.lightRender;
  }

  @Override
  public int hashCode() {
    // Requires non-null engine and rule, because hashCode is called on both.
    int result = engine.hashCode();
    result = result * 31 + rule.hashCode();
    result = result * 31 + Boolean.hashCode(smoothFirst);
    return result * 31 + Boolean.hashCode(lightRender);
  }

  @Override
  public String toString() {
    return "Result(engine=" + engine + ", rule=" + rule + ", smoothFirst=" + smoothFirst + ", lightRender=" + lightRender + ")";
  }

}
