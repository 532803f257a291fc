#!/usr/bin/env bash
# AAR helper for a plain-Maven Android build (no Gradle, no Android SDK).
#   aar.sh explode AAR_LIST OUT_DIR [CLASSES_DIR]
#       AAR_LIST: output of `dependency:list -DincludeTypes=aar -DoutputAbsoluteArtifactFilename`
#       (the resolved AARs, with their paths in the local repository). Unzips each AAR into
#       OUT_DIR/<artifactId-version>/ ; with CLASSES_DIR, also unzips each classes.jar and
#       libs/*.jar into CLASSES_DIR (a module's target/classes).
#   aar.sh aapt AAR_DIR MANIFEST RES_DIR ASSETS_DIR FRAMEWORK_APK GEN_DIR APK_OUT [MIN_SDK [AAR_LIST [MAX_RES_VERSION [OWN_PACKAGES SRC_DIR]]]]
#       runs aapt once: app res first, then every AAR's res as overlays (--auto-add-overlay);
#       writes R.java for the app package (all symbols, final ids) and, from each AAR's R.txt,
#       an R.java for every library package; packs the resource APK (resources.arsc, compiled
#       XML, manifest, assets) that Robolectric loads (android_resource_apk). OWN_PACKAGES (a:b:c)
#       are the project's other packages that read an R of their own: each gets an R.java with the
#       app's symbols that SRC_DIR names as R.type.name.
set -euo pipefail

x() { # extract zip $1 into dir $2
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

cmd=$1; shift
case "$cmd" in
explode)
  list=$1 out=$2 classes=${3:-}
  rm -rf "$out"; mkdir -p "$out"
  # CLASSES_DIR holds nothing but exploded AAR classes: clear it, or classes of an AAR
  # version used in an earlier build stay behind (seen: drawerlayout 1.1.1 after a downgrade)
  [ -n "$classes" ] && rm -rf "$classes" && mkdir -p "$classes"
  shopt -s nullglob
  n=0
  while read -r f; do
    d="$out/$(basename "$f" .aar)"
    x "$f" "$d"; n=$((n+1))
    # AAR res is written for aapt2; make it readable by aapt (v1):
    #  <id name="x"/>                      -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/> -> <attr name="android:x"/> (no re-definition of framework attrs)
    #  <dimen name="x">30%</dimen>         -> <item name="x" type="dimen" format="fraction">30%</item>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -type f -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    fi
    if [ -n "$classes" ]; then
      for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && x "$(readlink -f "$j")" "$classes"
      done
    fi
  done < <(grep -oE '/[^ ]+\.aar$' "$list")
  [ -n "$classes" ] && rm -f "$classes/META-INF/MANIFEST.MF"
  echo "aar.sh: exploded $n AARs into $out"
  ;;
aapt)
  aars=$1 manifest=$2 res=$3 assets=$4 framework=$5 gen=$6 apk=$7 minsdk=${8:-21} list=${9:-} maxres=${10:-}
  own=${11:-} srcdir=${12:-}
  out=$(dirname "$apk")
  app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  args=(-S "$res")
  shopt -s nullglob
  # library order: AAR_LIST (output of dependency:list with outputAbsoluteArtifactFilename,
  # Maven's resolution order: dependents before their dependencies) if given, else
  # alphabetical. aapt: the first -S that has a resource wins.
  if [ -n "$list" ] && [ -f "$list" ]; then
    mapfile -t names < <(grep -oE '[^/]+\.aar$' "$list" | sed 's/\.aar$//')
  else names=(); for d in "$aars"/*/; do names+=("$(basename "$d")"); done; fi
  for n in "${names[@]}"; do [ -d "$aars/$n/res" ] && args+=(-S "$aars/$n/res"); done
  # aapt (v1) rejects a forward @id/x whose @+id/x comes later in the same file (aapt2
  # accepts it): declare every @+id of all res dirs up front in one more overlay.
  idres="$out/aapt-ids"; rm -rf "$idres"; mkdir -p "$idres/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for ((i=1; i<${#args[@]}; i+=2)); do grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${args[$i]}" --include='*.xml' || true; done \
      | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$idres/values/ids.xml"
  args+=(-S "$idres")
  asset_args=(); [ -d "$assets" ] && asset_args=(-A "$assets")
  # MAX_RES_VERSION: drop res dirs qualified -vNN above it (e.g. material's values-v31,
  # which names API 31 framework colors that an API 29 framework-res.apk lacks)
  max_args=(); [ -n "$maxres" ] && max_args=(--max-res-version "$maxres")
  rm -rf "$gen"; mkdir -p "$gen" "$out"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    --min-sdk-version "$minsdk" "${max_args[@]}" \
    -M "$manifest" -I "$framework" "${args[@]}" "${asset_args[@]}" \
    -J "$gen" --output-text-symbols "$out" -F "$apk"
  # R for each library package, holding only that library's symbols (its R.txt) with the
  # app's final ids (from the app's R.txt) -- what AGP does; --extra-packages would put
  # ALL symbols into every package (here 27 x 44k lines, 63 MB of Java).
  declare -A rtxt=()
  for n in "${names[@]}"; do
    d="$aars/$n"; [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && rtxt[$p]+=" $d/R.txt"
  done
  # rclass PKG < SYMBOLS: R.java of PKG with those symbols (R.txt lines) at the app's ids
  rclass() {
    local dir="$gen/${1//.//}"; mkdir -p "$dir"
    sort -u | awk -v pkg="$1" '
      NR==FNR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; arr[k]=($1=="int[]"); next }
      { k=$2" "$3; if (!(k in val)) { miss++; next }
        t=$2; if (!(t in body)) order[++nt]=t
        body[t]=body[t] "    public static final int" (arr[k] ? "[] " : " ") $3 " = " val[k] ";\n" }
      END { print "package " pkg ";\n\npublic final class R {"
            for (i=1;i<=nt;i++) { printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]] }
            print "}"
            if (miss) print "aar.sh: " pkg ": " miss " symbols not in the app R.txt" > "/dev/stderr" }
    ' "$out/R.txt" - > "$dir/R.java"
  }
  # shellcheck disable=SC2086
  for p in "${!rtxt[@]}"; do cat ${rtxt[$p]} | rclass "$p"; done
  owns=(); [ -n "$own" ] && IFS=: read -ra owns <<< "$own"
  for p in "${owns[@]}"; do
    grep -rhoE '\b[A-Za-z]*R\.[a-z]+\.[A-Za-z0-9_]+' "$srcdir" --include='*.java' --include='*.kt' \
      | awk '{ split($0, a, "."); print "int " a[2] " " a[3] " 0" }' | rclass "$p" 2>/dev/null
  done
  echo "aar.sh: aapt wrote $apk, R.java for $app_pkg for ${#rtxt[@]} library packages and ${#owns[@]} own packages"
  ;;
*) echo "usage: aar.sh explode|aapt ..." >&2; exit 2;;
esac
