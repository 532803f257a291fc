#!/usr/bin/env bash
# Gathers the app's source roots into one tree for kapt, kotlinc and javac, less the files named
# in the left-out list (build/left-out.txt: one path a line, relative to the repository root;
# blank lines and lines starting with # are skipped).
#   sources.sh REPO_ROOT LEFT_OUT_LIST OUT_DIR SOURCE_ROOT...
set -euo pipefail
root=$1 list=$2 out=$3; shift 3
rm -rf "$out"; mkdir -p "$out"
for d in "$@"; do [ -d "$root/$d" ] && cp -r "$root/$d/." "$out/"; done
n=0
while IFS= read -r f; do
  f=${f%%#*}; f=$(echo "$f" | xargs); [ -n "$f" ] || continue
  for d in "$@"; do
    case "$f" in "$d"/*) rm -f "$out/${f#"$d"/}"; n=$((n+1));; esac
  done
done < "$list"
echo "sources.sh: $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) source files, $n left out"
