package app.emby;

/**
 * Library code moved out of SwitchSupplier, verbatim (no project file builds these kinds): case 27
 * is kotlinx-io's lazy file-system mover (FileSystemJvm), case 28 a Compose composition-local
 * default. In the build the libraries run their own classes. Kept out of the build.
 */
final class SwitchSupplierLibraryCopies {
    static Object invoke(int index) {
        switch (index) {
            case 27:
                Object fileSystem;
                try {
                    // Both branches construct the same object, so the result does not depend on
                    // whether java.nio.file.Files loads.
                    Class.forName("java.nio.file.Files");
                    fileSystem = kotlinx.io.files.FileSystemJvmKt.access$getMover();
                } catch (ClassNotFoundException e) {
                    fileSystem = kotlinx.io.files.FileSystemJvmKt.access$getMover();
                }
                return fileSystem;
            case 28:
                b1.a5_2 compositionLocal = l1.b_2.a;
                return l1.a_2.i;
            default:
                return null;
        }
    }
}
