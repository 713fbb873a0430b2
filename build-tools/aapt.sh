#!/usr/bin/env bash
# Unpacks the library AARs and runs Debian's aapt over src/main/res and the libraries' res: R.java files and target/resources.ap_.
# Arguments: BASEDIR BUILDDIR
set -euo pipefail
base=$1; out=$2; aars=$out/aar; gen=$out/generated-sources/r; assets=$out/merged-assets
rm -rf "$gen" "$assets" "$aars"; mkdir -p "$gen" "$assets" "$aars"
for f in "$out"/aar-files/*.aar "$out"/jetified/*.aar; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .aar); mkdir -p "$aars/$n"; unzip -q -o "$f" -d "$aars/$n"
done
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$assets/"; fi
resargs=(-S "$base/src/main/res")   # first -S wins: the app overrides the libraries
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$assets/"; fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${resargs[@]}" -A "$assets" -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_"
