/*
 * Finds the classes of one package through the class loader's resources, whether they sit in a
 * directory or inside a jar. getClasses walks each resource URL and passes every candidate file
 * name to addClass. addClass loads only names ending in .class and does not initialize them. An
 * exception while reading resources is logged, and the classes found so far are returned. A class
 * that fails to load is logged and skipped.
 */
package galvatro.com.base.util;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 类扫描工具
 */
public class ClassUtil {

    private static final Logger log = LoggerFactory.getLogger(ClassUtil.class);

    /**
     * 取得包下的所有类，类目录和jar包中均可
     */
    public static Set<Class<?>> getClasses(String packageName) {
        Set<Class<?>> classes = new LinkedHashSet<>();
        String path = packageName.replace('.', '/');
        ClassLoader loader = ClassUtil.class.getClassLoader();
        try {
            Enumeration<URL> urls = loader.getResources(path);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    // The URL path is decoded so that a folder with escaped characters such as
                    // spaces can be listed. Only the top level is read, and subpackage folders are
                    // skipped because their names lack .class.
                    File[] files = new File(URLDecoder.decode(url.getFile(), "utf-8")).listFiles();
                    if (files == null) {
                        continue;
                    }
                    for (File file : files) {
                        addClass(classes, loader, packageName, file.getName());
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        int slash = name.lastIndexOf('/');
                        // Only entries whose parent folder equals the package path match, which
                        // leaves out subpackages and top-level entries.
                        if (slash > 0 && name.substring(0, slash).equals(path)) {
                            addClass(classes, loader, packageName, name.substring(slash + 1));
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return classes;
    }

    private static void addClass(Set<Class<?>> classes, ClassLoader loader, String packageName, String fileName) {
        if (!fileName.endsWith(".class")) {
            return;
        }
        try {
            // Cuts the six characters of ".class". Passing false keeps static initializers from
            // running, and nested classes such as Outer$Inner are loaded too.
            classes.add(Class.forName(packageName + "." + fileName.substring(0, fileName.length() - 6), false, loader));
        } catch (ClassNotFoundException e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * 基本类型、包装类和String
     */
    public static boolean isBasicType(Class<?> c) {
        // void.class also counts, since isPrimitive is true for it.
        return c.isPrimitive() || c == String.class || c == Integer.class || c == Long.class || c == Short.class
                || c == Byte.class || c == Double.class || c == Float.class || c == Boolean.class
                || c == Character.class;
    }
}
