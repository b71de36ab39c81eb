#!/usr/bin/env python3
"""Flatten an Android (AAR + jar) dependency graph into an explicit Maven list.

Why: Google's POMs often reference AARs without <type>aar</type> (Maven then
wants a .jar that does not exist) and use exact version ranges like [1.7.0]
that make Maven's resolver fail.  This tool (a maintenance tool, not part of
the build) lets Maven *collect* the graph (POMs only), pins every
group:artifact to the HIGHEST version requested anywhere (Gradle semantics),
repeats until nothing changes, then writes one <dependency> per artifact with
its real type (taken from the POM's <packaging>) and a *:* exclusion, between
the markers GENERATED-DEPS-BEGIN / GENERATED-DEPS-END of the target pom.

usage: tools/flatten-android-deps.py SEED_FILE TARGET_POM
  SEED_FILE lines: group:artifact:version   ('#' comments allowed);
                   !group:artifact leaves that artifact out of the list
"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET

DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree"
M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
WORK = os.path.abspath("target/flatten-work")


def vkey(v):
    """Rough Maven-like ordering: numbers numerically; alpha/beta/rc/snapshot sort below the
    release (1.1.0-beta02 < 1.1.0); other qualifiers (-jre, -android) sort above it."""
    out = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            out.append((2, int(p), ""))
            continue
        q = p.lower()
        word, num = re.sub(r"\d+", "", q), int(re.sub(r"\D", "", q) or 0)
        rank = {"alpha": 0, "a": 0, "beta": 1, "b": 1, "milestone": 2, "m": 2, "rc": 3, "cr": 3,
                "snapshot": 4}.get(word)
        if rank is not None:
            out.append((0, rank * 100000 + num, ""))
        elif word in ("final", "ga", "release"):
            continue
        else:
            out.append((3, num, q))
    out.append((1, 0, ""))
    return out


def norm(v):
    """'[1.7.0]' / '[1.7.0,1.7.0]' / '[1.2,)' -> lower bound; plain versions unchanged."""
    v = v.strip()
    if v[:1] in "[(":
        lo = v[1:-1].split(",")[0].strip()
        return lo or None
    return v


def vmax(a, b):
    b = norm(b) if b else b
    if not b:
        return a
    if a is None:
        return b
    return b if vkey(b) > vkey(a) else a


NS = "{http://maven.apache.org/POM/4.0.0}"


def pom_constraints(g, a, v):
    pom = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    out = []
    try:
        root = ET.parse(pom).getroot()
    except Exception:
        return out
    for dep in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        get = lambda k: (dep.findtext(NS + k) or "").strip()
        if get("scope") == "import" or not get("version") or "$" in get("version"):
            continue
        out.append((get("groupId"), get("artifactId"), get("version")))
    return out


DROP = set()


def read_seed(path):
    seed = []
    for line in open(path):
        line = line.split("#", 1)[0].strip()
        if line.startswith("!"):
            DROP.add(line[1:])
        elif line:
            g, a, v = line.split(":")
            seed.append((g, a, v))
    return seed


def write_probe_pom(seed, pins):
    os.makedirs(WORK, exist_ok=True)
    dm = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n"
        for (g, a), v in sorted(pins.items()) for t in ("jar", "aar"))
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>\n"
        for g, a, v in seed)
    with open(os.path.join(WORK, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>flatten</groupId><artifactId>flatten-probe</artifactId><version>1</version>
<dependencyManagement><dependencies>
{dm}</dependencies></dependencyManagement>
<dependencies>
{deps}</dependencies></project>
""")


COORD = re.compile(r"([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle)(?::[\w.\-]+)?:([^:\s]+):(compile|runtime|test|provided|system)")


