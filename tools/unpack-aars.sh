#!/usr/bin/env bash
# Unpack every AAR listed in LIST (a ':'-separated class path written by
# maven-dependency-plugin:build-classpath -DincludeTypes=aar, in dependency order):
#   - each AAR goes to AARS_DIR/NNN-<file name>/ (res/, AndroidManifest.xml, R.txt, ...)
#   - its classes.jar and libs/*.jar are unzipped into CLASSES_DIR (a module's target/classes)
#   - AARS_DIR/res-dirs.txt : the res/ folders, in dependency order (for aapt -S)
#   - AARS_DIR/packages.txt : the package of every AAR that has resources (for aapt --extra-packages)
#   - the res/ folders are then rewritten for aapt v1 by AarResFix.java (see there), against the
#     attributes that FRAMEWORK (an android-all jar, or a framework-res.apk) defines, of API level API
# usage: unpack-aars.sh LIST AARS_DIR CLASSES_DIR FRAMEWORK API
set -euo pipefail
list=$1 aars=$2 classes=$3 framework=$4 api=$5
here=$(cd "$(dirname "$0")" && pwd)
command -v unzip >/dev/null || { echo "unpack-aars.sh: needs unzip (apt-get install -y unzip)" >&2; exit 1; }
rm -rf "$aars"
mkdir -p "$aars" "$classes"
: > "$aars/res-dirs.txt"
: > "$aars/packages.txt"
n=0
IFS=':' read -r -a files < "$list" || true   # the file has no final newline
for aar in "${files[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  dir="$aars/$(printf '%03d' "$n")-$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*/module-info.class' >/dev/null
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    echo "$dir/res" >> "$aars/res-dirs.txt"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && echo "$pkg" >> "$aars/packages.txt"
  fi
done
command -v aapt >/dev/null || { echo "unpack-aars.sh: needs aapt (apt-get install -y aapt)" >&2; exit 1; }
aapt dump resources "$framework" | sed -n 's/^ *spec resource 0x01[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$aars/framework-attrs.txt"
java "$here/AarResFix.java" "$aars/res-dirs.txt" "$aars/framework-attrs.txt" "$api"
echo "unpack-aars.sh: $n AARs -> $classes ($(wc -l < "$aars/res-dirs.txt") with resources)"
