#!/usr/bin/env bash
# Copy exactly the files of the build list (one path under SRC a line; '#' comments allowed) into DEST,
# which the compilers read. Files that are not listed stay out of the build.
# usage: copy-build-list.sh LIST SRC DEST
set -euo pipefail
list=$1 src=$2 dest=$3
rm -rf "$dest"
mkdir -p "$dest"
n=0
while IFS= read -r f || [ -n "$f" ]; do
  f=${f%%#*}; f=${f%"${f##*[![:space:]]}"}
  [ -n "$f" ] || continue
  [ -f "$src/$f" ] || { echo "copy-build-list.sh: $f is listed but missing" >&2; exit 1; }
  mkdir -p "$dest/$(dirname "$f")"
  cp "$src/$f" "$dest/$f"
  n=$((n + 1))
done < "$list"
echo "copy-build-list.sh: $n files"
