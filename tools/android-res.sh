#!/usr/bin/env bash
# Unpacks every AAR the build resolved, puts its classes on the class path (target/classes) and runs
# Debian's aapt over the app's and the AARs' resources: R.java for the app and for each library package
# whose code reads its own R, plus the resource apk that Robolectric loads.
# Usage: android-res.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || {
  echo "android-res.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }
classes=$out/classes; aars=$out/aars; gen=$out/generated-sources/r
mkdir -p "$classes" "$aars" "$gen" "$classes/META-INF/aar"
res_args=(); packages=()
for aar in $(tr ':' '\n' < "$out/aars.txt"); do
  [ -f "$aar" ] || continue
  ver=$(basename "$(dirname "$aar")"); art=$(basename "$(dirname "$(dirname "$aar")")")
  grp=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  name=${grp}_${art}-${ver}; dir=$aars/$name
  marker=$classes/META-INF/aar/$name
  if [ ! -f "$marker" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # only packages whose own code reads their R get an R class of their own
    if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] && { unzip -p "$dir/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
      echo "$pkg" > "$marker"
    else
      : > "$marker"
    fi
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -s "$marker" ] && packages+=("$(cat "$marker")")
done
extra=$(IFS=:; echo "${packages[*]}${EXTRA_R_PACKAGES:+:$EXTRA_R_PACKAGES}")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$fw" -J "$gen" ${extra:+--extra-packages "$extra"} -F "$out/resources.ap_"
