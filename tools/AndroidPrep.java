import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (JEP 330: `java tools/AndroidPrep.java`, no compilation needed), in generate-sources.
 *
 *  1. For every AAR listed by dependency:build-classpath (main = compile+runtime scope, test = test scope only):
 *     its classes.jar and libs/*.jar are unpacked into target/classes (main) or target/test-classes (test),
 *     so that kotlinc, javac and surefire all see them (Maven itself puts no AAR on a class path).
 *  2. The res/ folders of the main AARs are copied to target/android/res/<aar> and made digestible for the
 *     aapt v1 of Debian (API 29 framework):  <id name="x"/>  ->  <item name="x" type="id"/>, and
 *     android:* attributes that the API 29 framework does not define (e.g. android:lStar) are dropped.
 *  3. aapt package compiles the app's res + all library res into one resources.ap_ (package id 0x7f) and writes
 *     R.java for the app package and, with --extra-packages, for each library package (same ids).
 *  4. assets of the app and the AARs are merged into target/android/assets.
 *  5. com/android/tools/test_config.properties is written into target/test-classes for Robolectric (binary resources).
 *
 * Arguments: key=value pairs (see main()).
 */
public class AndroidPrep {
    static final Map<String, String> A = new HashMap<>();

    static String arg(String k) {
        String v = A.get(k);
        if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
        return v;
    }

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); A.put(a.substring(0, i), a.substring(i + 1)); }
        long t0 = System.currentTimeMillis();
        Path work = Paths.get(arg("work"));
        Path classes = Paths.get(arg("classes")), testClasses = Paths.get(arg("testClasses"));
        List<Path> mainAars = readList(Paths.get(arg("aarsMain"))), testAars = readList(Paths.get(arg("aarsTest")));
        testAars.removeAll(mainAars);   // the test list (scope test) holds the main AARs too
        Files.createDirectories(work);

        // 1. classes
        int n = 0;
        for (Path aar : mainAars) n += unpackClasses(aar, classes);
        for (Path aar : testAars) n += unpackClasses(aar, testClasses);

        // 2. library resources + packages + assets
        Set<String> fwAttrs = frameworkAttrs();
        Path resRoot = work.resolve("res"), assets = work.resolve("assets");
        deleteTree(resRoot); deleteTree(assets);
        Files.createDirectories(resRoot); Files.createDirectories(assets);
        Path appAssets = Paths.get(arg("appAssets"));
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        int dropped = 0;
        for (Path aar : mainAars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile z = new ZipFile(aar.toFile())) {
                ZipEntry m = z.getEntry("AndroidManifest.xml");
                if (m != null) {
                    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(read(z, m));
                    if (pm.find()) packages.add(pm.group(1));
                }
                Path dir = resRoot.resolve(name);
                boolean any = false;
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory()) continue;
                    String en = e.getName();
                    if (en.startsWith("assets/")) {
                        Path out = assets.resolve(en.substring(7));
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                    if (!en.startsWith("res/")) continue;
                    Path out = dir.resolve(en.substring(4));
                    Files.createDirectories(out.getParent());
                    if (en.matches("res/values[^/]*/[^/]+\\.xml")) {
                        String s = read(z, e);
                        String t = sanitizeValues(s, fwAttrs);
                        if (!t.equals(s)) dropped++;
                        Files.writeString(out, t);
                    } else {
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                    any = true;
                }
                if (any) resDirs.add(dir);
            }
        }
        String appPackage = arg("package");
        packages.remove(appPackage);

        // 3. aapt
        Path gen = Paths.get(arg("gen"));
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of(arg("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", arg("manifest"), "-I", arg("framework"), "-J", gen.toString(), "-F", apk.toString()));
        Path appRes = Paths.get(arg("appRes"));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }   // first -S wins over the later ones
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            System.err.println("aapt failed: " + String.join(" ", cmd));
            System.exit(1);
        }

        // 5. Robolectric's config (binary resources mode)
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_merged_manifest=" + Paths.get(arg("manifest")).toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
        System.out.printf("AndroidPrep: %d AARs (%d test), %d class files, %d res dirs (%d values files sanitized), %d R packages, %d ms%n",
                mainAars.size() + testAars.size(), testAars.size(), n, resDirs.size(), dropped, packages.size() + 1,
                System.currentTimeMillis() - t0);
    }

    /** values XML that aapt v1 + API 29 framework-res can compile. */
    static String sanitizeValues(String s, Set<String> fwAttrs) {
        // aapt2-only shorthand
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item name=\"$1\" type=\"id\"/>");
        // android: attributes newer than the framework that aapt links against
        Matcher m = Pattern.compile("(?s)\\s*<attr\\s+name=\"android:(\\w+)\"\\s*/>|\\s*<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)").matcher(s);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            String attr = m.group(1) != null ? m.group(1) : m.group(2);
            m.appendReplacement(b, fwAttrs.contains(attr) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(b);
        return b.toString();
    }

    static Set<String> frameworkAttrs() throws Exception {
        Process p = new ProcessBuilder(arg("aapt"), "dump", "resources", arg("framework")).redirectErrorStream(true).start();
        Set<String> set = new HashSet<>();
        Pattern pat = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) { Matcher m = pat.matcher(l); if (m.find()) set.add(m.group(1)); }
        }
        p.waitFor();
        if (set.size() < 1000) throw new IllegalStateException("could not read attrs of " + arg("framework"));
        return set;
    }

    /** classes.jar and libs/*.jar of an AAR, unpacked into dir (kept: META-INF/*.kotlin_module, needed by kotlinc). */
    static int unpackClasses(Path aar, Path dir) throws IOException {
        int n = 0;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String en = e.getName();
                if (!(en.equals("classes.jar") || en.matches("libs/[^/]+\\.jar"))) continue;
                try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(z.getInputStream(e)))) {
                    for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                        String cn = c.getName();
                        if (c.isDirectory() || cn.equals("module-info.class") || cn.startsWith("META-INF/versions/")
                                || cn.equals("META-INF/MANIFEST.MF") || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                        Path out = dir.resolve(cn);
                        Files.createDirectories(out.getParent());
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        n++;
                    }
                }
            }
        }
        return n;
    }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    static String read(ZipFile z, ZipEntry e) throws IOException {
        try (InputStream in = z.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
