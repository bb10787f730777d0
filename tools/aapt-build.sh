#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after dependency:copy-dependencies
# has copied every AAR into target/aars. It:
#  1. unpacks each AAR, and unzips its classes.jar (and libs/*.jar) into target/classes,
#     so javac and surefire see them (Maven puts no AAR on a class path);
#  2. runs aapt (v1) over the app's res plus every AAR's res, writing R.java for the app
#     and each library package, and the resource package target/app.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
set -euo pipefail
FRAMEWORK=${1:?framework-res.apk (Debian package android-framework-res)}
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res_args=()
pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # exit 11 = only META-INF in the jar (e.g. the -ktx AARs)
    [ -f "$j" ] && { unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# library res written for aapt2: make it aapt v1 syntax (ids, macros, attr formats)
python3 tools/fix-res.py "$T"/aar/*/res

extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  --min-sdk-version 21 --target-sdk-version 34 \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/app.ap_"

# Robolectric 4.18.1 (DefaultManifestFactory) reads only these three keys; the .ap_ holds
# resources.arsc, the compiled xml and the assets, so resources run in binary mode.
ABS=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ABS/src/main/AndroidManifest.xml
android_resource_apk=$ABS/$T/app.ap_
android_custom_package=com.pridatia.logcat.reader
PROPS
echo "aapt: ${#pkgs[@]} library res dirs, R for: com.pridatia.logcat.reader:$extra" | cut -c1-300
