#!/usr/bin/env bash
# Build step (Maven's initialize phase): puts the classes of the unpacked AARs into the build's
# classes, links the app's res, the stand-ins' res and each AAR's res with Debian's aapt into R
# sources and the packaged resources that Robolectric loads, and writes Robolectric's test config.
set -euo pipefail
base="$(cd "$(dirname "$0")/.." && pwd)"
out="${1:-$base/target}"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/generated-sources/r"
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
# kotlinc writes its classes through this link: writing straight into a folder of its class path
# hides the nested classes of the AARs unpacked there.
ln -sfn classes "$out/classes-kt"
res=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res+=(-S "$base/stubs/res")
packages=()
for file in "$out"/aar/*.aar; do
  name="$(basename "$file" .aar)"
  aar="$out/aar/$name"
  stamp="$out/classes/.aar-$name"
  if [ ! -e "$stamp" ] || [ "$file" -nt "$stamp" ]; then
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    # aapt 1 knows <item type="id"> but not the newer <id> tag.
    [ -d "$aar/res" ] && find "$aar/res" -name '*.xml' -path '*/values*' \
      -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$out/classes"
    done
    touch "$stamp"
  fi
  # The support library is here for ARouter's classes alone; AndroidX holds the same resources.
  [ "$name" = support-compat ] && continue
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
extra="$(IFS=:; echo "${packages[*]}")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.norvonor.test.subject
PROPS
