#!/bin/bash
# Android build steps that Maven has no plugin for, run by the pom in generate-sources:
# unpacks the support library AARs (their classes.jar onto the class path, their res/ for aapt),
# runs Debian's aapt to make R for the app and each library package and the resource apk, and
# writes the test_config.properties through which Robolectric finds manifest, resources and assets.
set -euo pipefail
FRAMEWORK_RES=${1:-/usr/share/android-framework-res/framework-res.apk}
BASE=$(pwd)
T=${2:-$BASE/target}
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$BASE/src/main/assets"
res_args=()
pkgs=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
    fi
    case $name in
        androidx.test.*) out=$T/test-classes ;;
        *) out=$T/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then
        unzip -qqo "$dir/classes.jar" -d "$out" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then
        pkgs+=("$pkg")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$BASE/src/main/res" "${res_args[@]}" \
    -A "$BASE/src/main/assets" \
    -I "$FRAMEWORK_RES" \
    -J "$T/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$T/resources.ap_"
# The first commit holds its own Manifest.java; aapt's copy would be a second one.
rm -f "$T/generated-sources/r/com/valrania/yxmclient/Manifest.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.valrania.yxmclient
PROPS
