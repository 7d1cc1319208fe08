#!/bin/bash
# The build's resource step (pom.xml runs it in generate-sources):
# the AARs' classes into the classes, R from the resources by Debian's aapt, the packed resources for Robolectric,
# the protobuf messages by Debian's protoc.
# usage: resources.sh BUILD_DIR CLASSES_DIR FRAMEWORK_RES EXTRA_R_PACKAGES
set -e
T=$1; C=$2; FW=$3; PKGS=$4
R=$T/generated-sources/r
mkdir -p "$C" "$R" "$T/aars" "$T/test-config/com/android/tools"
rm -rf "$R"/*
for f in "$T"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  # aapt 1 reads neither <id name> nor a format given again to an android: attribute
  [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  # nor an @id that another file declares later
  [ -d "$d/res" ] && find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$C" -x 'META-INF/*' 2>/dev/null || true; done
done
RES=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ]; then
    RES+=(-S "$d/res")
    PKGS="$PKGS:$(sed -n 's/.*package="\([a-zA-Z0-9_.]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "$FW" -J "$R" --extra-packages "$PKGS" -F "$T/resources.ap_"
# the protobuf messages of src/main/proto, by Debian's protoc
P=$T/generated-sources/proto
rm -rf "$P"; mkdir -p "$P"
if ls src/main/proto/*.proto >/dev/null 2>&1; then protoc -Isrc/main/proto --java_out="$P" src/main/proto/*.proto; fi
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.syvetor.drama\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" > "$T/test-config/com/android/tools/test_config.properties"
