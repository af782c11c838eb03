// Packages the app's resources with Debian's aapt (1:10.0.0) for Robolectric, after aar-classpath.groovy
// has unpacked every AAR into target/aars/.
// - target/res/<aar>/: a sanitized copy of each AAR's res/ that aapt 1 can read (no -v31+ folders,
//   <item type="id"> for <id>, no format on android: attrs, no android: attrs newer than aapt's framework,
//   <item type="dimen"> for a fraction, <macro> values written in place, @+id/ for ids that a layout
//   names before it declares them).
// - target/res/public/values/public.xml: the id that the given R.java files (com/obdario/**/R.java) name
//   for each resource that exists, so the packaged table keeps them; styleable arrays pin their attrs.
// - target/resources.ap_: src/main/res over every AAR's res, with the manifest and the assets (target/assets:
//   src/main/assets over every AAR's assets/).
// - target/generated-sources/aapt-r/: R classes of the AARs' packages and of com.salesforce.android.smi.ui,
//   compiled beside the app. aapt's own com/obdario/R.java is not compiled: the given ones are.
// - A field of a given R.java whose value is 0 (a styleable: {}) gets, in target/build-src, what aapt gave
//   it; an R.id field that holds 0 is declared as an id resource.
// - test-classes/com/android/tools/test_config.properties: what Robolectric loads.
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def target = new File(project.build.directory)
def main = new File(project.basedir, 'src/main')
def framework = '/usr/share/android-framework-res/framework-res.apk'
def resRoot = new File(target, 'res')
def work = new File(target, 'aapt')
work.mkdirs()

// The AARs (those with res/ are merged), in class path order; each package's name from its manifest.
def allAars = project.artifacts.collect { it.file?.parentFile }.findAll { it != null && it.parentFile == new File(target, 'aars') }.unique()
def aars = allAars.findAll { new File(it, 'res').isDirectory() }
def packageOf = { File manifest -> (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1] }

// Macros (material) are read from all AARs first: a value may name another.
def macros = [:]
aars.each { aar ->
    new File(aar, 'res').eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
    }
}
def expand = { String s ->
    for (int i = 0; i < 5 && s.contains('@macro/'); i++) {
        s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] ?: all }
    }
    s
}
// Attributes of the framework that aapt knows (Android 10); a styleable's newer android: attrs are left to
// the library R classes below, with their ids from android-all (the framework Robolectric runs).
def frameworkAttrs = ['aapt', 'dump', 'resources', framework].execute().text.findAll(/android:attr\/(\w+):/) { it[1] } as Set
def newerAttrs = [:].withDefault { [] as Set } // styleable -> android attrs that aapt 1 can't see
def tooNew = { String dir -> def m = dir =~ /-v(\d+)$/; m.find() && m.group(1).toInteger() >= 31 }
def sanitized = aars.collect { aar ->
    def newer = []
    def out = new File(resRoot, aar.name)
    def stamp = new File(resRoot, aar.name + '.stamp')
    def newest = Math.max(new File(aar, 'AndroidManifest.xml').lastModified(), new File(project.basedir, 'build/resources.groovy').lastModified())
    if (!stamp.exists() || stamp.lastModified() < newest) {
        out.deleteDir()
        new File(aar, 'res').eachDir { dir ->
            if (tooNew(dir.name)) return
            dir.eachFile { f ->
                def to = new File(out, "${dir.name}/${f.name}")
                to.parentFile.mkdirs()
                if (f.name.endsWith('.xml')) {
                    def s = f.getText('UTF-8')
                    if (dir.name.startsWith('values')) {
                        s = s.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>\s*/, '')
                             .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                             .replaceAll(/<id name="([^"]+)">\s*<\/id>/, '<item type="id" name="$1"/>')
                             .replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" name="$1">$2</item>')
                        s = s.replaceAll(/<attr\b[^>]*>/) { String a -> a.contains('name="android:') ? a.replaceAll(/\s*format="[^"]*"/, '') : a }
                        s = s.replaceAll(/(?s)<declare-styleable name="(\w+)"[^>]*>.*?<\/declare-styleable>/) { List g ->
                            g[0].replaceAll(/<attr name="android:(\w+)"[^>]*>/) { List a ->
                                if (frameworkAttrs.contains(a[1])) return a[0]
                                newer << "${g[1]} ${a[1]}"
                                ''
                            }
                        }
                    } else {
                        s = s.replace('="@id/', '="@+id/') // an id named before the view that declares it
                    }
                    to.setText(expand(s), 'UTF-8')
                } else {
                    Files.copy(f.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING)
                }
            }
        }
        stamp.text = newer.join('\n')
    }
    stamp.eachLine { line -> if (line) newerAttrs[line.split(' ')[0]] << line.split(' ')[1] }
    out
}

