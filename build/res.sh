#!/bin/bash
# Readies the AARs (once per target/) and links every resource with Debian's aapt (packages aapt, android-framework-res).
set -e
t=target; fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/gen $t/classes $t/test-classes/com/android/tools
if [ ! -f $t/aar-x/.done ]; then
  rm -rf $t/aar-j $t/aar-x; mkdir -p $t/aar-j $t/aar-x
  # SmartRefreshLayout's AARs were built against the old support library: rewrite their classes to androidx.
  mvn -q -B dependency:build-classpath -f build/jetifier.xml -Dmdep.outputFile="$PWD/$t/jetifier.cp"
  jet=()
  for a in $t/aar/*.aar; do
    case $a in */refresh-*) jet+=("$a" "$t/aar-j/${a##*/}") ;; *) cp "$a" $t/aar-j/ ;; esac
  done
  java -cp "$(cat $t/jetifier.cp)" build/Jetify.java "${jet[@]}"
  # Each AAR's classes go onto the class path.
  for a in $t/aar-j/*.aar; do
    d=$t/aar-x/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' > /dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*' > /dev/null; done
  done
  aapt dump resources $fw | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > $t/fw-attrs.txt
  python3 build/aarfix.py $t/aar-x $t/fw-attrs.txt
  touch $t/aar-x/.done
fi
# Every AAR's resources and package name go into the one aapt run with the app's.
res=(-S src/main/res); pk=()
for d in $t/aar-x/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pk[*]}")" -J $t/gen \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I $fw -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" \
  > $t/test-classes/com/android/tools/test_config.properties
# aapt (API 29) knows no android:lStar (API 31), which androidx.core reads by that name: point it at the library's lStar.
sed -i 's/^\( *public static \(final \)\?int \)ColorStateListItem_lStar\( *= *[0-9]*;\)/&\n\1ColorStateListItem_android_lStar\3/' $t/gen/androidx/core/R.java
