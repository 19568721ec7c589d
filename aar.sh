#!/bin/sh
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied every resolved AAR to
# target/aar/<scope>/. For each AAR: classes.jar + libs/*.jar onto the classpath (test-scope AARs onto the
# test classpath); res/ and assets/ into ONE aapt run that writes the resource apk Robolectric loads and R.java
# with the same ids for the app package, cn.com.a1049.lib_common and every AAR package.
set -e
cd "$(dirname "$0")"
RES=""; ASSETS=""; PKGS="cn.com.a1049.lib_common"
mkdir -p target/classes target/test-classes
for a in target/aar/*/*.aar; do
  d="${a%.aar}"; unzip -qo "$a" -d "$d"
  case "$a" in target/aar/test/*) out=target/test-classes ;; *) out=target/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if [ -d "$d"/res ]; then  # aapt v1 does not understand the aapt2 shorthand <id name="x"/>
    find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' {} +
    RES="$RES -S $d/res"
  fi
  [ -d "$d"/assets ] && ASSETS="$ASSETS -A $d/assets"
  PKGS="$PKGS:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)"
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$PKGS" -J target/r -F target/resources.ap_
javac -nowarn -d target/classes $(find target/r -name R.java)
