/*
 * Declaration with visibility, modality, and external, expect and actual flags.
 */
package descriptors;

public interface ReceiverDescriptor extends DeclarationElement, HasVisibility {

  @Override
  Visibility visibility();

  boolean isExternal();

  boolean isExpect();

  boolean isActual();

  Modality modality();
}
