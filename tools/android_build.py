#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unzips each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes). The AAR lists come from dependency:build-classpath (target/aars-*.txt).
2. Resources: each library AAR's res/ is made readable for Debian's aapt2 (Android 10) and the
   framework it links against, /usr/share/android-framework-res/framework-res.apk (API 29):
   <macro> entries are expanded, references to framework resources that API 29 lacks
   (android:attr/lStar, android:color/system_*, ...) are dropped: in -v30+ folders the whole
   value or file, elsewhere only the attribute or item; whatever then points at a dropped value is
   dropped too. Compiled per AAR once (cache under target/res-cache, keyed by AAR path).
   The app's src/main/res is linked last over the libraries (overlays, lowest priority first) with
   src/main/stable-ids.txt, assets from src/main/assets, into target/resources.ap_.
3. R: com.ralbevio.launcher.R (aapt2 --java) into target/generated-sources/r; an R class per
   library package from that AAR's R.txt with the ids of the linked table, compiled here into
   target/classes; com/android/tools/test_config.properties into target/test-classes.
"""
import concurrent.futures, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.getcwd()
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRAMEWORK_API = 29
APP_PACKAGE = 'com.ralbevio.launcher'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
STABLE_IDS = os.path.join(BASE, 'src/main/stable-ids.txt')
CACHE = os.path.join(TARGET, 'res-cache')
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
SCRIPT_HASH = hashlib.sha1(open(__file__, 'rb').read()).hexdigest()[:10]
for prefix, uri in (('android', ANDROID_NS), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt'),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(prefix, uri)


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(f'failed: {" ".join(cmd[:3])} ...\n{r.stdout}{r.stderr}')
    return r.stdout


def aar_list(name):
    p = os.path.join(TARGET, name)
    return [x for x in open(p).read().strip().split(os.pathsep) if x] if os.path.exists(p) else []


def key(aar):
    return re.sub(r'[^A-Za-z0-9.]+', '_', os.path.relpath(aar, os.path.expanduser('~/.m2/repository')))


# ---------------------------------------------------------------- classes
def unpack_classes(aar, dest):
    stamp = os.path.join(CACHE, 'classes', key(aar) + '-' + os.path.basename(dest))
    if os.path.exists(stamp) and os.path.exists(dest):
        return
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                import io
                with zipfile.ZipFile(io.BytesIO(z.read(n))) as jar:
                    jar.extractall(dest, [m for m in jar.namelist() if not m.endswith('MANIFEST.MF')])
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()


# ---------------------------------------------------------------- framework names
def framework_public():
    cache = os.path.join(CACHE, 'framework-public.txt')
    if not os.path.exists(cache):
        out = run('aapt2', 'dump', 'resources', FRAMEWORK)
        names = re.findall(r'resource 0x01\w+ (\w+/[\w.]+) PUBLIC', out)
        os.makedirs(CACHE, exist_ok=True)
        open(cache, 'w').write('\n'.join(sorted(set(names))))
    return set(open(cache).read().split())


# ---------------------------------------------------------------- library resource preprocessing
REF = re.compile(r'[@?](?:\*?(android):)?(?:(\w+)/)?([\w.]+)')
VALUE_TYPES = {'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array',
               'array': 'array', 'plurals': 'plurals'}


def qualifier_api(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def refs(text):
    """(is_android, type, name) of the resource reference that a value is, if it is one."""
    text = (text or '').strip()
    m = REF.match(text)
    if not m or text.startswith(('@+', '@null', '@empty')) or not (m.group(2) or text[0] == '?'):
        return []
    return [(bool(m.group(1)), m.group(2) or 'attr', m.group(3))]


def value_type(el):
    tag = el.tag
    return el.get('type') if tag == 'item' else VALUE_TYPES.get(tag, tag)


def expand_macros(res):
    """Drops each <macro> and puts its body where @macro/NAME stands (this aapt2 has no macros)."""
    paths = [os.path.join(res, d, f) for d in os.listdir(res) for f in os.listdir(os.path.join(res, d))
             if f.endswith('.xml')]
    macros = {}
    for p in paths:
        if os.path.basename(os.path.dirname(p)).startswith('values'):
            text = open(p, encoding='utf-8').read()
            found = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
            if found:
                macros.update(found)
                open(p, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))
    if macros:
        for p in paths:
            text = open(p, encoding='utf-8').read()
            if '@macro/' in text:
                open(p, 'w', encoding='utf-8').write(re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text))


def preprocess(res, fw):
    def android_ok(typ, name):
        return f'{typ}/{name}' in fw

    expand_macros(res)
    files = []
    for folder in sorted(os.listdir(res)):
        for f in sorted(os.listdir(os.path.join(res, folder))):
            p = os.path.join(res, folder, f)
            if f.endswith('.xml'):
                files.append((folder, p))
    defined = {}  # (type, name) -> count of definitions
    trees = {}
    for folder, p in files:
        if folder.startswith('values'):
            try:
                trees[p] = ET.parse(p)
            except ET.ParseError:
                continue
            for el in trees[p].getroot():
                k = (value_type(el), el.get('name'))
                defined[k] = defined.get(k, 0) + 1
        else:
            k = (folder.split('-')[0], os.path.splitext(os.path.basename(p))[0])
            defined[k] = defined.get(k, 0) + 1
    gone = set()

    def bad(text):
        for is_android, typ, name in refs(text):
            if is_android and not android_ok(typ, name):
                return True
            if not is_android and (typ, name) in gone:
                return True
        return False

    def bad_attr(qname):
        return qname.startswith('{' + ANDROID_NS + '}') and not android_ok('attr', qname.split('}')[1])

    changed = True
    while changed:
        changed = False
        for folder, p in files:
            if not os.path.exists(p):
                continue
            whole = qualifier_api(folder) > FRAMEWORK_API
            if folder.startswith('values'):
                if p not in trees:
                    continue
                root, dirty = trees[p].getroot(), False
                for el in list(root):
                    kids = [c for c in el if c.tag in ('attr', 'item')]
                    drop_kids = [c for c in kids if (c.get('name', '').startswith('android:')
                                 and not android_ok('attr', c.get('name')[8:])) or bad(c.text)
                                 or (el.tag == 'style' and (c.get('name') and ('attr', c.get('name')) in gone))]
                    if bad(el.get('parent')) or (el.tag not in ('style', 'declare-styleable') and bad(el.text)) \
                            or (whole and drop_kids):
                        root.remove(el)
                        k = (value_type(el), el.get('name'))
                        defined[k] -= 1
                        if not defined[k]:
                            gone.add(k)
                        dirty = changed = True
                    elif drop_kids:
                        for c in drop_kids:
                            el.remove(c)
                        dirty = changed = True
                if dirty:
                    trees[p].write(p, encoding='utf-8', xml_declaration=True)
            else:
                text = open(p, encoding='utf-8', errors='replace').read()
                if not ('android:' in text or any(f'/{n}' in text for _, n in gone)):
                    continue
                try:
                    tree = ET.parse(p)
                except ET.ParseError:
                    continue
                els = list(tree.getroot().iter())
                hit = [(e, a) for e in els for a, v in e.attrib.items() if bad_attr(a) or bad(v)]
                if not hit:
                    continue
                if whole:
                    os.remove(p)
                    k = (folder.split('-')[0], os.path.splitext(os.path.basename(p))[0])
                    defined[k] -= 1
                    if not defined[k]:
                        gone.add(k)
                else:
                    for e, a in hit:
                        e.attrib.pop(a, None)
                    tree.write(p, encoding='utf-8', xml_declaration=True)
                changed = True


def compile_library(aar, fw):
    """Returns (cache dir with compiled.zip or None, package, R.txt path or None)."""
    d = os.path.join(CACHE, key(aar))
    stamp = os.path.join(d, 'stamp')
    if not (os.path.exists(stamp) and open(stamp).read() == SCRIPT_HASH):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            z.extractall(d, [n for n in names if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')])
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            preprocess(os.path.join(d, 'res'), fw)
            run('aapt2', 'compile', '--dir', os.path.join(d, 'res'), '-o', os.path.join(d, 'compiled.zip'))
        open(stamp, 'w').write(SCRIPT_HASH)
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
    compiled = os.path.join(d, 'compiled.zip')
    rtxt = os.path.join(d, 'R.txt')
    return (compiled if os.path.exists(compiled) else None), pkg, (rtxt if os.path.exists(rtxt) else None)


def link_order(aars):
    """Dependencies before the AARs that use them (as Gradle gives overlays priority)."""
    by_ga = {}
    for a in aars:
        parts = os.path.relpath(a, os.path.expanduser('~/.m2/repository')).split(os.sep)
        by_ga[('.'.join(parts[:-3]), parts[-3])] = a
    deps = {}
    for (g, art), a in by_ga.items():
        pom = a[:-4] + '.pom'
        text = open(pom).read() if os.path.exists(pom) else ''
        found = re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', text)
        deps[a] = [by_ga[x] for x in found if x in by_ga and by_ga[x] != a]
    out, seen = [], set()

    def visit(a):
        if a in seen:
            return
        seen.add(a)
        for b in deps[a]:
            visit(b)
        out.append(a)
    for a in sorted(aars):
        visit(a)
    return out


# ---------------------------------------------------------------- app resources and link
def write_if_changed(path, text):
    if os.path.exists(path) and open(path).read() == text:
        return False
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(text)
    return True


def stable_ids():
    """The stable-ids file without lines aapt2 would fail on (a second name for one id, an id of
    another type's range); and an <item type="id"> for each id name, so an id the code uses exists
    even where no layout declares it."""
    keep, ids, seen, type_byte = [], [], set(), {}
    lines = open(STABLE_IDS).read().splitlines() if os.path.exists(STABLE_IDS) else []
    parsed = []
    for line in lines:
        m = re.match(r'\s*[\w.]+:(\w+)/([\w.]+)\s*=\s*0x([0-9a-fA-F]{8})\s*$', line)
        if m:
            parsed.append((m.group(1), m.group(2), int(m.group(3), 16), line.strip()))
    for typ in {p[0] for p in parsed}:
        counts = {}
        for t, _, v, _ in parsed:
            if t == typ:
                counts[(v >> 16) & 0xff] = counts.get((v >> 16) & 0xff, 0) + 1
        type_byte[typ] = max(counts, key=counts.get)
    names = set()
    for t, n, v, line in parsed:
        if v in seen or (v >> 16) & 0xff != type_byte[t] or (t, n) in names:
            print(f'[android_build] stable-ids: skipped {line}')
            continue
        seen.add(v)
        names.add((t, n))
        keep.append(line)
        if t == 'id':
            ids.append(n)
    return '\n'.join(keep) + '\n', ids


def main():
    os.makedirs(CACHE, exist_ok=True)
    main_aars = aar_list('aars-main.txt')
    test_aars = [a for a in aar_list('aars-test.txt') if a not in main_aars]
    classes, test_classes = os.path.join(TARGET, 'classes'), os.path.join(TARGET, 'test-classes')
    for a in main_aars:
        unpack_classes(a, classes)
    for a in test_aars:
        unpack_classes(a, test_classes)

    fw = framework_public()
    ordered = link_order(main_aars)
    with concurrent.futures.ThreadPoolExecutor(2) as pool:
        libs = list(pool.map(lambda a: compile_library(a, fw), ordered))

    # generated: ids named in stable-ids.txt
    stable_text, id_names = stable_ids()
    stable_file = os.path.join(CACHE, 'stable-ids.txt')
    write_if_changed(stable_file, stable_text)
    gen_res = os.path.join(CACHE, 'gen-res')
    shutil.rmtree(gen_res, ignore_errors=True)
    os.makedirs(os.path.join(gen_res, 'values'))
    open(os.path.join(gen_res, 'values', 'stable_ids.xml'), 'w').write(
        '<resources>\n' + ''.join(f'  <item type="id" name="{n}"/>\n' for n in id_names) + '</resources>\n')
    overlays = []
    gen_zip = os.path.join(CACHE, 'gen-res.zip')
    run('aapt2', 'compile', '--dir', gen_res, '-o', gen_zip)
    overlays.append(gen_zip)
    overlays += [c for c, _, _ in libs if c]
    if os.path.isdir(APP_RES):
        app_zip = os.path.join(CACHE, 'app-res.zip')
        run('aapt2', 'compile', '--dir', APP_RES, '-o', app_zip)
        overlays.append(app_zip)

    apk = os.path.join(TARGET, 'resources.ap_')
    java_tmp = os.path.join(CACHE, 'r-java')
    shutil.rmtree(java_tmp, ignore_errors=True)
    rtxt = os.path.join(TARGET, 'R.txt')
    cmd = ['aapt2', 'link', '-o', apk, '-I', FRAMEWORK, '--manifest', link_manifest(), '--auto-add-overlay',
           '--stable-ids', stable_file, '--java', java_tmp, '--output-text-symbols', rtxt]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    for o in overlays:
        cmd += ['-R', o]
    run(*cmd)
    rel = APP_PACKAGE.replace('.', '/') + '/R.java'
    write_if_changed(os.path.join(TARGET, 'generated-sources/r', rel), open(os.path.join(java_tmp, rel)).read())

    library_r(libs, rtxt, classes)

    write_if_changed(os.path.join(test_classes, 'com/android/tools/test_config.properties'),
                     f'android_resource_apk={apk}\nandroid_merged_manifest={MANIFEST}\n'
                     f'android_custom_package={APP_PACKAGE}\n')


# API 29's aapt2 does not know the later foregroundServiceType flags (specialUse, ...): it links a
# copy of the manifest without them. Robolectric reads the manifest itself (test_config).
API29_FGS_TYPES = {'none', 'dataSync', 'mediaPlayback', 'phoneCall', 'location', 'connectedDevice', 'mediaProjection'}


def link_manifest():
    def known(m):
        kept = [t for t in m.group(1).split('|') if t in API29_FGS_TYPES]
        return f'android:foregroundServiceType="{"|".join(kept)}"' if kept else ''
    out = os.path.join(CACHE, 'AndroidManifest.xml')
    write_if_changed(out, re.sub(r'android:foregroundServiceType="([^"]*)"', known, open(MANIFEST).read()))
    return out


# ---------------------------------------------------------------- library R classes
def library_r(libs, rtxt, classes):
    table = {}
    styleables = {}
    for line in open(rtxt):
        p = line.split(None, 3)
        if p[0] == 'int' and p[1] != 'styleable':
            table[(p[1], p[2])] = p[3].strip()
    by_pkg = {}
    for _, pkg, r in libs:
        if r and pkg != APP_PACKAGE and os.path.getsize(r):
            by_pkg.setdefault(pkg, []).append(r)
    sources = {}
    for pkg, files in sorted(by_pkg.items()):
        types = {}
        for r in files:
            arrays, index = {}, {}
            for line in open(r):
                p = line.split(None, 3)
                if len(p) < 4:
                    continue
                if p[0] == 'int[]':
                    arrays[p[2]] = [x.strip() for x in p[3].strip(' {}\n').split(',') if x.strip()]
                elif p[1] == 'styleable':
                    index[p[2]] = int(p[3])
                else:
                    types.setdefault(p[1], {})[p[2]] = table.get((p[1], p[2]), '0')
            for name, values in arrays.items():
                attrs = []
                for entry, i in index.items():
                    if entry.startswith(name + '_') and i < len(values):
                        attr = entry[len(name) + 1:]
                        if values[i] != '0x0' and attr.startswith('android_'):
                            attrs.append((int(values[i], 16), entry))
                        elif ('attr', attr) in table:
                            attrs.append((int(table[('attr', attr)], 16), entry))
                attrs = sorted(set(attrs))
                st = types.setdefault('styleable', {})
                st[name] = 'new int[] { ' + ', '.join(f'0x{v:08x}' for v, _ in attrs) + ' }'
                for entry in [e for e in index if e.startswith(name + '_') and e not in st]:
                    st[entry] = '-1'  # dropped attr: an index TypedArray never reports a value for
                for i, (_, entry) in enumerate(attrs):
                    st[entry] = str(i)
        body = ''.join(
            f'  public static final class {t} {{\n' + ''.join(
                f'    public static {"int[]" if v.startswith("new") else "int"} {n} = {v};\n'
                for n, v in sorted(fields.items())) + '  }\n' for t, fields in sorted(types.items()))
        sources[pkg] = f'package {pkg};\n\npublic final class R {{\n{body}}}\n'
    digest = hashlib.sha1(repr(sorted(sources.items())).encode()).hexdigest()
    stamp = os.path.join(CACHE, 'library-r.stamp')
    first = os.path.join(classes, next(iter(sorted(sources))).replace('.', '/'), 'R.class') if sources else None
    if os.path.exists(stamp) and open(stamp).read() == digest and (not first or os.path.exists(first)):
        return
    src = os.path.join(CACHE, 'library-r')
    shutil.rmtree(src, ignore_errors=True)
    paths = []
    for pkg, text in sources.items():
        p = os.path.join(src, pkg.replace('.', '/'), 'R.java')
        write_if_changed(p, text)
        paths.append(p)
    if paths:
        run('javac', '-nowarn', '--release', '17', '-d', classes, *paths)
    open(stamp, 'w').write(digest)


if __name__ == '__main__':
    main()
