// The build's Android step, run by Maven (exec-maven-plugin) before compiling:
// - puts the classes of every AAR dependency on the class paths (main or test),
// - copies src/main/java, less the files that README.md lists as out of the build, to the
//   compilers' source root,
// - runs aapt over the manifest and src/main/res with the AARs' resources, writing the app's R,
//   each library's R (trimmed to the names in its R.txt) and the .ap_ that Robolectric loads.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Paths are relative to the working directory, so the step must run from the project root that
 * holds target, src and README.md.
 */
public class Prepare {
    static final Path TARGET = Path.of("target");
    /**
     * Mirror of src/main/java less the excluded files; copySources deletes any file here that it
     * did not write on this run.
     */
    static final Path SOURCES = TARGET.resolve("generated-sources/app");
    static final Path R_SOURCES = TARGET.resolve("generated-sources/r");

    public static void main(String[] args) throws Exception {
        String frameworkRes = args[0];
        List<Path> mainAars = readList(TARGET.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(TARGET.resolve("aars-test.txt")));
        // An AAR on both lists goes only to classes: main {a, b} and test {b, c} leave test {c}.
        testAars.removeAll(mainAars);
        List<Path> exploded = new ArrayList<>();
        // Only the main AARs' exploded directories reach aapt, so test-only AARs add no resources
        // or R classes.
        for (Path aar : mainAars) exploded.add(explode(aar, TARGET.resolve("classes")));
        for (Path aar : testAars) explode(aar, TARGET.resolve("test-classes"));
        copySources();
        runAapt(frameworkRes, exploded);
    }

