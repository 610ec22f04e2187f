#!/bin/sh
# Unpacks each AAR under target/aar-files, makes R for the app and every library from their res.
set -e
t="$1"; base="$2"; cd "$t"
for f in aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "aars/$n"; unzip -q -o "$f" -d "aars/$n"; done
# aapt1: ids as items, no format on framework attrs, ids used before the layout line that adds them
find aars -path '*/res/values*' -name '*.xml' -exec sed -i -E 's@<id name="([^"]*)"[[:space:]]*/>@<item type="id" name="\1"/>@g; s@<attr format="[^"]*" name="android:@<attr name="android:@g' {} +
find aars -path '*/res/layout*' -name '*.xml' -exec sed -i -E 's@"\@id/@"\@+id/@g' {} +
res=""; pk=""
for d in aars/*; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk="$pk:$p"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pk#:}" -F resources.ap_
