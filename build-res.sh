#!/bin/sh
# Build step run by the pom (generate-sources): Maven puts no AAR on a class path, so this unpacks
# each AAR that maven-dependency-plugin copied into target/aar, puts its classes.jar into
# target/classes, then has aapt make R (for the app and every AAR package) and the resource APK that
# Robolectric reads (see src/test/resources/com/android/tools/test_config.properties).
# Usage: sh build-res.sh <target dir> <framework-res.apk>
set -e
target=$(cd "$1" && pwd)
frameworkres=$2
mkdir -p "$target/classes" "$target/generated-sources/r"
res=""
extra=""
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  if [ ! -f "$dir/AndroidManifest.xml" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
  fi
  if [ -f "$dir/classes.jar" ]; then
    (cd "$target/classes" && jar xf "$dir/classes.jar")
  fi
  if [ -d "$dir/res" ]; then
    res="$res -S $dir/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && extra="$extra:$pkg"
done
rm -rf "$target/classes/META-INF"
assets=""
[ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I "$frameworkres" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "${extra#:}"
