#!/usr/bin/env bash
# Puts each AAR's classes on the class path (in target/classes), links the AARs' res/ with src/main/res through
# Debian's aapt, generates R for the app and every library package, and tells Robolectric where the linked
# resources and the manifest are (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" src/main/assets
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aars-x/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # a library still on the old support library's ViewCompat gets androidx's, as Jetifier gives it in an app build
      if [ -f "$jar" ] && [ "$(unzip -p "$jar" '*.class' | grep -ac 'android/support/v4/view/ViewCompat')" != 0 ]; then
        python3 build/unshade.py "$jar" android/support/v4/view/ViewCompat androidx/core/view/ViewCompat
      fi
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$T/classes"
      # Kotlin finds a library's top-level functions (lifecycleScope, repeatOnLifecycle, ...) through its module file
      [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    done
    # Debian's aapt (API 29) reads neither a format on a framework attribute nor the <id> tag of newer AARs
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' \
        -e 's/<id name="([^"]+)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
      # and it wants an id declared (@+id) before a layout refers to it
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# The parcelize plugin on Maven is built for the embeddable compiler; kotlin-maven-plugin runs the plain one
plugin="$T/kotlin-plugins/kotlin-parcelize-compiler.jar"
# (the rewrite leaves a rewritten jar unchanged)
[ -f "$plugin" ] && python3 build/unshade.py "$plugin"
# R packages that the app's own code imports besides its own
pkgs+=(com.velviren.core com.velviren.stepcounter)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.velviren.driving' | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.velviren.driving
PROPS
