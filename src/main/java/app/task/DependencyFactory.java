package app.task;

import com.garretec.tv.GarretecApplication;
import com.garretec.tv.integration.provider.ImageProvider;
import com.garretec.tv.ui.browsing.AddSmbActivity;
import com.garretec.tv.ui.browsing.AddWebDavActivity;
import com.garretec.tv.ui.browsing.BrowseRecordingsFragment;
import com.garretec.tv.ui.browsing.BrowseViewFragment;
import com.garretec.tv.ui.browsing.ByGenreFragment;
import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.browsing.DisplayPreferencesScreen;
import com.garretec.tv.ui.browsing.SuggestedMoviesFragment;
import com.garretec.tv.ui.home.HomeFragment;
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity;
import com.garretec.tv.ui.preference.PreferencesActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wraps one deferred lookup per kind, with target as the owner. Each branch casts target to a
 * fixed type, so a kind paired with the wrong target throws ClassCastException only when produce()
 * runs. Kinds not listed, including negative ones and anything above 23, fall to the default
 * branch.
 */
public final class DependencyFactory implements fn.Producer {
    public final int kind;
    public final Object target;

    public DependencyFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object produce() {
        // Everything runs inside the try so that checked reflection exceptions from kind 10
        // (field.get and field.set) leave through rethrow without a throws clause.
        try {
            int kind = this.kind;
            // Returned by kinds 18 and 19 when no constant is produced, so those kinds never
            // return null.
            Map emptyMap = kotlin.collections.x_2.i;
            Map result = null;
            Object target = this.target;
            switch (kind) {
                case 0: {
                    // Kinds 0 and 1 pass the view-model class to the same call, together with the
                    // activity's store, extras and scope. Only the activity and the class differ
                    // between them.
                    androidx.activity.p_2 activity = (AddSmbActivity) target;
                    androidx.lifecycle.h1_2 store = activity.i();
                    extras.ViewModelExtras creationExtras = activity.g();
                    di.DependencyScope scope = injection.ScopeLookup.scopeOf(activity);
                    return androidx.media3.session.legacy.n_2.L(jvm.ClassRefs.factory.classOf(AddSmbViewModel.class), store,
                            creationExtras, null, scope, null);
                }
                case 1: {
                    androidx.activity.p_2 activity = (AddWebDavActivity) target;
                    androidx.lifecycle.h1_2 store = activity.i();
                    extras.ViewModelExtras creationExtras = activity.g();
                    di.DependencyScope scope = injection.ScopeLookup.scopeOf(activity);
                    return androidx.media3.session.legacy.n_2.L(jvm.ClassRefs.factory.classOf(AddWebDavViewModel.class), store,
                            creationExtras, null, scope, null);
                }
                case 2:
                    // The scope lookup kinds resolve from the owner's own scope. Several owners
                    // ask for the same repository type, so each gets whatever its scope holds.
                    return injection.ScopeLookup.scopeOf((BrowseViewFragment) target)
                            .get(jvm.ClassRefs.factory.classOf(repo.BrowsingRepository.class), null, null);
                case 3:
                    return injection.ScopeLookup.scopeOf((BrowseRecordingsFragment) target)
                            .get(jvm.ClassRefs.factory.classOf(repo.BrowsingRepository.class), null, null);
                case 4:
                    return injection.ScopeLookup.scopeOf((ByGenreFragment) target)
                            .get(jvm.ClassRefs.factory.classOf(repo.BrowsingRepository.class), null, null);
                case 5:
                    return injection.ScopeLookup.scopeOf((DiscoverFragment) target)
                            .get(jvm.ClassRefs.factory.classOf(discover.DiscoverRepository.class), null, null);
                case 6:
                    return injection.ScopeLookup.scopeOf((DiscoverRankingGridActivity.GridFragment) target)
                            .get(jvm.ClassRefs.factory.classOf(discover.DiscoverRepository.class), null, null);
                case 7:
                    return injection.ScopeLookup.scopeOf((DisplayPreferencesScreen) target)
                            .get(jvm.ClassRefs.factory.classOf(display.DisplayPreferencesStore.class), null, null);
                case 8:
                    return injection.ScopeLookup.scopeOf((SuggestedMoviesFragment) target)
                            .get(jvm.ClassRefs.factory.classOf(repo.BrowsingRepository.class), null, null);
                case 9:
                    return injection.ScopeLookup.scopeOf((PreferencesActivity) target)
                            .get(jvm.ClassRefs.factory.classOf(settings.SettingsStore.class), null, null);
                case 10: {
                    // Copies every observed option of the current options into a fresh, locked instance
                    render.RendererOptions source = ((render.OptionsRenderer) target).options;
                    // A fresh instance keeps the source options untouched. Each observed property
                    // is rebuilt with copy as its owner, so later changes stay on the copy. Fields
                    // that are not ObservedProperty keep the values the constructor gave them.
                    render.RendererOptions copy = new render.RendererOptions();
                    core.ArrayCursor fields = jvm.Checks.iterate(render.RendererOptions.class.getDeclaredFields());
                    while (fields.hasNext()) {
                        Field field = (Field) fields.next();
                        // static fields are skipped
                        if ((field.getModifiers() & 8) == 0) {
                            // Needed because the fields may be private. A failing get or set
                            // surfaces as IllegalAccessException through rethrow.
                            field.setAccessible(true);
                            Object fieldValue = field.get(source);
                            props.ObservedProperty property;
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
                            Object value = property.value;
                            field.set(copy, new delegates.OptionProperty(value, copy));
                        }
                    }
                    render.OptionsRenderer defaults = render.OptionsRenderer.DEFAULT;
                    copy.setExcludedNames(kotlin.collections.d0_2.t(copy.excludedNames(),
                            kotlin.collections.d0_2.n(new naming.QualifiedName[]{builtins.BuiltinNames.omittedName,
                                    builtins.BuiltinNames.omittedNameExtra})));
                    // Set only after every write to copy, including setExcludedNames, so the
                    // instance is locked in its final state.
                    copy.locked = true;
                    return new render.OptionsRenderer(copy);
                }
                case 11:
                    return injection.ScopeLookup.scopeOf((GarretecApplication) target)
                            .get(jvm.ClassRefs.factory.classOf(service.ApplicationService.class), null, null);
                case 12: {
                    types.TypeRef type = ((types.TypedDescriptor) target).getType();
                    jvm.Checks.checkValue("getType(...)", type);
                    return type;
                }
                case 13: {
                    rows.RowImageBinder binder = (rows.RowImageBinder) target;
                    // Uses the binder's own scope when it is a ScopedComponent, and the registry
                    // root otherwise. Kind 15 applies the same rule to card binders.
                    return ((Object) binder instanceof component.ScopedComponent
                            ? ((component.ScopedComponent) (Object) binder).scope()
                            : android.support.v4.media.session.h_2.D().registry.root)
                            .get(jvm.ClassRefs.factory.classOf(images.ImageService.class), null, null);
                }
                case 14:
                    // Kind 14 hands back the target itself, with no lookup.
                    return (HomeFragment) target;
                case 15: {
                    cards.CardImageBinder binder = (cards.CardImageBinder) target;
                    return ((Object) binder instanceof component.ScopedComponent
                            ? ((component.ScopedComponent) (Object) binder).scope()
                            : android.support.v4.media.session.h_2.D().registry.root)
                            .get(jvm.ClassRefs.factory.classOf(images.ImageService.class), null, null);
                }
                case 16:
                    return injection.ScopeLookup.scopeOf((PersonDetailsActivity) target)
                            .get(jvm.ClassRefs.factory.classOf(discover.DiscoverRepository.class), null, null);
                case 17: {
                    // Builds one string per level: the global description first, then
                    // "under-migration:" plus a description only when a migration level is set,
                    // then "@key:description" for each user entry in map order. For example,
                    // global "warn", migration "strict" and user {a.b=ignore} give ["warn",
                    // "under-migration:strict", "@a.b:ignore"].
                    reporting.ReportSettings reportSettings = (reporting.ReportSettings) target;
                    collect.GrowableList parts = kotlin.collections.d0_2.i();
                    parts.add(reportSettings.globalLevel.description);
                    reporting.ReportLevel migrationLevel = reportSettings.migrationLevel;
                    if (migrationLevel != null) {
                        parts.add("under-migration:".concat(migrationLevel.description));
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) reportSettings.userLevels.entrySet()) {
                        parts.add("@" + entry.getKey() + ":" + ((reporting.ReportLevel) entry.getValue()).description);
                    }
                    return (String[]) kotlin.collections.d0_2.c(parts).toArray(new String[0]);
                }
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
                    // Only an enum argument whose entry name appears in entriesByName yields a
                    // value. Any other argument, or an unknown name, leads to the empty map.
                    if (enumArgument != null && (level = (mapping.MappedLevel) ((Map) annotations.AnnotationMapper.entriesByName)
                            .get(enumArgument.entryName().identifier())) != null) {
                        naming.QualifiedName enumName = builtins.BuiltinNames.enumClassName;
                        jvm.Checks.checkParameter("topLevelFqName", enumName);
                        // Splits the qualified name into its parent and last segment; for example,
                        // a.b.Level becomes (a.b, Level).
                        naming.QualifiedName parent = enumName.parent();
                        naming.SimpleName shortName = enumName.segments.lastSegment();
                        naming.ClassName className = new naming.ClassName(parent, shortName);
                        naming.SimpleName entryName = naming.SimpleName.of(level.name());
                        constant = new constants.EnumConstant(className, entryName);
                    } else {
                        constant = null;
                    }
                    if (constant != null) {
                        naming.SimpleName key = annotations.AnnotationKeys.singleValueKey;
                        result = kotlin.collections.e0_2.D(new core.KeyValue(key, constant));
                    }
                    return result != null ? result : emptyMap;
                }
                case 19: {
                    javaargs.AnnotationArgument argument = ((annotations.MultiValueAnnotation) target).argument;
                    constants.Constant constant;
                    // An array argument maps all its elements. A lone enum argument goes through
                    // the same mapValues path. Any other argument shape, or a null mapping, gives
                    // the empty map.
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
                case 20: {
                    scopes.DeclaredMembersScope membersScope = (scopes.DeclaredMembersScope) target;
                    List declared = membersScope.declaredFunctions();
                    // Collects generated overrides through OverrideCollector. The 3 is only an
                    // initial capacity.
                    ArrayList generated = new ArrayList<>(3);
                    model.ClassEntity owner = membersScope.owner;
                    Collection supertypes = owner.typeConstructor().supertypes();
                    jvm.Checks.checkValue("getSupertypes(...)", supertypes);
                    Iterable supertypeIterable = (Iterable) supertypes;
                    ArrayList inherited = new ArrayList<>();
                    // Gathers every descriptor contributed by each supertype's member scope, then
                    // keeps only callables.
                    for (types.TypeRef supertype : (Iterable<types.TypeRef>) supertypeIterable) {
                        kotlin.collections.r_2.G(inherited,
                                (Iterable) lookup.ScopeQueries.contributed(supertype.memberScope(), null, 3));
                    }
                    ArrayList callables = new ArrayList<>();
                    for (Object descriptor : inherited) {
                        if (descriptor instanceof decls.CallableEntity) {
                            callables.add(descriptor);
                        }
                    }
                    // LinkedHashMap keeps names in the order they were first seen, so the order of
                    // generated members is deterministic.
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
                        LinkedHashMap byKind = new LinkedHashMap<>();
                        for (Object callable : group) {
                            // The key is true for FunctionEntity and false for every other
                            // callable. The two groups are resolved separately.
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
                            // Only functions are matched against this class's declared functions
                            // of the same name. Other callables are passed w_2.i instead.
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
                            resolver.generateOverrides(name, fromSupertypes, fromCurrent, owner,
                                    new scopes.OverrideCollector(generated, membersScope));
                        }
                    }
                    // Declared functions come first and generated overrides follow.
                    return kotlin.collections.r_2.l0(declared, util.CollectionUtil.compact(generated));
                }
                case 21: {
                    scopes.ScopeView scope = (scopes.ScopeView) ((fn.Producer) target).produce();
                    // Unwraps a LazyScope by exactly one level; any other scope is returned as is.
                    return scope instanceof scopes.LazyScope ? ((scopes.LazyScope) scope).actual() : scope;
                }
                case 22: {
                    types.Substitution substitution = ((types.Substitutor) target).substitution();
                    // A new Substitutor over the same substitution, not the target itself.
                    return new types.Substitutor(substitution);
                }
                case 23: {
                    scopes.ScopeWrapper wrapper = (scopes.ScopeWrapper) target;
                    return wrapper.wrapAll(lookup.ScopeQueries.contributed(wrapper.inner, null, 3));
                }
                // Catches every kind not handled above. A target that is not an ImageProvider
                // fails the cast here.
                default:
                    return injection.ScopeLookup.scopeOf((ImageProvider) target)
                            .get(jvm.ClassRefs.factory.classOf(images.ImageService.class), null, null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
