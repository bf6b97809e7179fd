#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes in target/classes, and makes R
# (target/gen) and the resource apk (target/res.apk) with Debian's aapt for Robolectric.
set -e
cd target
rm -rf aar-x gen && mkdir -p aar-x gen classes/com/android/tools
for a in aar/*.aar; do
    d=aar-x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d classes -x 'META-INF/*'; done
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" -J gen -F res.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.quasarix.androidqushuiyin\n' \
    "$(realpath ../src/main/AndroidManifest.xml)" "$PWD/res.apk" > classes/com/android/tools/test_config.properties
