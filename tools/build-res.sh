#!/bin/bash
# Called by Maven (generate-sources). Unpacks AARs, normalises their res for aapt v1, links resources, writes R sources and
# Robolectric's test_config.properties.   usage: build-res.sh BASEDIR TARGET_DIR
set -euo pipefail
B=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
# nothing changed since the last link: keep its output
[ -f $T/resources.apk ] && [ -z "$(find $B/src/main/res $B/src/main/assets $B/src/main/AndroidManifest.xml $B/tools $T/aar -newer $T/resources.apk -print -quit 2>/dev/null)" ] && exit 0
rm -rf $T/aar-x $T/aar-res $T/generated-sources/r $T/aapt; mkdir -p $T/aar-x $T/aar-res $T/generated-sources/r $T/aapt $T/classes $T/test-classes/com/android/tools
S=(); AARS=()
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar-x/$n; mkdir -p $d; (cd $d && jar xf $f); AARS+=($d)
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && (cd $T/classes && jar xf $j && rm -rf META-INF); done
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then python3 $B/tools/normres.py $d/res $T/aar-res/$n/res; S+=(-S $T/aar-res/$n/res); fi
done
# app resources (first -S wins over libraries)
APP=()
for r in $B/src/main/res; do [ -d $r ] && { python3 $B/tools/normres.py $r $T/aar-res/_app_$(basename $r)/res; APP+=(-S $T/aar-res/_app_$(basename $r)/res); }; done
# stub 'android' package with the API-31 attribute android:lStar (0x01010647) that androidx.core >= 1.7 declares
mkdir -p $T/fwstub/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/fwstub/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/fwstub/res/values/attrs.xml
aapt package -f -x -M $T/fwstub/AndroidManifest.xml -S $T/fwstub/res -F $T/fwstub/android-api31-stub.apk
aapt package -f --auto-add-overlay --no-version-vectors \
  -M $B/src/main/AndroidManifest.xml -I $FW -I $T/fwstub/android-api31-stub.apk \
  "${APP[@]}" "${S[@]}" $( [ -d $B/src/main/assets ] && echo -A $B/src/main/assets ) --extra-packages core.reader.fttecnologias.com.ftreadermanager -m -J $T/generated-sources/r --output-text-symbols $T/aapt \
  -F $T/resources.apk 2> >(grep -v -E 'ResTable_typeSpec entry count inconsistent|beyond type entryCount' >&2)
python3 $B/tools/libr.py $T/aapt/R.txt $T/generated-sources/r "${SKIP_R:-}" "${AARS[@]}" 2> >(grep -v "not in app table" >&2)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.apk
android_custom_package=$(grep -o 'package="[^"]*"' $B/src/main/AndroidManifest.xml | cut -d'"' -f2)
EOP
