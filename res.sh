#!/bin/bash
# Build step, run by Maven after it copies the AARs to target/aar: their classes (and libs/*.jar)
# go into target/classes, Debian's aapt makes R for the app and for each library package whose
# classes use its own R, and writes the resource apk and the config that Robolectric reads.
set -e
t=target
mkdir -p $t/classes/com/android/tools $t/generated-sources/r $t/x
res=(); pk=()
for a in $t/aar/*.aar; do
  d=$t/x/$(basename $a .aar)
  rm -rf $d; unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $t/classes
  for j in $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes; done
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  if unzip -p $d/classes.jar | grep -aq "${p//.//}/R\\$"; then pk+=($p); fi
  # AndroidX 1.0.0 twins the support library's res: aapt refuses attributes defined twice.
  if [[ $a != */androidx.* && -d $d/res ]]; then res+=(-S $d/res); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pk[*]}")" \
  -J $t/generated-sources/r -F $t/resources.apk
cat > $t/classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=darkshadow.jashnvareh
END