// The ids that the given R.java files fix: [type: [name: id]]; attrs from the styleables' index fields.
def given = [:].withDefault { [:] }
def givenArrays = [:]
def newIds = [] as Set // R.id fields that hold 0: declared below, their ids given by aapt
def givenFiles = []
new File(main, 'java/com/obdario').eachFileRecurse { f ->
    if (f.name != 'R.java') return
    givenFiles << f
    def type = null
    def arrays = [:]
    def text = f.text
    (text =~ /(?sU)class (\w+)\s*\{|int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}|int\s+(\w+)\s*=\s*(\d+)\s*;/).each { m ->
        if (m[1] && m[1] != 'R') type = m[1]
        else if (m[2]) arrays[m[2]] = m[3].split(',')*.trim().findAll { it }.collect { Long.decode(it).intValue() }
        else if (m[4] && type == 'styleable') {
            def owner = arrays.keySet().findAll { m[4].startsWith(it + '_') }.max { it.length() }
            if (owner == null) return
            def array = arrays[owner]
            def attr = m[4].substring(owner.length() + 1)
            if (array != null && m[5].toInteger() < array.size() && (array[m[5].toInteger()] >>> 24) == 0x7f) {
                given['attr'][attr] = array[m[5].toInteger()]
            }
        } else if (m[4] && type && m[5].toLong() != 0) given[type][m[4]] = m[5].toLong().intValue()
        else if (m[4] && type == 'id') newIds << m[4]
    }
    givenArrays.putAll(arrays)
}

