#!/bin/bash
# Run by Maven in generate-sources: unpacks the support library AARs that copy-dependencies put
# in target/aars, adds their classes to the class path and has Debian's aapt make the R classes
# and target/resources.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")"
root=$PWD
rm -rf target/aar-x
mkdir -p target/aar-x target/classes target/test-classes target/generated-sources/r
res=()
packages=()
for aar in target/aars/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=target/aar-x/$(basename "$aar" .aar)
    out=$root/target/classes
    [ "$scope" = test ] && out=$root/target/test-classes
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$root/$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] && (cd "$out" && jar xf "$root/$j")
    done
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r --extra-packages "$extra" -F target/resources.ap_
