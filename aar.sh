#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied every AAR to target/aar.
# 1. classes.jar (+ libs/*.jar) of every AAR -> unpacked into target/aar-classes and target/classes
# 2. aapt over src/main/res + every AAR's res -> R.java for the app and every library package + resources apk
# 3. com/android/tools/test_config.properties, which Robolectric reads to find the manifest and resources
set -euo pipefail
cd "$(dirname "$0")"
T=target FW=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.lansadex.module_home1              # = package attribute of src/main/AndroidManifest.xml
EXTRA_PKGS=com.galvivex.module_tianxing:com.lansadex.module_tianxing_weather        # further app packages that get an R (colon separated)
if ! command -v aapt >/dev/null || [ ! -f $FW ] || ! command -v unzip >/dev/null; then
  [ "$(id -u)" = 0 ] || { echo "aar.sh: run: sudo apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
  (apt-get install -y -q aapt android-framework-res unzip || { apt-get update -q && apt-get install -y -q aapt android-framework-res unzip; }) >&2
fi
rm -rf $T/aar-x $T/aar-classes $T/generated-sources/r && mkdir -p $T/aar-x $T/aar-classes $T/generated-sources/r $T/classes
res=() pkgs=$EXTRA_PKGS
for aar in $(find $T/aar -name '*.aar' | sort); do
  d=$T/aar-x/$(dirname "${aar#$T/aar/}" | tr / .)    # groupId.artifactId.version
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes; done
  case $d in *com.android.support.*) continue ;; esac   # the old support library: its classes only (androidx has its res)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
# kotlinc gets target/aar-classes via -classpath (it mis-resolves nested classes found in its own output dir);
# javac and surefire read them from target/classes
cp -r $T/aar-classes/. $T/classes/
# aapt1 can't read two things AGP 4+/aapt2 writes into AAR res: <id name=".."/> and format= on android: attrs
find $T/aar-x -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"
rm -rf $T/aar   # copy-dependencies never deletes: without this a version changed in the pom leaves the old AAR behind
mkdir -p $T/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" $APP_PKG > $T/classes/com/android/tools/test_config.properties
