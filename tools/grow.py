#!/usr/bin/env python3
"""Which of some candidate files can join the build list: compiles the listed files together with
the candidates (kotlinc, then javac, outside Maven), drops the candidates that have errors and
repeats until all that remain compile. Listed files that fail are reported, never dropped.
Run `mvn -q compile` once first (for the generated R and the class path in app/target/cp.txt,
which tools/try-compile.sh writes).

usage: tools/grow.py [--add] FILE... | @LIST     (paths under src/main/java)
  --add   append the candidates that compile to build-sources.txt
"""
import os, re, shutil, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src/main/java') + '/'
args = sys.argv[1:]
add = '--add' in args
args = [a for a in args if a != '--add']
cands = []
for a in args:
    if a.startswith('@'):
        cands += [l.strip() for l in open(a[1:]) if l.strip()]
    else:
        cands.append(a)
cands = set(c.replace(src, '') for c in cands)
listed = [l.strip() for l in open(os.path.join(root, 'build-sources.txt')) if l.strip() and not l.startswith('#')]
cands -= set(listed)
if not os.path.exists(os.path.join(root, 'app/target/cp.txt')):
    subprocess.run([os.path.join(root, 'tools/try-compile.sh'), listed[0]], capture_output=True)
cp = open(os.path.join(root, 'app/target/cp.txt')).read().strip()
gen = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(root, 'app/target/generated-sources/aapt')) for f in fs]
stubs = [os.path.join(d, f) for d, _, fs in os.walk(os.path.join(root, 'stubs/java')) for f in fs if f.endswith(('.java', '.kt'))]
tmp = tempfile.mkdtemp()
it = 0
while True:
    it += 1
    files = [src + f for f in sorted(set(listed) | cands)] + stubs
    kt = [f for f in files if f.endswith('.kt')]
    jv = [f for f in files if f.endswith('.java')] + gen
    shutil.rmtree(tmp + '/k', ignore_errors=True)
    shutil.rmtree(tmp + '/j', ignore_errors=True)
    bad = set()
    out = ''
    if kt:
        open(tmp + '/kargs', 'w').write('\n'.join(kt + jv))
        r = subprocess.run([os.path.join(root, 'tools/kotlinc.sh'), '-cp', cp, '-d', tmp + '/k', '@' + tmp + '/kargs'],
                           capture_output=True, text=True, cwd='/', env=dict(os.environ, KOTLINC_XMX='-Xmx5g'))
        out = r.stdout + r.stderr
        for m in re.finditer(r'^(?:e: )?(?:file://)?/?([^:\s]+\.kt):\d+:\d+:? error', out, re.M):
            bad.add('/' + m.group(1))
        if r.returncode != 0 and not bad:
            sys.exit(out[-3000:])
    if not bad:
        open(tmp + '/jargs', 'w').write('\n'.join(jv))
        r = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', tmp + '/j',
                            '-cp', cp + ':' + tmp + '/k', '@' + tmp + '/jargs'], capture_output=True, text=True, cwd='/')
        out = r.stdout + r.stderr
        for m in re.finditer(r'^/?([^:\s]+\.java):\d+: error', out, re.M):
            bad.add('/' + m.group(1))
        if r.returncode != 0 and not bad:
            sys.exit(out[-3000:])
    badrel = set(b.replace(src, '') for b in bad)
    broken = badrel & set(listed)
    if broken or any(b.startswith(os.path.join(root, 'stubs')) for b in bad):
        print('listed files or stubs that fail:', *sorted(broken | {b for b in bad if '/stubs/' in b}), sep='\n  ')
        print(out[-4000:])
        sys.exit(1)
    print(f'round {it}: {len(cands)} candidates, {len(badrel & cands)} with errors', flush=True)
    if not badrel & cands:
        break
    cands -= badrel
shutil.rmtree(tmp, ignore_errors=True)
print('compile:', *sorted(cands), sep='\n  ')
if add and cands:
    with open(os.path.join(root, 'build-sources.txt'), 'a') as f:
        f.write(''.join(c + '\n' for c in sorted(cands)))
    print(f'added {len(cands)} files to build-sources.txt')
