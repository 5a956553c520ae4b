/*
 * Subclass of nk.j_2 that adds no state or behavior. Its constructor forwards the containing
 * declaration, declaration, annotations, default-value flag, index and source to super unchanged.
 */
package app.descriptors;

import kk.w0_2;

final public class ResolvedParameterDescriptor extends nk.j_2 {
    public ResolvedParameterDescriptor(kk.e_2 containingDeclaration,
                                       kk.j_2 declaration,
                                       lk.h_2 annotations,
                                       boolean declaresDefaultValue,
                                       int index,
                                       w0_2 source) {
        super(containingDeclaration,
                declaration,
                annotations,
                declaresDefaultValue,
                index,
                source);
    }
}
