package top.torrovio.host;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The host's part of a dex file: in Robolectric the app's classes are the class directories on
 * the class path, so a DexFile lists those. ARouter's own scan (ClassUtils) then finds the
 * project's route index classes as it would in the APK.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * There is no file to open; the name is ignored.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // Each call returns a new instance; all of them list the same classes.
        return Shadow.newInstanceOf(DexFile.class);
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException {
        List<String> names = new ArrayList<>();
        // The class loader's roots for "" include the class directories. Roots that are not file
        // URLs, such as jars, are skipped.
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources("");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                try {
                    File dir = new File(root.toURI());
                    // Prefix is the root path plus one, so both the root and its trailing
                    // separator are cut from each name.
                    collect(dir, dir.getAbsolutePath().length() + 1, names);
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void collect(File file, int prefix, List<String> names) {
        File[] children = file.listFiles();
        // listFiles returns null for a path that is not a directory, so only plain files reach the
        // .class check.
        if (children == null) {
            String path = file.getAbsolutePath();
            if (path.endsWith(".class")) {
                // Removes ".class" (6 characters) and turns separators into dots: root/a/b/C.class
                // becomes a.b.C. Nested classes keep their "$".
                names.add(path.substring(prefix, path.length() - 6).replace(File.separatorChar, '.'));
            }
            return;
        }
        for (File child : children) {
            collect(child, prefix, names);
        }
    }
}
