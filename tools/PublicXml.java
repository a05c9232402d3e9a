// Dev-time helper, run by hand after resources change: `java tools/PublicXml.java`.
// Writes src/main/res/values/public.xml: every id, string and xml resource that src/main/res defines gets the
// value that the first commit's R sources give that name (cn.dorrenor.ldcx.driver first, then the other packages;
// com/dorrenor/ordermodule/R$id.2.java gives its ids type 0x11, not 0x09, and is skipped), so the ids aapt assigns match those files.
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class PublicXml {
  public static void main(String[] args) throws Exception {
    Path src = Path.of("src/main/java"), res = Path.of("src/main/res");
    List<Path> rFiles;
    try (Stream<Path> s = Files.walk(src)) {
      rFiles = s.filter(f -> f.getFileName().toString().matches("R\\$(id|string|xml)(\\.\\d+)?\\.java"))
          .filter(f -> !f.endsWith(Path.of("com/dorrenor/ordermodule/R$id.2.java")))
          .sorted(Comparator.comparing((Path f) -> !f.startsWith(src.resolve("cn/dorrenor/ldcx/driver"))).thenComparing(Path::toString))
          .collect(Collectors.toList());
    }
    Map<String, Long> value = new LinkedHashMap<>();   // "type name" -> id
    Set<Long> taken = new HashSet<>();
    Pattern field = Pattern.compile("public static final int (\\w+) = 0x([0-9a-fA-F]{8});");
    for (Path f : rFiles) {
      String type = f.getFileName().toString().replaceAll("R\\$(\\w+).*", "$1");
      Matcher m = field.matcher(Files.readString(f));
      while (m.find()) {
        long id = Long.parseLong(m.group(2), 16);
        if (!value.containsKey(type + " " + m.group(1)) && taken.add(id)) value.put(type + " " + m.group(1), id);
      }
    }
    Set<String> defined = new TreeSet<>();
    Pattern newId = Pattern.compile("@\\+id/(\\w+)"), idItem = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"(\\w+)\"|<item[^>]*name=\"(\\w+)\"[^>]*type=\"id\""),
        string = Pattern.compile("<string\\s+name=\"(\\w+)\"");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String dir = f.getParent().getFileName().toString().replaceAll("-.*", "");
        if (f.getFileName().toString().equals("public.xml")) continue;
        String x = Files.readString(f);
        if (dir.equals("xml")) defined.add("xml " + f.getFileName().toString().replace(".xml", ""));
        for (Matcher m = newId.matcher(x); m.find(); ) defined.add("id " + m.group(1));
        if (dir.equals("values")) {
          for (Matcher m = idItem.matcher(x); m.find(); ) defined.add("id " + (m.group(1) != null ? m.group(1) : m.group(2)));
          for (Matcher m = string.matcher(x); m.find(); ) defined.add("string " + m.group(1));
        }
      }
    }
    StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by tools/PublicXml.java: the ids the first commit's R sources give these names. -->\n<resources>\n");
    int n = 0;
    for (String d : defined) {
      Long id = value.get(d);
      if (id == null) continue;
      String[] tn = d.split(" ");
      // aapt 1 checks public ids before it reads the layouts' "@+id/" names, so an id is declared here too
      if (tn[0].equals("id")) out.append(String.format("    <item type=\"id\" name=\"%s\" />%n", tn[1]));
      out.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", tn[0], tn[1], id));
      n++;
    }
    Files.writeString(res.resolve("values/public.xml"), out.append("</resources>\n"));
    System.out.println("public.xml: " + n + " of " + defined.size() + " id/string/xml resources pinned");
  }
}
