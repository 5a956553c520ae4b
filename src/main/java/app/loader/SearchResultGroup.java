/*
 * Value type for one block of search results: a string resource id for its label and its list of
 * items, compared by both.
 */
package app.loader;

import java.util.List;

public final class SearchResultGroup
{
  public final int labelRes;
  public final List items;
  
  public SearchResultGroup(int labelRes, List items)
  {
    this.labelRes = labelRes;
    this.items = items;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof SearchResultGroup))
      {
        SearchResultGroup group = (SearchResultGroup)other;
        if ((labelRes == group.labelRes) && (items.equals(group.items))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode()
  {
    // The hash is 31 times the label hash plus the list hash; for labelRes 5 that gives 155 plus
    // items.hashCode().
    int i = Integer.hashCode(labelRes) * 31;
    return items.hashCode() + i;
  }
  
  @Override
  public final String toString()
  {
    return "SearchResultGroup(labelRes=" + labelRes + ", items=" + items + ")";
  }
}
