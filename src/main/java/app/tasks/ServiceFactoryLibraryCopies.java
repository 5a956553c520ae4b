/*
 * Library code that stood among the cases of ServiceFactory.invoke, moved here whole (NOTES item 14).
 * None of it is the app's own: no project file constructs ServiceFactory with these kinds (the project
 * callers, app/home/GenreCardPresenter and PreferencesActivity, use kinds 13 and 9), and in the build the
 * library runs its own classes. Kept out of the build (build/excluded.txt) as a copy. All of it is
 * kotlin-reflect, the same kinds as in app/task/DependencyFactoryLibraryCopies.java:
 * - kind 10: DescriptorRendererOptionsImpl.copy; kind 12: a typed descriptor's type getter
 * - kind 17: Jsr305Settings.description; kinds 18, 19: Java annotation argument mapping
 * - kind 20: generated fake overrides; kind 21: LazyScope unwrapping; kind 22: a TypeSubstitutor
 *   over the same projection; kind 23: a wrapped scope's contributed descriptors
 */
package app.tasks;

                /**
                 * Each instance field of pl.k that holds an xj.a_2 delegate is rebuilt on a fresh
                 * pl.k, so the copy starts from the source's current values. Fields of any other
                 * kind keep whatever the pl.k constructor gave them.
                 */
                case 10: {
                    // Copies every delegated option field into a new options instance.
                    pl.k source = ((pl.h_2) obj).a;
                    // The copy begins default-constructed; only fields whose value in source is an
                    // xj.a_2 are overwritten below.
                    pl.k newOpts = new pl.k();
                    kotlin.collections.c_2 indexed = uj.l_2.k(pl.k.class.getDeclaredFields());
                    while (indexed.hasNext()) {
                        Field field = (Field) indexed.next();
                        // Bit 8 is java.lang.reflect.Modifier.STATIC, so static fields are
                        // skipped; only per-instance state is copied.
                        if ((field.getModifiers() & 8) == 0) {
                            // setAccessible lets the private delegate fields be read from source
                            // and written on newOpts.
                            field.setAccessible(true);
                            Object value = field.get(source);
                            xj.a_2 prop;
                            if (value instanceof xj.a_2) {
                                prop = (xj.a_2) value;
                            } else {
                                prop = null;
                            }
                            // A null field value also lands here, so that field keeps the new
                            // instance's default.
                            if (prop == null) {
                                continue;
                            }
                            String name = field.getName();
                            kotlin.text.a0_2.H0(name, "is", false);
                            kotlin.reflect.d_2 ref = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(pl.k.class);
                            field.getName();
                            String nm = field.getName();
                            if (nm.length() > 0) {
                                Character.toUpperCase(nm.charAt(0));
                                nm.substring(1);
                            }
                            ((uj.d_2) ref).c();
                            // The new delegate takes the source delegate's field i as its starting
                            // value and is bound to newOpts, not to source.
                            Object initial = prop.i;
                            field.set(newOpts, new vo.j_2(initial, newOpts));
                        }
                    }
                    // The value from j() is combined through e0_2.t with a two-element array of
                    // gk.p_2 names, and the result is stored back through e().
                    newOpts.e(kotlin.collections.e0_2.t(newOpts.j(),
                            kotlin.collections.e0_2.n(new nl.c_2[]{gk.p_2.p, gk.p_2.q})));
                    newOpts.a = true;
                    // The result is wrapped in the same pl.h_2 type the input was read from.
                    return new pl.h_2(newOpts);
                }
                case 12: {
                    // obj must be a dm.t0_2, or the cast throws ClassCastException.
                    dm.w_2 type = ((dm.t0_2) obj).getType();
                    return type;
                }
                case 17: {
                    // Builds the string list in a fixed order. The first element is a.i. An
                    // "under-migration:" entry is added only when b is non-null, then one "@key:i"
                    // entry for each entry of c. Example: with b null and c holding key k whose
                    // value has i "warn", the array is [a.i, "@k:warn"].
                    wk.x_2 signature = (wk.x_2) obj;
                    bj.c_2 elements = kotlin.collections.e0_2.i();
                    elements.add(signature.a.i);
                    wk.d0_2 under = signature.b;
                    if (under != null) {
                        elements.add("under-migration:".concat(under.i));
                    }
                    for (Map.Entry dynEntry : (Set<Map.Entry>) signature.c.entrySet()) {
                        elements.add("@" + dynEntry.getKey() + ":" + ((wk.d0_2) dynEntry.getValue()).i);
                    }
                    // The built list goes through e0_2.c before being copied into a String array
                    // of its own size.
                    return (String[]) kotlin.collections.e0_2.c(elements).toArray(new String[0]);
                }
                case 18: {
                    // Only an enum argument whose name is known to xk.e_2.b yields a one-entry map
                    // keyed by xk.c_2.c. Every other argument yields emptyMap.
                    xk.b_2 container = (xk.k) obj;
                    dl.b_2 argument = container.d;
                    dl.m_2 enumArgument;
                    if (argument instanceof dl.m_2) {
                        enumArgument = (dl.m_2) argument;
                    } else {
                        enumArgument = null;
                    }
                    kk.m_2 entry;
                    sl.i_2 enumValue;
                    // The lookup key is enumArgument.d().d(). A non-dl.m_2 argument or an absent
                    // key leaves enumValue null.
                    if (enumArgument != null
                            && (entry = (kk.m_2) ((Map) xk.e_2.b).get(enumArgument.d().d())) != null) {
                        nl.c_2 v = gk.p_2.v;
                        nl.c_2 parentName = v.b();
                        nl.e_2 shortName = v.a.f();
                        // The class id is built from gk.p_2.v's parent and short name, so the new
                        // sl.i_2 names entry.name() within that class.
                        nl.b_2 classId = new nl.b_2(parentName, shortName);
                        nl.e_2 entryName = nl.e_2.h(entry.name());
                        enumValue = new sl.i_2(classId, entryName);
                    } else {
                        enumValue = null;
                    }
                    if (enumValue != null) {
                        nl.e_2 key = xk.c_2.c;
                        map = kotlin.collections.f0_2.D(new zi.b0_2(key, enumValue));
                    }
                    return map != null ? map : emptyMap;
                }
                case 19: {
                    dl.b_2 argument = ((xk.l_2) obj).d;
                    sl.b_2 converted;
                    // An array argument passes its elements e() to xk.e_2.a. A lone enum argument
                    // is first wrapped in a one-element list by e0_2.m, so both shapes use the
                    // same conversion. Other argument kinds give null and so the empty map.
                    if (argument instanceof dl.e_2) {
                        converted = xk.e_2.a(((dl.e_2) argument).e());
                    } else if (argument instanceof dl.m_2) {
                        converted = xk.e_2.a(kotlin.collections.e0_2.m(argument));
                    } else {
                        converted = null;
                    }
                    if (converted != null) {
                        // The result is keyed by xk.c_2.b, not by the xk.c_2.c key of kind 18.
                        nl.e_2 key = xk.c_2.b;
                        map = kotlin.collections.f0_2.D(new zi.b0_2(key, converted));
                    }
                    return map != null ? map : emptyMap;
                }
                case 20: {
                    // Gathers the members of every supertype's scope and keeps the jk.c_2 ones. It
                    // groups them by name, then by whether each is a jk.x_2, and passes each group
                    // to ql.l_2.c.h. That call reports into result2 through an xl.g_2 built over
                    // result2 and parent.
                    xl.h_2 parent = (xl.h_2) obj;
                    List outerTypeParameters = parent.h();
                    // 3 is only an initial capacity; result2 grows as the resolver adds to it.
                    ArrayList result2 = new ArrayList<>(3);
                    mk.b_2 classDescr = parent.b;
                    Collection supertypes = classDescr.m().e();
                    Iterable supertypeIterable = (Iterable) supertypes;
                    ArrayList members = new ArrayList<>();
                    for (dm.w_2 supertype : (Iterable<dm.w_2>) supertypeIterable) {
                        kotlin.collections.s_2.G(members, (Iterable) ho.g_2.s(supertype.t(), null, 3));
                    }
                    ArrayList currentClasses = new ArrayList<>();
                    for (Object next : members) {
                        if (next instanceof jk.c_2) {
                            currentClasses.add(next);
                        }
                    }
                    // LinkedHashMap keeps names in the order their first member was met across the
                    // supertypes, so the resolver sees groups in that order.
                    LinkedHashMap byName = new LinkedHashMap<>();
                    for (Object item : currentClasses) {
                        nl.e_2 key2 = ((jk.c_2) item).getName();
                        Object group = byName.get(key2);
                        if (group == null) {
                            group = new ArrayList<>();
                            byName.put(key2, group);
                        }
                        ((List) group).add(item);
                    }
                    for (Map.Entry shadowEntry : (Set<Map.Entry>) byName.entrySet()) {
                        nl.e_2 key3 = (nl.e_2) shadowEntry.getKey();
                        Iterable classesForName = (List) shadowEntry.getValue();
                        LinkedHashMap byKeyType = new LinkedHashMap<>();
                        for (Object item : classesForName) {
                            // The Boolean key splits each name's group into at most two lists:
                            // jk.x_2 members (true) and all others (false).
                            Boolean isFunction = item instanceof jk.x_2;
                            Object group = byKeyType.get(isFunction);
                            if (group == null) {
                                group = new ArrayList<>();
                                byKeyType.put(isFunction, group);
                            }
                            ((List) group).add(item);
                        }
                        for (Map.Entry aEntry : (Set<Map.Entry>) byKeyType.entrySet()) {
                            boolean isFunction2 = (Boolean) aEntry.getKey();
                            List withKeys = (List) aEntry.getValue();
                            ql.l_2 resolver = ql.l_2.c;
                            Collection current;
                            // For a jk.x_2 group, current holds the entries of parent.h() with the
                            // same name. For the other group it is kotlin.collections.x_2.i.
                            // Example: name "foo" with two inherited jk.x_2 members and one "foo"
                            // in h() gives withKeys of size 2 and current of size 1.
                            if (isFunction2) {
                                ArrayList matching = new ArrayList<>();
                                current = matching;
                                Iterator iterator = outerTypeParameters.iterator();
                                while (iterator.hasNext()) {
                                    Object candidate = iterator.next();
                                    if (Intrinsics.areEqual(((jk.x_2) candidate).getName(), key3)) {
                                        matching.add(candidate);
                                    }
                                }
                            } else {
                                current = kotlin.collections.x_2.i;
                            }
                            resolver.h(key3, withKeys, current, classDescr, new xl.g_2(result2, parent));
                        }
                    }
                    // The returned list is parent.h() followed by mm.m_2.e applied to result2,
                    // joined by s_2.l0.
                    return kotlin.collections.s_2.l0(outerTypeParameters, mm.m_2.e(result2));
                }
                case 21: {
                    // Unwraps at most one level: an xl.j_2 from d() is replaced by its h(), and
                    // any other value is returned as is.
                    xl.n_2 v = (xl.n_2) ((tj.a_2) obj).d();
                    return v instanceof xl.j_2 ? ((xl.j_2) v).h() : v;
                }
                case 22: {
                    // A fresh dm.z0_2 is built over the same f() projection as the old one.
                    dm.x0_2 projection = ((dm.z0_2) obj).f();
                    return new dm.z0_2(projection);
                }
                case 23: {
                    // The scope's h receives what ho.g_2.s yields for its own field b, with the
                    // same null and 3 arguments used in kind 20.
                    xl.s_2 scope2 = (xl.s_2) obj;
                    return scope2.h(ho.g_2.s(scope2.b, null, 3));
                }
