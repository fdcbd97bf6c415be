#!/bin/bash
# Links src/main/res and npm's fonts and icons into target/res.apk under R.java's ids.
# $1: the android-all jar; $2: androidx.test:monitor's AAR, whose classes the tests need.
set -e
cd target
rm -rf res npm && mkdir -p npm/expo npm/navigation monitor && cp -r ../src/main/res res
awk '/final class/ { type = $5 } /static int/ { name = $4; if (type == "style") gsub(/_/, ".", name);
  sub(/;/, "", $6); print "com.valronex.aerispartner:" type "/" name " = " $6 }' \
  ../src/main/java/com/valronex/aerispartner/R.java > ids.txt
(cd npm && npm pack -q @expo/vector-icons@15.1.1 @react-navigation/elements@2.9.47 > /dev/null)
tar xzf npm/expo-*.tgz -C npm/expo
tar xzf npm/react-*.tgz -C npm/navigation
for file in npm/expo/package/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  name=$(basename "$file" .ttf)
  cp "$file" res/raw/node_modules_expo_node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_${name,,}.ttf
done
for file in npm/navigation/package/lib/module/assets/*-{icon,mask}.png; do
  name=$(basename "$file" .png)
  cp "$file" res/drawable/node_modules_reactnavigation_elements_lib_module_assets_${name//-/}.png
done
aapt2 compile --dir res -o res.zip
aapt2 link -o res.apk -I "$1" --manifest ../src/main/AndroidManifest.xml --stable-ids ids.txt res.zip
(cd monitor && jar xf "$2" classes.jar)
