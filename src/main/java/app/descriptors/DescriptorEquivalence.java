/*
 * Decides whether two descriptors are equivalent by dispatching on their kinds. kk.e_2 pairs
 * compare m(), c1_2 pairs go through areEquivalentParameters, and kk.a_2 pairs go through name,
 * container, original-descriptor and two-way match checks. i0_2 pairs compare d(), and any other
 * pair uses equals. areEquivalent and areEquivalentParameters call each other on containing
 * declarations (h_3), walking outward until a shared or mismatched container settles the result.
 */
package app.descriptors;

import java.util.Collection;

import kk.a0_2;
import kk.c1_2;
import kk.i0_2;
import kk.w0_2;

import kotlin.collections.r_2;

import kotlin.jvm.internal.Intrinsics;
final public class DescriptorEquivalence {
    public final static DescriptorEquivalence INSTANCE = new DescriptorEquivalence();

    /**
     * Returns null if a step picks null; otherwise returns c() of the last callable reached, which
     * is the input itself when it is not a kk.b_2 or its e() is not 2.
     */
    public static w0_2 findOriginalDescriptor(kk.a_2 callable) {
        // follows the overridden descriptor while the descriptor's kind is 2
        while (callable instanceof kk.b_2) {
            kk.b_2 callableDescriptor = (kk.b_2) callable;
            if (callableDescriptor.e() != 2) {
                break;
            }

            Collection fragments = callableDescriptor.s();
            callable = (kk.b_2) r_2.s0((Iterable) fragments);

            if (callable == null)
                return null;
        }
        return callable.c();
    }

    public final boolean areEquivalent(kk.k container1, kk.k container2, boolean checkOriginals) {
        if (!(container1 instanceof kk.e_2) || !(container2 instanceof kk.e_2)) {
            if ((container1 instanceof c1_2) && (container2 instanceof c1_2)) {
                AlwaysFalseComparator alwaysFalseComparator = AlwaysFalseComparator.INSTANCE;
                // Parameters reach here with AlwaysFalseComparator, so a pair where either
                // container is a kk.b_2 is never equivalent.
                return areEquivalentParameters((c1_2) container1, (c1_2) container2, checkOriginals, alwaysFalseComparator);
            } else if ((container1 instanceof kk.a_2) && (container2 instanceof kk.a_2)) {
                kk.a_2 descriptor = (kk.a_2) container1;
                kk.a_2 other = (kk.a_2) container2;
                kk.k declarationContainer = descriptor;
                if (declarationContainer.equals(other))
                    return true;

                // Rejects on differing names and on a0_2 pairs whose P() differs. A shared h_3
                // container is also rejected unless checkOriginals is set and
                // findOriginalDescriptor gives equal results for both.
                if (!Intrinsics.areEqual(descriptor.getName(), other.getName())
                        || (descriptor instanceof a0_2
                        && other instanceof a0_2
                        && ((a0_2) descriptor).P()
                        != ((a0_2) other).P())
                        || Intrinsics.areEqual(descriptor.h_3(), other.h_3())
                        && (!checkOriginals
                        || !Intrinsics.areEqual(findOriginalDescriptor(descriptor), findOriginalDescriptor(other))))
                    return false;

                if (ConnectionOptions.isIncomparable(descriptor) || ConnectionOptions.isIncomparable(other))
                    return false;

                kk.k declarationContainer1 = descriptor.h_3();
                kk.k declarationContainer2 = other.h_3();

                // Containers of kind kk.b_2 stop the comparison; other containers are compared by
                // recursing outward with the same flag.
                if (declarationContainer1 instanceof kk.b_2 || declarationContainer2 instanceof kk.b_2)
                    return false;
                if (!areEquivalent(declarationContainer1, declarationContainer2, checkOriginals))
                    return false;

                // The dispatcher, built with argument 9, captures both descriptors and the flag,
                // and MediaIdentity is built around it.
                androidx.compose.foundation.text.selection.c1_2 dispatcher =
                        new androidx.compose.foundation.text.selection.c1_2(9, descriptor, other, checkOriginals);

                // both directions must match
                MediaIdentity check = new MediaIdentity(dispatcher);
                // Any outcome other than 1, in either argument order, makes the pair
                // non-equivalent.
                if (check.match(descriptor, other, null, true).getOutcome() != 1)
                    return false;

                return check.match(other, descriptor, null, true).getOutcome() == 1;
            } else if ((container1 instanceof i0_2) && (container2 instanceof i0_2)) {
                return Intrinsics.areEqual(((i0_2) container1).d(), ((i0_2) container2).d());
            } else {
                // Any remaining pair falls back to Intrinsics.areEqual, which tolerates nulls.
                return Intrinsics.areEqual(container1, container2);
            }
        } else {
            kk.h_2 deviceDescriptor = (kk.e_2) container1;
            kk.h_2 deviceDescriptor2 = (kk.e_2) container2;
            return Intrinsics.areEqual(deviceDescriptor.m(), deviceDescriptor2.m());
        }
    }

    /**
     * Equal parameters return true at once. Otherwise the parameters need different h_3 containers
     * that areEquivalent accepts, or that predicate accepts when either container is a kk.b_2, and
     * the same getIndex(). fixFragments is forwarded as checkOriginals.
     */
    public final boolean areEquivalentParameters(c1_2 container1, c1_2 container2, boolean fixFragments, uj.p_2 predicate) {
        Intrinsics.checkNotNullParameter(container1, "a");
        Intrinsics.checkNotNullParameter(container2, "b");
        if (container1.equals(container2))
            return true;

        // Distinct parameters of one shared container are never equivalent.
        if (Intrinsics.areEqual(container1.h_3(), container2.h_3()))
            return false;

        kk.k declarationContainer = container1.h_3();
        kk.k declarationContainer2 = container2.h_3();

        boolean areCallablesWithSameName = (!(declarationContainer instanceof kk.b_2) && !(declarationContainer2 instanceof kk.b_2))
                ? areEquivalent(declarationContainer, declarationContainer2, fixFragments)
                : (Boolean) predicate.C(declarationContainer, declarationContainer2);

        if (!areCallablesWithSameName)
            return false;

        // Example: accepted containers with indexes 0 and 2 give false.
        if (container1.getIndex() != container2.getIndex())
            return false;

        return true;
    }
}