def aapt = { List extra ->
    def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '23',
               '--target-sdk-version', '34', '-M', new File(main, 'AndroidManifest.xml').path, '-I', framework]
    def publicDir = new File(resRoot, 'public')
    if (new File(main, 'res').isDirectory()) cmd += ['-S', new File(main, 'res').path]
    if (publicDir.isDirectory()) cmd += ['-S', publicDir.path]
    sanitized.each { cmd += ['-S', it.path] }
    def proc = (cmd + extra).execute()
    def err = new StringBuffer()
    proc.consumeProcessErrorStream(err)
    proc.inputStream.text
    if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n${err.toString().readLines().findAll { !it.contains('skipping') }.take(60).join('\n')}")
}
def readSymbols = { File rtxt ->
    def symbols = [:] // "type name" -> the rest of the line (value)
    rtxt.eachLine { line ->
        def m = line =~ /(?U)^(int\[\]|int) (\w+) (\w+) (.*)$/
        if (m.matches()) symbols["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4)]
    }
    symbols
}

// aapt 1 wants attr as the first type (0x7f01), where the given R.java has anim (attrs are 0x7f03): the
// table is built with the two swapped, and then every id of type 01 or 03 in it is swapped back.
def swapType = { int t -> t == 1 ? 3 : t == 3 ? 1 : t }
def swapRef = { int v -> (v >>> 24) == 0x7f ? (int) ((v & 0xff00ffffL) | (swapType((v >> 16) & 0xff) << 16)) : v }
def swapValue = { ByteBuffer b, int at -> // a Res_value: reference, attribute or their dynamic forms
    if ((b.get(at + 3) & 0xff) in [1, 2, 7, 8]) b.putInt(at + 4, swapRef(b.getInt(at + 4)))
}
def swapArsc = { ByteBuffer b ->
    for (int pos = b.getShort(2); pos < b.limit(); pos += b.getInt(pos + 4)) {
        if (b.getShort(pos) != 0x0200) continue
        def pool = pos + b.getInt(pos + 268) // the type names: index 0 is attr, 2 is anim
        def offsets = pool + b.getShort(pool + 2)
        def first = b.getInt(offsets)
        b.putInt(offsets, b.getInt(offsets + 8))
        b.putInt(offsets + 8, first)
        for (int sub = pos + b.getShort(pos + 2); sub < pos + b.getInt(pos + 4); sub += b.getInt(sub + 4)) {
            def kind = b.getShort(sub)
            if (kind == 0x0202 || kind == 0x0201) b.put(sub + 8, (byte) swapType(b.get(sub + 8)))
            if (kind != 0x0201) continue
            def count = b.getInt(sub + 12)
            def entries = sub + b.getInt(sub + 16)
            for (int i = 0; i < count; i++) {
                def off = b.getInt(sub + b.getShort(sub + 2) + 4 * i)
                if (off == -1) continue
                def e = entries + off
                if ((b.getShort(e + 2) & 1) == 0) { swapValue(b, e + b.getShort(e)); continue }
                b.putInt(e + 8, swapRef(b.getInt(e + 8)))
                for (int m = 0; m < b.getInt(e + 12); m++) {
                    def map = e + b.getShort(e) + 12 * m
                    b.putInt(map, swapRef(b.getInt(map)))
                    swapValue(b, map + 4)
                }
            }
        }
    }
}
def swapXml = { ByteBuffer b ->
    for (int pos = b.getShort(2); pos < b.limit(); pos += b.getInt(pos + 4)) {
        def kind = b.getShort(pos)
        def body = pos + b.getShort(pos + 2)
        if (kind == 0x0180) for (int i = body; i < pos + b.getInt(pos + 4); i += 4) b.putInt(i, swapRef(b.getInt(i)))
        if (kind == 0x0104) swapValue(b, body + 4)
        if (kind == 0x0102) for (int i = 0; i < b.getShort(body + 12); i++) swapValue(b, body + b.getShort(body + 8) + b.getShort(body + 10) * i + 12)
    }
}
def swapApk = { File apk ->
    def out = new File(apk.path + '.tmp')
    new ZipFile(apk).withCloseable { zip ->
        out.withOutputStream { os ->
            def zos = new ZipOutputStream(os)
            zip.entries().each { ZipEntry e ->
                byte[] data = zip.getInputStream(e).bytes
                def b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                if (e.name == 'resources.arsc') swapArsc(b)
                else if (e.name.endsWith('.xml') && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b)
                def n = new ZipEntry(e.name)
                n.method = e.method
                if (e.method == ZipEntry.STORED) {
                    def crc = new CRC32()
                    crc.update(data)
                    n.size = n.compressedSize = data.length
                    n.crc = crc.value
                }
                zos.putNextEntry(n)
                zos.write(data)
                zos.closeEntry()
            }
            zos.finish()
        }
    }
    Files.move(out.toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING)
}

// Pass 1 finds the resources that exist; pass 2 packages them with the given ids.
def pass1 = new File(work, 'pass1')
pass1.mkdirs()
new File(resRoot, 'public').deleteDir()
aapt(['-J', pass1.path, '--output-text-symbols', pass1.path])
def exist = readSymbols(new File(pass1, 'R.txt'))
// A styleable of src/main/res whose attrs the given R.java doesn't name (the code reads its indices)
// pins them in the order that it declares them.
new File(main, 'res').eachFileRecurse { f ->
    if (!f.name.endsWith('.xml') || !f.parentFile.name.startsWith('values')) return
    (f.text =~ /(?s)<declare-styleable name="(\w+)"[^>]*>(.*?)<\/declare-styleable>/).each { m ->
        def array = givenArrays[m[1]]
        def attrs = m[2].findAll(/<attr name="([\w:]+)"/) { it[1] }
        if (array?.size() == attrs.size()) attrs.eachWithIndex { attr, i ->
            if ((array[i] >>> 24) == 0x7f && !given['attr'].containsValue(array[i])) given['attr'][attr] = array[i]
        }
    }
}
// The swap needs anim and attr pinned: while no resource of the type that R.java names exists, one
// of the libraries' takes an index above the given ones.
[anim: 0x7f010000, attr: 0x7f030000].each { type, base ->
    if (given[type].keySet().any { exist["$type $it".toString()] }) return
    def name = exist.keySet().find { it.startsWith(type + ' ') }.split(' ')[1]
    given[type][name] = base + (given[type].values().collect { it & 0xffff }.max() ?: -1) + 1
}
// A style's name in R has '_' for each '.'; an id that only a layout's @+id/ makes is declared here too.
def dotted = [:]
([new File(main, 'res')] + sanitized).each { dir ->
    dir.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            f.text.findAll(/<style\s+name="([^"]+)"/) { it[1] }.each { dotted[it.replace('.', '_')] = it }
        }
    }
}
def pub = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
given.each { type, names ->
    names.each { name, id ->
        if (type == 'id') pub << "  <item type=\"id\" name=\"$name\"/>\n"
        else if (!exist["$type $name".toString()]) return
        def real = type == 'style' ? dotted[name] ?: name : name
        pub << "  <public type=\"$type\" name=\"$real\" id=\"0x${Integer.toHexString(swapRef(id))}\"/>\n"
    }
}
newIds.each { pub << "  <item type=\"id\" name=\"$it\"/>\n" }
pub << '</resources>\n'
def publicXml = new File(resRoot, 'public/values/public.xml')
publicXml.parentFile.mkdirs()
publicXml.text = pub.toString()

