#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources).
#   $1 = target folder, $2 = android-all jar
# Unzips the AARs' classes into target/classes (test-only AARs into target/test-aars), makes R for the
# app and for every AAR package with Debian's aapt into target/generated-sources/r, packs the resources
# into target/resources.ap_, and copies android-all without android/os/Build* for surefire.
set -euo pipefail
target=$1
androidall=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aars
gen=$target/generated-sources/r
rm -rf "$work" "$gen" "$target/test-aars"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-aars"

list() { tr ':' '\n' < "$1" | grep -v '^$' | sort -u; }
main=$(list "$target/aar-main.txt")
res=()
pkgs=()
for aar in $main; do
  dir=$work/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in $(comm -13 <(echo "$main") <(list "$target/aar-test.txt")); do
  dir=$work/test-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-aars"
done
rm -rf "$target/classes/META-INF" "$target/test-aars/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_"
cp "$androidall" "$target/android-all-nobuild.jar"
zip -qd "$target/android-all-nobuild.jar" 'android/os/Build.class' 'android/os/Build$*' > /dev/null
