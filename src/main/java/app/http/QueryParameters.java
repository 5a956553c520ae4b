/*
 * Parameters view over a prebuilt ParameterMap. It always reports itself as case-insensitive and
 * hands entries, names, lookups and the emptiness check to that map, while forEach goes through
 * FutureAtomicHelper.
 */
package app.http;

import app.acra.FutureAtomicHelper;

import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

import protocol.ParameterMap;
import protocol.Parameters;

import kotlin.jvm.internal.Intrinsics;

public final class QueryParameters implements Parameters {

  public final ParameterMap parameters;

  @Override
  public Set entries() {
    return this.parameters.entries();
  }

  @Override
  public void forEach(Function2 block) {
    FutureAtomicHelper.forEachEntry(this, block);
  }

  @Override
  public boolean isCaseInsensitive() {
    return true;
  }

  @Override
  public List getAll(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    return this.parameters.getAll(name);
  }

  @Override
  public String get(String name) {
    // Reads the entry for the name that is passed.
    List list = getAll(name);
    // An absent name gives null, while a name that is present with an empty value list gives the
    // empty string, so callers can tell the two cases apart.
    if (list == null) {
      return null;
    }
    if (list.isEmpty()) {
      return "";
    }
    return (String) kotlin.collections.s_2.U(list);
  }

  @Override
  public boolean isEmpty() {
    return this.parameters.map.isEmpty();
  }

  @Override
  public Set names() {
    return this.parameters.names();
  }

  public QueryParameters(ParameterMap parameters) {
    this.parameters = parameters;
  }
}