    /**
     * A missing or blank file gives an empty list; otherwise the text is split on the platform
     * path separator, so a.aar:b.aar on Unix gives two paths.
     */
    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(Path::of).collect(Collectors.toList());
    }

    static Path explode(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = TARGET.resolve("aar").resolve(name);
        // The stamp is named after the classes directory, e.g. .done-classes or
        // .done-test-classes; while it exists the AAR is not unpacked again.
        Path stamp = dir.resolve(".done-" + classesDir.getFileName());
        if (Files.exists(stamp)) return dir;
        unzip(Files.newInputStream(aar), dir, e -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // Entries under META-INF/ and module-info.class files are dropped, and a later jar's entry
        // replaces an earlier one of the same name.
        for (Path jar : jars) {
            unzip(Files.newInputStream(jar), classesDir, e -> !e.startsWith("META-INF/versions/")
                    && !e.endsWith("module-info.class") && !e.startsWith("META-INF/"));
        }
        // Created last, so a run that fails while unpacking leaves no stamp and the next run
        // repeats the work.
        Files.createFile(stamp);
        return dir;
    }

    static void unzip(InputStream in, Path dir, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path lies outside dir, such as ../x, is skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The globs listed in README.md under "Files out of the build", as `- `glob` why`. */
    static List<PathMatcher> excluded() throws IOException {
        List<PathMatcher> out = new ArrayList<>();
        boolean in = false;
        Pattern item = Pattern.compile("^- `([^`]+)`");
        for (String line : Files.readAllLines(Path.of("README.md"))) {
            // Each level-two heading turns collection on or off, so items count only until the
            // next '## ' heading; '### ' headings don't end the section.
            if (line.startsWith("## ")) in = line.startsWith("## Files out of the build");
            Matcher m = item.matcher(line);
            // Globs are matched against paths starting at src/main/java, so README entries must
            // name files from the project root, e.g. src/main/java/app/Old.java.
            if (in && m.find()) out.add(FileSystems.getDefault().getPathMatcher("glob:" + m.group(1)));
        }
        return out;
    }

    static void copySources() throws IOException {
        List<PathMatcher> excluded = excluded();
        Path root = Path.of("src/main/java");
        Set<Path> kept = new HashSet<>();
        try (Stream<Path> s = Files.walk(root)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path rel = Path.of("src/main/java").resolve(root.relativize(p));
                if (excluded.stream().anyMatch(m -> m.matches(rel))) continue;
                Path out = SOURCES.resolve(root.relativize(p));
                kept.add(out);
                writeIfChanged(out, Files.readAllBytes(p));
            }
        }
        if (Files.isDirectory(SOURCES)) {
            try (Stream<Path> s = Files.walk(SOURCES)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    if (!kept.contains(p)) Files.delete(p);
                }
            }
        }
    }

    static void writeIfChanged(Path out, byte[] data) throws IOException {
        // Equal bytes return without writing, so the modification time stays and incremental
        // compilation sees no change.
        if (Files.exists(out) && Arrays.equals(Files.readAllBytes(out), data)) return;
        Files.createDirectories(out.getParent());
        Files.write(out, data);
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void runAapt(String frameworkRes, List<Path> aars) throws Exception {
        Path out = TARGET.resolve("aapt");
        Path gen = out.resolve("r");
        // Cleared each run so an R file from a library no longer present does not survive into
        // R_SOURCES.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m with -J writes R.java under package directories in gen and --output-text-symbols
        // writes R.txt into out; among several -S directories the first match wins, so the app's
        // res overrides the AARs'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-m",
                "-J", gen.toString(), "-M", "src/main/AndroidManifest.xml", "-I", frameworkRes,
                "-F", TARGET.resolve("resources.ap_").toString(), "--output-text-symbols", out.toString(),
                "-S", "src/main/res"));
        for (Path aar : aars) {
            if (Files.isDirectory(aar.resolve("res"))) {
                cmd.add("-S");
                cmd.add(aar.resolve("res").toString());
            }
        }
        if (Files.isDirectory(Path.of("src/main/assets"))) {
            cmd.add("-A");
            cmd.add("src/main/assets");
        }
        // inheritIO sends aapt's output to the build log; a nonzero exit stops the build before
        // any R file is copied.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's symbols, by "type name", for the library R classes.
        Map<String, String[]> symbols = new HashMap<>();
        // Lines read 'type class name value', e.g. 'int id title 0x7f0a0001', so the limit of 4
        // keeps a whole int[] value in f[3].
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            symbols.put(f[1] + " " + f[2], f);
        }
        Map<String, TreeMap<String, TreeSet<String>>> libraries = new TreeMap<>();
        for (Path aar : aars) {
            Path rTxt = aar.resolve("R.txt");
            String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
            if (!Files.exists(rTxt) || pkg == null) continue;
            TreeMap<String, TreeSet<String>> types = libraries.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String[] app = symbols.get(f[1] + " " + f[2]);
                // Symbols missing from the app's R.txt are dropped, and kept ones take the app's
                // value, since that run assigned the IDs in the .ap_.
                if (app == null) continue;
                // An array value '{ 0x1, 0x2 }' becomes 'new int[] { 0x1, 0x2 }'.
                String field = app[0].equals("int[]")
                        ? "public static int[] " + app[2] + " = " + app[3].replace("{", "new int[] {") + ";"
                        : "public static int " + app[2] + " = " + app[3] + ";";
                // Sorted maps and sets make the generated text the same for the same inputs and
                // drop fields repeated across R.txt files.
                types.computeIfAbsent(app[1], k -> new TreeSet<>()).add(field);
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeSet<String>>> lib : libraries.entrySet()) {
            Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            // An R.java already in gen, such as the one aapt wrote for the app's package, is kept;
            // a library with no matched symbols writes nothing.
            if (Files.exists(file) || lib.getValue().isEmpty()) continue;
            StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> type : lib.getValue().entrySet()) {
                sb.append("    public static final class ").append(type.getKey()).append(" {\n");
                for (String field : type.getValue()) sb.append("        ").append(field).append('\n');
                sb.append("    }\n");
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.append("}\n"));
        }
        syncTree(gen, R_SOURCES);

        Properties config = new Properties();
        config.setProperty("android_merged_manifest", "src/main/AndroidManifest.xml");
        config.setProperty("android_resource_apk", TARGET.resolve("resources.ap_").toString());
        config.setProperty("android_custom_package", manifestPackage(Path.of("src/main/AndroidManifest.xml")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        config.store(bytes, null);
        // store writes ISO-8859-1 text headed by a '#' date line; dropping that line keeps the
        // bytes equal across runs so writeIfChanged can skip the write.
        String text = bytes.toString(StandardCharsets.ISO_8859_1).replaceFirst("^#.*\n", "");
        writeIfChanged(TARGET.resolve("test-classes/com/android/tools/test_config.properties"),
                text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Writes only the changed files from from into to, then deletes the files under to that from
     * lacks, so unchanged R sources keep their times.
     */
    static void syncTree(Path from, Path to) throws IOException {
        Set<Path> kept = new HashSet<>();
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dest = to.resolve(from.relativize(p));
                kept.add(dest);
                writeIfChanged(dest, Files.readAllBytes(p));
            }
        }
        try (Stream<Path> s = Files.walk(to)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                if (!kept.contains(p)) Files.delete(p);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts a/b/c before a/b, so each directory is empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
