/*
 * Bundles many small callbacks into one class: the int i chosen at construction selects the
 * behaviour, and z and A hold the two captured objects that each kind casts to its own types.
 * invoke runs the branch for i. Its branches include cancellation hooks that cancel a future or a
 * call, lookups that resolve a name into a class or entry descriptor, key-event handlers and id
 * allocation. The class also serves as a call callback, where onFailure and onResponse resume the
 * continuation held in A. A caller must pair i with z and A of the matching types, or the casts
 * throw ClassCastException.
 */
package androidx.work.impl;

import aj.a1_2;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.foundation.text.selection.q1_2;
import androidx.compose.ui.platform.l3_2;

import com.google.common.util.concurrent.t0_2;

import em.q0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kk.v0_2;
import kk.w0_2;
import kotlin.jvm.internal.Intrinsics;

public final class k0_2 implements uj.l_2, wn.f_2 {
   /**
    * Selects the branch of invoke: values 0 to 13 each have their own case, and any other value
    * takes the default branch.
    */
   public final int i;
   /**
    * First captured object, typed by i: for example the work state for kind 0, the registry for
    * kind 1, or the call for kind 5.
    */
   public final Object z;
   /**
    * Second captured object: onFailure and onResponse need a wm.k continuation here, and kind 0
    * needs the future to cancel.
    */
   public final Object A;

   public k0_2(int kind, Object target, Object extra) {
      this.i = kind;
      this.z = target;
      this.A = extra;
   }

   /**
    * Always builds kind 6, storing target in z and list in A.
    */
   public k0_2(em.l0_2 owner, q0_2 target, List list, boolean flag) {
      this.i = 6;
      this.z = target;
      this.A = list;
   }

   @Override
   public void onFailure(wn.e_2 call, IOException exception) {
      // A failed call resumes the continuation in A with the exception wrapped by dc.e_2.r, but
      // only if the call was not canceled; for a canceled call nothing is resumed here.
      if (!call.isCanceled()) {
         ((wm.k)this.A).resumeWith(dc.e_2.r(exception));
      }

   }

