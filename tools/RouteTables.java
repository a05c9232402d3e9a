// Build-time helper, run by exec-maven-plugin in process-classes as `java tools/RouteTables.java k=v ...`.
// ARouter finds its route tables by scanning the APK's dex files, which a JVM has not got. So, after the app's
// classes are compiled, this runs ARouter's own annotation processor (arouter-compiler, route and interceptor
// processors) over the compiled classes that carry @Route or @Interceptor, compiles the tables it writes into the
// classes folder, and lists every route table class (the app's and arouter-api's own) in
// <classes>/arouter/route-tables.txt, which the app registers at start. The Autowired helpers of the first commit are
// kept as they are; for a class with @Autowired fields whose helper no file holds, the Autowired processor writes it.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.tools.*;

public class RouteTables {
  public static void main(String[] args) throws Exception {
    Map<String, String> opt = new HashMap<>();
    // k=v options; the one argument without '=' is the compile classpath (exec-maven-plugin's <classpath/>)
    for (String a : args) { int i = a.indexOf('='); if (i < 0 || a.contains(File.pathSeparator)) opt.put("cp", a); else opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path src = Path.of(opt.get("src")), classes = Path.of(opt.get("classes")), work = Path.of(opt.get("work"));
    String cp = opt.get("cp"), processorPath;
    try (Stream<Path> s = Files.list(Path.of(opt.get("processorDir")))) {
      processorPath = s.map(Path::toString).filter(p -> p.endsWith(".jar")).collect(Collectors.joining(File.pathSeparator));
    }
    List<String> annotated = new ArrayList<>(), autowired = new ArrayList<>();
    Pattern pkg = Pattern.compile("^\\s*package\\s+([\\w.]+)", Pattern.MULTILINE);
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).sorted().collect(Collectors.toList())) {
        String text = Files.readString(f), name = f.getFileName().toString().replaceAll("\\.(java|kt)$", "");
        // Only the source's own folder is searched for an existing helper.
        if (text.contains("@Autowired") && !name.contains("Autowired") && !hasHelper(f.getParent(), name)) {
          Matcher m = pkg.matcher(text);
          autowired.add((m.find() ? m.group(1) + "." : "") + name);
        }
        if (!text.contains("@Route(") && !text.contains("@Interceptor(")) continue;
        // arouter-compiler checks an interceptor with getInterfaces().contains(IInterceptor), which only holds for a
        // class read from source (javac gives a class file's interfaces as fresh erased types): pass those as sources.
        if (text.contains("@Interceptor(") && f.toString().endsWith(".java")) { annotated.add(f.toString()); continue; }
        Matcher m = pkg.matcher(text);
        // The class name is taken from the file name, so each file must hold a top-level class of
        // the same name.
        annotated.add((m.find() ? m.group(1) + "." : "") + f.getFileName().toString().replaceAll("\\.(java|kt)$", ""));
      }
    }
    // Everything under gen is compiled later, so sources left over from an earlier run must go
    // first.
    deleteTree(work);
    Path gen = work.resolve("gen"), v4 = work.resolve("v4");
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    // arouter-compiler 1.5.2 looks up android.support.v4.app.Fragment; an empty class of that name, seen only here,
    // lets it run in an androidx app (no route of this app is a fragment).
    Path fragment = v4.resolve("android/support/v4/app/Fragment.java");
    Files.createDirectories(fragment.getParent());
    Files.writeString(fragment, "package android.support.v4.app;\npublic class Fragment {}\n");
    run(javac, List.of("-d", v4.toString(), fragment.toString()));
    Files.createDirectories(gen);
    // javac given no sources or class names fails, so this step is skipped when nothing is
    // annotated.
    if (!annotated.isEmpty()) {
      List<String> a = new ArrayList<>(List.of("-proc:only", "-AAROUTER_MODULE_NAME=app", "-s", gen.toString(),
          "-processorpath", processorPath, "-processor",
          "com.alibaba.android.arouter.compiler.processor.RouteProcessor,com.alibaba.android.arouter.compiler.processor.InterceptorProcessor",
          "-cp", classes + File.pathSeparator + v4 + File.pathSeparator + cp));
      a.addAll(annotated);
      run(javac, a);
    }
    for (Iterator<String> it = autowired.iterator(); it.hasNext(); ) {
      // one class at a time: the processor refuses a class whose @Autowired fields are private (no @JvmField)
      List<String> a = List.of("-proc:only", "-AAROUTER_MODULE_NAME=app", "-s", gen.toString(),
          "-processorpath", processorPath, "-processor", "com.alibaba.android.arouter.compiler.processor.AutowiredProcessor",
          "-cp", classes + File.pathSeparator + v4 + File.pathSeparator + cp, it.next());
      // A class the processor rejects is dropped silently (its diagnostics go to a null stream)
      // and left out of the summary, so one bad class does not stop the build.
      if (javac.run(null, null, OutputStream.nullOutputStream(), a.toArray(new String[0])) != 0) it.remove();
    }
    List<String> generated;
    try (Stream<Path> s = Files.walk(gen)) { generated = s.filter(f -> f.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList()); }
    if (!generated.isEmpty()) {
      // The stub Fragment folder is left off this classpath, so generated code cannot link to it
      // and the stub never reaches the classes folder.
      List<String> c = new ArrayList<>(List.of("-nowarn", "-d", classes.toString(), "-cp", classes + File.pathSeparator + cp));
      c.addAll(generated);
      run(javac, c);
    }
    List<String> tables = new ArrayList<>();
    Path routes = classes.resolve("com/alibaba/android/arouter/routes");
    // The routes folder must exist, or this throws NoSuchFileException.
    try (Stream<Path> s = Files.list(routes)) {
      // Only Root, Providers and Interceptors tables are listed; group tables are not. The list is
      // sorted so the file's content stays stable between runs.
      s.map(f -> f.getFileName().toString()).filter(n -> n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class"))
          .sorted().forEach(n -> tables.add("com.alibaba.android.arouter.routes." + n.replace(".class", "")));
    }
    Path list = classes.resolve("arouter/route-tables.txt");
    Files.createDirectories(list.getParent());
    Files.write(list, tables);
    System.out.println("[RouteTables] " + annotated.size() + " annotated classes, tables: " + tables + "; Autowired helpers written for " + autowired);
  }

  /** The first commit writes a helper as X$$ARouter$$Autowired or, decompiled, XARouterAutowired. */
  static boolean hasHelper(Path dir, String name) {
    for (String ext : new String[]{".java", ".kt"})
      if (Files.exists(dir.resolve(name + "$$ARouter$$Autowired" + ext)) || Files.exists(dir.resolve(name + "ARouterAutowired" + ext))) return true;
    return false;
  }

  static void run(JavaCompiler javac, List<String> args) {
    int rc = javac.run(null, null, null, args.toArray(new String[0]));
    // Only the first eight arguments are shown, so the long source list stays out of the message.
    if (rc != 0) throw new IllegalStateException("javac failed: " + args.subList(0, Math.min(8, args.size())));
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order deletes children before their folders.
    try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }
}
