/*
 * Library code that stood in FunctionDispatcher as its kinds 18 and 19, moved here verbatim (NOTES item 14):
 * kotlinx.coroutines' folding of a CoroutineContext when a coroutine is started (whether any element is a
 * CopyableThreadContextElement, and copying such elements). No project file constructs FunctionDispatcher
 * with these kinds, and in the build kotlinx.coroutines runs its own classes. Kept out of the build
 * (build/excluded.txt) as a copy. Below: the cases of invoke.
 */
package app.viewmodel;

final class FunctionDispatcherLibraryCopies {
    // invoke
            case 18:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                fj.j_2.a_2 element = (fj.j_2.a_2) obj2;
                // The result stays true once the accumulator is true or any element is a vm.v_2.
                return Boolean.valueOf(booleanValue || (element instanceof vm.v_2));
            case 19:
                fj.j_2 accumulated = (fj.j_2) obj;
                fj.j_2.a_2 element2 = (fj.j_2.a_2) obj2;
                // A vm.v_2 element is replaced by its A0() result before being passed to P.
                return element2 instanceof vm.v_2 ? accumulated.P(((vm.v_2) element2).A0()) : accumulated.P(element2);
}
