# Builds a library's R.java from its own R.txt (names) and the app's final R.txt (ids), as AGP does.
# usage: awk -v pkg=<package> -f r-from-symbols.awk <app R.txt> <library R.txt> > R.java
FNR == NR { key = $2 " " $3; line[key] = $0; next }          # app symbols: "int[] styleable Foo {..}" / "int attr bar 0x7f.."
{
  key = $2 " " $3
  if (!(key in line) || (key in done)) next                    # resource dropped (e.g. -v31 only) or duplicate
  done[key] = 1
  split(line[key], f, " ")
  type = f[2]; if (!(type in seen)) { seen[type] = 1; types[++nt] = type }
  if (f[1] == "int[]") { v = line[key]; sub(/^[^{]*/, "", v); body[type] = body[type] "    public static final int[] " f[3] " = " v ";\n" }
  else body[type] = body[type] "    public static final int " f[3] " = " f[4] ";\n"
}
END {
  print "package " pkg ";\n\npublic final class R {"
  for (i = 1; i <= nt; i++) print "  public static final class " types[i] " {\n" body[types[i]] "  }"
  print "}"
}
