#!/usr/bin/env python3
"""Computes the dependency graph Gradle would resolve for the given roots (highest version asked
wins, Gradle module metadata constraints and redirects honoured) from the POMs and .module files
in ~/.m2, fetching missing ones with Maven. Prints <dependency> entries for pom.xml.
Usage: tools/depgraph.py [--scope test] g:a:v ...   (kept for adding a library: declare its whole graph)"""
import json, os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def path(g, a, v, ext):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')


def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            rank = {'alpha': 0, 'beta': 1, 'rc': 1.5}.get(re.sub(r'\d+', '', p).lower(), 0.5)
            out.append((rank, int(re.sub(r'\D', '', p) or 0), p))
    return out + [(1.8, 0, '')]


def fetch(gavs, ext, optional):
    """Downloads <ext> files of gavs in one Maven run; drops those the registry lacks if optional."""
    gavs = [x for x in gavs if not os.path.exists(path(*x, ext))]
    while gavs:
        deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       f'<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                       f'</exclusion></exclusions></dependency>' for g, a, v in gavs)
        d = tempfile.mkdtemp()
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>t</groupId><artifactId>t</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', '-f', d + '/pom.xml', 'dependency:resolve'],
                           capture_output=True, text=True)
        missing = [x for x in gavs if not os.path.exists(path(*x, ext))]
        if r.returncode == 0 or not missing:
            return
        if not optional:
            sys.exit(f'cannot fetch {missing}:\n{r.stdout[-3000:]}')
        gone = [x for x in missing if ':'.join((x[0], x[1], ext, x[2])) in r.stdout]
        if not gone:
            gone = missing
        for x in gone:
            os.makedirs(os.path.dirname(path(*x, ext)), exist_ok=True)
            open(path(*x, ext) + '.none', 'w').close()
        gavs = [x for x in missing if x not in gone and not os.path.exists(path(*x, ext) + '.none')]


def text(e, tag):
    c = e.find(NS + tag)
    return c.text.strip() if c is not None and c.text else None


def pom_model(g, a, v):
    """(packaging, properties, deps [(g,a,ver)], managed {(g,a): ver}) with parents folded in."""
    if not os.path.exists(path(g, a, v, 'pom')):
        fetch([(g, a, v)], 'pom', False)
    root = ET.parse(path(g, a, v, 'pom')).getroot()
    props, managed = {}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        _, props, _, managed = pom_model(text(par, 'groupId'), text(par, 'artifactId'), text(par, 'version'))
        props = dict(props)
        managed = dict(managed)
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v})
    pe = root.find(NS + 'properties')
    for p in (pe if pe is not None else []):
        props[p.tag[len(NS):]] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    for dep in root.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency'):
        if text(dep, 'scope') != 'import':
            managed[(sub(text(dep, 'groupId')), text(dep, 'artifactId'))] = sub(text(dep, 'version'))
    deps = []
    for dep in root.findall(f'{NS}dependencies/{NS}dependency'):
        if text(dep, 'scope') in ('test', 'provided', 'system', 'import') or text(dep, 'optional') == 'true':
            continue
        dg, da = sub(text(dep, 'groupId')), sub(text(dep, 'artifactId'))
        dv = sub(text(dep, 'version')) or managed.get((dg, da))
        deps.append((dg, da, dv))
    return sub(text(root, 'packaging')) or 'jar', props, deps, managed


def plain(v):
    m = re.match(r'^[\[(]([^,\])]*)', v or '')
    return m.group(1) if m else v


def node(g, a, v):
    """(redirect gav or None, packaging, deps, constraints)"""
    mod = path(g, a, v, 'module')
    if os.path.exists(mod):
        data = json.load(open(mod))
        cands = [x for x in data.get('variants', []) if x.get('attributes', {}).get('org.gradle.usage') == 'java-runtime'
                 and x.get('attributes', {}).get('org.gradle.category', 'library') == 'library'
                 and x.get('attributes', {}).get('org.gradle.docstype') is None]
        plat = lambda x: x.get('attributes', {}).get('org.jetbrains.kotlin.platform.type')
        cands.sort(key=lambda x: {'androidJvm': 0, None: 1, 'jvm': 2}.get(plat(x), 3))
        if cands:
            var = cands[0]
            if 'available-at' in var:
                at = var['available-at']
                return (at['group'], at['module'], at['version']), None, [], []
            pk = 'aar' if any(f['url'].endswith('.aar') for f in var.get('files', [])) else 'jar'
            ver = lambda d: d.get('version', {}).get('strictly') or d.get('version', {}).get('requires') \
                or d.get('version', {}).get('prefers')
            isplat = lambda d: d.get('attributes', {}).get('org.gradle.category') in ('platform', 'enforced-platform')
            deps = [(d['group'], d['module'], ver(d), isplat(d)) for d in var.get('dependencies', []) if ver(d)]
            cons = [(d['group'], d['module'], ver(d)) for d in var.get('dependencyConstraints', []) if ver(d)]
            return None, pk, deps, cons
        plats = [x for x in data.get('variants', []) if x.get('attributes', {}).get('org.gradle.category') == 'platform']
        if plats:
            return None, 'platform', [], [(d['group'], d['module'], d['version']['requires'])
                                          for d in plats[0].get('dependencyConstraints', []) if 'requires' in d['version']]
    pk, _, deps, managed = pom_model(g, a, v)
    if pk == 'pom':
        return None, 'platform', [], [(k[0], k[1], x) for k, x in managed.items() if x]
    return None, ('aar' if pk == 'aar' else 'jar'), [d + (False,) for d in deps], []


def resolve(roots):
    info = {}
    selected = {}
    for _ in range(30):
        asked, cons, seen, order = {}, {}, set(), []
        todo = [(g, a, v) for g, a, v in roots]
        for g, a, v in todo:
            asked.setdefault((g, a), set()).add(v)
        while True:
            layer = [(ga, selected.get(ga) or max(asked[ga], key=vkey)) for ga in list(asked) if ga not in seen]
            if not layer:
                break
            need = [(ga[0], ga[1], v) for ga, v in layer if (ga[0], ga[1], v) not in info]
            fetch(need, 'pom', False)
            fetch(need, 'module', True)
            for ga, v in layer:
                seen.add(ga)
                gav = (ga[0], ga[1], v)
                if gav not in info:
                    info[gav] = node(*gav)
                red, pk, deps, cs = info[gav]
                if red:
                    asked.setdefault(red[:2], set()).add(red[2])
                    continue
                if pk != 'platform':
                    order.append(ga)
                for dg, da, dv, plat in deps:
                    asked.setdefault((dg, da), set()).add(plain(dv))
                for dg, da, dv in cs:
                    cons.setdefault((dg, da), set()).add(plain(dv))
        new = {ga: max(asked[ga] | cons.get(ga, set()), key=vkey) for ga in asked}
        if new == selected:
            break
        selected = new
    return [(ga, selected[ga], info[(ga[0], ga[1], selected[ga])][1]) for ga in sorted(order)]


if __name__ == '__main__':
    args = sys.argv[1:]
    scope = None
    if args[:1] == ['--scope']:
        scope, args = args[1], args[2:]
    out = resolve([tuple(x.split(':')) for x in args])
    for (g, a), v, pk in out:
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
              + (f'<type>aar</type>' if pk == 'aar' else '') + (f'<scope>{scope}</scope>' if scope else '')
              + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    print(f'<!-- {len(out)} artifacts, {sum(1 for x in out if x[2] == "aar")} AARs -->', file=sys.stderr)
