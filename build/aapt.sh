#!/usr/bin/env bash
# Puts each AAR's classes on the class path and compiles the app's and the AARs' resources
# with Debian's aapt into R.java and a resource apk that Robolectric reads.
set -euo pipefail
t=$PWD/target
mkdir -p "$t/classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res) packages=()
for file in "$t"/aar/*.aar; do
    aar=${file%.aar}
    unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$t/classes"
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
PROPS
