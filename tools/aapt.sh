#!/usr/bin/env bash
# 1) unzips the AARs copied to target/aars/{main,test}: main classes -> target/classes, test ones -> target/test-classes
# 2) patches AAR resources that Debian's aapt (aapt1) rejects, drops -v30+ resource dirs
# 3) runs aapt over src/main/res + every AAR's res -> R for the app and for com.google.android.adslib (the ads
#    library's resources are the app's), R.txt, target/resources.ap_ (read by Robolectric)
# 4) writes one R.java per library package from the library's R.txt with the app's final ids
# usage: aapt.sh <basedir> <builddir>
set -euo pipefail
base=$1; build=$2
aars=$build/aars
gen=$build/generated-sources/aapt
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }
here=$(dirname "$0")
bash "$here/explode-aars.sh" "$aars/main" "$build/classes"
bash "$here/explode-aars.sh" "$aars/test" "$build/test-classes"

# aapt1 knows the API-29 framework only: AAR resource dirs for API 30+ hold newer-device overrides
find "$aars"/main/*/res -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v([3-9][0-9]|[1-9][0-9]{2,})' -exec rm -rf {} +
# AAR values written for aapt2, rewritten for aapt1
find "$aars"/main/*/res -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$aars"/main/*/res -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

rm -rf "$gen" "$build/aapt-symbols"; mkdir -p "$gen" "$build/aapt-symbols"
res_args=()
for d in "$aars"/main/*/; do [ -d "$d/res" ] && res_args+=(-S "${d%/}/res"); done
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fw" --min-sdk-version 21 --target-sdk-version 34 \
  --extra-packages com.google.android.adslib \
  -J "$gen" --output-text-symbols "$build/aapt-symbols" -F "$build/resources.ap_"
for d in "$aars"/main/*/; do
  d=${d%/}
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  out="$gen/${p//.//}/R.java"
  [ -n "$p" ] && [ ! -f "$out" ] || continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" -f "$here/r-from-symbols.awk" "$build/aapt-symbols/R.txt" "$d/R.txt" > "$out"
done