def run_tree():
    out = os.path.join(WORK, "tree.txt")
    if os.path.exists(out):
        os.remove(out)
    p = subprocess.run(["mvn", "-B", "-f", os.path.join(WORK, "pom.xml"), DEP_PLUGIN,
                        "-Dverbose", "-DoutputFile=" + out],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    return p.returncode, p.stdout, out


def main():
    seed_file, target_pom = sys.argv[1], sys.argv[2]
    seed = read_seed(seed_file)
    pins = {}
    for g, a, v in seed:
        pins[(g, a)] = vmax(pins.get((g, a)), v)
    for it in range(1, 60):
        write_probe_pom(seed, pins)
        rc, log, tree = run_tree()
        if rc != 0:
            m = re.search(r"Could not resolve version conflict among \[(.*)\]", log)
            if not m:
                sys.stderr.write(log[-4000:])
                sys.exit("maven failed (not a version-range conflict)")
            changed = False
            for g, a, t, lo, hi in re.findall(r"([\w.\-]+):([\w.\-]+):(\w+):[\[(]([^,\])]*),([^\])]*)[\])]", m.group(1)):
                for v in (lo, hi):
                    if v and pins.get((g, a)) != vmax(pins.get((g, a)), v):
                        pins[(g, a)] = vmax(pins.get((g, a)), v)
                        changed = True
            print(f"iteration {it}: range conflict -> pins now {len(pins)}")
            if not changed:
                sys.exit("could not fix range conflict: " + m.group(1))
            continue
        missing = sorted(set(re.findall(r"The POM for (\S+) is missing", log)))
        if missing:
            sys.exit("POMs not served (pick other versions): " + ", ".join(missing))
        seen = {}
        order, edges, stack = [], {}, []
        for line in open(tree):
            m = COORD.search(line)
            if not m:
                continue
            g, a, t, v, scope = m.groups()
            depth = m.start() // 3 - 1  # "+- " is 3 chars per level; top-level deps are depth 0
            del stack[depth:]
            if (g, a) not in edges:
                edges[(g, a)] = []
                order.append((g, a))
            if stack:
                edges[stack[-1]].append((g, a))
            stack.append((g, a))
            if scope in ("test", "provided", "system") or "(optional)" in line or line.rstrip().endswith("(optional)"):
                continue
            vs = [v] + re.findall(r"(?:managed from|omitted for conflict with) ([^;)\s]+)", line)
            for x in vs:
                seen[(g, a)] = vmax(seen.get((g, a)), x)
        # Gradle-published androidx POMs carry their "constraints" (e.g. all of androidx.lifecycle
        # at one version) as <dependencyManagement>; Maven ignores those of dependencies, we honour
        # them for artifacts that are in the graph.
        for (g, a), v in list(seen.items()):
            if not g.startswith("androidx."):
                continue
            for cg, ca, cv in pom_constraints(g, a, pins.get((g, a)) or v):
                for key in ((cg, ca), (cg, ca + "-android")):  # KMP roots and their -android part
                    if key in seen:
                        seen[key] = vmax(seen[key], cv)
        changed = [(ga, pins.get(ga), v) for ga, v in seen.items() if pins.get(ga) != vmax(pins.get(ga), v)]
        for ga, old, v in changed:
            pins[ga] = v
        print(f"iteration {it}: {len(seen)} artifacts, {len(changed)} raised")
        if not changed:
            break
    else:
        sys.exit("no fixpoint")

    # order: a library before the libraries it depends on (aapt gives earlier -S dirs priority)
    indeg = {ga: 0 for ga in order}
    for ga in order:
        for c in set(edges[ga]):
            if c != ga:
                indeg[c] += 1
    topo, ready = [], [ga for ga in order if indeg[ga] == 0]
    while ready:
        ga = ready.pop(0)
        topo.append(ga)
        for c in sorted(set(edges[ga]), key=order.index):
            if c == ga:
                continue
            indeg[c] -= 1
            if indeg[c] == 0:
                ready.append(c)
    topo += [ga for ga in order if ga not in topo]  # cycles, if any
    entries = []
    for (g, a) in [ga for ga in topo if ga in seen]:
        v = pins[(g, a)]
        pom = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
        packaging = "jar"
        try:
            root = ET.parse(pom).getroot()
            ns = {"m": "http://maven.apache.org/POM/4.0.0"}
            p = root.find("m:packaging", ns)
            if p is None:
                p = root.find("packaging")
            if p is not None and p.text:
                packaging = p.text.strip()
        except Exception as e:  # noqa
            print("warning: cannot read", pom, e)
        if packaging == "pom" or f"{g}:{a}" in DROP:
            continue  # nothing to put on a class path
        t = "aar" if packaging == "aar" else "jar"
        entries.append((g, a, v, t))

    ind = "    "
    xml = [f"{ind}<!-- generated by tools/flatten-android-deps.py from {os.path.basename(seed_file)}: "
           f"{len(entries)} artifacts, {sum(1 for e in entries if e[3] == 'aar')} AARs -->"]
    for g, a, v, t in entries:
        typ = "<type>aar</type>" if t == "aar" else ""
        xml.append(f"{ind}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    text = open(target_pom).read()
    if "<!-- GENERATED-DEPS-BEGIN -->" not in text or "<!-- GENERATED-DEPS-END -->" not in text:
        sys.exit("markers not found in " + target_pom)
    new = re.sub(r"(<!-- GENERATED-DEPS-BEGIN -->).*?(<!-- GENERATED-DEPS-END -->)",
                 lambda m: m.group(1) + "\n" + "\n".join(xml) + "\n" + ind + m.group(2), text, flags=re.S)
    open(target_pom, "w").write(new)
    print(f"wrote {len(entries)} dependencies into {target_pom}")


if __name__ == "__main__":
    main()
