/*
 * Member descriptor that can be copied with a new owner class, modality and visibility, and whose
 * overridden set can be replaced after it is created.
 */
package descriptors;

import java.util.Collection;

public interface MutableClassDescriptor extends ClassifierDescriptor, ReceiverDescriptor {

  MutableClassDescriptor original();

  @Override
  Collection overridden();

  MutableClassDescriptor copy(
      ClassDescriptorData classDescriptor, Modality modality, Visibility visibility);

  void setOverridden(Collection overridden);

  int kind();
}
