#!/usr/bin/env bash
# Quick check, outside Maven, that some files of src/main/java compile against the last build
# (app/target/classes, the android-deps classes and the library jars); run `mvn -q compile` once first.
# usage: tools/try-compile.sh FILE... | @LIST   (paths under src/main/java, or absolute)
# prints the compilers' errors; exit 0 when all compile
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
[ -d app/target/classes ] || { echo "try-compile.sh: build once first (mvn -q compile)" >&2; exit 2; }
if [ ! -s app/target/cp.txt ] || [ app/pom.xml -nt app/target/cp.txt ] || [ android-deps/pom.xml -nt app/target/cp.txt ]; then
  mvn -B -q -o dependency:build-classpath -pl app -Dmdep.outputFile="$root/app/target/cp-all.txt" >/dev/null
  { echo -n "$root/android-deps/target/classes:"; tr ':' '\n' < app/target/cp-all.txt | grep '\.jar$' | grep -v '/android-deps-' | paste -sd:; } > app/target/cp.txt
fi
files=()
for a in "$@"; do
  if [[ $a == @* ]]; then while IFS= read -r l; do [ -n "$l" ] && files+=("$l"); done < "${a#@}"; else files+=("$a"); fi
done
abs=()
for f in "${files[@]}"; do [[ $f == /* ]] && abs+=("$f") || abs+=("$root/src/main/java/$f"); done
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
cp="$(cat app/target/cp.txt):$root/app/target/classes"
printf '%s\n' "${abs[@]}" > "$tmp/all"
grep '\.java$' "$tmp/all" > "$tmp/java" || true
rc=0
if grep -q '\.kt$' "$tmp/all"; then
  (cd / && "$root/tools/kotlinc.sh" -cp "$cp" -d "$tmp/k" @"$tmp/all" 2>&1) | grep -vE '^warning:|^(w|i): ' || true
  [ -d "$tmp/k" ] || rc=1
fi
if [ $rc = 0 ] && [ -s "$tmp/java" ]; then
  javac -nowarn -proc:none -Xmaxerrs 500 -encoding UTF-8 -d "$tmp/j" -cp "$cp:$tmp/k" @"$tmp/java" 2>&1 | grep -v '^Note:' || true
  [ -n "$(find "$tmp/j" -name '*.class' 2>/dev/null | head -1)" ] || rc=1
fi
exit $rc
