#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#  1. unzips every AAR listed (by maven-dependency-plugin build-classpath) in target/aars-main.txt
#     and target/aars-test.txt into target/aar/<name>/ and target/aar-test/<name>/
#  2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (main) or
#     target/test-classes (test), which are on the compile and test class paths; the files it
#     extracted are listed so that they are removed again when that AAR leaves the build
#  3. runs Debian's aapt over the app's res/ plus every AAR's res/, generating R.java for the app
#     package and for every AAR package that has resources (--extra-packages), and the binary
#     resource package target/resources.ap_ that Robolectric loads (test_config.properties)
# Usage: android-res.sh <basedir> <builddir> <framework-res.apk> [extra R packages, ':'-separated]
set -euo pipefail
base=$1 build=$2 framework=$3 more=${4:-}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

# remove the classes that an exploded AAR folder ($1) put into $2
forget() {
  if [ -f "$1/.extracted" ]; then
    (cd "$2" && tr '\n' '\0' < "$1/.extracted" | xargs -0 rm -f)
  fi
  rm -rf "$1"
}

# $1 = file with ':'-separated AAR paths, $2 = folder to explode them in, $3 = folder for their classes
explode() {
  local list=$1 to=$2 classes=$3 aar name dest jar keep=" "
  mkdir -p "$to" "$classes"
  local IFS=:
  for aar in $(cat "$list" 2>/dev/null); do
    # .../androidx/core/core/1.6.0/core-1.6.0.aar -> core.core-1.6.0
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)
    keep="$keep$name "
    dest=$to/$name
    [ -f "$dest/.done" ] && continue
    forget "$dest" "$classes"
    mkdir -p "$dest"
    unzip -q -o "$aar" -d "$dest"
    : > "$dest/.extracted"
    for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
      if [ -f "$jar" ]; then
        unzip -Z1 "$jar" | grep -v '/$' >> "$dest/.extracted" || true
        unzip -q -o "$jar" -d "$classes"
      fi
    done
    # AARs are made for aapt2; three of their forms make Debian's aapt (v1) fail:
    #  <id name="x"/>  (aapt wants <item type="id" name="x"/>)
    #  <attr format="float" name="android:alpha"/> inside a declare-styleable (aapt: "already defined")
    #  "@id/x" in a layout before the "@+id/x" that defines it (aapt: "No resource found")
    if [ -d "$dest/res" ]; then
      find "$dest/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dest/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dest/.done"
  done
  # AARs no longer in the build (another version, or removed from the pom)
  for dest in "$to"/*/; do
    [ -d "$dest" ] || continue
    name=$(basename "$dest")
    case "$keep" in *" $name "*) ;; *) forget "${dest%/}" "$classes" ;; esac
  done
}
explode "$build/aars-main.txt" "$build/aar" "$build/classes"
explode "$build/aars-test.txt" "$build/aar-test" "$build/test-classes"

# app resources first: with several -S, aapt lets the first one win
args=(-S "$base/src/main/res")
# R classes that the AARs' code reads (constant pool entries like androidx/appcompat/R$attr)
used=$(for jar in "$build"/aar/*/classes.jar; do unzip -p "$jar"; done | grep -a -o '[A-Za-z0-9_/]*/R\$' | sort -u || true)
extra=()
for dir in "$build"/aar/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # generate <pkg>.R when some AAR's code reads it, or when the pom asks for it (app code that reads it)
  if grep -q -x -F "${pkg//.//}/R\$" <<<"$used" || [[ ":$more:" == *":$pkg:"* ]]; then
    extra+=("$pkg")
  fi
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
if [ ${#extra[@]} -gt 0 ]; then
  args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
fi

gen=$build/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -J "$gen" \
  -F "$build/resources.ap_" \
  "${args[@]}"
