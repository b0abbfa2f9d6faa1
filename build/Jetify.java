// Build step: rewrites the Android Support Library names in a library jar to their AndroidX
// classes (the jetifier's work, for the few names the non-jetified AARs on Maven Central use).
// usage: java -cp asm.jar:asm-commons.jar build/Jetify.java IN.jar OUT_DIR
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
    /**
     * Prefix pairs are tried in order and the first match wins, so a specific class must come
     * before any broader package prefix that covers it: ViewPager sits above
     * android/support/v4/view/ so it goes to androidx/viewpager rather than androidx/core/view.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    static String map(String name) {
        // Only the matched prefix is swapped and the rest kept, so
        // android/support/v7/widget/RecyclerView$Adapter becomes
        // androidx/recyclerview/widget/RecyclerView$Adapter; a name matching no entry comes back
        // unchanged.
        for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
        return name;
    }

    public static void main(String[] args) throws IOException {
        // ASM's Remapper sends the type names it finds in descriptors and signatures through map,
        // so overriding this one method covers them.
        Remapper remapper = new Remapper() {
            @Override public String map(String internalName) { return Jetify.map(internalName); }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped; createDirectories below makes the parents of each
                // file instead.
                if (e.isDirectory()) continue;
                byte[] data = in.readAllBytes();
                // Only .class entries are rewritten; every other entry is copied byte for byte.
                if (e.getName().endsWith(".class")) {
                    // Flag 0 makes the writer compute no frames or max sizes; renaming types
                    // leaves the code unchanged, so the values read in still hold.
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(w, remapper), 0);
                    data = w.toByteArray();
                }
                // Entries keep their jar path under OUT_DIR, e.g. a/B.class goes to
                // OUT_DIR/a/B.class; only the contents are remapped, never the path.
                Path out = Paths.get(args[1], e.getName());
                Files.createDirectories(out.getParent());
                // Files.write replaces any file already at that path.
                Files.write(out, data);
            }
        }
    }
}
