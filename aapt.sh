#!/bin/bash
# Called by exec-maven-plugin in generate-sources:  aapt.sh AARS_DIR TARGET_DIR FRAMEWORK_RES_APK
# (run from the project dir). Unpacks the AARs that maven-dependency-plugin copied, puts their
# classes on the class path, and runs Debian's aapt once for R.java + resources.ap_.
set -euo pipefail
aars=$1 target=$2 framework=$3
res_args=(-S src/main/res)          # first -S wins: the app's own resources override libraries'
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
pkgs=()
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$target/classes"; fi
  done
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
