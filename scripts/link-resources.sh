#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes into the class output directory, and
# links the app's resources with theirs in one aapt run: the resource apk and every package's R.
# Usage: link-resources.sh AAR_DIR R_SOURCE_DIR RESOURCE_APK CLASSES_DIR
set -euo pipefail
aars=$1 rdir=$2 apk=$3 classes=$4
root=$(cd "$(dirname "$0")/.." && pwd)
work=$aars/unpacked
rm -rf "$work" "$rdir"
mkdir -p "$work" "$rdir" "$classes"
res=(-S "$root/src/main/res")
packages=()
for aar in "$aars"/*.aar; do
    dir=$work/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$classes" && jar xf "$jar"); fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads <id name="x"/> in values as an error.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$root/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$apk"
