/*
 * Library code that stood among the cases of ActionHandler.invoke, moved here whole (NOTES item 14). None of
 * it is the app's own: no project file constructs ActionHandler with these kinds (the project callers use
 * kinds 1, 12, 13, 19, 22 and 24-27), and in the build the library runs its own classes. Kept out of the
 * build (build/excluded.txt) as a copy:
 * - the (ActionHandler, source) constructor, which only builds kind 11
 * - kinds 4, 5, 6, 15: kotlinx.serialization (class descriptor builders, element rendering,
 *   TripleSerializer's descriptor, the JSON tree encoder's element writer)
 * - kinds 9, 10, 11, 16, 21: Compose foundation/ui/animation (text context menu data nodes and builders,
 *   a platform content host, an animateTo block on the vector converter)
 * - kind 17: a disk cache's journal flag (Coil/Okio DiskLruCache)
 * - kind 28: kotlin.jvm.internal.TypeReference's type-projection rendering
 */
package app.task;

import kotlin.collections.EmptyList;

    /**
     * The source argument is not kept; this constructor always builds id 11 around the given
     * handler.
     */
    public ActionHandler(ActionHandler actionHandler, androidx.room.i0_2 source) {
        this.id = 11;
        this.captured = actionHandler;
    }
            case 4:
                ClassSerialDescriptorBuilder serialBuilder = (ClassSerialDescriptorBuilder) obj;
                serialBuilder.setAnnotations(EmptyList.INSTANCE);
                return unit;
            case 5:
                int index = ((Integer) obj).intValue();
                // For example, element "id" whose descriptor has serial name "kotlin.String"
                // renders as "id: kotlin.String".
                return ((SerialDescriptor) this.captured).getElementName(index) + ": " + ((SerialDescriptor) this.captured).getElementDescriptor(index).getSerialName();
            case 6:
                TripleSerializer tripleSerializer = (TripleSerializer) this.captured;
                ClassSerialDescriptorBuilder tripleBuilder = (ClassSerialDescriptorBuilder) obj;
                // Elements are added as first, second, third; this order gives their element
                // indexes 0, 1 and 2.
                ClassSerialDescriptorBuilder.a(tripleBuilder, "first", tripleSerializer.a.getDescriptor());
                ClassSerialDescriptorBuilder.a(tripleBuilder, "second", tripleSerializer.b.getDescriptor());
                ClassSerialDescriptorBuilder.a(tripleBuilder, "third", tripleSerializer.c.getDescriptor());
                return unit;
            case 9:
                s0.c_2 menuNode = (s0.c_2) this.captured;
                o0.a_2 menuBuilder = (o0.a_2) obj;
                menuNode.O.C(menuBuilder, r2.h_2.i(menuNode, androidx.compose.ui.platform.a1_2.b));
                return unit;
            case 10:
                o0.a_2 contextMenuBuilder = (o0.a_2) this.captured;
                ((Function1) obj).invoke(contextMenuBuilder);
                return unit;
            case 11:
                ActionHandler actionHandler = (ActionHandler) this.captured;
                r2.q2_2 traversableNode = (r2.q2_2) obj;
                // Only nodes of type s0.a_2 are accepted. Any other node under this key throws
                // instead of being skipped.
                if (traversableNode instanceof s0.a_2) {
                    actionHandler.invoke(((s0.a_2) traversableNode).M);
                    return Boolean.TRUE;
                }
                throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
            case 15:
                sn.y_2 treeEncoder = (sn.y_2) this.captured;
                rn.o_2 node = (rn.o_2) obj;
                treeEncoder.M((String) kotlin.collections.r_2.c0(treeEncoder.a), node);
                return unit;
            case 16:
                t0.c_2 contentHost = (t0.c_2) this.captured;
                return new androidx.compose.ui.platform.u0_2(9, contentHost);
            case 17:
                t7.e_2 journalOwner = (t7.e_2) this.captured;
                journalOwner.J = true;
                return unit;
            case 21:
                Function2 block = (Function2) this.captured;
                pi.c_2 converter = v.c_2.j;
                v.h_2 animationScope = (v.h_2) obj;
                block.invoke(animationScope.e.getValue(), ((Function1) converter.A).invoke(animationScope.f));
                return unit;
            case 28:
                KTypeProjection kTypeProjection = (KTypeProjection) obj;
                KVariance kVariance = kTypeProjection.a;
                KType kType = kTypeProjection.b;
                // A null variance is the star projection and renders as "*".
                if (kVariance == null) {
                    return "*";
                }
                TypeReference typeReference = kType instanceof TypeReference ? (TypeReference) kType : null;
                // A TypeReference renders through asString(true); any other type falls back to
                // String.valueOf.
                String rendered = typeReference != null ? typeReference.asString(true) : null;
                if (rendered == null) {
                    rendered = String.valueOf(kType);
                }
                // For example, OUT with a rendered type kotlin.String gives "out kotlin.String";
                // INVARIANT gives the type alone.
                switch (kVariance) {
                    case INVARIANT:
                        return rendered;
                    case IN:
                        return "in ".concat(rendered);
                    case OUT:
                        return "out ".concat(rendered);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