   @Override
   public void onResponse(wn.e_2 call, wn.q0_2 response) {
      ((wm.k)this.A).resumeWith(response);
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.i) {
         case 0: {
            Throwable error = (Throwable)arg;
            // Only an a0_2 error carries a reason code; compareAndSet writes it into the work
            // state's A only while A still holds -256, so the first recorded reason is kept.
            // Example: A holds -256 and the error's i is 3, so A becomes 3; a later error with i 5
            // leaves it at 3.
            if (error instanceof a0_2) {
               k7.b0_2 workState = (k7.b0_2)this.z;
               int reason = ((a0_2)error).i;
               workState.A.compareAndSet(-256, reason);
            }

            ((t0_2)this.A).cancel(false);
            return a1_2.a;
         }
         case 1: {
            androidx.media3.exoplayer.d_2 registry = (androidx.media3.exoplayer.d_2)this.z;
            // Removes the continuation in A from the registry's list while holding the registry's
            // lock b, so concurrent changes to the list are serialized.
            synchronized (registry.b) {
               ((ArrayList)registry.c).remove((wm.k)this.A);
               return a1_2.a;
            }
         }
         case 2: {
            bl.n_2 javaScope = (bl.n_2)this.z;
            a1.y_2 context = (a1.y_2)this.A;
            ol.e_2 name = (ol.e_2)arg;
            Intrinsics.checkNotNullParameter(name, "name");
            uj.a_2 nestedNames = javaScope.r;
            kk.e_2 owner = javaScope.n;
            Set nestedSet = (Set)nestedNames.d();
            // Names are resolved in three stages: declared nested names, then generated names,
            // then the map in t. A name found in an earlier set never reaches a later stage, even
            // when that stage yields null.
            if (nestedSet.contains(name)) {
               xk.m_2 finder = ((al.b_2)context.z).b;
               ol.b_2 ownerId = vl.d_2.f(owner);
               // The owner must have an id; a null id throws here.
               Intrinsics.checkNotNull(ownerId);
               // The nested class id is the owner's id extended with name; a found class is
               // wrapped, registered through s.a and returned.
               ol.b_2 nestedId = ownerId.d(name);
               qk.p_2 found = finder.b(new xk.l_2(nestedId, javaScope.o, 2));
               if (found != null) {
                  bl.i_2 nestedClass = new bl.i_2(context, owner, found, null);
                  ((al.b_2)context.z).s.a(nestedClass);
                  return nestedClass;
               } else {
                  return null;
               }
            } else if (((Set)javaScope.s.d()).contains(name)) {
               // Generated classes are collected into a fresh list by x.a: zero results give null,
               // one is returned, and two or more throw IllegalStateException naming the list.
               cj.c_2 generated = kotlin.collections.d0_2.i();
               ((al.b_2)context.z).x.a(owner, name, generated, context);
               kotlin.collections.g_2 built = kotlin.collections.d0_2.c(generated);
               int count = built.c();
               if (count != 0) {
                  if (count != 1) {
                     StringBuilder message = new StringBuilder("Multiple classes with same name are generated: ");
                     message.append(built);
                     throw new IllegalStateException(message.toString());
                  } else {
                     return (kk.e_2)kotlin.collections.r_2.r0(built);
                  }
               } else {
                  return null;
               }
            } else {
               // Last stage: a model found in t's map is turned into a descriptor by Q0, passing
               // the lazily computed value made by f; no entry gives null.
               el.n_2 classModel = (el.n_2)((Map)javaScope.t.d()).get(name);
               if (classModel != null) {
                  al.b_2 components = (al.b_2)context.z;
                  dm.l_2 enumEntries = components.a.f(new bl.k(javaScope, 2));
                  return nk.s_2.Q0(components.a, javaScope.n, name, enumEntries, io.g_2.Y(context, classModel), components.j.c(classModel));
               } else {
                  return null;
               }
            }
         }
         case 3: {
            kk.e0_2 property = (v0_2)this.z;
            bl.n_2 scope = (bl.n_2)this.A;
            ol.e_2 accessorName = (ol.e_2)arg;
            Intrinsics.checkNotNullParameter(accessorName, "accessorName");
            boolean sameName;
            // When the accessor name equals the property's own name, the result is a one-element
            // list of the property; otherwise it is scope.N followed by scope.O for that name.
            if (Intrinsics.areEqual(property.getName(), accessorName)) {
               sameName = true;
            } else {
               sameName = false;
            }

            Object result;
            if (sameName) {
               result = kotlin.collections.d0_2.m(property);
            } else {
               result = kotlin.collections.r_2.l0(scope.N(accessorName), scope.O(accessorName));
            }

            return result;
         }
         case 4: {
            bl.u_2 packageScope = (bl.u_2)this.z;
            a1.y_2 context = (a1.y_2)this.A;
            al.b_2 components = (al.b_2)context.z;
            bl.q_2 request = (bl.q_2)arg;
            Intrinsics.checkNotNullParameter(request, "request");
            nk.f0_2 packageFragment = packageScope.o;
            // The class id joins the package fragment's C with the requested name.
            ol.b_2 classId = new ol.b_2(packageFragment.C, request.a);
            el.g_2 javaClass = request.b;
            com.google.android.material.internal.c_2 lookup;
            // A Java class given in the request is looked up directly; otherwise the lookup goes
            // by class id.
            if (javaClass != null) {
               lookup = components.c.e(javaClass, packageScope.w());
            } else {
               lookup = components.c.d(classId, packageScope.w());
            }

            pk.e_2 kotlinClass;
            if (lookup != null) {
               kotlinClass = (pk.e_2)lookup.z;
            } else {
               kotlinClass = null;
            }

            ol.b_2 kotlinClassId;
            if (kotlinClass != null) {
               kotlinClassId = qk.d_2.a(kotlinClass.a);
            } else {
               kotlinClassId = null;
            }

            // A found class whose id answers true to g() or has c set yields null at once, before
            // any deserialization.
            if (kotlinClassId != null && (kotlinClassId.g() || kotlinClassId.c)) {
               return null;
            }

            // lookupResult starts as s_2.a and stays so when nothing was found or when
            // deserialization produced no descriptor; that value leads to the Java fallback below.
            androidx.media3.session.legacy.n_2 lookupResult = bl.s_2.a;
            if (kotlinClass != null) {
               // Only header kind CLASS is deserialized; any other kind sets t_2.a, which returns
               // null and skips the Java fallback.
               if ((hl.a_2)kotlinClass.b.c == hl.a_2.CLASS) {
                  gl.q_2 deserializer = ((al.b_2)packageScope.b.z).d;
                  bm.d_2 classData = deserializer.f(kotlinClass);
                  kk.e_2 descriptor;
                  if (classData == null) {
                     descriptor = null;
                  } else {
                     descriptor = deserializer.c().t.a(qk.d_2.a(kotlinClass.a), classData);
                  }

                  if (descriptor != null) {
                     lookupResult = new bl.r_2(descriptor);
                  }
               } else {
                  lookupResult = bl.t_2.a;
               }
            }

            // r_2 returns its descriptor, t_2 falls through to null, s_2 tries the Java path, and
            // any other type throws aj.s_2.
            if (lookupResult instanceof bl.r_2) {
               return ((bl.r_2)lookupResult).a;
            } else if (!(lookupResult instanceof bl.t_2)) {
               if (!(lookupResult instanceof bl.s_2)) {
                  throw new aj.s_2();
               }

               // With no Java class in the request, finder b is asked by class id.
               if (javaClass == null) {
                  javaClass = components.b.b(new xk.l_2(classId, null, 4));
               }

               el.b0_2[] kinds = el.b0_2.$VALUES;
               ol.c_2 packageName;
               if (javaClass != null) {
                  packageName = javaClass.d();
               } else {
                  packageName = null;
               }

               // A Java descriptor is built only when the class has a package name whose a.c() is
               // false and whose b() equals the fragment's C; it is registered through s.a before
               // being returned.
               if (packageName != null && !packageName.a.c() && packageName.b().equals(packageFragment.C)) {
                  bl.i_2 javaClassDescriptor = new bl.i_2(context, packageFragment, javaClass, null);
                  components.s.a(javaClassDescriptor);
                  return javaClassDescriptor;
               }
            }

            return null;
         }
         case 5: {
            // Cancels the call in z and swallows anything cancel throws, so this hook does not
            // throw from cancel.
            try {
               ((wn.e_2)this.z).cancel();
            } catch (Throwable ignored) {
            }

            return a1_2.a;
         }
         case 6: {
            q0_2 typeConstructor = (q0_2)this.z;
            // Checks that the refiner is non-null, then calls r() on the type constructor in z and
            // returns null.
            Intrinsics.checkNotNullParameter((fm.e_2)arg, "refiner");
            typeConstructor.r();
            return null;
         }
         case 7: {
            fl.r_2 enhancement = (fl.r_2)this.z;
            fl.a_2 typeInfo = (fl.a_2)this.A;
            Intrinsics.checkNotNullParameter(arg, "$this$extractNullability");
            hm.i_2 type = typeInfo.a;
            lk.b_2 annotation = (lk.b_2)arg;
            boolean notNull = false;
            // A zk.i_2 whose b() is true counts as not-null.
            if (annotation instanceof zk.i_2 && ((zk.i_2)annotation).b()) {
               notNull = true;
            } else {
               if (annotation instanceof bl.f_2) {
                  // A bl.f_2 returns true at once when its h is set or when the enhancement's e is
                  // TYPE_PARAMETER_BOUNDS.
                  if (((bl.f_2)annotation).h || (xk.a_2)enhancement.e == xk.a_2.TYPE_PARAMETER_BOUNDS) {
                     return true;
                  }
               }

               // Otherwise, only when the type is non-null and F accepts it, the annotation's
               // value under hk.p_2.t is read as a list of names, and any name equal to TYPE makes
               // the result true. Example: names FIELD and TYPE give true; FIELD alone gives
               // false.
               if (type != null && hk.j_2.F((em.w_2)type)) {
                  enhancement.b();
                  Intrinsics.checkNotNullParameter(annotation, "annotation");
                  Object targets = xk.b_2.c(annotation, hk.p_2.t);
                  boolean typeTarget = false;
                  if (targets != null) {
                     ArrayList targetNames = xk.b_2.a(targets, false);
                     if (!targetNames.isEmpty()) {
                        Iterator iterator = targetNames.iterator();

                        while(iterator.hasNext()) {
                           if (Intrinsics.areEqual((String)iterator.next(), "TYPE")) {
                              typeTarget = true;
                              break;
                           }
                        }
                     }
                  }

                  if (typeTarget) {
                     notNull = true;
                  }
               }
            }

            return notNull;
         }
         case 8: {
            fl.t_2 overrides = (fl.t_2)this.z;
            fl.d_2[] defaults = (fl.d_2[])this.A;
            int index = ((Number)arg).intValue();
            fl.d_2 qualifiers;
            // An entry from overrides wins; with no overrides or a null entry, an index inside
            // defaults uses defaults[index], and any other index gets fl.d_2.e. Example: defaults
            // of length 2 with no override, index 1 gives defaults[1] and index 5 gives e.
            if (overrides == null || (qualifiers = (fl.d_2)overrides.a.get(index)) == null) {
               if (index >= 0 && index < defaults.length) {
                  qualifiers = defaults[index];
               } else {
                  qualifiers = fl.d_2.e;
               }
            }

            return qualifiers;
         }
         case 9: {
            a1.y_2 enumEntries = (a1.y_2)this.z;
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2 enumClass = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2)this.A;
            bm.m_2 classContext = enumClass.J;
            ol.e_2 name = (ol.e_2)arg;
            Intrinsics.checkNotNullParameter(name, "name");
            // The entry proto is looked up by name in the map held in enumEntries.z; a found proto
            // becomes a descriptor through Q0 with a value built from the class context and the
            // proto, and a missing name gives null.
            il.e0_2 entryProto = (il.e0_2)((LinkedHashMap)enumEntries.z).get(name);
            Object entry;
            if (entryProto != null) {
               entry = nk.s_2.Q0(((bm.j_2)classContext.a_4).a, enumClass, name, (dm.s_2)enumEntries.B, new kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.b_2(((bm.j_2)classContext.a_4).a, new al.a_2(27, enumClass, entryProto)), w0_2.p);
            } else {
               entry = null;
            }

            return entry;
         }
         case 10: {
            KeyEvent keyEvent = ((k2.c_2)arg).a;
            boolean handled;
            // Handled only when the mode from a() is Selection, the key code is 4 and k2.d_2.c
            // returns 1; then g(null) is called on A and true is returned, so other events pass
            // through.
            if (((m0.v0_2)this.z).a() == m0.h0_2.Selection && keyEvent.getKeyCode() == 4 && k2.d_2.c(keyEvent) == 1) {
               ((q1_2)this.A).g(null);
               handled = true;
            } else {
               handled = false;
            }

            return handled;
         }
         case 11: {
            KeyEvent keyEvent = ((k2.c_2)arg).a;
            w1.n_2 focusOwner = (w1.n_2)this.z;
            InputDevice device = keyEvent.getDevice();
            boolean handled = false;
            // Every condition must hold: a device exists, it supports source 513, it is
            // non-virtual or the event's source is 33554433, k2.d_2.c returns 2, and the source is
            // not 257; otherwise the event is not handled.
            if (device != null && device.supportsSource(513) && (!device.isVirtual() || keyEvent.getSource() == 33554433) && k2.d_2.c(keyEvent) == 2 && keyEvent.getSource() != 257) {
               // Key codes 19, 20, 21 and 22 move focus through s with 5, 6, 3 and 4, returning
               // what s reports; key code 23 calls b() on the keyboard in A when present and
               // always reports handled.
               if (m0.q0_2.l(19, keyEvent)) {
                  handled = focusOwner.s(5);
               } else if (m0.q0_2.l(20, keyEvent)) {
                  handled = focusOwner.s(6);
               } else if (m0.q0_2.l(21, keyEvent)) {
                  handled = focusOwner.s(3);
               } else if (m0.q0_2.l(22, keyEvent)) {
                  handled = focusOwner.s(4);
               } else if (m0.q0_2.l(23, keyEvent)) {
                  l3_2 keyboard = ((m0.v0_2)this.A).c;
                  if (keyboard != null) {
                     keyboard.b();
                  }

                  handled = true;
               }
            }

            return handled;
         }
         case 12: {
            o1.o_2 parent = (o1.o_2)arg;
            long id;
            // Locking o1.s_2.c makes reading and bumping counter e one step, so each new o1.c_2
            // gets a distinct id. Example: e is 7, so this object gets 7 and e becomes 8.
            synchronized(o1.s_2.c) {
               id = o1.s_2.e;
               o1.s_2.e = 1 + id;
            }

            return new o1.c_2(id, parent, (uj.l_2)this.z, (uj.l_2)this.A);
         }
         case 13: {
            ((View)this.z).removeCallbacks((a1.p_2)this.A);
            return a1_2.a;
         }
         default: {
            // Any i outside 0 to 13 lands here: c is called on the strategy in z with the first
            // member from A and the second from arg.
            kk.b_2 second = (kk.b_2)arg;
            rl.o_2 strategy = (rl.o_2)this.z;
            kk.b_2 first = (kk.b_2)this.A;
            Intrinsics.checkNotNullParameter(second, "second");
            strategy.c(first, second);
            return a1_2.a;
         }
      }
   }
}
