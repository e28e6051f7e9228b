#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aars (classes.jar into target/classes, test-scope ones into target/test-classes), then
# runs Debian's aapt over the app's resources and each AAR's res/: R.java for the app and every AAR
# package, and the resource package that Robolectric loads through test_config.properties.
set -euo pipefail
target=${1:-target}
base=$(pwd)
gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$gen"
res_args=(); pkgs=()
for scope in compile runtime provided test; do
  [ -d "$target/aars/$scope" ] || continue
  out="$target/classes"; [ "$scope" = test ] && out="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    name=$(basename "$aar" .aar); dir="$target/aar/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qqo "$jar" -d "$out" -x "META-INF/*" || [ $? = 11 ]; }
    done
    if [ "$scope" != test ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
    fi
  done
done
pkgs+=(com.tencent.qcloud.uikit) # the TUIKit stand-in (stubs/java) reads its views' ids from its own R, as the library does
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -I /usr/share/android-framework-res/framework-res.apk "${assets[@]}" \
  -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.symevik.shutiao
PROPS