def apk = new File(target, 'resources.ap_')
def rDir = new File(work, 'r')
rDir.mkdirs()
// The assets, merged as the Android build merges them: every AAR's assets/ (libphonenumber-android's
// metadata), then src/main/assets over them.
def assets = new File(target, 'assets')
assets.deleteDir()
(allAars.collect { new File(it, 'assets') } + [new File(main, 'assets')]).findAll { it.isDirectory() }.each { dir ->
    dir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def to = assets.toPath().resolve(dir.toPath().relativize(f.toPath()))
        Files.createDirectories(to.parent)
        Files.copy(f.toPath(), to, StandardCopyOption.REPLACE_EXISTING)
    }
}
aapt(['-F', apk.path, '-J', rDir.path, '--output-text-symbols', rDir.path] + (assets.isDirectory() ? ['-A', assets.path] : []))
swapApk(apk)
def symbols = readSymbols(new File(rDir, 'R.txt'))
symbols.each { k, v -> v[1] = v[1].replaceAll(/0x[0-9a-fA-F]{8}/) { String.format('0x%08x', swapRef(Long.decode(it).intValue())) } }
symbols.each { k, v ->
    if (k ==~ /(anim|attr) .*/ && v[1][0..5] != (k[1] == 'n' ? '0x7f01' : '0x7f03')) throw new RuntimeException("aapt put $k at ${v[1]}")
}
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
def androidAttr = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null).loadClass('android.R$attr')
def styleables = symbols.keySet().findAll { it.startsWith('styleable ') && symbols[it][0] == 'int[]' }.collect { it.substring(10) }
def ownerOf = { String field -> styleables.findAll { field.startsWith(it + '_') }.max { it.length() } }
def fields = symbols.keySet().findAll { it.startsWith('styleable ') && symbols[it][0] == 'int' }.groupBy { ownerOf(it.substring(10)) }
newerAttrs.each { styleable, attrs ->
    def key = "styleable $styleable".toString()
    if (!symbols[key]) return
    def old = symbols[key][1].findAll(/0x[0-9a-fA-F]+/).collect { Long.decode(it) }
    def added = attrs.collect { [it, androidAttr.getField(it).getInt(null) as long] }
    def ids = (old + added*.get(1)).unique().sort()
    symbols[key] = ['int[]', '{ ' + ids.collect { String.format('0x%08x', it) }.join(', ') + ' }']
    fields[styleable].each { f -> symbols[f] = ['int', ids.indexOf(old[symbols[f][1].toInteger()]).toString()] }
    added.each { name, id -> symbols["styleable ${styleable}_android_$name".toString()] = ['int', ids.indexOf(id).toString()] }
}

// The R classes of the libraries (the symbols each AAR's R.txt lists) and of the SMI UI (all).
def genDir = new File(target, 'generated-sources/aapt-r')
genDir.deleteDir()
def writeR = { String pkg, Collection keys ->
    def byType = new TreeMap().withDefault { [] }
    keys.each { k -> if (symbols[k]) byType[k.split(' ')[0]] << k }
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    byType.each { type, ks ->
        sb << "  public static final class $type {\n"
        ks.each { k ->
            def (kind, value) = symbols[k]
            sb << "    public static final $kind ${k.split(' ')[1]} = $value;\n"
        }
        sb << '  }\n'
    }
    sb << '}\n'
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = sb.toString()
}
def done = [] as Set
allAars.each { aar ->
    def pkg = packageOf(new File(aar, 'AndroidManifest.xml'))
    def rtxt = new File(aar, 'R.txt')
    if (!done.add(pkg) || !rtxt.exists()) return
    writeR(pkg, readSymbols(rtxt).keySet())
}
writeR('com.salesforce.android.smi.ui', symbols.keySet())
project.addCompileSourceRoot(genDir.path)

// A field of a given R.java that holds 0 takes the id that aapt gave the resource.
def buildSrc = new File(project.properties['build.src'] ?: new File(target, 'build-src').path)
givenFiles.each { f ->
    def rel = main.toPath().resolve('java').relativize(f.toPath()).toString()
    def copy = new File(buildSrc, rel)
    if (!copy.exists()) return
    def type = null
    def filled = [] as Set // styleables given as {}: their index fields take aapt's too
    def out = f.readLines().collect { line ->
        def c = line =~ /class (\w+)\s*\{/
        if (c.find() && c.group(1) != 'R') type = c.group(1)
        def m = line =~ /^(\s*public static (?:final )?int(\[\])? (\w+) = )(0|\{\});/
        if (!m.find()) return line
        def name = m.group(3)
        def symbol = symbols["$type $name".toString()]
        if (!symbol || (m.group(2) != null) != (m.group(4) == '{}')) return line
        if (m.group(2)) filled << name
        else if (type == 'styleable' && !filled.any { name.startsWith(it + '_') }) return line
        m.group(1) + symbol[1] + ';'
    }.join('\n') + '\n'
    if (copy.text != out) copy.text = out
}

// Robolectric's test_config.properties.
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(main, 'AndroidManifest.xml').absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=com.obdario
""".replace('\\', '/')
log.info("Resources packaged: ${symbols.size()} symbols, ${given.values().sum { it.size() }} given ids")
