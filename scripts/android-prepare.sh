#!/usr/bin/env bash
# Unpacks the aars that Maven copied into target/aars (classes into target/classes, resources for
# aapt) and target/test-aars (classes into target/test-aars/classes), then makes R for the app's
# packages and each library package with Debian's aapt, and writes Robolectric's test_config.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
app_packages="app:theme:app.shopify:app.shopify.core:com.belrito.base:com.belrito.theme1"

unpack() { # aar dir, classes dir; prints "<res dir> <package>" per aar that has resources
    local dir="$1" classes="$2"
    mkdir -p "$classes"
    for aar in "$dir"/*.aar; do
        [ -e "$aar" ] || continue
        local out="${aar%.aar}"
        rm -rf "$out" && mkdir -p "$out"
        unzip -q -o "$aar" -d "$out"
        [ -f "$out/classes.jar" ] && unzip -q -o "$out/classes.jar" -d "$classes" -x 'META-INF/*' > /dev/null 2>&1 || true
        if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
            # aapt v1 reads only the older form of an id declaration.
            find "$out/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
            local pkg
            pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
            echo "$out/res $pkg"
        fi
    done
}

res_args=()
packages="$app_packages"
while read -r res pkg; do
    res_args+=(-S "$res")
    packages="$packages:$pkg"
done < <(unpack "$target/aars" "$target/classes")
unpack "$target/test-aars" "$target/test-aars/classes" > /dev/null

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" \
    --extra-packages "$packages" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
{
    echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
    echo "android_resource_apk=$target/resources.ap_"
    echo "android_custom_package=com.belrito.theme1"
    echo "android_merged_assets=$base/src/main/assets"
} > "$config/test_config.properties"
