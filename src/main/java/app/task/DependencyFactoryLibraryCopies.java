/*
 * Library code that stood among the cases of DependencyFactory.produce, moved here whole (NOTES item 14).
 * None of it is the app's own: no project file constructs DependencyFactory with these kinds (the one project
 * caller, app/cards/GenreCardPresenter, uses kind 13), and in the build the library runs its own classes.
 * Kept out of the build (build/excluded.txt) as a copy. All of it is kotlin-reflect:
 * - kind 10: DescriptorRendererOptionsImpl.copy (observed options copied into a fresh, locked instance)
 * - kind 12: a typed descriptor's type getter
 * - kind 17: Jsr305Settings.description (global, under-migration and user report levels)
 * - kinds 18, 19: Java annotation argument mapping (JavaTargetAnnotationMapper / retention / target values)
 * - kind 20: generated fake overrides of a class's declared member scope
 * - kind 21: LazyScope unwrapping; kind 22: a TypeSubstitutor over the same substitution;
 * - kind 23: a wrapped scope's contributed descriptors
 */
package app.task;

                /**
                 * Builds a new renderer from a copy of the current renderer's options. Only fields
                 * holding an ObservedProperty are carried over; any other field keeps the value a
                 * freshly constructed RendererOptions gives it.
                 */
                case 10: {
                    // Copies every observed option of the current options into a fresh, locked instance
                    render.RendererOptions source = ((render.OptionsRenderer) target).options;
                    render.RendererOptions copy = new render.RendererOptions();
                    core.ArrayCursor fields = jvm.Checks.iterate(render.RendererOptions.class.getDeclaredFields());
                    while (fields.hasNext()) {
                        Field field = (Field) fields.next();
                        // static fields are skipped
                        if ((field.getModifiers() & 8) == 0) {
                            // Option fields are read and written by reflection, so access checks
                            // are lifted on each field before its get and set.
                            field.setAccessible(true);
                            Object fieldValue = field.get(source);
                            props.ObservedProperty property;
                            // A field whose value is not an ObservedProperty gets a null property
                            // and is passed over by the continue below.
                            if (fieldValue instanceof props.ObservedProperty) {
                                property = (props.ObservedProperty) fieldValue;
                            } else {
                                property = null;
                            }
                            if (property == null) {
                                continue;
                            }
                            String name = field.getName();
                            jvm.Checks.checkValue("getName(...)", name);
                            kotlin.text.a0_2.F0(name, "is", false);
                            kotlin.reflect.d_2 optionsClass = jvm.ClassRefs.factory.classOf(render.RendererOptions.class);
                            field.getName();
                            String getterName = field.getName();
                            jvm.Checks.checkValue("getName(...)", getterName);
                            if (getterName.length() > 0) {
                                Character.toUpperCase(getterName.charAt(0));
                                jvm.Checks.checkValue("substring(...)", getterName.substring(1));
                            }
                            ((jvm.ClassRef) optionsClass).resolve();
                            // The copy gets a new OptionProperty built from the source's current
                            // value and the copy, not the source's ObservedProperty object itself.
                            Object value = property.value;
                            field.set(copy, new delegates.OptionProperty(value, copy));
                        }
                    }
                    render.OptionsRenderer defaults = render.OptionsRenderer.DEFAULT;
                    // The excluded names are set after the field loop has filled the copy, and
                    // before the copy is locked.
                    copy.setExcludedNames(kotlin.collections.d0_2.t(copy.excludedNames(),
                            kotlin.collections.d0_2.n(new naming.QualifiedName[]{builtins.BuiltinNames.omittedName,
                                    builtins.BuiltinNames.omittedNameExtra})));
                    // locked is set only after every option and the excluded names are written, so
                    // the renderer is built from a finished copy.
                    copy.locked = true;
                    return new render.OptionsRenderer(copy);
                }
                /**
                 * Hands back the typed descriptor's own type object, with no copying or
                 * substitution.
                 */
                case 12: {
                    types.TypeRef type = ((types.TypedDescriptor) target).getType();
                    jvm.Checks.checkValue("getType(...)", type);
                    return type;
                }
                case 17: {
                    reporting.ReportSettings reportSettings = (reporting.ReportSettings) target;
                    collect.GrowableList parts = kotlin.collections.d0_2.i();
                    parts.add(reportSettings.globalLevel.description);
                    reporting.ReportLevel migrationLevel = reportSettings.migrationLevel;
                    if (migrationLevel != null) {
                        parts.add("under-migration:".concat(migrationLevel.description));
                    }
                    // User levels keep the iteration order of the userLevels map; a null migration
                    // level just omits that entry.
                    for (Map.Entry entry : (Set<Map.Entry>) reportSettings.userLevels.entrySet()) {
                        parts.add("@" + entry.getKey() + ":" + ((reporting.ReportLevel) entry.getValue()).description);
                    }
                    return (String[]) kotlin.collections.d0_2.c(parts).toArray(new String[0]);
                }
                /**
                 * Maps a single enum argument to a constant. The argument must be an EnumArgument,
                 * and its entry's identifier must be a key of AnnotationMapper.entriesByName.
                 * Anything else, including an unknown entry name, leaves the constant null and
                 * yields emptyMap.
                 */
                case 18: {
                    annotations.MappedAnnotation annotation = (annotations.SingleValueAnnotation) target;
                    Object mapper = annotations.AnnotationMapper.INSTANCE;
                    javaargs.AnnotationArgument argument = annotation.argument;
                    javaargs.EnumArgument enumArgument;
                    if (argument instanceof javaargs.EnumArgument) {
                        enumArgument = (javaargs.EnumArgument) argument;
                    } else {
                        enumArgument = null;
                    }
                    mapping.MappedLevel level;
                    constants.EnumConstant constant;
                    // The lookup is by the entry's identifier string, and the mapped level's own
                    // name() becomes the entry name of the new constant.
                    if (enumArgument != null && (level = (mapping.MappedLevel) ((Map) annotations.AnnotationMapper.entriesByName)
                            .get(enumArgument.entryName().identifier())) != null) {
                        naming.QualifiedName enumName = builtins.BuiltinNames.enumClassName;
                        jvm.Checks.checkParameter("topLevelFqName", enumName);
                        // The enum's class is addressed by its parent package and the last segment
                        // of its qualified name, split out of BuiltinNames.enumClassName.
                        naming.QualifiedName parent = enumName.parent();
                        naming.SimpleName shortName = enumName.segments.lastSegment();
                        naming.ClassName className = new naming.ClassName(parent, shortName);
                        naming.SimpleName entryName = naming.SimpleName.of(level.name());
                        constant = new constants.EnumConstant(className, entryName);
                    } else {
                        constant = null;
                    }
                    if (constant != null) {
                        // A found constant is stored under singleValueKey as the one entry of the
                        // result map.
                        naming.SimpleName key = annotations.AnnotationKeys.singleValueKey;
                        result = kotlin.collections.e0_2.D(new core.KeyValue(key, constant));
                    }
                    return result != null ? result : emptyMap;
                }
                /**
                 * Turns an array argument, or a lone enum argument, into a list constant under
                 * listValueKey. Both forms go through the same mapValues call; any other argument
                 * kind gives no constant and yields emptyMap.
                 */
                case 19: {
                    javaargs.AnnotationArgument argument = ((annotations.MultiValueAnnotation) target).argument;
                    constants.Constant constant;
                    if (argument instanceof javaargs.ArrayArgument) {
                        Object mapper = annotations.AnnotationMapper.INSTANCE;
                        constant = annotations.AnnotationMapper.mapValues(((javaargs.ArrayArgument) argument).elements());
                    } else if (argument instanceof javaargs.EnumArgument) {
                        Object mapper = annotations.AnnotationMapper.INSTANCE;
                        constant = annotations.AnnotationMapper.mapValues(kotlin.collections.d0_2.m(argument));
                    } else {
                        constant = null;
                    }
                    if (constant != null) {
                        naming.SimpleName key = annotations.AnnotationKeys.listValueKey;
                        result = kotlin.collections.e0_2.D(new core.KeyValue(key, constant));
                    }
                    return result != null ? result : emptyMap;
                }
                /**
                 * Returns the scope's declared functions together with fake overrides generated
                 * from what the supertypes contribute. Inherited callables are grouped first by
                 * name, then by whether they are functions, and each group goes to the override
                 * resolver once.
                 */
                case 20: {
                    scopes.DeclaredMembersScope membersScope = (scopes.DeclaredMembersScope) target;
                    List declared = membersScope.declaredFunctions();
                    ArrayList generated = new ArrayList<>(3);
                    model.ClassEntity owner = membersScope.owner;
                    Collection supertypes = owner.typeConstructor().supertypes();
                    jvm.Checks.checkValue("getSupertypes(...)", supertypes);
                    Iterable supertypeIterable = (Iterable) supertypes;
                    ArrayList inherited = new ArrayList<>();
                    for (types.TypeRef supertype : (Iterable<types.TypeRef>) supertypeIterable) {
                        kotlin.collections.r_2.G(inherited,
                                (Iterable) lookup.ScopeQueries.contributed(supertype.memberScope(), null, 3));
                    }
                    // Only callable descriptors from the supertype scopes take part; other
                    // contributed descriptors are dropped here.
                    ArrayList callables = new ArrayList<>();
                    for (Object descriptor : inherited) {
                        if (descriptor instanceof decls.CallableEntity) {
                            callables.add(descriptor);
                        }
                    }
                    // LinkedHashMap keeps names in first-seen order across the supertypes. For
                    // example, A with fun f and val p, and B with fun f, give f:[A.f, B.f] and
                    // then p:[A.p].
                    LinkedHashMap byName = new LinkedHashMap<>();
                    for (Object callable : callables) {
                        naming.SimpleName name = ((decls.CallableEntity) callable).getName();
                        Object group = byName.get(name);
                        if (group == null) {
                            group = new ArrayList<>();
                            byName.put(name, group);
                        }
                        ((List) group).add(callable);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) byName.entrySet()) {
                        Object key = entry.getKey();
                        jvm.Checks.checkValue("component1(...)", key);
                        naming.SimpleName name = (naming.SimpleName) key;
                        Iterable group = (List) entry.getValue();
                        // Splits one name's callables by whether they are functions. Continuing
                        // the example, f becomes true:[A.f, B.f] and p becomes false:[A.p], so a
                        // property and a function of the same name are resolved apart.
                        LinkedHashMap byKind = new LinkedHashMap<>();
                        for (Object callable : group) {
                            Boolean isFunction = callable instanceof decls.FunctionEntity;
                            Object kindGroup = byKind.get(isFunction);
                            if (kindGroup == null) {
                                kindGroup = new ArrayList<>();
                                byKind.put(isFunction, kindGroup);
                            }
                            ((List) kindGroup).add(callable);
                        }
                        for (Map.Entry kindEntry : (Set<Map.Entry>) byKind.entrySet()) {
                            boolean functions = (Boolean) kindEntry.getKey();
                            List fromSupertypes = (List) kindEntry.getValue();
                            overrides.OverrideResolver resolver = overrides.OverrideResolver.DEFAULT;
                            Collection fromCurrent;
                            // For functions, the current class's candidates are only its declared
                            // functions with exactly this name. A property group passes a fixed
                            // collection instead of the declared list.
                            if (functions) {
                                ArrayList matching = new ArrayList<>();
                                fromCurrent = matching;
                                Iterator iterator = declared.iterator();
                                while (iterator.hasNext()) {
                                    Object function = iterator.next();
                                    if (jvm.Checks.areEqual(((decls.FunctionEntity) function).getName(), name)) {
                                        matching.add(function);
                                    }
                                }
                            } else {
                                fromCurrent = kotlin.collections.w_2.i;
                            }
                            // The OverrideCollector is the path by which fake overrides reach the
                            // generated list read after the loops.
                            resolver.generateOverrides(name, fromSupertypes, fromCurrent, owner,
                                    new scopes.OverrideCollector(generated, membersScope));
                        }
                    }
                    // The declared list comes first in the call, and the generated overrides pass
                    // through CollectionUtil.compact.
                    return kotlin.collections.r_2.l0(declared, util.CollectionUtil.compact(generated));
                }
                /**
                 * Unwraps a lazy scope to the scope it stands for. Any other scope from the
                 * producer is returned as it is.
                 */
                case 21: {
                    scopes.ScopeView scope = (scopes.ScopeView) ((fn.Producer) target).produce();
                    return scope instanceof scopes.LazyScope ? ((scopes.LazyScope) scope).actual() : scope;
                }
                /**
                 * Makes a new Substitutor over the very same substitution object taken from the
                 * given one.
                 */
                case 22: {
                    types.Substitution substitution = ((types.Substitutor) target).substitution();
                    return new types.Substitutor(substitution);
                }
                /**
                 * Asks the wrapped inner scope for its contributed descriptors and passes the
                 * whole collection through the wrapper's wrapAll.
                 */
                case 23: {
                    scopes.ScopeWrapper wrapper = (scopes.ScopeWrapper) target;
                    return wrapper.wrapAll(lookup.ScopeQueries.contributed(wrapper.inner, null, 3));
                }
