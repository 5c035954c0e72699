#!/bin/bash
# Unpacks the AARs copied to target/aars: classes into target/classes, resources for aapt; then aapt makes R.java and the resource apk.
set -e
t=${1:-target}; mkdir -p $t/classes $t/aar $t/generated-sources/r
pkgs=(); res=()
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    # aapt reads ids declared the older way only
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $t/classes; done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then res+=(-S "$d/res"); pkgs+=("$p"); fi
done
# the sources in the build: src/main/java less the files listed in excluded-sources.txt
rm -rf $t/stage && mkdir -p $t/stage && cp -rs "$PWD/src/main/java/." $t/stage/
grep -v '^#' excluded-sources.txt 2>/dev/null | sed 's#^src/main/java/##' | while read -r f; do if [ -n "$f" ]; then rm -f "$t/stage/$f"; fi; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
printf "android_resource_apk=%s\nandroid_custom_package=%s\nandroid_merged_manifest=%s\n" "$(cd $t && pwd)/resources.ap_" "com.aa.arge.mobile.android.mobile_android" "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
