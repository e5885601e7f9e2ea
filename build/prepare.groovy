// Runs inside Maven at generate-sources (gmavenplus): puts the AARs' classes on the classpath, links the
// resources with aapt into the apk that Robolectric reads, writes the libraries' R classes, and compiles
// src/main/java through a symlink tree that leaves out the files listed in build/holdout.txt.
import java.nio.file.*
import java.util.zip.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, "aar")
def framework = "/usr/share/android-framework-res/framework-res.apk"

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dest, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

// aapt v1 reads no aapt2-era values: ids as <id/>, macros, fraction dimens, format= on android: attrs of a styleable, an attr
// repeated in one styleable, android:lStar (API 31); and a layout may name an id before the @+id that makes it
def fixRes = { File res ->
    res.listFiles().findAll { (it.name =~ /-v(\d+)/).find() && (it.name =~ /-v(\d+)/)[0][1].toInteger() > 29 }*.deleteDir()
    def xmls = []
    res.eachFileRecurse { if (it.name.endsWith(".xml")) xmls << it }
    def macros = [:]
    xmls.findAll { it.parentFile.name.startsWith("values") }.each { f ->
        (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
    xmls.each { f ->
        def t = f.text
        def fixed = t.replaceAll(/@macro\/([\w.]+)/) { m, n -> macros[n] ?: m }
        if (f.parentFile.name.startsWith("values")) {
            fixed = fixed.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                         .replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, "")
                         .replaceAll(/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            fixed = fixed.replaceAll(/(<declare-styleable[\s\S]*?<\/declare-styleable>)/) { all, block ->
                def names = [] as Set
                block.replaceAll(/<attr\b[^>]*>/) { tag ->
                    def n = (tag =~ /name="([^"]+)"/)[0][1]
                    n.startsWith("android:") ? tag.replaceAll(/\s+format="[^"]*"/, "") : tag
                }.replaceAll(/\s*<attr\b[^>]*\/>/) { tag ->
                    def n = (tag =~ /name="([^"]+)"/)[0][1]
                    names.add(n) && n != "android:lStar" ? tag : ""
                }
            }
        } else {
            fixed = fixed.replace('"@id/', '"@+id/')
        }
        if (fixed != t) f.text = fixed
    }
}

// 1. AARs: classes.jar (+ libs/*.jar merged) on the classpath; res/, R.txt and manifest kept for aapt
def libs = []
def handler = new DefaultArtifactHandler("aar")
handler.addedToClasspath = true
project.artifacts.findAll { it.type == "aar" }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}")
    def jar = new File(dir, "merged-classes.jar")
    if (!jar.exists() || jar.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); unzip(a.file, dir)
        if (new File(dir, "res").exists()) fixRes(new File(dir, "res"))
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { out ->
            ([new File(dir, "classes.jar")] + (new File(dir, "libs").listFiles()?.toList() ?: [])).findAll { it.exists() }.each { j ->
                new ZipFile(j).withCloseable { z ->
                    z.entries().each { e ->
                        if (e.directory || !seen.add(e.name)) return
                        out.putNextEntry(new ZipEntry(e.name)); out << z.getInputStream(e); out.closeEntry()
                    }
                }
            }
        }
    }
    a.file = jar
    a.artifactHandler = handler
    def pkg = (new File(dir, "AndroidManifest.xml").text =~ /package="([^"]+)"/)[0][1]
    libs << [dir: dir, pkg: pkg]
}

