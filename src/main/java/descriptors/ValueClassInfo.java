/*
 * Module-level view: keyed capabilities, package views and filtered sub-package lookup by
 * qualified name, expected-by modules, built-ins, and a dependency check against another such
 * view.
 */
package descriptors;

import builtins.BuiltIns;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

import names.QualifiedName;

public interface ValueClassInfo extends DeclarationNode {

  Object capability(androidx.media3.container.a_2 key);

  PackageView packageView(QualifiedName name);

  Collection subPackagesOf(QualifiedName name, Function1 nameFilter);

  List expectedByModules();

  BuiltIns builtIns();

  boolean dependsOn(ValueClassInfo other);
}
