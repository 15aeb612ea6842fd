#!/bin/bash
# Unpacks the AARs, compiles app + library resources with aapt, writes R classes and the resource apk for Robolectric.
set -e
T=target; FW=/usr/share/android-framework-res/framework-res.apk; M=../src/main
rm -rf $T/aar-x $T/generated-sources/r $T/res; mkdir -p $T/aar-x $T/generated-sources/r $T/classes/com/android/tools
S=""; P="com.cytelix.challenge:com.cytelix.achievements"
for f in ../libs/target/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar-x/$n; mkdir -p $d; unzip -q -o $f -d $d
  if [ -d $d/res ]; then S="$S -S $d/res"; fi
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# aapt (v1) knows no res/navigation: graphs are compiled as xml, and R.navigation is written from R.xml below
cp -r $M/res $T/res && mkdir -p $T/res/xml && if [ -d $T/res/navigation ]; then mv $T/res/navigation/*.xml $T/res/xml/ && rmdir $T/res/navigation; fi
# aapt (v1) wants @+id for ids used before they are declared, <item type="id"> for <id>, and no format on android: attrs
find $T/res $T/aar-x -name '*.xml' -path '*res/*' -exec sed -i -E 's#"@id/#"@+id/#g; s#@navigation/#@xml/#g; s#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
A=""; if [ -d $M/assets ]; then A="-A $M/assets"; fi
aapt package -f -m --auto-add-overlay -M $M/AndroidManifest.xml -S $T/res $S $A -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P}
for r in $(find $T/generated-sources/r -name R.java); do
  nav=$(for n in $M/res/navigation/*.xml; do [ -f $n ] && sed -n "/class xml /,/}/p" $r | grep -o "int $(basename $n .xml)=0x[0-9a-f]*;"; done | sed 's/^/public static final /')
  sed -i '$d' $r; printf 'public static final class navigation {\n%s\n}\n}\n' "$nav" >> $r
done
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/$M/AndroidManifest.xml
android_custom_package=com.cytelix.challenge.pushups
P