// 2. The source tree without the held-out files
def src = new File(base, "src/main/java").toPath()
def tree = new File(target, "src-tree")
def globs = new File(base, "build/holdout.txt").readLines().collect { it.replaceAll(/#.*/, "").trim() }.findAll { it }
def matchers = globs.collect { FileSystems.default.getPathMatcher("glob:" + it) }
tree.deleteDir()
Files.walk(src).filter { Files.isRegularFile(it) }.forEach { p ->
    def rel = src.relativize(p)
    if (matchers.any { it.matches(rel) }) return
    def link = tree.toPath().resolve(rel.toString())
    Files.createDirectories(link.parent)
    Files.createSymbolicLink(link, p)
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(tree.path)
project.addCompileSourceRoot(new File(base, "stubs").path)
def gen = new File(target, "generated-sources/r")
project.addCompileSourceRoot(gen.path)

// 3. Resources: library res made readable for aapt v1, every type pinned, one apk linked
def libRes = libs.collect { new File(it.dir, "res") }.findAll { it.exists() }
def appRes = new File(base, "src/main/res")
def KNOWN_TYPES = ["anim", "animator", "array", "attr", "bool", "color", "dimen", "drawable", "font", "fraction", "id",
                   "integer", "interpolator", "layout", "menu", "mipmap", "navigation", "plurals", "raw", "string",
                   "style", "transition", "xml"]
def used = [] as Set
(libRes + [appRes]).each { r ->
    r.eachFileRecurse { f ->
        if (f.parentFile.parentFile != r) return
        def dirType = f.parentFile.name.split("-")[0]
        if (dirType != "values") used << dirType
        else (f.text =~ /<item[^>]*type="(\w+)"|<([\w-]+)\s[^>]*?name="/).each { m ->
            def t = m[1] ?: m[2]
            if (t == "declare-styleable") t = "attr"
            if (t in ["string-array", "integer-array"]) t = "array"
            if (t in KNOWN_TYPES) used << t
        }
    }
}
def publicXml = new File(appRes, "values/public.xml")
def pinned = (publicXml.exists() ? (publicXml.text =~ /type="(\w+)"/).collect { it[1] } : []) as Set
def pins = new File(target, "res-pins/values")
pins.mkdirs()
int next = 0x18
// the app's own type ids (its R files); every other type goes above them
def appTypes = [attr: 4, color: 6, dimen: 7, drawable: 8, font: 9, id: 10, layout: 13, menu: 15, mipmap: 16,
                navigation: 17, string: 20, style: 21, xml: 23]
def extra = (used - pinned).sort()
pins.parentFile.listFiles().each { if (it != pins) it.deleteDir() }
new File(pins, "pins.xml").text = "<resources>\n" + extra.collect { t ->
    def name = "type_pin_${t}"
    def out = "  <public type=\"$t\" name=\"$name\" id=\"0x7f${String.format('%02x', appTypes[t] ?: next++)}0000\"/>\n"
    if (t == "id") return out + "  <item type=\"id\" name=\"$name\"/>\n"
    def dummy = [anim: null, animator: null, interpolator: null, transition: null, menu: null, raw: null, font: null,
                 navigation: null, xml: null, layout: null, drawable: null, mipmap: null]
    if (dummy.containsKey(t)) {
        def d = new File(pins.parentFile, t); d.mkdirs()
        new File(d, "${name}.xml").text = t == "raw" ? "" : (t in ["anim", "animator", "interpolator", "transition"] ?
            '<set xmlns:android="http://schemas.android.com/apk/res/android"/>' :
            '<selector xmlns:android="http://schemas.android.com/apk/res/android"/>')
    } else if (t == "plurals") out += "  <plurals name=\"$name\"><item quantity=\"other\">x</item></plurals>\n"
    else if (t == "array") out += "  <array name=\"$name\"/>\n"
    else if (t == "style") out += "  <style name=\"$name\"/>\n"
    else if (t == "attr") out += "  <attr name=\"$name\" format=\"string\"/>\n"
    else out += "  <item type=\"$t\" name=\"$name\">${t in ['bool'] ? 'false' : (t == 'fraction' ? '1%' : (t == 'color' ? '#000' : (t == 'dimen' ? '0dp' : '0')))}</item>\n"
    out
}.join("") + "</resources>\n"

def symbols = new File(target, "aapt-symbols"); symbols.deleteDir(); symbols.mkdirs()
def scratch = new File(target, "aapt-scratch"); scratch.deleteDir(); scratch.mkdirs()
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", new File(base, "src/main/AndroidManifest.xml").path, "-I", framework,
           "-S", appRes.path, "-S", pins.parentFile.path] + libRes.collectMany { ["-S", it.path] } +
          (new File(base, "src/main/assets").exists() ? ["-A", new File(base, "src/main/assets").path] : []) +
          ["-J", scratch.path, "--output-text-symbols", symbols.path, "-F", new File(target, "resources.ap_").path]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

// 4. Library R classes: each AAR's own symbols with the final ids; a package with its own R in src/ keeps it
def finalIds = [:]
symbols.listFiles().findAll { it.name.endsWith(".txt") }.each { f ->
    f.eachLine { line ->
        def p = line.split(" ", 4)
        if (p.length == 4) finalIds["${p[1]} ${p[2]}"] = p[3]
    }
}
gen.deleteDir()
libs.each { l ->
    def rtxt = new File(l.dir, "R.txt")
    if (!rtxt.exists() || rtxt.length() == 0) return
    if (new File(src.toFile(), l.pkg.replace('.', '/') + "/R.java").exists()) return
    def byType = [:].withDefault { [] }
    def styleable = null   // an attr that the API 29 framework lacks gets a slot no attr fills, past the others
    rtxt.eachLine { line ->
        def p = line.split(" ", 4)
        if (p.length < 4) return
        if (p[0] == "int[]") {
            def ids = (finalIds["styleable ${p[2]}"] ?: "{ }").replaceAll(/[{}\s]/, "").split(",").findAll { it }
            styleable = [name: p[2], ids: ids]
            byType[p[1]] << styleable
            return
        }
        def v = finalIds["${p[1]} ${p[2]}"]
        if (v == null && p[1] == "styleable" && styleable && p[2].startsWith(styleable.name + "_")) {
            v = String.valueOf(styleable.ids.size()); styleable.ids << "0x7fffffff"
        }
        byType[p[1]] << "    public static final int ${p[2]} = ${v ?: p[3]};"
    }
    byType.each { t, lines -> lines.eachWithIndex { e, k -> if (e instanceof Map)
        lines[k] = "    public static final int[] ${e.name} = { ${e.ids.join(', ')} };" } }
    def file = new File(gen, l.pkg.replace('.', '/') + "/R.java")
    file.parentFile.mkdirs()
    file.text = "package ${l.pkg};\n\npublic final class R {\n" + byType.collect { t, lines ->
        "  public static final class ${t} {\n" + lines.unique().join("\n") + "\n  }\n"
    }.join("") + "}\n"
}
