#!/usr/bin/env bash
# Android resources and AAR classes for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#     puts classes.jar (and libs/*.jar) of the main-scope AARs into target/classes and of the
#     test-scope AARs into target/test-classes, so javac and surefire see them;
#  2. makes the AARs' res/ digestible for aapt v1 (see fix_res);
#  3. runs Debian's aapt once over the app's res/ and every AAR's res/: resources.ap_ for
#     Robolectric plus R.java for the app package (final ids) and for each library package.
#
# usage: android-res.sh BASEDIR BUILD_DIR [FRAMEWORK_APK] [MAX_API]
set -euo pipefail

BASE=$1
T=$2
FW=${3:-/usr/share/android-framework-res/framework-res.apk}
MAXV=${4:-29}                      # API level of FW: AAR res dirs qualified -vNN above it are dropped

AAR=$T/aar
GEN=$T/generated-sources/r
MANIFEST=$BASE/src/main/AndroidManifest.xml   # aapt v1 insists on this file name

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$AAR" "$GEN"
mkdir -p "$AAR" "$GEN" "$T/classes" "$T/test-classes"

fix_res() { # $1 = an AAR's res dir
  local r=$1 d v
  # resources for API levels newer than the framework we link against cannot link (e.g. @android:color/system_*)
  for d in "$r"/*-v[0-9]*; do
    [ -d "$d" ] || continue
    v=${d##*-v}
    if [[ $v =~ ^[0-9]+$ ]] && (( v > MAXV )); then rm -rf "$d"; fi
  done
  # aapt v1 knows no <id name=".."/> tag, refuses a format on an android: attr it redeclares,
  # and takes a fraction (30%) in a <dimen> only as <item type="dimen" format="fraction">
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # aapt v1 does not resolve forward @id references inside a layout: make them @+id
  find "$r" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}

RES_ARGS=()
PKGS=()

unpack_list() { # $1 = list of AAR paths (path-separator separated), $2 = where their classes go
  local list=$1 dest=$2 f d j pkg
  [ -s "$list" ] || return 0
  while IFS= read -r f || [ -n "$f" ]; do
    [ -n "$f" ] || continue
    d=$AAR/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ ! -f "$j" ]; then continue; fi
      # a library still on the Support Library names (not jetified on Maven Central) gets AndroidX's
      if [ "$(unzip -p "$j" | grep -ac 'android/support/v4/')" != 0 ]; then
        java -cp "$(cat "$T/jetify-cp.txt")" "$BASE/build/Jetify.java" "$j" "$dest"
      else
        unzip -qo "$j" -d "$dest"
      fi
    done
    rm -f "$dest/module-info.class"   # would make maven-compiler-plugin treat target/classes as a module
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      fix_res "$d/res"
      RES_ARGS+=(-S "$d/res")
      pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
      if [ -z "$pkg" ]; then
        echo "android-res: $d: no package in AndroidManifest.xml, no R generated for it" >&2
      elif [[ " ${PKGS[*]} " != *" $pkg "* ]]; then
        PKGS+=("$pkg")
      fi
    fi
  done < <(tr ':' '\n' < "$list")
}

unpack_list "$T/aar-main.txt" "$T/classes"
unpack_list "$T/aar-test.txt" "$T/test-classes"

ARGS=(package -f -m --auto-add-overlay
      -M "$MANIFEST"
      -S "$BASE/src/main/res" "${RES_ARGS[@]}"
      -I "$FW"
      -J "$GEN"
      -F "$T/resources.ap_")
if [ -d "$BASE/src/main/assets" ]; then ARGS+=(-A "$BASE/src/main/assets"); fi
if [ ${#PKGS[@]} -gt 0 ]; then ARGS+=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi

echo "android-res: aapt over app res + ${#PKGS[@]} library packages" >&2
aapt "${ARGS[@]}"

# a library R that also stands hand-written in src/main/java is kept out of the compile there by the
# pom's excludes, which match by path in every source root: move aapt's copy to a path they miss
for f in $(cd "$GEN" && find . -name R.java); do
  if [ -f "$BASE/src/main/java/$f" ]; then
    mkdir -p "$GEN/$(dirname "$f")/aapt" && mv "$GEN/$f" "$GEN/$(dirname "$f")/aapt/R.java"
  fi
done
