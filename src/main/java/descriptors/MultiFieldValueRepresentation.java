/*
 * Value class representation backed by several underlying properties. It keeps the given list of
 * name-to-type entries and a map derived from that list once in the constructor; containsName
 * checks that map by key.
 */
package descriptors;

import java.util.ArrayList;
import java.util.Map;

import names.Name;

public final class MultiFieldValueRepresentation extends ValueClassRepresentation {

  public final ArrayList underlyingPropertyNamesToTypes;
  public final Map typesByName;

  public MultiFieldValueRepresentation(ArrayList arrayList) {
    this.underlyingPropertyNamesToTypes = arrayList;
    this.typesByName = kotlin.collections.f0_2.L(arrayList);
  }

  @Override
  public final boolean containsName(Name name) {
    return this.typesByName.containsKey(name);
  }

  @Override
  public final String toString() {
    return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes="
        + this.underlyingPropertyNamesToTypes
        + ")";
  }
}
